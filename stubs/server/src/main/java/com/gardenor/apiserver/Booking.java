/*
 * Replacement for the cinema chain's API server, for runs and tests here (not the real service).
 * Booking: the orders made on the server's ticketing pages (StartTicketing/<showtime id>): seats
 * taken per showtime, and the order JSON the app's ticket request reads (Order, WmpTicket,
 * WmpSeat keys), kept in memory while the server runs.
 */
package com.gardenor.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Booking {

    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");

    private final Catalog catalog;
    /** Showtime id -> seat names sold. */
    private final Map<String, Set<String>> seatsSold = new HashMap<>();
    /** Order id -> order JSON. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private long nextOrderNumber;

    Booking(Catalog catalog) {
        this.catalog = catalog;
        // Order numbers differ from one run to the next, so orders kept by the app stay distinct.
        this.nextOrderNumber = 1_000_000L + (System.currentTimeMillis() / 1000L) % 8_000_000L * 10L;
        catalog.setSeatsTaken(this::seatsTaken);
    }

    synchronized int seatsTaken(String showtimeId) {
        Set<String> sold = seatsSold.get(showtimeId);
        return sold == null ? 0 : sold.size();
    }

    synchronized JsonObject order(String id) {
        return orders.get(id);
    }

    /**
     * Books the tickets (price id -> quantity) of a showtime: takes the seats and records the order.
     *
     * @throws Accounts.ApiException (400) with the message to show on the booking page
     */
    synchronized JsonObject book(Catalog.Showtime showtime, Map<String, Integer> quantities, String customerName,
                                 String base) throws Accounts.ApiException {
        int count = quantities.values().stream().mapToInt(Integer::intValue).sum();
        int max = catalog.data.get("maxTicketsPerOrder").getAsInt();
        if (count <= 0) {
            throw new Accounts.ApiException(400, "Choisissez au moins une place.");
        }
        if (count > max) {
            throw new Accounts.ApiException(400, "Pas plus de " + max + " places par commande.");
        }
        List<String[]> seats = freeSeats(showtime, count);
        if (seats.size() < count) {
            throw new Accounts.ApiException(400, "Il ne reste que " + seats.size() + " place(s) pour cette séance.");
        }
        Set<String> sold = seatsSold.computeIfAbsent(showtime.id, k -> new LinkedHashSet<>());
        String id = String.valueOf(nextOrderNumber++);

        JsonArray tickets = new JsonArray();
        int subTotal = 0;
        StringBuilder receipt = new StringBuilder();
        for (JsonElement p : catalog.data.getAsJsonArray("prices")) {
            JsonObject price = p.getAsJsonObject();
            int quantity = quantities.getOrDefault(price.get("id").getAsString(), 0);
            if (quantity <= 0) {
                continue;
            }
            int unit = price.get("price").getAsInt();
            subTotal += unit * quantity;
            tickets.add(ticketJson(price, quantity, max));
            receipt.append(quantity).append(" x ").append(price.get("name").getAsString()).append(" ")
                    .append(euros(unit)).append(" = ").append(euros(unit * quantity)).append('\n');
        }
        int fee = catalog.data.get("bookingFeePerTicket").getAsInt() * count;
        receipt.append("Frais de réservation ").append(euros(fee)).append('\n');
        receipt.append("Total ").append(euros(subTotal + fee));

        JsonArray selectedSeats = new JsonArray();
        for (String[] seat : seats) {
            sold.add(seat[0]);
            selectedSeats.add(seatJson(seat));
        }

        JsonObject movie = showtime.movie;
        JsonObject bookedFilm = new JsonObject();
        bookedFilm.addProperty("title", movie.get("Title").getAsString());
        bookedFilm.addProperty("imageUrl", catalog.posterUrl(movie, base));
        bookedFilm.addProperty("rating", movie.get("Cert").getAsString());
        bookedFilm.addProperty("runtime", movie.get("RunTime").getAsString());

        JsonObject order = new JsonObject();
        order.addProperty("externalOrderId", id);
        order.addProperty("clientName", catalog.data.get("clientName").getAsString());
        order.addProperty("clientLogoUrl", base + "images/" + catalog.data.get("clientLogo").getAsString() + ".png");
        order.add("bookedFilm", bookedFilm);
        order.addProperty("screenName", showtime.screen.get("name").getAsString());
        order.addProperty("actualSessionDate", showtime.start.format(Catalog.API_DATE_TIME));
        order.addProperty("startTime", showtime.start.format(HOUR));
        order.addProperty("cinemaName", showtime.theater.get("CinemaName").getAsString());
        order.add("cinemaAddress", showtime.theater.getAsJsonObject("Address").deepCopy());
        order.add("tickets", tickets);
        order.add("selectedSeats", selectedSeats);
        order.addProperty("ticketCost", subTotal / 100.0);
        order.addProperty("bookingFee", fee / 100.0);
        order.addProperty("grandTotal", (subTotal + fee) / 100.0);
        order.addProperty("serviceChargeIsFree", fee == 0);
        order.addProperty("freeServiceChargeText", fee == 0 ? "Sans frais de réservation" : "");
        order.addProperty("siteUrl", base + "pages/cinemas/" + showtime.cinemaId() + "/");
        order.addProperty("aboutYourBookingTitle", "À propos de votre réservation");
        order.addProperty("confirmationNodeTitle", "Votre réservation est confirmée");
        order.addProperty("printOutMessage", "Présentez ce code à l'entrée de la salle, imprimé ou sur votre téléphone.");
        order.addProperty("cultureInfo", catalog.data.get("cultureInfo").getAsString());
        order.addProperty("customerName", customerName);
        order.addProperty("emailMessageSource", 0);
        order.addProperty("receiptData", receipt.toString());
        order.addProperty("codeUsedInBarcode", id + "-" + showtime.id);
        order.addProperty("barcodeFormat", 1);
        order.addProperty("barcodeFormatString", "QR_CODE");
        order.addProperty("donationValue", 0);
        orders.put(id, order);
        return order;
    }

    private static JsonObject ticketJson(JsonObject price, int quantity, int max) {
        int unit = price.get("price").getAsInt();
        JsonObject t = new JsonObject();
        t.addProperty("id", price.get("id").getAsString());
        t.addProperty("displayName", price.get("name").getAsString());
        t.addProperty("description", price.get("name").getAsString());
        t.addProperty("fullDescription", price.get("description").getAsString());
        t.addProperty("price", unit);
        t.addProperty("quantity", quantity);
        t.addProperty("maxQuantity", max);
        t.addProperty("priceQuantity", quantity + " x " + euros(unit));
        t.addProperty("areaCategoryCode", "0000000001");
        t.addProperty("providerInternalCode", price.get("id").getAsString());
        t.addProperty("paymentDescription", price.get("name").getAsString());
        t.addProperty("thirdPartyMembershipName", "");
        t.addProperty("voucherCode", "");
        t.addProperty("recognitionId", "");
        t.addProperty("recognitionSequence", "");
        t.addProperty("needOtherTicket", "");
        t.addProperty("listPackageTicket", "");
        t.addProperty("ageRestricted", false);
        t.addProperty("isMemberTicket", false);
        t.addProperty("isReservedSeating", true);
        t.addProperty("isRedemptionTicket", false);
        t.addProperty("isThirdPartyMemberTicket", false);
        t.addProperty("isPackageTicket", false);
        return t;
    }

    private static JsonObject seatJson(String[] seat) {
        JsonObject s = new JsonObject();
        s.addProperty("seatId", seat[0]);
        s.addProperty("areaId", "1");
        s.addProperty("AreaCategoryCode", "0000000001");
        s.addProperty("row", Integer.parseInt(seat[1]));
        s.addProperty("column", Integer.parseInt(seat[2]));
        s.addProperty("type", "Normal");
        s.addProperty("style", "Standard");
        s.addProperty("priority", 0);
        s.addProperty("seatName", seat[0]);
        return s;
    }

    /**
     * Up to count free seats, side by side when possible: rows from the middle of the screen
     * outwards, in the first row with count free seats in a run the run nearest the row's centre,
     * else the first free seats in that order. seat = {name, row (1-based), column (1-based)}.
     */
    private List<String[]> freeSeats(Catalog.Showtime showtime, int count) {
        int rows = showtime.screen.get("rows").getAsInt();
        int perRow = showtime.screen.get("seatsPerRow").getAsInt();
        Set<String> sold = seatsSold.getOrDefault(showtime.id, Set.of());
        List<Integer> rowOrder = new ArrayList<>();
        int middle = rows / 2;
        for (int d = 0; rowOrder.size() < rows; d++) {
            if (middle + d < rows) {
                rowOrder.add(middle + d);
            }
            if (d > 0 && middle - d >= 0) {
                rowOrder.add(middle - d);
            }
        }
        List<String[]> any = new ArrayList<>();
        for (int row : rowOrder) {
            int bestStart = -1;
            for (int first = 0; first + count <= perRow; first++) {
                boolean free = true;
                for (int col = first; col < first + count && free; col++) {
                    free = !sold.contains(seatName(row, col));
                }
                if (free && (bestStart < 0 || Math.abs(2 * first + count - perRow) < Math.abs(2 * bestStart + count - perRow))) {
                    bestStart = first;
                }
            }
            if (bestStart >= 0) {
                List<String[]> run = new ArrayList<>();
                for (int col = bestStart; col < bestStart + count; col++) {
                    run.add(new String[]{seatName(row, col), String.valueOf(row + 1), String.valueOf(col + 1)});
                }
                return run;
            }
            for (int col = 0; col < perRow && any.size() < count; col++) {
                if (!sold.contains(seatName(row, col))) {
                    any.add(new String[]{seatName(row, col), String.valueOf(row + 1), String.valueOf(col + 1)});
                }
            }
        }
        return any;
    }

    private static String seatName(int row, int col) {
        return (char) ('A' + row) + String.valueOf(col + 1);
    }

    static String euros(int cents) {
        return String.format(Locale.FRANCE, "%d,%02d €", cents / 100, cents % 100);
    }
}
