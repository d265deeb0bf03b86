/*
 * Drives the app through AppHost to book an order with the BookingTest helpers, then checks the
 * screens that show that order: the stub reached from the tickets deep link, the receipt on its
 * flip side, the details screen, and the cancellation web page that leads to the cancelled screen.
 * Values on screen are compared with the server's JSON for the order or with the IOrder that
 * OrderSynchManager holds. Each test builds its own AppHost and calls settle after every click or
 * start, so pending main-thread work runs before the next assertion.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bratadex.model.interfaces.IOrder;
import com.gardenor.ccgsocle.activities.home.HomeActivity;
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderDetailsActivity;
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity;
import com.gardenor.ccgsocle.activities.mytickets.OrderCancelledActivity;
import com.gardenor.ccgsocle.activities.webview.AnnulationWebViewActivity;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.fragments.home.MyTicketsFragment;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tickets of an order booked in the app: its stub and the stub's flip side with the
 * receipt, at full brightness; and, as nothing in the app opens them (no list cell creates
 * OldOrderVM, and the API's orders carry no cancellation address), one example of the order
 * details screen and of the cancellation page with its confirmation.
 */
@RunWith(AppTestRunner.class)
public class TicketStubTest {

    @Test
    @Config(qualifiers = "w360dp-h1400dp") // room for every line of the receipt
    public void theStubOfABookedOrderShowsItsTicketAndTurnsOverToItsReceipt() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        // Books two of one ticket type and one of another from the reservation page; the server's
        // JSON for that order is the reference for every field checked below.
        JsonObject order = BookingTest.serverOrder(BookingTest.book(host, BookingTest.reservationPage(host), "ticket_0001=2&ticket_0003=1"));
        // Leaves the booking confirmation for home, so that the deep link below is handled from
        // there.
        host.current().findViewById(R.id.back_to_home_button).performClick();
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("ccg://open/tickets")));
        Activity home = host.current();
        assertTrue(home instanceof HomeActivity);
        home.findViewById(R.id.electronic_pass_button).performClick();
        host.settle();

        Activity stub = host.current();
        assertTrue(stub instanceof CurrentOrderStubActivity);
        // Compares exactly (delta 0) against 1.0, the maximum value of the window's
        // screenBrightness attribute.
        assertEquals(1.0f, stub.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(order.getAsJsonObject("bookedFilm").get("title").getAsString(), MovieScreenTest.text(stub, R.id.movie_title));
        assertEquals(order.get("cinemaName").getAsString(), MovieScreenTest.text(stub, R.id.theater));
        for (JsonElement seat : order.getAsJsonArray("selectedSeats")) {
            // Seat names may share one text view, so each one is looked for with contains rather
            // than equality.
            assertTrue(MovieScreenTest.text(stub, R.id.number_of_places).contains(seat.getAsJsonObject().get("seatName").getAsString()));
        }
        // The barcode text is the order code upper-cased with Locale.ROOT, so the expected value
        // does not depend on the device locale.
        assertEquals(order.get("codeUsedInBarcode").getAsString().toUpperCase(Locale.ROOT), MovieScreenTest.text(stub, R.id.barcode_str));
        assertTrue(((ImageView) stub.findViewById(R.id.barcode)).getDrawable() != null);

        // The flip side: a line a price, the subtotal, the booking fee and the total.
        stub.findViewById(R.id.electronic_pass_button).performClick();
        host.settle();
        // Flattens the receipt's view tree into its texts, so each amount can be found whichever
        // row holds it.
        List<String> receipt = texts(stub.findViewById(R.id.ticket_content));
        int subtotal = 0;
        for (JsonElement t : order.getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            // Prices count in cents: a price of 950 with quantity 2 gives a line of 1900, shown as
            // $19.00.
            int line = ticket.get("price").getAsInt() * ticket.get("quantity").getAsInt();
            subtotal += line;
            assertTrue(receipt.toString(), receipt.contains(dollars(line)));
        }
        // bookingFee and grandTotal arrive as decimal dollars, so they are scaled to cents and
        // rounded; a fee of 1.5 becomes 150.
        int fee = Math.round(order.get("bookingFee").getAsFloat() * 100);
        assertTrue(receipt.contains(dollars(subtotal)));
        assertTrue(receipt.contains(dollars(fee)));
        // Checks that the server's own total equals subtotal plus fee before looking for that sum
        // on screen.
        assertEquals(Math.round(order.get("grandTotal").getAsFloat() * 100), subtotal + fee);
        assertTrue(receipt.contains(dollars(subtotal + fee)));

        // Back turns the stub over again.
        stub.onBackPressed();
        host.settle();
        // isShown is true only when the barcode text and all its ancestors are visible, which is
        // how the front face is detected.
        assertTrue(stub.findViewById(R.id.barcode_str).isShown());
    }

    @Test
    public void exampleOrderDetailsThenItsCancellationPageAndConfirmation() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        BookingTest.book(host, BookingTest.reservationPage(host), "ticket_0001=1");
        // Takes the first current order the sync manager holds, which the test treats as the
        // single order just booked.
        IOrder order = OrderSynchManager.INSTANCE.getOrderList(null).getCurrentOrders().get(0);
        // openMe starts from the current activity; settle lets the new activity become
        // host.current().
        CurrentOrderDetailsActivity.openMe(host.current(), order);
        host.settle();
        Activity details = host.current();
        assertEquals(1.0f, details.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(details.getString(R.string.title_version, order.getOrderShowtime().getOrderMovie().getTitle(),
                order.getOrderShowtime().getVersion()), MovieScreenTest.text(details, R.id.movie_title));
        assertEquals(order.getOrderShowtime().getTheater().getName(), MovieScreenTest.text(details, R.id.theater));
        assertTrue(details.findViewById(R.id.barcode).isShown());
        // The details screen is expected to show its not-cancellable notice for this order.
        assertTrue(details.findViewById(R.id.text_not_cancellable).isShown());

        // The cancellation page, as the details' cancel button opens it (the replacement server has no such
        // page); the site's confirmation ("confirmation=1") is driven as the page would.
        String page = System.getProperty("api.base.url") + "Booking/cancel/" + order.getOrderCode();
        AnnulationWebViewActivity.Companion.openMe(details, details.getString(R.string.annuler), Uri.parse(page), order);
        host.settle();
        WebView web = AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
        // The WebView here loads nothing, so the test calls the activity's
        // WebViewClient.onPageStarted itself with the confirmation query appended; the client
        // reacts to that address by opening the cancelled screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, page + "?confirmation=1", null);
        host.settle();

        Activity cancelled = host.current();
        assertTrue(cancelled instanceof OrderCancelledActivity);
        // The expected message is the string resource filled with the title and the start date in
        // the share format, passed through Html.fromHtml and toString to drop markup, as the text
        // view shows it.
        assertEquals(Html.fromHtml(cancelled.getString(R.string.order_cancelled, order.getOrderShowtime().getOrderMovie().getTitle(),
                ModelDateUtil.INSTANCE.getFormatForOrderShare().format(order.getOrderShowtime().getStartDate()))).toString(),
                MovieScreenTest.text(cancelled, R.id.text_view_cancel_ok));
        // Cancelling must also remove the order from the synced list, which ends empty because
        // this test booked only one order.
        assertTrue(OrderSynchManager.INSTANCE.getOrderList(null).getOrders().isEmpty());

        cancelled.findViewById(R.id.back_to_home_button_cancel).performClick();
        host.settle();
        assertTrue(host.current() instanceof HomeActivity);
        // Home must open on the tickets tab: its content fragment, found by the coordinator's tag,
        // is a MyTicketsFragment.
        assertTrue(((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG) instanceof MyTicketsFragment);
    }

    private static String dollars(int cents) {
        // Divides by 100.0 to get two decimals: 1900 gives $19.00 and 5 gives $0.05.
        return "$" + String.format("%.2f", cents / 100.0);
    }

    /**
     * Walks the tree depth first: a TextView adds its text, a ViewGroup adds its children's texts
     * in child order, and any other view adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
