/*
 * Pages through events for the current locality and shows them as landscape event cells, with a
 * Smart ad banner whose in-app links are intercepted. request builds parameters from the locality,
 * fetches through ApiObservableCache, sorts each result with EventOrderComparator and hands it to
 * onPageLoaded. updateList resets the view and asks for a page again. Banner links starting with
 * "ccg" are caught in onBannerLoaded and opened through DeepLinkResolver from onBannerClicked.
 */
package com.gardenor.ccgsocle.views.listing.events;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IEvent;
import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.events.EventVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.SmartHelper;
import com.gardenor.ccgsocle.utils.comparators.EventOrderComparator;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.EventsSpaceItemDecoration;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseEventsVerticalListingContainerView extends SmartBindingListingContainerView {

    public BaseEventsVerticalListingContainerView(Context context) {
        super(context);
    }

    public BaseEventsVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEventsVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void request(final boolean shouldSaveData) {
        ILocality currentLocality = LocalityManager.get().getCurrentLocality();
        // Without a selected locality there is no theater code to send, so nothing is fetched and
        // the page counter is not advanced.
        if (currentLocality == null) {
            return;
        }

        ApiObservableCache.INSTANCE.getEvents(getApiRequestParams(currentLocality))
        .subscribe(new SmartSubscriber<IApiResultEventList>(this) {
            @Override
            public void success(IApiResultEventList feed) {
                List events = feed.getFeed().getEvents();
                // Sorting is in place and per page only; events from different pages are not
                // reordered against each other.
                Collections.sort(events, new EventOrderComparator());
                onPageLoaded(events);
            }

            @Override
            public void error(Throwable error) {
            }
        });
    }

    /**
     * Keeps events whose getView() equals viewString, in input order; an empty input gives an
     * empty list, and an event with a null view throws a NullPointerException.
     */
    public ArrayList<IEvent> filteredList(List<IEvent> events, String viewString) {
        ArrayList<IEvent> arrayList = new ArrayList<>();
        for (IEvent event : events) {
            if (event.getView().equals(viewString)) {
                arrayList.add(event);
            }
        }
        return arrayList;
    }

    protected ApiRequestParams getApiRequestParams(ILocality currentLocality) {
        ApiRequestParams apiRequestParams = new ApiRequestParams();
        apiRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();
        apiRequestParams.limit = 20;
        // Building the parameters advances the page counter, so this method must run once per
        // request; a second call for the same request would skip a page of up to 20 events.
        apiRequestParams.page = incrementCurrentPage();
        apiRequestParams.upfrontEvent = false;
        apiRequestParams.news = false;
        return apiRequestParams;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new EventsSpaceItemDecoration(15, 0);
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer dataContainer, int position) {
        // Every data item is cast to IEvent, matching the Event class declared in
        // getInnerDataClass.
        return new EventVM((IEvent) dataContainer.getData());
    }

    @Override
    protected boolean shouldSaveData() {
        return false;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Event.class;
    }

    @Override
    public boolean isPageable() {
        return true;
    }

    public void updateList() {
        // The view is reset first and a page is then requested; request ignores the shouldSaveData
        // flag passed here.
        resetView();
        requestPage(true);
    }

    @Override
    public EasySmartArgs getSmartBannerArgs() {
        return EasySmartArgs.Builder
                .with(SmartHelper.getEventId(),
                        getResources().getInteger(R.integer.banner_format_id))
                .siteId(SmartHelper.getSiteId())
                .targets(SmartHelper.getVersionAndTheaters())
                .build();
    }

    @Override
    public void onBannerLoaded(View bannerView) {
        ((EasySASBannerView) bannerView).setAdClickHandler(new EasySASAdClickHandler<EasySASBannerView>() {
            @Override
            public boolean shouldOverrideLink(EasySASBannerView bannerView, String url, boolean fastBackClick) {
                // Only URLs starting with "ccg" are taken over: the banner runs beforeOpen and the
                // click goes to onBannerClicked, and true is returned. Any other URL returns false
                // and is left to the ad SDK.
                boolean shouldOverride = url.startsWith("ccg");
                if (shouldOverride) {
                    bannerView.beforeOpen();
                    BaseEventsVerticalListingContainerView.this.onBannerClicked(bannerView);
                }
                return shouldOverride;
            }
        });
    }

    @Override
    public void onBannerClicked(View bannerView) {
        super.onBannerClicked(bannerView);
        // The URL is read again from the banner's current ad element, so a non-"ccg" URL gets only
        // the base onBannerClicked handling.
        String clickUrl = ((EasySASBannerView) bannerView).getCurrentAdElement().getClickUrl();
        if (clickUrl.startsWith("ccg")) {
            DeepLinkResolver.openFromUri(getContext(), Uri.parse(clickUrl), false);
        }
    }

    @Override
    protected int getAdapterCellViewLayoutId(int dataType) {
        return R.layout.item_event_as_landscape;
    }

    @Override
    protected BaseViewModel getEmptyViewModel() {
        // Shown in the empty cell from getAdapterEmptyViewId when a load yields no events.
        return new EmptyVM(R.string.mvvm_views_no_events);
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_events_empty;
    }
}
