/*
 * Shows the coming-soon listing through the shared selector fragment base. onCreateView binds the
 * layout from getLayoutId, keeps the listing and gives its recycler view an accessibility
 * description. onUpdateLocality refreshes that listing after a locality change. The base class
 * gets the view model from getViewModel and tags the screen through tagScreen.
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
import com.gardenor.ccgsocle.databinding.FragmentHomeToComeBinding;
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM;
import com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView;

public class ToComeFragment extends BaseSelectorFragment {
    private ToComeVerticalListingContainerView mListing;

    /**
     * This is created while the object is constructed. hasSelector is already overridden at that
     * point and returns true, so the view model is built with a selector.
     */
    private ToComeFragmentVM mToComeFragmentVM = new ToComeFragmentVM(hasSelector());

    public static ToComeFragment getInstance() {
        ToComeFragment fragment = new ToComeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentHomeToComeBinding binding = (FragmentHomeToComeBinding) initBinding(inflater, container, savedInstanceState);
        mListing = binding.listingToCome;
        // The description lets screen readers announce the list as a whole.
        mListing.getRecyclerView().setContentDescription(getString(R.string.content_description_to_come_listing));
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        // The current locality is read at tagging time, so the custom dimension follows the latest
        // selection.
        TagManager.ga().screen("Coming_Soon")
                .customDimens(new CustomDimGABuilder()
                        .buildLocality(LocalityManager.get().getCurrentLocality())
                        .build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return mToComeFragmentVM;
    }

    @Override
    protected void onUpdateLocality() {
        mListing.update();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_to_come;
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
