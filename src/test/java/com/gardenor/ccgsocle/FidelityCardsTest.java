/*
 * Drives the cards holder screen end to end under Robolectric, against the server named by the
 * api.base.url property. Each test builds a fresh account through openCardsHolder, which stores
 * the holder activity that every later helper reads, then adds, opens or removes cards through the
 * UI. Results are checked twice: against the cards the server returns on a new login (serverCards)
 * and against the rows the list shows (shownCards). Both are reduced to "title number" strings so
 * the two lists compare directly. scan answers in place of the scanner screen, and qrCode reads
 * the rendered QR bitmap back with ZXing.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.cardholder.ScanFidelityCardActivity;
import com.gardenor.ccgsocle.activities.webview.ReloadCardWebViewActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.gardenor.ccgsocle.AccountTest.login;
import static com.gardenor.ccgsocle.AccountTest.newAccount;
import static com.gardenor.ccgsocle.AccountTest.text;
import static com.gardenor.ccgsocle.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fidelity cards of the account, from the drawer of the home screen, against the
 * replacement server's accounts and cards.
 */
@RunWith(AppTestRunner.class)
public class FidelityCardsTest {

    /**
     * Recreated before each test by startHost; every launch, tap and settle in these tests goes
     * through it.
     */
    private AppHost host;
    /**
     * Set by openCardsHolder and read by addCard and shownCards, so openCardsHolder must run
     * before either.
     */
    private Activity holder;

    @Before
    public void startHost() {
        host = new AppHost();
    }

    @Test
    public void typedAndScannedCardsJoinTheCardsHolder() throws Exception {
        // No card arguments: the assertion below expects the server to hold exactly the two cards
        // added here, in that order.
        String email = openCardsHolder();

        // The first save inside this fill uses a wrong code and must raise the card_not_valid
        // dialog while the form stays open. The correct code is then typed so that addCard's own
        // save goes through.
        addCard(() -> {
            type(host.current(), R.id.name, "Ma carte");
            type(host.current(), R.id.card_number, "4000987654321");
            type(host.current(), R.id.code, "wrong-code");
            host.current().findViewById(R.id.save_button).performClick();
            // The refusal comes back after a server round trip, so the dialog is awaited instead
            // of read right after the click.
            assertTrue(host.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
            assertEquals(holder.getString(R.string.card_not_valid), text(ShadowDialog.getLatestDialog(), android.R.id.message));
            ShadowDialog.getLatestDialog().dismiss();
            type(host.current(), R.id.code, "etudiant");
        });
        addCard(() -> {
            // The number field must be filled from the scanner's result before the name and code
            // are typed.
            scan(host, "4000555000111");
            assertEquals("4000555000111", text(host.current().findViewById(R.id.card_number)));
            type(host.current(), R.id.name, "Famille");
            type(host.current(), R.id.code, "123456");
        });

        assertEquals(List.of("Ma carte 4000987654321", "Famille 4000555000111"), serverCards(email));
        // The list must match the server row for row and in the same order.
        assertEquals(serverCards(email), shownCards());
    }

    @Test
    public void aCardShowsItsQrCodeAndOpensItsReloadPage() throws Exception {
        // Arguments come in pairs, card number then password.
        openCardsHolder("4000123456789", "lumiere1");

        AppHost.tap(holder.getWindow().getDecorView(), "4000123456789");
        host.settle();
        Activity details = host.current();
        assertEquals(details.getString(R.string.card_X, "4000123456789"), text(details.findViewById(R.id.card_number)));
        // The image must decode to the bare number, not to the formatted card_X label checked
        // above.
        assertEquals("4000123456789", qrCode(details.findViewById(R.id.qr_code)));

        details.findViewById(R.id.reload_button).performClick();
        host.settle();
        assertTrue(host.current() instanceof ReloadCardWebViewActivity);
        WebView page = AppHost.find(host.current().getWindow().getDecorView(), WebView.class);
        // Only the prefix is compared, so whatever the app appends after app=android is left free.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(theaterUrl() + "fid/rechargement/?app=android"));
    }

    @Test
    public void aLongPressRemovesTheCard() throws Exception {
        // Two cards are created, so after one is removed exactly one row must remain.
        String email = openCardsHolder("4000123456789", "lumiere1", "4000987654321", "etudiant");

        ArrayList<View> found = new ArrayList<>();
        holder.getWindow().getDecorView().findViewsWithText(found, "4000123456789", View.FIND_VIEWS_WITH_TEXT);
        View cell = found.get(0);
        // Climbs from the text view to the first ancestor that takes long clicks, the cell whose
        // long press the app handles.
        while (!cell.isLongClickable()) {
            cell = (View) cell.getParent();
        }
        cell.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the list to drop to one row lets the delete go out before the server is
        // asked again below.
        host.settleUntil(() -> shownCards().size() == 1, 20000);

        assertEquals(List.of("Carte Lumière Étudiant 4000987654321"), serverCards(email));
        assertEquals(serverCards(email), shownCards());
    }

    // ---------------------------------------------------------------- the user's part

    /** Logs in a new user with these cards (number, password...), opens the cards holder. */
    private String openCardsHolder(String... cards) throws Exception {
        Activity home = host.launch();
        String email = newAccount("Nina", "Roux", "secret1", cards);
        // Logs in through UserManager directly rather than through the login screen.
        UserManager.INSTANCE.connectWithEmail(email, "secret1", 163, false);
        assertTrue(host.settleUntil(UserManager.INSTANCE::isLoggedIn, 20000));
        host.settle();
        // The drawer entry's resulting activity becomes holder for the rest of the test.
        AccountTest.openFromDrawer(host, home, R.string.cards_holder);
        holder = host.current();
        assertTrue(holder instanceof CardsHolderActivity);
        // Returned so that serverCards can log in again as this user.
        return email;
    }

    /** "Add a card", fills the form, saves; the cards holder comes back with the card. */
    private void addCard(Runnable fill) {
        holder.findViewById(R.id.add_card_button).performClick();
        host.settle();
        Activity add = host.current();
        // The fill runs on the add screen and may save and handle dialogs itself before the final
        // save below.
        fill.run();
        add.findViewById(R.id.save_button).performClick();
        // The check is by identity: the holder instance opened earlier must be the current
        // activity again.
        assertTrue(host.settleUntil(() -> host.current() == holder, 20000));
        host.settle();
    }

    /** Taps "scan" and answers as the scanner screen does once it has read the code. */
    static void scan(AppHost host, String code) {
        // The button is found by its text taken from resources, so the device language does not
        // change the match.
        AppHost.tap(host.current().getWindow().getDecorView(), host.current().getString(R.string.db_scan_card));
        host.settle();
        Activity scanner = host.current();
        assertTrue(scanner instanceof ScanFidelityCardActivity);
        // Answers as the scanner would, with the code and a CODE_128 format under the ZXing
        // Intents keys; finish then hands this result back to the screen that opened it.
        scanner.setResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, code)
                .putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        scanner.finish();
        host.settle();
    }

    /** The cards the list shows: title and number. */
    private List<String> shownCards() {
        RecyclerView list = holder.findViewById(R.id.cards_list);
        List<String> cards = new ArrayList<>();
        // Only the RecyclerView's laid-out children are read; a child without a value view is
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.value);
            if (number != null) {
                cards.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText() + " " + number.getText());
            }
        }
        return cards;
    }

    /** The user's cards as the server has them: title and number. */
    private static List<String> serverCards(String email) throws Exception {
        List<String> cards = new ArrayList<>();
        // Logs in again with the password openCardsHolder set and reads the "card" array of the
        // answer.
        for (JsonElement card : login(email, "secret1").getAsJsonArray("card")) {
            cards.add(card.getAsJsonObject().get("title").getAsString() + " " + card.getAsJsonObject().get("number").getAsString());
        }
        return cards;
    }

    /** The site of the current theater, as the server gives it. */
    private static String theaterUrl() throws Exception {
        // Uses the app's current locality, so the address matches the theater the app is on.
        String theater = LocalityManager.get().getCurrentLocality().getCode();
        URL url = new URL(System.getProperty("api.base.url") + "cinemas/single/101/" + theater);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Result").get("CinemaUrl").getAsString();
        }
    }

    /** The text a QR code image holds. */
    static String qrCode(ImageView view) throws Exception {
        // The view must hold a BitmapDrawable. Its ARGB pixels are copied row by row with a stride
        // of width into one array of width*height ints, so a 200x200 image gives 40000 entries.
        // HybridBinarizer turns these to black and white before QRCodeReader decodes them, and
        // decode throws when no code is found.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}
