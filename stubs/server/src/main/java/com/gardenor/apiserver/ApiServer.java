/*
 * Replacement for the cinema chain's API server (showtimes, theaters, accounts, fidelity cards,
 * orders, events, offers, media, and the ticketing pages with their order request), for runs and
 * tests here. It answers each endpoint the app calls by computing the answer from its data file
 * (api-server-data.json: showtimes dated from today on) and from the request; users, their cards
 * and orders live in memory while it runs.
 *
 * Run: java -cp api-server-1.0.jar:gson-2.8.9.jar com.gardenor.apiserver.ApiServer [port] [host]
 * (defaults 8765, 127.0.0.1).
 * Tests: ApiServer server = ApiServer.start(0); server.getPort(); server.getBaseUrl(); server.stop();
 * server.pause() and server.resume() take it down and back up with its accounts and sessions.
 * Absolute URLs in the answers (posters, booking pages) use the Host header the client sent.
 */
package com.gardenor.apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_HOST = "127.0.0.1";

    /** Length of the placeholder media served at each video address. */
    private static final int VIDEO_SECONDS = 30;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final java.time.format.DateTimeFormatter PAGE_DATE =
            java.time.format.DateTimeFormatter.ofPattern("EEEE d MMMM 'à' HH'h'mm", Locale.FRANCE);

    private HttpServer server;
    private final InetSocketAddress address;
    private final ExecutorService executor;
    private final Catalog catalog;
    private final Accounts accounts;
    private final Booking booking;
    private final Set<String> imageNames = new HashSet<>();
    private final Set<String> videoNames = new HashSet<>();
    /** The analytics debug hits the app posted (its debug logging server is this one too). */
    private final JsonArray hits = new JsonArray();
    private volatile boolean logRequests;

    private ApiServer(String host, int port) throws IOException {
        catalog = Catalog.load();
        accounts = new Accounts(catalog);
        booking = new Booking(catalog);
        collectMediaNames(catalog.data);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        listen(new InetSocketAddress(host, port));
        address = server.getAddress();
    }

    private void listen(InetSocketAddress on) throws IOException {
        server = HttpServer.create(on, 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 and the port (0 = a free one). */
    public static ApiServer start(int port) throws IOException {
        return start(DEFAULT_HOST, port);
    }

    public static ApiServer start(String host, int port) throws IOException {
        return new ApiServer(host, port);
    }

    public int getPort() {
        return address.getPort();
    }

    /** The API base URL (ends with '/'). */
    public String getBaseUrl() {
        return "http://" + address.getHostString() + ":" + getPort() + "/";
    }

    /** The circuit id of the data (the {circuit} of every path). */
    public String getCircuitId() {
        return catalog.circuitId;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Stops answering, as a server that is down; what it keeps (accounts, sessions) stays. */
    public void pause() {
        server.stop(0);
    }

    /** Answers again after pause(), on the same address. */
    public void resume() throws IOException {
        listen(address);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String host = args.length > 1 ? args[1] : DEFAULT_HOST;
        ApiServer apiServer = start(host, port);
        apiServer.logRequests = true;
        System.out.println("API server (replacement, circuit " + apiServer.getCircuitId() + ") on "
                + apiServer.getBaseUrl());
    }

    // ---------------------------------------------------------------- routing

    /** A response: status, content type and body. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, envelope(JsonNull.INSTANCE, 500, "Erreur du serveur : " + e));
        }
        if (logRequests) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        boolean get = method.equals("GET") || method.equals("HEAD");
        boolean post = method.equals("POST");
        String path = ex.getRequestURI().getPath();
        String[] s = Arrays.stream(path.split("/")).filter(x -> !x.isEmpty()).toArray(String[]::new);
        Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
        String base = baseUrl(ex);
        String token = bearer(ex);
        int n = s.length;

        // Pages and files (no circuit).
        if (n == 0 && get) {
            return html(200, indexPage(base));
        }
        if (n == 2 && get && s[0].equals("images") && s[1].endsWith(".png")) {
            String name = s[1].substring(0, s[1].length() - 4);
            return imageNames.contains(name) ? new Reply(200, "image/png", Png.forName(name), null) : notFound();
        }
        if (n == 2 && get && s[0].equals("videos")) {
            return videoNames.contains(s[1]) ? new Reply(200, "audio/wav", Wav.silence(VIDEO_SECONDS), null) : notFound();
        }
        if (n == 2 && s[0].equals("StartTicketing")) {
            if (get) {
                return bookingPage(s[1], base, null);
            }
            if (post) {
                return bookingSubmit(s[1], parseForm(readBody(ex)), base);
            }
        }
        if (n == 3 && get && s[0].equals("Booking") && s[1].equals("confirmation")) {
            return confirmationPage(s[2]);
        }
        if (n == 1 && get && s[0].equals("Tickets")) {
            return html(200, page("Vos billets", "<p>Votre commande est terminée. Vos billets sont "
                    + "disponibles dans l'application, rubrique « Mes billets ».</p>"));
        }
        if (n >= 3 && get && s[0].equals("pages")) {
            return infoPage(s, base);
        }
        // Analytics debug logging: each tag the app sends in debug mode, kept while it runs.
        if (n == 1 && s[0].equals("hits")) {
            if (post) {
                synchronized (hits) {
                    hits.add(readJson(ex));
                }
                return ok(result(JsonNull.INSTANCE));
            }
            synchronized (hits) {
                return get ? ok(hits.deepCopy()) : methodNotAllowed();
            }
        }
        // Ticketing API.
        if (n == 4 && s[0].equals("umbraco") && s[1].equals("api") && s[2].equals("Order") && s[3].equals("Get")) {
            return post ? orderGet(readJson(ex)) : methodNotAllowed();
        }

        // Movie API: every path carries the circuit.
        String circuit = circuitOf(s);
        if (circuit == null) {
            return json(404, envelope(JsonNull.INSTANCE, 404, "Adresse inconnue : " + path));
        }
        if (!circuit.equals(catalog.circuitId)) {
            return ok(envelope(JsonNull.INSTANCE, 404, "Réseau de cinémas inconnu : " + circuit));
        }
        try {
            if (n == 4 && s[0].equals("Movies") && s[1].equals("GetFilmsByCinema")) {
                return get ? ok(result(moviesByCinema(s[3], query.get("startDate"), base))) : methodNotAllowed();
            }
            if (n == 4 && s[0].equals("Movies") && s[1].equals("MostWanted")) {
                return get ? ok(result(mostWanted(cinemaIds(s[3]), query.get("limit"), base))) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("Movies") && s[1].equals("MostWanted")) {
                Set<Integer> all = new LinkedHashSet<>();
                catalog.theaters().forEach(t -> all.add(t.get("CinemaId").getAsInt()));
                return get ? ok(result(mostWanted(all, query.get("limit"), base))) : methodNotAllowed();
            }
            if (n == 4 && s[0].equals("Movies")) {
                return get ? ok(result(singleMovie(s[2], s[3], base))) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("upcomingByCinema")) {
                return get ? ok(result(upcoming(s[2], base))) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("attributes") && s[1].equals("get")) {
                return get ? json(200, catalog.attributesJson(base)) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("cinemas") && s[1].equals("all")) {
                JsonArray all = new JsonArray();
                catalog.theaters().forEach(t -> all.add(catalog.theaterJson(t, base)));
                return get ? ok(result(all)) : methodNotAllowed();
            }
            if (n == 4 && s[0].equals("cinemas") && s[1].equals("single")) {
                return get ? ok(result(catalog.theaterJson(theater(s[3]), base))) : methodNotAllowed();
            }
            if (n == 2 && s[0].equals("token")) {
                JsonObject t = new JsonObject();
                t.addProperty("token", accounts.newToken());
                return post ? ok(result(t)) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("users")) {
                switch (s[1]) {
                    case "login":
                        return post ? ok(result(accounts.login(token, readJson(ex)))) : methodNotAllowed();
                    case "create":
                        return post ? ok(result(accounts.create(token, readJson(ex)))) : methodNotAllowed();
                    case "update":
                        return post ? ok(result(accounts.update(token, readJson(ex)))) : methodNotAllowed();
                    case "current":
                        return get ? ok(result(accounts.current(token))) : methodNotAllowed();
                    default:
                        break;
                }
            }
            if (n == 3 && s[0].equals("cards")) {
                switch (s[1]) {
                    case "check":
                        return post ? ok(result(accounts.checkCard(readJson(ex)))) : methodNotAllowed();
                    case "add":
                        return post ? ok(result(accounts.addCard(token, readJson(ex)))) : methodNotAllowed();
                    case "remove":
                        return post ? ok(result(accounts.removeCard(token, readJson(ex)))) : methodNotAllowed();
                    default:
                        break;
                }
            }
            if (n == 3 && s[0].equals("orders") && s[1].equals("add")) {
                return post ? ok(result(accounts.addOrder(token, readJson(ex)))) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("events")) {
                return get ? ok(result(events("events", s[2], false, query, base))) : methodNotAllowed();
            }
            if (n == 4 && s[0].equals("events") && s[1].equals("upfront")) {
                return get ? ok(result(events("events", s[3], true, query, base))) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("offers")) {
                return get ? ok(result(events("offers", s[2], false, query, base))) : methodNotAllowed();
            }
            if (n == 3 && s[0].equals("media")) {
                return get ? ok(result(media(s[2], base))) : methodNotAllowed();
            }
        } catch (Accounts.ApiException e) {
            return ok(envelope(JsonNull.INSTANCE, e.code, e.getMessage()));
        }
        return json(404, envelope(JsonNull.INSTANCE, 404, "Adresse inconnue : " + path));
    }

    /** The circuit segment of a movie-API path, or null when the path is not one. */
    private static String circuitOf(String[] s) {
        int n = s.length;
        if (n == 4 && s[0].equals("Movies") && (s[1].equals("GetFilmsByCinema") || s[1].equals("MostWanted"))) {
            return s[2];
        }
        if (n == 4 && (s[0].equals("Movies") || s[0].equals("cinemas") || (s[0].equals("events") && s[1].equals("upfront")))) {
            return s[0].equals("Movies") ? s[1] : s[2];
        }
        if (n == 3 && s[0].equals("Movies") && s[1].equals("MostWanted")) {
            return s[2];
        }
        if (n == 3 && Set.of("upcomingByCinema", "events", "offers", "media").contains(s[0])) {
            return s[1];
        }
        if (n == 3 && Set.of("attributes", "cinemas", "users", "cards", "orders").contains(s[0])) {
            return s[2];
        }
        if (n == 2 && s[0].equals("token")) {
            return s[1];
        }
        return null;
    }

    // ---------------------------------------------------------------- movie API answers

    private JsonArray moviesByCinema(String cinemas, String startDate, String base) throws Accounts.ApiException {
        LocalDate day = null;
        if (startDate != null && !startDate.isEmpty()) {
            try {
                day = LocalDate.parse(startDate.length() >= 10 ? startDate.substring(0, 10) : startDate);
            } catch (DateTimeParseException e) {
                throw new Accounts.ApiException(400, "Date invalide : " + startDate);
            }
        }
        return catalog.moviesOfCinemas(cinemaIds(cinemas), day, base);
    }

    /** Unreleased movies of these cinemas, most wanted first, at most limit of them when given. */
    private JsonArray mostWanted(Set<Integer> ids, String limit, String base) {
        List<JsonObject> movies = catalog.comingSoonOfCinemas(ids);
        movies.sort((a, b) -> Integer.compare(wanted(b), wanted(a)));
        if (limit != null && limit.matches("\\d+") && Integer.parseInt(limit) < movies.size()) {
            movies = movies.subList(0, Integer.parseInt(limit));
        }
        JsonArray result = new JsonArray();
        for (JsonObject movie : movies) {
            result.add(catalog.movieJson(movie, catalog.showtimes(ids, movie.get("FilmId").getAsInt(), null), base));
        }
        return result;
    }

    private static int wanted(JsonObject movie) {
        return movie.has("wanted") ? movie.get("wanted").getAsInt() : 0;
    }

    private JsonArray upcoming(String cinemas, String base) throws Accounts.ApiException {
        Set<Integer> ids = cinemaIds(cinemas);
        JsonArray result = new JsonArray();
        for (JsonObject movie : catalog.comingSoonOfCinemas(ids)) {
            result.add(catalog.movieJson(movie, catalog.showtimes(ids, movie.get("FilmId").getAsInt(), null), base));
        }
        return result;
    }

    private JsonObject singleMovie(String cinemas, String filmId, String base) throws Accounts.ApiException {
        Set<Integer> ids = cinemaIds(cinemas);
        JsonObject movie = null;
        try {
            movie = catalog.movie(Integer.parseInt(filmId));
        } catch (NumberFormatException e) {
            // unknown below
        }
        if (movie == null) {
            throw new Accounts.ApiException(404, "Film inconnu : " + filmId);
        }
        return catalog.movieJson(movie, catalog.showtimes(ids, movie.get("FilmId").getAsInt(), null), base);
    }

    private Set<Integer> cinemaIds(String cinemas) throws Accounts.ApiException {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : cinemas.split(",")) {
            ids.add(theater(id.trim()).get("CinemaId").getAsInt());
        }
        return ids;
    }

    private JsonObject theater(String id) throws Accounts.ApiException {
        JsonObject theater = null;
        try {
            theater = catalog.theater(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            // unknown below
        }
        if (theater == null) {
            throw new Accounts.ApiException(404, "Cinéma inconnu : " + id);
        }
        return theater;
    }

    /** Events or offers of a cinema, highest order first; optional paging (page from 1, limit). */
    private JsonArray events(String kind, String cinema, boolean upfront, Map<String, String> query, String base)
            throws Accounts.ApiException {
        List<JsonObject> list = catalog.eventsOf(kind, theater(cinema).get("CinemaId").getAsInt(), upfront, base);
        int from = 0;
        int to = list.size();
        try {
            if (query.containsKey("limit")) {
                int limit = Integer.parseInt(query.get("limit"));
                int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
                from = Math.min(list.size(), Math.max(0, (page - 1) * limit));
                to = Math.min(list.size(), from + limit);
            }
        } catch (NumberFormatException e) {
            throw new Accounts.ApiException(400, "Pagination invalide.");
        }
        JsonArray result = new JsonArray();
        list.subList(from, to).forEach(result::add);
        return result;
    }

    private JsonObject media(String code, String base) throws Accounts.ApiException {
        JsonObject media = null;
        try {
            media = catalog.mediaJson(Long.parseLong(code), base);
        } catch (NumberFormatException e) {
            // unknown below
        }
        if (media == null) {
            throw new Accounts.ApiException(404, "Média inconnu : " + code);
        }
        return media;
    }

    /** POST umbraco/api/Order/Get {"orderId"}: the order under "order" (and "Result"). */
    private Reply orderGet(JsonObject body) {
        String id = Accounts.firstString(body, "orderId", "OrderId");
        int q = id.indexOf('?');
        if (q >= 0) {
            id = id.substring(0, q);
        }
        JsonObject order = booking.order(id);
        if (order == null) {
            return ok(envelope(JsonNull.INSTANCE, 404, "Commande inconnue : " + id));
        }
        JsonObject o = envelope(order, 0, "");
        o.add("order", order);
        return ok(o);
    }

    // ---------------------------------------------------------------- booking pages

    private Reply bookingPage(String showtimeId, String base, String error) {
        Catalog.Showtime showtime = catalog.showtime(showtimeId);
        if (showtime == null) {
            return html(404, page("Séance indisponible",
                    "<p class=\"error\">Cette séance n'existe pas ou a déjà commencé.</p>"));
        }
        int left = showtime.capacity() - booking.seatsTaken(showtime.id);
        StringBuilder b = new StringBuilder();
        b.append(showtimeHeader(showtime));
        if (error != null) {
            b.append("<p class=\"error\">").append(esc(error)).append("</p>");
        }
        if (left <= 0) {
            b.append("<p class=\"error\">Séance complète.</p>");
            return html(200, page("Réservation", b.toString()));
        }
        b.append("<p>").append(left).append(" place(s) disponible(s).</p>");
        b.append("<form method=\"post\" action=\"/StartTicketing/").append(esc(showtime.id)).append("\">");
        b.append("<table>");
        for (JsonElement p : catalog.data.getAsJsonArray("prices")) {
            JsonObject price = p.getAsJsonObject();
            String id = price.get("id").getAsString();
            b.append("<tr><td><label for=\"t").append(esc(id)).append("\">").append(esc(price.get("name").getAsString()))
                    .append("</label><br><small>").append(esc(price.get("description").getAsString()))
                    .append("</small></td><td>").append(Booking.euros(price.get("price").getAsInt()))
                    .append("</td><td><input type=\"number\" id=\"t").append(esc(id)).append("\" name=\"ticket_")
                    .append(esc(id)).append("\" min=\"0\" max=\"").append(catalog.data.get("maxTicketsPerOrder").getAsInt())
                    .append("\" value=\"0\"></td></tr>");
        }
        b.append("</table>");
        b.append("<p><label for=\"customerName\">Nom</label> <input type=\"text\" id=\"customerName\" name=\"customerName\"></p>");
        b.append("<p>Frais de réservation : ").append(Booking.euros(catalog.data.get("bookingFeePerTicket").getAsInt()))
                .append(" par place.</p>");
        b.append("<p><button type=\"submit\">Valider et payer</button></p></form>");
        return html(200, page("Réservation", b.toString()));
    }

    private Reply bookingSubmit(String showtimeId, Map<String, String> form, String base) {
        Catalog.Showtime showtime = catalog.showtime(showtimeId);
        if (showtime == null) {
            return bookingPage(showtimeId, base, null);
        }
        Map<String, Integer> quantities = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getKey().startsWith("ticket_") && !e.getValue().trim().isEmpty()) {
                try {
                    int q = Integer.parseInt(e.getValue().trim());
                    if (q < 0) {
                        return bookingPage(showtimeId, base, "Nombre de places invalide.");
                    }
                    quantities.put(e.getKey().substring("ticket_".length()), q);
                } catch (NumberFormatException x) {
                    return bookingPage(showtimeId, base, "Nombre de places invalide.");
                }
            }
        }
        try {
            JsonObject order = booking.book(showtime, quantities, form.getOrDefault("customerName", "").trim(), base);
            String location = base + "Booking/confirmation/" + order.get("externalOrderId").getAsString();
            return new Reply(303, "text/html; charset=utf-8",
                    page("Réservation", "<p><a href=\"" + esc(location) + "\">Confirmation</a></p>")
                            .getBytes(StandardCharsets.UTF_8), location);
        } catch (Accounts.ApiException e) {
            return bookingPage(showtimeId, base, e.getMessage());
        }
    }

    private Reply confirmationPage(String orderId) {
        JsonObject order = booking.order(orderId);
        if (order == null) {
            return html(404, page("Commande inconnue", "<p class=\"error\">Commande inconnue.</p>"));
        }
        StringBuilder b = new StringBuilder();
        b.append("<h2>").append(esc(order.get("confirmationNodeTitle").getAsString())).append("</h2>");
        b.append("<p>Commande n° <strong id=\"orderId\">").append(esc(orderId)).append("</strong></p>");
        b.append("<p><strong>").append(esc(order.getAsJsonObject("bookedFilm").get("title").getAsString()))
                .append("</strong><br>").append(esc(order.get("cinemaName").getAsString())).append(" – ")
                .append(esc(order.get("screenName").getAsString())).append("<br>")
                .append(esc(java.time.LocalDateTime.parse(order.get("actualSessionDate").getAsString())
                        .format(PAGE_DATE))).append("</p>");
        b.append("<table>");
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            b.append("<tr><td>").append(esc(ticket.get("priceQuantity").getAsString())).append(" ")
                    .append(esc(ticket.get("displayName").getAsString())).append("</td><td>")
                    .append(Booking.euros(ticket.get("price").getAsInt() * ticket.get("quantity").getAsInt()))
                    .append("</td></tr>");
        }
        b.append("<tr><td>Frais de réservation</td><td>")
                .append(Booking.euros((int) Math.round(order.get("bookingFee").getAsDouble() * 100))).append("</td></tr>");
        b.append("<tr><th>Total</th><th>")
                .append(Booking.euros((int) Math.round(order.get("grandTotal").getAsDouble() * 100))).append("</th></tr>");
        b.append("</table><p>Places : ");
        JsonArray seats = order.getAsJsonArray("selectedSeats");
        for (int i = 0; i < seats.size(); i++) {
            b.append(i > 0 ? " - " : "").append(esc(seats.get(i).getAsJsonObject().get("seatName").getAsString()));
        }
        b.append("</p><p>").append(esc(order.get("printOutMessage").getAsString())).append("</p>");
        b.append("<p><a href=\"/Tickets\">Terminer</a></p>");
        return html(200, page("Confirmation", b.toString()));
    }

    private String showtimeHeader(Catalog.Showtime showtime) {
        StringBuilder exps = new StringBuilder();
        for (JsonObject x : showtime.experiences) {
            exps.append(exps.length() > 0 ? ", " : "").append(x.get("Name").getAsString());
        }
        return "<h2>" + esc(showtime.movie.get("Title").getAsString()) + "</h2><p>"
                + esc(showtime.theater.get("CinemaName").getAsString()) + " – "
                + esc(showtime.screen.get("name").getAsString()) + "<br>" + esc(showtime.start.format(PAGE_DATE))
                + (exps.length() > 0 ? " (" + esc(exps.toString()) + ")" : "") + "</p>";
    }

    /**
     * pages/cinemas/{id}/[any page of that theater], pages/events/{id}, pages/offers/{id}: small information pages.
     * A theater's pages link its programme of the coming days as a PDF: pages/cinemas/{id}/programme.pdf.
     */
    private Reply infoPage(String[] s, String base) {
        try {
            if (s[1].equals("cinemas") && s.length == 4 && s[3].equals("programme.pdf")) {
                return programmePdf(theater(s[2]), base);
            }
            if (s[1].equals("cinemas")) {
                JsonObject theater = theater(s[2]);
                JsonObject a = theater.getAsJsonObject("Address");
                StringBuilder b = new StringBuilder("<h2>").append(esc(theater.get("CinemaName").getAsString())).append("</h2>");
                b.append("<p>").append(esc(a.get("address1").getAsString())).append(" ")
                        .append(esc(a.get("address2").getAsString())).append("<br>").append(esc(a.get("zipCode").getAsString()))
                        .append(" ").append(esc(a.get("city").getAsString())).append("<br>")
                        .append(esc(a.get("phone").getAsString())).append(" – ").append(esc(a.get("email").getAsString()))
                        .append("</p><ul>");
                JsonArray films = catalog.moviesOfCinemas(Set.of(theater.get("CinemaId").getAsInt()), null, base);
                for (JsonElement f : films) {
                    b.append("<li>").append(esc(f.getAsJsonObject().get("Title").getAsString())).append("</li>");
                }
                b.append("</ul><p><a href=\"").append(base).append("pages/cinemas/").append(theater.get("CinemaId").getAsInt())
                        .append("/programme.pdf\">Programme de la semaine (PDF)</a></p>");
                return html(200, page(theater.get("CinemaName").getAsString(), b.toString()));
            }
            if (s[1].equals("events") || s[1].equals("offers")) {
                JsonObject ev = catalog.eventSource(s[1], Long.parseLong(s[2]));
                if (ev != null) {
                    return html(200, page(ev.get("title").getAsString(), "<h2>" + esc(ev.get("title").getAsString())
                            + "</h2><p><em>" + esc(ev.get("subtitle").getAsString()) + "</em></p><p>"
                            + esc(ev.get("description").getAsString()) + "</p>"));
                }
            }
        } catch (Accounts.ApiException | NumberFormatException e) {
            // unknown below
        }
        return html(404, page("Page introuvable", "<p class=\"error\">Page introuvable.</p>"));
    }

    /** The theater's films and their showtimes of the coming days, a line a day. */
    private Reply programmePdf(JsonObject theater, String base) {
        List<String> lines = new ArrayList<>();
        JsonObject a = theater.getAsJsonObject("Address");
        lines.add(a.get("address1").getAsString() + ", " + a.get("zipCode").getAsString() + " " + a.get("city").getAsString());
        for (JsonElement f : catalog.moviesOfCinemas(Set.of(theater.get("CinemaId").getAsInt()), null, base)) {
            JsonObject film = f.getAsJsonObject();
            lines.add("");
            lines.add(film.get("Title").getAsString() + " (" + film.get("RunTime").getAsString() + " min)");
            for (JsonElement session : film.getAsJsonArray("Sessions")) {
                StringBuilder day = new StringBuilder("  ").append(session.getAsJsonObject().get("DisplayDate").getAsString()).append(" :");
                for (JsonElement time : session.getAsJsonObject().getAsJsonArray("Times")) {
                    // "2026-12-17 11:00:00 +0100": the time of day.
                    day.append(' ').append(time.getAsJsonObject().get("StartDateTime").getAsString(), 11, 16);
                }
                lines.add(day.toString());
            }
        }
        return new Reply(200, "application/pdf", Pdf.ofLines("Programme - " + theater.get("CinemaName").getAsString(), lines), null);
    }

    private String indexPage(String base) {
        return page("Serveur API de remplacement", "<p>Remplacement du serveur API de la chaîne de cinémas "
                + "(réseau " + esc(catalog.circuitId) + "), pour les essais. Base de l'API : <code>" + esc(base)
                + "</code></p><p>Exemple : <a href=\"/cinemas/all/" + esc(catalog.circuitId) + "\">cinemas/all/"
                + esc(catalog.circuitId) + "</a></p>");
    }

    private String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;color:#222}"
                + ".error{color:#b00020;font-weight:bold}table{border-collapse:collapse}"
                + "td,th{padding:6px 10px;border-bottom:1px solid #ddd;text-align:left}"
                + "input[type=number]{width:4em}button{padding:10px 20px;background:#1d3557;color:#fff;border:0}"
                + "</style></head><body><h1>" + esc(catalog.data.get("clientName").getAsString()) + "</h1>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private void collectMediaNames(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (Set.of("poster", "still", "thumbnail", "logo", "clientLogo").contains(entry.getKey())
                        && entry.getValue().isJsonPrimitive()) {
                    imageNames.add(entry.getValue().getAsString());
                } else if (entry.getKey().equals("video") && entry.getValue().isJsonPrimitive()) {
                    videoNames.add(entry.getValue().getAsString());
                } else {
                    collectMediaNames(entry.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::collectMediaNames);
        }
    }

    private static JsonObject envelope(JsonElement result, int code, String message) {
        JsonObject o = new JsonObject();
        o.add("Result", result);
        o.addProperty("Message", message);
        o.addProperty("PeachCode", code);
        return o;
    }

    private static JsonObject result(JsonElement result) {
        return envelope(result, 0, "");
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply html(int status, String body) {
        return new Reply(status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply methodNotAllowed() {
        return json(405, envelope(JsonNull.INSTANCE, 405, "Méthode non permise."));
    }

    /** http://<Host header>/ (the address the client reached), else the bound address. */
    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? getBaseUrl() : "http://" + host + "/";
    }

    private static String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The JSON object body; an empty or malformed body reads as {}. */
    private static JsonObject readJson(HttpExchange ex) throws IOException {
        String body = readBody(ex);
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
