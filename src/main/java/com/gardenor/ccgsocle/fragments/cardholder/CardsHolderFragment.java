package com.gardenor.ccgsocle.fragments.cardholder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.IUser;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.webview.ReloadCardWebViewActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;

/**
 * The user's fidelity cards, one row each (a tap offers to reload it), and the button to add one.
 */
public class CardsHolderFragment extends BaseFragment {

    private LinearLayout mCardsLayout;

    public static CardsHolderFragment getInstance() {
        return new CardsHolderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.common_padding_side);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);

        mCardsLayout = new LinearLayout(inflater.getContext());
        mCardsLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(mCardsLayout);

        Button addButton = new Button(inflater.getContext());
        addButton.setText(R.string.add_a_card);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardsHolderActivity.openAddCardForResult(CardsHolderFragment.this);
            }
        });
        content.addView(addButton);
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCards();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Cards").tag();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!CardsHolderActivity.onAddCardResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showCards() {
        mCardsLayout.removeAllViews();
        IUser user = UserManager.INSTANCE.getUser();
        int padding = getResources().getDimensionPixelSize(R.dimen.common_padding_top_bottom);
        if (user == null || user.getCards() == null || user.getCards().isEmpty()) {
            TextView emptyText = new TextView(requireContext());
            emptyText.setText(R.string.no_fidelity_card);
            emptyText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorLabel));
            emptyText.setPadding(0, padding, 0, padding);
            mCardsLayout.addView(emptyText);
            return;
        }
        for (final ICard card : user.getCards()) {
            TextView cardRow = new TextView(requireContext());
            String title = TextUtils.isEmpty(card.getTitle()) ? getString(R.string.my_fidelity_card) : card.getTitle();
            cardRow.setText(getString(R.string.card_row, title, card.getNumber()));
            cardRow.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorDark));
            cardRow.setPadding(0, padding, 0, padding);
            cardRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(requireContext(), R.style.DialogStyle)
                            .setTitle(card.getTitle())
                            .setMessage(card.getNumber())
                            .setPositiveButton(R.string.reload_card, (dialog, which) -> ReloadCardWebViewActivity.openMe(requireContext(), card))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            });
            mCardsLayout.addView(cardRow);
        }
    }
}
