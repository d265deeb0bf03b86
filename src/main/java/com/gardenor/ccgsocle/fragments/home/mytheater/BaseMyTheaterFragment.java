/*
 * Shared base for the my-theater screens, showing the current secondary locality (a theater) with
 * a view model that each subclass supplies. It refreshes the theater's details from the API and
 * keeps an alert toggle in step with user preferences. Once the view exists, onViewCreated and
 * each locality change run updateLayout and then request. request fetches the full theater, stores
 * it back as the secondary locality and runs updateLayout again. The theater itself lives in
 * LocalityManager, and mTheater is only a copy that updateLayout refreshes.
 */
package com.gardenor.ccgsocle.fragments.home.mytheater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IFeedTheater;
import com.bratadex.model.interfaces.ITheater;
import com.google.android.material.snackbar.Snackbar;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.delegates.ILoadable;
import com.gardenor.ccgsocle.delegates.LoaderDelegate;
import com.gardenor.ccgsocle.fragments.base.TheatersOfAgglomerationSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.base.AutoAlertButton;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;

/**
 * Abstract class with common behaviour for the my theater fragments
 */
public abstract class BaseMyTheaterFragment extends TheatersOfAgglomerationSelectorFragment implements  ILoadable, CommonBlockMyTheaterVM.OnAlertActivatedListener {
    protected LoaderDelegate mLoaderDelegate;
    /**
     * This is read once at construction and overwritten on every updateLayout, so it can be stale
     * until the view is created.
     */
    protected ITheater mTheater = LocalityManager.get().getCurrentSecondaryLocality();
    private AutoAlertButton buttonAlert;

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public BaseMyTheaterFragment(){

    }

    @Override
    public LoaderDelegate getLoaderDelegate() {
        return this.mLoaderDelegate;
    }

    @Override
    protected void onUpdateLocality() {
        updateLayout();
        request();
    }

    protected abstract BaseSelectorFragmentVM getNewVMInstance();

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("My_Theater")
                .customDimens(new CustomDimGABuilder()
                        .buildLocality(LocalityManager.get().getCurrentLocality())
                        .build())
                .tag();
    }

    @Override
    public void onResume () {
        super.onResume();
        // buttonAlert is set in onCreateView, which runs before onResume, so the button reflects
        // the stored preference each time the screen comes back.
        buttonAlert.setAlertState(UserPreferences.INSTANCE.isAlertSpecialEvents(getContext()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = initBinding(inflater, container, savedInstanceState);
        View view = mDataBinding.getRoot();
        buttonAlert = (AutoAlertButton) view.findViewById(R.id.alert_button);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First binding of the view model and selector once the view exists, then the theater
        // details are requested.
        updateLayout();
        request();
    }

    protected void request() {
        // Without a current locality nothing is requested, and the layout keeps what updateLayout
        // last bound.
        if (LocalityManager.get().getCurrentLocality() == null) {
            return;
        }
        ApiRequestParams apiRequestParams = new ApiRequestParams();
        apiRequestParams.theaterCode = LocalityManager.get().getCurrentSecondaryLocality().getCode();
        apiRequestParams.profileType = "large";
        ITheater theaterToRequest = LocalityManager.get().getCurrentSecondaryLocality();
        ApiObservableCache.INSTANCE.getTheater(apiRequestParams, theaterToRequest).subscribe(new SmartSubscriber<IFeedTheater>(this) {
            @Override
            public void success(IFeedTheater data) {
                // updateLayout reads the theater back as the secondary locality.
                LocalityManager.get().updateCurrentSecondaryLocality(data.getTheater());
                updateLayout();
            }

            @Override
            public void error(Throwable error) {

            }
        });
    }

    protected void updateLayout() {
        // The guard matters because the API callback can arrive after the fragment is detached,
        // and in that case nothing is bound.
        if (!isAdded()) return;

        mTheater = LocalityManager.get().getCurrentSecondaryLocality();
        // Each call binds a new instance from getNewVMInstance into binding variable 1, replacing
        // the previous view model.
        mDataBinding.setVariable(1, getNewVMInstance());
        updateSelector(mTheater);
    }

    @Override
    protected boolean hasSelector(){
        return true;
    }

    @Override
    public void onAlertActivated() {
        // The snackbar is attached to a coordinator view found by id in the host activity rather
        // than in this fragment's own view.
        Snackbar.make(getActivity().findViewById(R.id.easy_coordinator_layout), getString(R.string.now_subscribed_to_theater_alert), Snackbar.LENGTH_SHORT).show();
    }
}
