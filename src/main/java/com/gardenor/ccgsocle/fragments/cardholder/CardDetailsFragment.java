/*
 * Builds a CardDetailsFragmentVM from the card carried in the fragment arguments and binds it to
 * the layout. Analytics tags the screen as My_Card.
 */
package com.gardenor.ccgsocle.fragments.cardholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.databinding.FragmentCardDetailsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * One fidelity card of the user: its name, its number and its QR code, and the way to its reload
 * page.
 */
public class CardDetailsFragment extends BaseFragment {

    public static CardDetailsFragment getInstance(ICard card) {
        CardDetailsFragment fragment = new CardDetailsFragment();
        // Storing the card in the arguments lets a fragment recreated by the system read it back
        // in onCreateView.
        new BundleManager().attachCard(card).into(fragment);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCardDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_details, container, false);
        // The arguments must hold a card, as getInstance ensures, because its getCardInfo is
        // called right away.
        ICard card = new BundleManager().from(this).extractCard();
        binding.setViewModel(new CardDetailsFragmentVM(card, card.getCardInfo()));
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Card").tag();
    }
}
