/*
 * Shows special offers by returning a new SpecialOffersListingContainerView, built from the
 * fragment's context, as its whole view; getInstance passes no arguments.
 */
package com.gardenor.ccgsocle.fragments.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.views.listing.mytheater.SpecialOffersListingContainerView;

public class SpecialOffersFragment extends BaseFragment{

    public static SpecialOffersFragment getInstance()
    {

        return new SpecialOffersFragment();
    }

    @Override
    protected void tagScreen() {
        super.tagScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No layout is inflated and nothing is attached to the container; a new view is built in
        // code on each onCreateView call.
        SpecialOffersListingContainerView view = new SpecialOffersListingContainerView(getContext());
        return view;
    }
}
