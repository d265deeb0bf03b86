/*
 * Drives bookings end to end against the replacement server and checks what the app shows and
 * keeps. reservationPage reaches the ticketing WebView through a showtime link and its purchase
 * button. book posts that page's form over HTTP itself and hands the redirect's confirmation URL
 * to the page's WebViewClient, as the page would. Each test builds its own AppHost; AppTestRunner
 * gives each test a fresh sandbox, so singletons such as OrderSynchManager and UserPreferences
 * start empty. The sync test keeps the server down around a single synchOrder call and brings it
 * back before launching again.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITicket;
import com.bratadex.model.interfaces.IUser;
import com.gardenor.ccgsocle.activities.express.ExpressReservationActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.views.listing.express.ExpressShowtimesVerticalListingContainerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking: the ticketing page of a showtime, the ticket request at its confirmation, the
 * booking saved screen and the order kept on the device (as anonymous or for the logged-in user),
 * the logged-out warning before an express reservation, and a refused order sync sent again later.
 */
@RunWith(AppTestRunner.class)
public class BookingTest {

    @Test
    public void aBookingOnTheTicketingPageIsSavedAndKeptAsAnonymous() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // Two of ticket_0001 plus one of ticket_0003 make three seats, the count checked by
        // getSeatsCount below.
        String id = book(host, reservationPage(host), "ticket_0001=2&ticket_0003=1");

        Activity screen = host.current();
        assertTrue(screen instanceof ReservationWebViewActivity);
        assertEquals(screen.getString(R.string.ticket_bought_successfully), MovieScreenTest.text(screen, R.id.synch_info_text));
        // With no login, the orders are asked for with a null user, and exactly one must be
        // current.
        List<IOrder> orders = OrderSynchManager.INSTANCE.getOrderList(null).getCurrentOrders();
        assertEquals(1, orders.size());
        IOrder order = orders.get(0);
        assertEquals(id, order.getOrderCode());
        assertTrue(order.isOfAnonymousUser());
        // The kept price must equal the server's grandTotal for the same order id; the tolerance
        // of a thousandth absorbs float rounding.
        assertEquals(serverOrder(id).get("grandTotal").getAsFloat(), ((ITicket) order).getPrice(), 0.001);
        assertEquals(3, order.getSeatsCount());
    }

    @Test
    public void aBookingOfALoggedInUserIsKeptForTheUser() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        login(host);
        // login comes before book so the order is made while a user is logged in.
        String id = book(host, reservationPage(host), "ticket_0002=1");

        List<IOrder> kept = UserPreferences.INSTANCE.getOrderList(host.current()).getOrders();
        assertEquals(1, kept.size());
        assertEquals(id, kept.get(0).getOrderCode());
        assertFalse(kept.get(0).isOfAnonymousUser());
        // An empty failed-users list shows the order's sync to the server did not fail.
        assertTrue(UserPreferences.INSTANCE.getSynchFailedOrderList(host.current()).getFailedUsers().isEmpty());
    }

    @Test
    public void anOrderTheServerCannotGiveShowsTheFailureScreenAndKeepsNothing() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        WebView page = reservationPage(host);
        // The page is sent straight to confirmation id 0 without posting a form, an order the
        // server cannot give back.
        shadowOf(page).getWebViewClient().onPageStarted(page, System.getProperty("api.base.url") + "Booking/confirmation/0", null);
        host.settle();

        Activity screen = host.current();
        assertEquals(screen.getString(R.string.error_recup_order), MovieScreenTest.text(screen, R.id.title_order_saved));
        assertEquals(screen.getString(R.string.error_happened_during_buy), MovieScreenTest.text(screen, R.id.synch_info_text));
        // getOrders rather than getCurrentOrders: nothing at all was kept.
        assertTrue(OrderSynchManager.INSTANCE.getOrderList(null).getOrders().isEmpty());
    }

    @Test
    public void aLoggedOutUserIsWarnedBeforeAnExpressReservationUntilAskedToStop() throws Exception {
        AppHost host = new AppHost();
        Activity home = host.launch();
        AppHost.find(home.getWindow().getDecorView(), FloatingActionButton.class).performClick();
        host.settle();
        Activity express = host.current();
        assertTrue(express instanceof ExpressReservationActivity);
        // assumeTrue skips the test instead of failing it when today has no showtime left, since
        // the reservation needs one to book.
        assumeTrue("no showtime left today", !AppHost.find(express.getWindow().getDecorView(),
                ExpressShowtimesVerticalListingContainerView.class).getData().isEmpty());

        express.findViewById(R.id.reservation_button).performClick();
        host.settle();
        // The warning is the latest dialog; while it is open the screen is still the express
        // reservation.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(host.current() instanceof ExpressReservationActivity);
        ((AlertDialog) warning).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(host.current() instanceof ReservationWebViewActivity);

        // The ticketing site's "Tickets" page ends the reservation.
        WebView page = AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, System.getProperty("api.base.url") + "Tickets");
        host.settle();
        assertTrue(host.current() instanceof ExpressReservationActivity);

        // The same button on the original express screen now opens the ticketing page with no
        // dialog in between.
        express.findViewById(R.id.reservation_button).performClick();
        host.settle();
        assertTrue(host.current() instanceof ReservationWebViewActivity);
        // The latest dialog being the same instance proves no second warning was created.
        assertTrue(ShadowDialog.getLatestDialog() == warning);
    }

    @Test
    public void anOrderWhoseSyncFailedIsSentAgainOnceTheServerIsBack() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        login(host);
        book(host, reservationPage(host), "ticket_0001=1");
        IUser user = UserManager.INSTANCE.getUser();
        IOrder order = UserPreferences.INSTANCE.getOrderList(host.current()).getOrders().get(0);
        List<String> heard = new ArrayList<>();
        // Both receivers append to heard in arrival order: an error as its bare action, a success
        // as its action plus the order code from the order_key extra.
        LocalBroadcastManager.getInstance(host.current()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("synch_error"));
        LocalBroadcastManager.getInstance(host.current()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + " " + ((IOrder) intent.getParcelableExtra("order_key")).getOrderCode());
            }
        }, new IntentFilter("synch_success"));

        // AppTestRunner shares the server classes with the test run, so this stops the one real
        // server; the finally restarts it even if the wait throws, so later tests find it up.
        ReplacementServerListener.serverDown();
        try {
            OrderSynchManager.INSTANCE.synchOrder(order, user);
            // The wait result is not checked here; the assertion on heard below reports a timeout
            // as an empty list.
            host.settleUntil(() -> !heard.isEmpty(), 20000);
        } finally {
            ReplacementServerListener.serverUp();
        }

        assertEquals(List.of("synch_error"), heard);
        // After the failure the order is recorded as failed for this user and still appears among
        // the user's current orders.
        assertTrue(OrderSynchManager.INSTANCE.getSynchFailedOrders().hasOrderForUser(order, user));
        assertTrue(OrderSynchManager.INSTANCE.getOrderList(user).getCurrentOrders().contains(order));

        // The server is back: the next start, once it knows the user, sends the order again.
        host.launch();
        // A second broadcast is expected within 20 seconds: the success of the order sent again,
        // carrying the same code.
        assertTrue(host.settleUntil(() -> heard.size() == 2, 20000));
        assertEquals("synch_success " + order.getOrderCode(), heard.get(1));
        // A successful resend removes the order from the failed record.
        assertFalse(OrderSynchManager.INSTANCE.getSynchFailedOrders().hasOrderForUser(order, user));
    }

    /** The ticketing page of the first showtime, the day after tomorrow, of a movie (opened from a showtime link). */
    static WebView reservationPage(AppHost host) throws Exception {
        // firstTimeOfDay and serverMovie read the showtime from the server's data, so the link
        // opened matches what the app will load.
        JsonObject time = ShowtimeScreenTest.firstTimeOfDay(MovieScreenTest.serverMovie("1004"), 2);
        Activity showtime = ShowtimeScreenTest.openShowtimeLink(host, time);
        showtime.findViewById(R.id.bt_purchase).performClick();
        host.settle();
        return AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
    }

    /** Books as a user does on the page: its form posted, then the page moves to the confirmation. The order id. */
    static String book(AppHost host, WebView page, String tickets) throws Exception {
        // The form goes to the URL the page last loaded, with a fixed customer name appended to
        // the ticket fields; redirects are off, so Location holds the confirmation URL.
        HttpURLConnection form = post(shadowOf(page).getLastLoadedUrl(), "application/x-www-form-urlencoded", tickets + "&customerName=Test");
        String confirmation = form.getHeaderField("Location");
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, confirmation, null);
        host.settle();
        // The order id is the last path segment: a confirmation URL ending in /confirmation/A1B2
        // gives A1B2.
        return confirmation.substring(confirmation.lastIndexOf('/') + 1);
    }

    /** The order as the ticketing API gives it. */
    static JsonObject serverOrder(String id) throws Exception {
        // The order API takes a POST with the JSON body {"orderId": id}, and the response's order
        // object is returned.
        HttpURLConnection get = post(System.getProperty("api.base.url") + "umbraco/api/Order/Get", "application/json", "{\"orderId\":\"" + id + "\"}");
        try (InputStreamReader in = new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("order");
        }
    }

    /** Posts the body to the URL as a browser form or an API client does (redirects not followed). */
    static HttpURLConnection post(String url, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // If the redirect were followed, the caller would get the confirmation page's response and
        // no Location header.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // Closing the stream finishes the body; the request completes when the caller first reads
        // the response headers or stream.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /** Logs the demo user of the server's data in. */
    private static void login(AppHost host) throws Exception {
        // done records the listener's outcome, true on success and false on error; the wait below
        // stops at the first entry, and exactly [true] is required.
        List<Boolean> done = new ArrayList<>();
        UserManager.INSTANCE.registerListener(new LoginBroadcastReceiver(UserManager.INSTANCE) {
            @Override
            public void onLoginSuccess(boolean isNewUser) {
                done.add(true);
            }

            @Override
            public void onLoginError() {
                done.add(false);
            }

            @Override
            public void onLogout() {
            }
        });
        String email = AccountTest.newAccount("Camille", "Martin", "secret12");
        // The account just created is logged in with the same password it was made with.
        UserManager.INSTANCE.connectWithEmail(email, "secret12", 163, false);
        host.settleUntil(() -> !done.isEmpty(), 20000);
        assertEquals(List.of(true), done);
    }
}
