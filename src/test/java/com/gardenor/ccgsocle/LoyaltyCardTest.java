/*
 * Checks the loyalty card screen that the home menu opens. Each test gets a freshly launched home
 * from startHost and opens the card activity through that menu. save submits the form, and
 * assertShown checks both the displayed number and the number decoded from its QR code. Text entry
 * and reading come from AccountTest, scanning and QR decoding from FidelityCardsTest.
 */
package com.gardenor.ccgsocle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.gardenor.ccgsocle.activities.loyalty.AddLoyaltyCardActivity;
import com.gardenor.ccgsocle.data.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static com.gardenor.ccgsocle.AccountTest.text;
import static com.gardenor.ccgsocle.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loyalty card kept on the device, from the home screen's "scan a card" menu item.
 */
@RunWith(AppTestRunner.class)
public class LoyaltyCardTest {

    private AppHost host;
    private Activity home;

    @Before
    public void startHost() {
        host = new AppHost();
        home = host.launch();
    }

    @Test
    public void aScannedCardIsKeptShownWithItsQrCodeEditedAndDeleted() throws Exception {
        Activity card = openLoyaltyCard();
        // The scan fills the number field; nothing is stored until save runs.
        FidelityCardsTest.scan(host, "LUM 4242");
        assertEquals("LUM 4242", text(card.findViewById(R.id.card_number)));
        save(card);
        assertShown(card, "LUM 4242");

        // Finishing and reopening shows that the number was stored, not just held by the activity.
        card.finish();
        host.settle();
        card = openLoyaltyCard();
        assertShown(card, "LUM 4242");

        AppHost.tap(card.getWindow().getDecorView(), card.getString(R.string.db_edit));
        host.settle();
        assertEquals("LUM 4242", text(card.findViewById(R.id.card_number)));
        type(card, R.id.card_number, "LUM 5151");
        save(card);
        assertShown(card, "LUM 5151");

        AppHost.tap(card.getWindow().getDecorView(), card.getString(R.string.db_delete));
        host.settle();
        // After a delete, both the field and the stored number are the empty string, whereas a
        // refused save leaves the stored number null.
        assertEquals("", text(card.findViewById(R.id.card_number)));
        assertEquals("", UserPreferences.INSTANCE.getNumberCard(card));
    }

    @Test
    public void aNumberWithOtherSignsIsRefused() {
        Activity card = openLoyaltyCard();
        // The hyphen is the sign that must make the save fail.
        type(card, R.id.card_number, "AB-12");
        save(card);

        // The refusal comes as a dialog message, and no number line is created.
        assertEquals(card.getString(R.string.field_contains_only_alpha), text(ShadowDialog.getLatestDialog(), android.R.id.message));
        assertNull(card.findViewById(R.id.number_card));
        assertNull(UserPreferences.INSTANCE.getNumberCard(card));
    }

    private Activity openLoyaltyCard() {
        shadowOf(home).clickMenuItem(R.id.scan_card_us_menu);
        host.settle();
        assertTrue(host.current() instanceof AddLoyaltyCardActivity);
        return host.current();
    }

    private void save(Activity card) {
        card.findViewById(R.id.save_button).performClick();
        host.settle();
    }

    private static void assertShown(Activity card, String number) throws Exception {
        // The number line is the fidelity_card_number string resource with the number inserted.
        assertEquals(card.getString(R.string.fidelity_card_number, number), text(card.findViewById(R.id.number_card)));
        ArrayList<View> qrCode = new ArrayList<>();
        // The QR image is found by its content description; get(0) throws if no view matches, and
        // the decoded text must equal the number exactly.
        card.getWindow().getDecorView().findViewsWithText(qrCode, card.getString(R.string.db_qr_code_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(number, FidelityCardsTest.qrCode((ImageView) qrCode.get(0)));
    }
}
