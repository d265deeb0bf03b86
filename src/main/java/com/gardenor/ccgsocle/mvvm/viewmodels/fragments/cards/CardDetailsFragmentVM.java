/*
 * Supplies display values and actions for one card's detail screen: number and name labels, a tip
 * text, a QR code source, and a click that opens the card reload page.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.ICardInfo;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.webview.ReloadCardWebViewActivity;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

public class CardDetailsFragmentVM extends BaseViewModel {
    private final ICard mCard;

    public CardDetailsFragmentVM(ICard card, ICardInfo cardInfo) {
        mCard = card;
    }

    public String getCardNumber(Context context) {
        // Formats the number into the card_X template; the same number is the QR code content from
        // getQrCodeSource.
        return getString(context, R.string.card_X, mCard.getNumber());
    }

    public String getCardName(Context context) {
        String cardName = "";
        if (TextUtils.isEmpty(cardName)) {
            // The name starts empty, so the generic cgr_card label is what is returned.
            cardName = getString(context, R.string.cgr_card);
        }
        return cardName;
    }

    public Spanned getValidDate(Context context) {
        return null;
    }

    public Spanned getCreditLeft(Context context) {
        return null;
    }

    public void onCreditCardClick(Context context) {
        // Hands the whole card to the reload web view screen.
        ReloadCardWebViewActivity.openMe(context, mCard);
    }

    public int getFidTipVisibility() {
        // The tip is hidden regardless of the card.
        return View.GONE;
    }

    public String getFidTip(Context context) {
        String fidUrl = "https://booking.cinema.example/";
        if (TextUtils.isEmpty(fidUrl)) {
            return getString(context, R.string.how_to_activate_card_tip, "");
        } else {
            return getString(context, R.string.how_to_activate_card_tip, fidUrl);
        }
    }

    public String getQrCodeSource() {
        return mCard.getNumber();
    }
}
