/*
 * Turns a card into a PersonalInfoVM row for display and forwards a tap or a long press to a
 * listener supplied by the screen. The listener may be null; both gestures then do nothing,
 * although the long press is still consumed.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM;

/**
 * Cell of a fidelity card in the cards holder: the card's title and number; a tap opens the card,
 * a long press offers to remove it (both through the listener).
 */
public class FidelityCardVM extends BaseViewModel {

    public static final int LAYOUT_ID = R.layout.item_fidelity_card;
    private final ICard mCard;
    private final OnFidelityCardClickListener mListener;

    public FidelityCardVM(ICard card, OnFidelityCardClickListener listener) {
        mCard = card;
        mListener = listener;
    }

    public PersonalInfoVM getPersonalInfoVM(Context context) {
        // A null or empty card title falls back to the generic card label, shown with the card's
        // number.
        String title = TextUtils.isEmpty(mCard.getTitle()) ? context.getString(R.string.mvvm_views_fidelity_card) : mCard.getTitle();
        return new PersonalInfoVM(title, mCard.getNumber(), R.drawable.mvvm_views_ic_card);
    }

    public View.OnLongClickListener getLongClickListener() {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onFidelityCardLongClick(mCard);
                }
                // True is returned whether or not a listener exists, so the long press is consumed
                // and no click follows it.
                return true;
            }
        };
    }

    public void onClick(Context context) {
        if (mListener != null) {
            mListener.onFidelityCardClick(mCard);
        }
    }

    public interface OnFidelityCardClickListener {
        void onFidelityCardClick(ICard card);

        void onFidelityCardLongClick(ICard card);
    }
}
