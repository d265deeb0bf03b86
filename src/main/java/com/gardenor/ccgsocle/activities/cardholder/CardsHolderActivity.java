package com.gardenor.ccgsocle.activities.cardholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.IUser;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.cardholder.AddFidelityCardFragment;
import com.gardenor.ccgsocle.fragments.cardholder.CardDetailsFragment;
import com.gardenor.ccgsocle.fragments.cardholder.CardsHolderFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * The fidelity cards of the logged-in user. Opened for a result, it is the "add a card" screen,
 * which gives back the updated user; opened with a card, it shows that card.
 */
public class CardsHolderActivity extends BaseToolbarActivity {

    private static final int ADD_CARD_REQUEST_CODE = 457;
    /**
     * Result code AddFidelityCardFragment gives with the updated user.
     */
    private static final int CARD_ADDED_RESULT_CODE = 456;
    private static final String EXTRA_ADD_CARD = "extra_add_card";

    private boolean mAddCard;
    private ICard mCard;

    public static void openMe(Context context) {
        context.startActivity(getOpenIntent(context));
    }

    public static Intent getOpenIntent(Context context) {
        return new Intent(context, CardsHolderActivity.class);
    }

    /**
     * The add card form; the user with the new card comes back to the fragment's onActivityResult.
     */
    public static void openAddCardForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), CardsHolderActivity.class);
        intent.putExtra(EXTRA_ADD_CARD, true);
        fragment.startActivityForResult(intent, ADD_CARD_REQUEST_CODE);
    }

    /**
     * The details of one card (number, QR code, reload page).
     */
    public static void openCardDetails(Context context, ICard card) {
        Intent intent = getOpenIntent(context);
        new BundleManager().attachCard(card).into(intent);
        context.startActivity(intent);
    }

    /**
     * Keeps the user AddFidelityCardFragment gave back; true when there was one.
     */
    public static boolean onAddCardResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD_CARD_REQUEST_CODE && resultCode == CARD_ADDED_RESULT_CODE && data != null) {
            IUser user = data.getParcelableExtra(AddFidelityCardFragment.USER_KEY);
            if (user != null) {
                UserManager.INSTANCE.setUser(user);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mAddCard = getIntent().getBooleanExtra(EXTRA_ADD_CARD, false);
        mCard = new BundleManager().from(this).extractCard();
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
        if (mAddCard) {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public Fragment getContentFragment() {
        if (mCard != null) {
            return CardDetailsFragment.getInstance(mCard);
        }
        return mAddCard ? AddFidelityCardFragment.getInstance() : CardsHolderFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(mCard != null ? R.string.card_details : mAddCard ? R.string.add_a_card : R.string.cards_holder);
        params.isCollapsing = false;
        return params;
    }
}
