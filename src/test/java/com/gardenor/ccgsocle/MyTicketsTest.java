/*
 * Checks My tickets against real orders. book places orders through the server's ticketing
 * endpoints and fetches them back as JSON. order turns that JSON into the app's Order model, and
 * keep stores it as an anonymous order. Each test keeps its orders before ticketsTab opens the
 * tab, then reads cells of the current or past list to check the countdown, reminders, stubs,
 * sharing as a QR code, attaching to an account after login and deletion.
 */
package com.gardenor.ccgsocle;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bratadex.model.interfaces.IOrder;
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView;
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView;
import com.gardenor.local_sdk.model.object.Order;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.gardenor.ccgsocle.ListsSupport.contentView;
import static com.gardenor.ccgsocle.ListsSupport.serverList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My tickets: orders booked on the replacement server's ticketing pages, kept by the app as
 * its booking screen keeps them for a logged-out user (OrderSynchManager.cacheAsNoUser).
 */
@RunWith(AppTestRunner.class)
public class MyTicketsTest {

    /**
     * One hour in milliseconds, used for the booking cutoff, the reminder offset and the countdown
     * units.
     */
    private static final long HOUR = 3600_000L;

    @Test
    public void currentOrdersCountDownRemindEachOnItsOwnAndOpenTheirStub() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        // Books the first two showtimes starting more than two hours from now, so each reminder at
        // start minus an hour still lies in the future.
        List<JsonObject> booked = book(2, System.currentTimeMillis() + 2 * HOUR);
        booked.forEach(MyTicketsTest::keep);
        CurrentOrdersVerticalListingContainerView list = ticketsTab(host, home);

        assertEquals(2, list.getData().size());
        View first = cell(list, 0);
        JsonObject order = booked.get(0);
        assertEquals(order.getAsJsonObject("bookedFilm").get("title").getAsString(), text(first, R.id.movie_title));
        // Each booked seat's name has to appear in the places text.
        for (JsonElement seat : order.getAsJsonArray("selectedSeats")) {
            assertTrue(text(first, R.id.number_of_places).contains(seat.getAsJsonObject().get("seatName").getAsString()));
        }
        long left = start(order) - System.currentTimeMillis();
        // The parsed countdown must be within two minutes of the real time left, and the text is
        // the failure message. For example, "2h 5m 12s" parses to 2·3,600,000 + 5·60,000 + 12·1000
        // = 7,512,000 ms.
        assertTrue(text(first, R.id.time_remaining_sticker), Math.abs(duration(text(first, R.id.time_remaining_sticker)) - left) < 120_000);

        // A reminder an hour before each showtime, each order its own.
        first.findViewById(R.id.checkbox).performClick();
        // Scrolls the second row into view before cell reads it, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.getRecyclerView().scrollToPosition(1);
        host.settle();
        cell(list, 1).findViewById(R.id.checkbox).performClick();
        // Trigger times are compared as sorted sets, so the order in which alarms were scheduled
        // does not matter.
        Set<Long> reminders = new TreeSet<>();
        shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()
                .forEach(alarm -> reminders.add(alarm.getTriggerAtMs()));
        assertEquals(new TreeSet<>(List.of(start(order) - HOUR, start(booked.get(1)) - HOUR)), reminders);
        list.getRecyclerView().scrollToPosition(0);
        host.settle();

        // The electronic pass button opens the order's stub screen.
        cell(list, 0).findViewById(R.id.electronic_pass_button).performClick();
        host.settle();
        assertTrue(host.current() instanceof CurrentOrderStubActivity);
    }

    @Test
    public void anOrderIsSharedAsItsQrCode() throws Exception {
        // Registers a package that handles ACTION_SEND for text/plain, so the share dialog has a
        // target to list.
        ListsSupport.installApp("com.google.android.gm", Intent.ACTION_SEND, null, "text/plain");
        // A phone: its default messaging app, and the storage permission already granted.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost host = new AppHost();
        Activity home = host.launch();
        IOrder order = keep(book(1, System.currentTimeMillis() + 2 * HOUR).get(0));
        CurrentOrdersVerticalListingContainerView list = ticketsTab(host, home);

        cell(list, 0).findViewById(R.id.share_button).performClick();
        host.settle();
        // Clicking the first entry of the share dialog's list picks the registered app, and
        // nextStarted returns the intent the app then started.
        ListView targets = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        Intent shared = ListsSupport.nextStarted();

        assertEquals("com.google.android.gm", shared.getComponent().getPackageName());
        // The shared image's URI is carried in EXTRA_STREAM.
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // (Left open: closing it needs the java.io internals the JDK keeps closed.)
        Bitmap qr = BitmapFactory.decodeStream(home.getContentResolver().openInputStream(image));
        // Copies the decoded bitmap's pixels into a ZXing luminance source, binarizes it and reads
        // the QR code; decode throws if no code is found.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The decoded text must equal the order's barcode URL.
        assertEquals(order.getBarcodeUrl(), new QRCodeReader().decode(bits).getText());
    }

    @Test
    public void anAnonymousOrderIsAttachedToTheAccountLoggedInAfterwards() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        List<JsonObject> booked = book(2, System.currentTimeMillis() + 2 * HOUR);
        // The first order is kept anonymously; the second is stored as the user's once the user is
        // logged in.
        IOrder order = keep(booked.get(0));
        String email = AccountTest.newAccount("Camille", "Martin", "secret12");
        UserManager.INSTANCE.connectWithEmail(email, "secret12", 163, false);
        // Login completes asynchronously, so the test waits up to 20000 ms for it.
        assertTrue(host.settleUntil(UserManager.INSTANCE::isLoggedIn, 20000));
        // Booked once logged in: kept as the user's.
        IOrder mine = order(booked.get(1));
        OrderSynchManager.INSTANCE.cacheAsCurrentUser(mine, UserManager.INSTANCE.getUser());
        CurrentOrdersVerticalListingContainerView list = ticketsTab(host, home);
        // The list has to hold both the anonymous order and the user's order.
        assertTrue(hasOrder(list.getData(), order) && hasOrder(list.getData(), mine));

        // The first cell's sync button asks for confirmation, and its positive button attaches the
        // order to the account.
        cell(list, 0).findViewById(R.id.synch_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the logged-in user's orders include the attached one; the extra settle lets
        // the list rebind afterwards.
        assertTrue(host.settleUntil(() -> hasOrder(UserManager.INSTANCE.getUser().getOrders(), order), 20000));
        host.settle();

        assertTrue(hasOrder(list.getData(), order));
        // After attaching, the first row no longer belongs to an anonymous user, and its sync
        // button is hidden.
        assertFalse(((IOrder) list.getData().get(0)).isOfAnonymousUser());
        assertEquals(View.GONE, cell(list, 0).findViewById(R.id.synch_button).getVisibility());
    }

    @Test
    public void pastOrdersOpenSelectAndDelete() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        JsonObject booked = book(1, System.currentTimeMillis() + 2 * HOUR).get(0);
        // The same order, three days earlier: a past order.
        LocalDateTime start = LocalDateTime.parse(booked.get("actualSessionDate").getAsString());
        // The shifted time is written back in the ISO local form that start reads with
        // LocalDateTime.parse.
        booked.addProperty("actualSessionDate", start.minusDays(3).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        IOrder past = keep(booked);
        ticketsTab(host, home);
        // Tapping the old reservations label switches the content to the grid of past orders.
        AppHost.tap(contentView(home), home.getString(R.string.old_reservations));
        host.settle();
        PastOrdersVerticalListingContainerView grid = AppHost.find(contentView(home), PastOrdersVerticalListingContainerView.class);
        assertEquals(1, grid.getData().size());
        assertTrue(hasOrder(grid.getData(), past));

        cell(grid, 0).performClick();
        host.settle();
        assertTrue(host.current() instanceof CurrentOrderStubActivity);
        host.current().finish();
        host.settle();

        // A long press shows the cell's delete button, and the dialog's positive button confirms
        // the delete.
        cell(grid, 0).performLongClick();
        host.settle();
        View delete = cell(grid, 0).findViewById(R.id.bt_delete_ticket);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // Both the grid's adapter and the manager's list of old orders have to be empty
        // afterwards.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(OrderSynchManager.INSTANCE.getOrderList(null).getOldOrders().isEmpty());
    }

    /**
     * Taps the tickets tab by its label anywhere in the window, then returns the current orders
     * list found in the content view.
     */
    private static CurrentOrdersVerticalListingContainerView ticketsTab(AppHost host, Activity home) {
        AppHost.tap(home.getWindow().getDecorView(), home.getString(R.string.tab_tickets));
        host.settle();
        return AppHost.find(contentView(home), CurrentOrdersVerticalListingContainerView.class);
    }

    private static View cell(com.gardenor.core.recycler.views.EasyRecyclerContainerView<?> list, int position) {
        // Throws NullPointerException if the row is not laid out, which is why callers scroll to a
        // position before reading it.
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /**
     * Orders are matched by getCCGId rather than by identity, so the same order held as another
     * object still counts; every element is cast to IOrder.
     */
    private static boolean hasOrder(List<?> orders, IOrder order) {
        for (Object o : orders) {
            if (((IOrder) o).getCCGId().equals(order.getCCGId())) {
                return true;
            }
        }
        return false;
    }

    /** The showtime's start as the device reads it: the theater's local time. */
    private static long start(JsonObject order) {
        // actualSessionDate has no zone, so the device's default zone is applied before converting
        // to epoch milliseconds.
        return LocalDateTime.parse(order.get("actualSessionDate").getAsString()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A countdown such as "1w 2d 3h", "1d 2h 5m" or "3h 5m 12s", in milliseconds. */
    private static long duration(String countdown) {
        // Each unit's milliseconds sit at the index of its letter in "wdhms", so "1d 2h" gives
        // 86,400,000 + 7,200,000 = 93,600,000 ms; text with no number-letter pair gives 0.
        long[] units = {7 * 24 * HOUR, 24 * HOUR, HOUR, 60_000, 1000};
        Matcher m = Pattern.compile("(\\d+)([wdhms])").matcher(countdown);
        long ms = 0;
        while (m.find()) {
            ms += Long.parseLong(m.group(1)) * units["wdhms".indexOf(m.group(2))];
        }
        return ms;
    }

    /** The app's order, read as the app reads the ticketing API's. */
    private static IOrder order(JsonObject orderJson) {
        // Gson fills an Order from the JSON, and initFields is called on it before it is returned.
        Order order = new Gson().fromJson(orderJson, Order.class);
        order.initFields();
        return order;
    }

    /** The order, kept as the booking screen keeps it for a logged-out user. */
    private static IOrder keep(JsonObject orderJson) {
        IOrder order = order(orderJson);
        // cacheAsNoUser stores the order without a user, so it is listed as anonymous.
        OrderSynchManager.INSTANCE.cacheAsNoUser(order);
        return order;
    }

    /** Books two seats of each of the theater's first showtimes starting after that time: their orders. */
    private static List<JsonObject> book(int count, long after) throws Exception {
        // Z reads the numeric offset in StartDateTime, so each start is converted to an absolute
        // instant.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");
        // Keys in start milliseconds sort the showtimes in ascending order; two showtimes starting
        // at the same millisecond keep only the last Scheduleid.
        TreeMap<Long, String> showtimes = new TreeMap<>();
        String theater = LocalityManager.get().getCurrentSecondaryLocality().getCode();
        for (JsonElement movie : serverList("Movies/GetFilmsByCinema/101/" + theater)) {
            for (JsonElement session : movie.getAsJsonObject().getAsJsonArray("Sessions")) {
                for (JsonElement time : session.getAsJsonObject().getAsJsonArray("Times")) {
                    long at = ZonedDateTime.parse(time.getAsJsonObject().get("StartDateTime").getAsString(), format).toInstant().toEpochMilli();
                    if (at > after) {
                        showtimes.put(at, time.getAsJsonObject().get("Scheduleid").getAsString());
                    }
                }
            }
        }
        List<JsonObject> orders = new ArrayList<>();
        // Takes the earliest count showtimes; subList throws if fewer qualify.
        for (String showtime : new ArrayList<>(showtimes.values()).subList(0, count)) {
            // Posts the booking form without following the redirect; the order id is the last path
            // segment of the Location header.
            HttpURLConnection booking = BookingTest.post(System.getProperty("api.base.url") + "StartTicketing/" + showtime, "application/x-www-form-urlencoded", "ticket_0001=2&customerName=Test");
            booking.setInstanceFollowRedirects(false);
            String confirmation = booking.getHeaderField("Location");
            String id = confirmation.substring(confirmation.lastIndexOf('/') + 1);
            // Fetches the full order by id and keeps the response's "order" object.
            HttpURLConnection get = BookingTest.post(System.getProperty("api.base.url") + "umbraco/api/Order/Get", "application/json", "{\"orderId\":\"" + id + "\"}");
            try (InputStreamReader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
                orders.add(JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("order"));
            }
        }
        return orders;
    }
}
