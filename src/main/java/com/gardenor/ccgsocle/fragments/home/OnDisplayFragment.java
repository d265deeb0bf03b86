/*
 * Shows the now-showing listing with an optional starting date and a progress bar driven by load
 * callbacks. getInstance attaches a date string to the fragment, onCreate reads it back, and
 * onCreateView parses it. onCreateView then hands the listing its selected date, the activity's
 * fragment manager and this fragment as load listener. The listing reports start, finish and
 * error, which toggle the progress bar, and a finished load may also ask the host activity to show
 * its express button. Locality changes are forwarded to the listing in two steps, before and after
 * the update.
 */
package com.gardenor.ccgsocle.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentHomeOnDisplayBinding;
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.views.listing.ondisplay.BaseOnDisplayVerticalListingContainerView;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * OnDisplay Fragment with selectors
 */
public class OnDisplayFragment extends BaseSelectorFragment implements BaseOnDisplayVerticalListingContainerView.OnLoadStatusListener{

    private OnDisplayVerticalListingContainerView mShowtimesListing;
    private BaseSelectorFragmentVM fragmentVM = new OnDisplayFragmentVM(hasSelector());
    private String mInitialDateStr;
    private ProgressBar mProgressBar;

    /**
     * A null dateStr is allowed, and the fragment then opens on the current date.
     */
    public static OnDisplayFragment getInstance(@Nullable String dateStr) {
        OnDisplayFragment fragment = new OnDisplayFragment();

        new BundleManager()
                .attachString(dateStr)
                .into(fragment);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This reads the string attached by getInstance, and it is null when none was given.
        mInitialDateStr = new BundleManager().from(this).extractString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentHomeOnDisplayBinding binding = (FragmentHomeOnDisplayBinding) initBinding(inflater, container, savedInstanceState);
        mProgressBar = binding.progressBar;
        mShowtimesListing = binding.listing;
        // A null or unparsable string falls back to the current time. For example, a string not in
        // the deeplink format is ignored and today is shown.
        Date initialDate = null;
        if(mInitialDateStr != null){
            try {
                initialDate = ModelDateUtil.INSTANCE.getFormatForDeeplink().parse(mInitialDateStr);
            } catch (ParseException ignore) {
            }
        }
        // The listener is set before the date, so if setting the date starts a load, onLoadStart
        // and the later callbacks reach this fragment.
        mShowtimesListing.setOnLoadStatusListener(this);
        mShowtimesListing.setSelectedDate(initialDate != null ? initialDate : new Date(System.currentTimeMillis()));
        // getActivity is available here because onCreateView runs while the fragment is attached
        // to its activity.
        mShowtimesListing.setFragmentManager(getActivity().getSupportFragmentManager());
        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Now_Showing")
                .customDimens(new CustomDimGABuilder()
                        .buildLocality(LocalityManager.get().getCurrentLocality())
                        .build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return fragmentVM;
    }

    @Override
    protected void performBeforeUpdateLocality() {
        mShowtimesListing.performBeforeUpdateLocality();
    }

    @Override
    protected void onUpdateLocality() {
        mShowtimesListing.onUpdateLocality();
    }

    @Override
    public void onLoadFinish(final List<IMovie> movies) {
        // The movie list is not used. Only the loading state and the express button react to the
        // finish.
        mProgressBar.setVisibility(View.GONE);
        showExpressButtonIfNeeded();
    }

    @Override
    public void onLoadStart() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        // An error hides the progress bar but does not offer the express button.
        mProgressBar.setVisibility(View.GONE);
    }

    private void showExpressButtonIfNeeded(){
        // The button is shown only when this fragment is visible and its host is MainHomeActivity.
        // A load that finishes while this screen is hidden leaves the button as it was.
        if(shouldShowExpressButton()) {
            if (getActivity() instanceof MainHomeActivity){
                ((MainHomeActivity)getActivity()).showExpressButton();
            }
        }

    }

    private boolean shouldShowExpressButton(){
        return isVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_on_display;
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
