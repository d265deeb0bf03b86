/*
 * Shows an events listing inside the shared selector fragment base. onCreateView binds the layout
 * named by getLayoutId through initBinding and keeps the listing view. A locality change calls
 * onUpdateLocality, which asks that listing to reload. The base class gets the view model from
 * getViewModel and tags the screen through tagScreen.
 */
package com.gardenor.ccgsocle.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentEventsBinding;
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM;
import com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView;

public class EventsFragment extends BaseSelectorFragment {

    private EventsVerticalListingContainerView mListingContainerView;
    /**
     * This is built during construction. Field initializers run after the superclass constructor,
     * so the overriding hasSelector is already used here and the view model always receives true.
     */
    private EventsFragmentVM mEventsFragmentVM = new EventsFragmentVM(hasSelector());

    public static EventsFragment getInstance() {
        return new EventsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentEventsBinding binding = (FragmentEventsBinding) initBinding(inflater, container, savedInstanceState);
        // The listing is kept so onUpdateLocality can reach it, and it stays null until
        // onCreateView has run.
        mListingContainerView = binding.listingEvents;
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        // The screen is reported together with the locality that is current at the moment of
        // tagging.
        TagManager.ga().screen("Events_Main")
                .customDimens(new CustomDimGABuilder()
                        .buildLocality(LocalityManager.get().getCurrentLocality())
                        .build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return mEventsFragmentVM;
    }

    @Override
    protected void onUpdateLocality() {
        mListingContainerView.updateList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events;
    }

    @Override
    protected int getLocalityListingType() {
        return 0;
    }

    @Override
    protected boolean hasSelector() {
        return true;
    }

}
