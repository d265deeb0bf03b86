/*
 * Loads the special offers of the current secondary locality, treated as a theater, and shows each
 * offer as an event cell. request makes one call with the theater code and hands the whole event
 * list to onPageLoaded as one page. The overrides pick the event layout and view model for each
 * row, and the empty-state cell when nothing comes back.
 */
package com.gardenor.ccgsocle.views.listing.mytheater;

import android.content.Context;
import android.util.AttributeSet;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IEvent;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.events.EventVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Event;

import java.util.List;

/**
 * Special offers of the current theater, in one page; an offer opens like an event (its page or
 * its movie).
 */
public class SpecialOffersListingContainerView extends SmartBindingListingContainerView {

    public SpecialOffersListingContainerView(Context context) {
        super(context);
    }

    public SpecialOffersListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialOffersListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void request(boolean resetList) {
        // With no current theater, no call is made and the list is left as it is.
        ITheater theater = LocalityManager.get().getCurrentSecondaryLocality();
        if (theater == null) {
            return;
        }
        ApiRequestParams params = new ApiRequestParams();
        // Only the theater code is set on the params; no date is given.
        params.theaterCode = theater.getFormattedCodeForAPI();
        apiCallSubscription = ApiObservableCache.INSTANCE.getSpecialOffers(params)
                .subscribe(new SmartSubscriber<IApiResultEventList>(this) {
                    @Override
                    public void success(IApiResultEventList result) {
                        // The list is passed on as is; its items must be events, since
                        // getRealViewModel casts each one to IEvent.
                        List offers = result.getFeed().getEvents();
                        onPageLoaded(offers);
                    }

                    @Override
                    public void error(Throwable error) {
                    }
                });
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer content, int viewType) {
        // Every row's data is cast to IEvent, whatever its view type.
        return new EventVM((IEvent) content.getData());
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType) {
        // One layout serves every view type.
        return R.layout.item_event;
    }

    @Override
    protected BaseViewModel getEmptyViewModel() {
        return new EmptyVM(R.string.mvvm_views_no_special_offers);
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_empty_special_offers;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        // Reports Event as the class of the listed items.
        return Event.class;
    }

    @Override
    protected boolean shouldSaveData() {
        return false;
    }
}
