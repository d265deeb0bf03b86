/*
 * Loads today's showtimes for the current locality, keeps those inside a time window, and lists
 * them after a theater row. request sends the call. On success, mNow is reset,
 * getUpcomingShowtimes filters and sorts, and onPageLoaded receives the theater and then the
 * showtimes. The view-type, layout and view-model overrides turn each item into a theater cell or
 * a showtime cell, and every showtime cell gets the same mNow. Subclasses only set the window's
 * end, through getLatestUpcomingDate.
 */
package com.gardenor.ccgsocle.views.listing.express;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.express.ExpressMovieShowtimeVM;
import com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.ExpressShowtime;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Express booking list: the current theater, then every showtime of today that has not started
 * yet and starts before {@link #getLatestUpcomingDate()}, soonest first, each with its remaining
 * time and a "reserve" button.
 */
public abstract class BaseExpressShowtimesVerticalListingContainerView extends SmartBindingListingContainerView {

    /**
     * View types: the theater row and the showtime rows.
     */
    public static final int TYPE_THEATER = 0;
    public static final int TYPE_SHOWTIME = 1;

    /**
     * "Now" of the last load: every remaining time of the list is counted from it.
     */
    private Date mNow = new Date();

    public BaseExpressShowtimesVerticalListingContainerView(Context context) {
        super(context);
    }

    public BaseExpressShowtimesVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Showtimes starting after this date are not listed.
     */
    public abstract Date getLatestUpcomingDate();

    @Override
    protected void request(boolean resetList) {
        // Without a current locality, no call is made and the list is left as it is.
        ILocality locality = LocalityManager.get().getCurrentLocality();
        if (locality == null) {
            return;
        }
        ApiRequestParams params = new ApiRequestParams();
        params.theaterCode = locality.getFormattedCodeForAPI();
        // The date sent is today, formatted for the API and taken when the request starts.
        params.date = ModelDateUtil.INSTANCE.getFormatToPerformCall().format(new Date());
        apiCallSubscription = ApiObservableCache.INSTANCE.getShowtimeList(params)
                .subscribe(new SmartSubscriber<IApiResultTheaterShowtimeList>(this) {
                    @Override
                    public void success(IApiResultTheaterShowtimeList result) {
                        // Reset before filtering, so the window's start and the remaining times
                        // shown in the cells share one instant.
                        mNow = new Date();
                        List<ExpressShowtime> showtimes = getUpcomingShowtimes(result.getFeed().getMovies());
                        List<Parcelable> data = new ArrayList<>();
                        ITheater theater = LocalityManager.get().getCurrentSecondaryLocality();
                        // The theater row is added only when at least one showtime passed the
                        // filter and a secondary locality exists; otherwise the page holds only
                        // the showtimes, possibly none.
                        if (!showtimes.isEmpty() && theater != null) {
                            data.add(theater);
                        }
                        data.addAll(showtimes);
                        onPageLoaded(data);
                    }

                    @Override
                    public void error(Throwable error) {
                    }
                });
    }

    private List<ExpressShowtime> getUpcomingShowtimes(List<? extends IMovie> movies) {
        List<ExpressShowtime> showtimes = new ArrayList<>();
        // Read once per pass, so the window's end is the same for every showtime.
        Date latest = getLatestUpcomingDate();
        if (movies != null) {
            for (IMovie movie : movies) {
                // Null movie lists, schedule lists or showtime lists are skipped rather than
                // causing a failure.
                if (movie.getSchedules() == null) {
                    continue;
                }
                for (ISchedule schedule : movie.getSchedules()) {
                    if (schedule.getShowtimeByDates() == null) {
                        continue;
                    }
                    for (IShowtime showtime : schedule.getShowtimeByDates()) {
                        Date start = showtime.getShowTimeDate();
                        // The window is open at the start and closed at the end: with mNow at
                        // 14:00 and latest at 16:00, a 14:00 showtime is left out, 16:00 is kept
                        // and 16:01 is left out.
                        if (start != null && start.after(mNow) && !start.after(latest)) {
                            showtimes.add(new ExpressShowtime(movie, schedule, showtime));
                        }
                    }
                }
            }
        }
        // Sorted soonest first; the sort is stable, so showtimes that start at the same time keep
        // the feed's order.
        Collections.sort(showtimes, new Comparator<ExpressShowtime>() {
            @Override
            public int compare(ExpressShowtime first, ExpressShowtime second) {
                return first.getStartDate().compareTo(second.getStartDate());
            }
        });
        return showtimes;
    }

    @Override
    protected int getAdapterCellViewType(DataContainer content, int position) {
        if (content.getData() instanceof ITheater) {
            return TYPE_THEATER;
        }
        if (content.getData() instanceof ExpressShowtime) {
            return TYPE_SHOWTIME;
        }
        // Any other data falls back to the base class's view type.
        return super.getAdapterCellViewType(content, position);
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType) {
        // Any view type other than TYPE_THEATER gets the showtime layout.
        return viewType == TYPE_THEATER ? ExpressTheaterInfosVM.LAYOUT_ID : ExpressMovieShowtimeVM.LAYOUT_ID;
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer content, int viewType) {
        if (viewType == TYPE_THEATER) {
            return new ExpressTheaterInfosVM((ITheater) content.getData());
        }
        // Each showtime cell counts its remaining time from the mNow of the load that produced it.
        return new ExpressMovieShowtimeVM((ExpressShowtime) content.getData(), mNow);
    }

    @Override
    protected BaseViewModel getEmptyViewModel() {
        return new EmptyVM(R.string.mvvm_views_no_express_showtimes);
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_express_empty;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return ExpressShowtime.class;
    }

    @Override
    protected boolean shouldSaveData() {
        return false;
    }
}
