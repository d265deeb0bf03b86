/*
 * Shows, for the current locality, a vertical list with an optional upfront event row, a row of
 * date tabs, an optional amenities filter row and then the movies showing on the selected date.
 * requestAllData chains three API calls (events, available dates, showtimes) and collects the
 * header rows in order. It then hands them to onPageLoaded, followed by the filtered movies. A tab
 * selection goes through onDateSelected to requestShowtimes, which fetches only the new date's
 * showtimes. A filter change re-filters the cached mMovies without a network call. The flags
 * mShouldReloadShowtime, skipNextTabChange, hasUpcomingEvent and hasFilters are shared by these
 * paths and decide whether tab selections start requests and where the replaceable rows begin.
 */
package com.gardenor.ccgsocle.views.listing.ondisplay;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IFilterUI;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.IFilter;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.bratadex.model.interfaces.IShowtimeAvailableDatesWrapper;
import com.bratadex.model.ui_models.ProgressUi;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.bratadex.rx.ProgressUiFunction;
import com.google.android.material.tabs.TabLayout;
import com.smartadserver.android.library.ui.SASBannerView;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.HeaderSmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithCastingHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.AmenitiesFilterVM;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.RxAction.AutoReloadFragmentOnSuccess;
import com.gardenor.ccgsocle.utils.SmartHelper;
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.OnDisplayColoredSpaceItemDecoration;
import com.gardenor.core.ads.smart.interfaces.EasySASAdClickHandler;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;
import com.gardenor.local_sdk.model.container.ShowtimeAvailableDatesWrapper;
import com.gardenor.local_sdk.model.object.Event;
import com.gardenor.local_sdk.model.object.FilterUI;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Abstract base: subclasses supply the available filters and may override the filter and movie
 * view models or the event request parameters.
 */
public abstract class BaseOnDisplayVerticalListingContainerView extends HeaderSmartBindingListingContainerView implements BaseAmenitiesFilterVM.OnFilterSelectedListener {
    /**
     * Bundle keys for the selected filters and the selected date, written in onSaveInstanceState
     * and read back in onRestoreInstanceState.
     */
    public static final String SELECTED_FILTERS = "SELECTED_FILTERS";
    public static final String SELECTED_DATE = "SELECTED_DATE";
    /**
     * View types returned by getAdapterCellViewType and mapped to layouts in
     * getAdapterCellViewLayoutId.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_TABS = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_MOVIE = 3;
    public static final int TYPE_AGGLO_MOVIE = 4;
    /**
     * Index of the first replaceable row, past the event and tab rows. As the values stand, they
     * depend only on whether an event row is present: 2 with it, 1 without.
     */
    public static final int MOVIES_POSITION_WITH_EVENT_WITH_FILTER = 2;
    public static final int MOVIES_POSITION_WITHOUT_EVENT_WITH_FILTER = 1;
    public static final int MOVIES_POSITION_WITH_EVENT_WITHOUT_FILTER = 2;
    public static final int MOVIES_POSITION_WITHOUT_EVENT_WITHOUT_FILTER = 1;
    /**
     * Handed to each AmenitiesFilterVM, so setFragmentManager must be called before the filter row
     * is bound.
     */
    protected FragmentManager mFragmentManager;
    /**
     * Replaced by a new instance each time the filter row is bound.
     */
    protected AmenitiesFilterVM filterVM;
    /**
     * Date whose showtimes are requested; while it is null both request methods return early.
     * onSaveInstanceState reads it without a null check.
     */
    protected Date mSelectedDate;
    /**
     * Unfiltered movies from the last showtime response, held as a separate ArrayList so that
     * clearing it does not touch the feed's list; filters are applied on top of it.
     */
    protected List<IMovie> mMovies;
    /**
     * Non-null while a single-date showtime request started by requestShowtimes is running;
     * onFilterSelected ignores changes during that time.
     */
    private SmartSubscriber<IApiResultTheaterShowtimeList> mShowtimeSubscriber;
    /**
     * Called without a null check in several places (reload, errors, locality and date changes),
     * so it must be set before any load starts.
     */
    private OnLoadStatusListener mOnLoadStatusListener;
    /**
     * Locality recorded before a locality change or after a load; getRealViewModel compares its
     * code with the current locality's code to decide whether the tab row is rebuilt.
     */
    private ILocality mPreviousLocality;
    /**
     * True from a full reload until its showtimes arrive; while set, onDateSelected ignores tab
     * selections so a rebuilt tab row does not start extra requests.
     */
    private boolean mShouldReloadShowtime;
    /**
     * Starts true and is recomputed only while true, so once no filters are available it stays
     * false for the life of this view.
     */
    private boolean hasFilters = true;
    private boolean hasUpcomingEvent = false;
    /**
     * Consumed by the next onTabSelected call, which it suppresses once; it is reset after every
     * selection.
     */
    private boolean skipNextTabChange;
    /**
     * Holds the available and selected filters; created lazily in addFiltersToTempData and kept
     * across saved state.
     */
    private FilteringWrapperParcelable mFilteringWrapper;
    /**
     * Only selection matters; the tab tag must be an IShowtimeAvailableDate, and its start date
     * becomes the new selected date.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            if (!skipNextTabChange && tab.getTag() != null) {
                Date date = ((IShowtimeAvailableDate) tab.getTag()).getStartDate();
                onDateSelected(date);
            }
            // Cleared on every selection, so a suppressed selection skips only one callback.
            skipNextTabChange = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public BaseOnDisplayVerticalListingContainerView(Context context) {
        super(context);
    }

    public BaseOnDisplayVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseOnDisplayVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The date is stored as epoch milliseconds and the filter wrapper as a Parcelable, so selected
     * filters survive recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(SELECTED_DATE, mSelectedDate.getTime());
        outState.putParcelable(SELECTED_FILTERS, mFilteringWrapper);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // After restoring date and filters, requestAllData reloads every row; it does nothing
        // while isRequestPending is set or no locality is current.
        super.onRestoreInstanceState(state);
        mSelectedDate = new Date(state.getLong(SELECTED_DATE));
        mFilteringWrapper = state.getParcelable(SELECTED_FILTERS);
        requestAllData();
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The decoration gets the row start position computed at creation time, from the
        // hasUpcomingEvent and hasFilters values at that moment.
        return new OnDisplayColoredSpaceItemDecoration(getContext(), getVariableDataStartPosition());
    }

    /**
     * Recording the current locality here makes the next tab binding for the same locality code
     * keep the existing tabs.
     */
    public void setPreviousLocality() {
        mPreviousLocality = LocalityManager.get().getCurrentLocality();
    }

    @Override
    public void onNoBannerLoaded() {
        super.onNoBannerLoaded();
    }

    @Override
    public void onBannerError(View view, Throwable error) {
        super.onBannerError(view, error);
        String stackTraceString = String.valueOf(error.getStackTrace());
    }

    /**
     * Ad arguments combine the on-display page id, a banner format id from resources, the site id
     * and version-and-theater targets from SmartHelper.
     */
    @Override
    public EasySmartArgs getSmartBannerArgs() {
        return EasySmartArgs.Builder.with(SmartHelper.getOnDisplayId(), getResources().getInteger(R.integer.banner_format_id))
                .siteId(SmartHelper.getSiteId())
                .targets(SmartHelper.getVersionAndTheaters()).build();
    }

    /**
     * Installs a click handler on the loaded banner. Only URLs starting with "ccg" are taken over:
     * beforeOpen runs, then onBannerClicked. Other URLs return false and keep their default
     * handling.
     */
    @Override
    public void onBannerLoaded(View ad) {
        final EasySASBannerView easySASBannerView = ((EasySASBannerView) ad);

        easySASBannerView.setAdClickHandler(new EasySASAdClickHandler<EasySASBannerView>() {
            @Override
            public boolean shouldOverrideLink(EasySASBannerView view, String url, boolean isCccUrl) {
                boolean shouldOverride = url.startsWith("ccg");
                if (shouldOverride) {
                    view.beforeOpen();
                    onBannerClicked(view);
                }
                return shouldOverride;
            }
        });
    }

    @Override
    public void onBannerClicked(View banner) {
        super.onBannerClicked(banner);
        String s = ((SASBannerView) banner).getCurrentAdElement().getClickUrl();
        if (s.startsWith("ccg")) {
            DeepLinkResolver.openFromUri(getContext(), Uri.parse(s), false);
        }
    }

    @Override
    protected int getAdapterCellViewType(DataContainer dataContainer, int position) {
        if (dataContainer.getData() instanceof Event) {
            return TYPE_EVENT;
        }
        if (dataContainer.getData() instanceof IShowtimeAvailableDatesWrapper) {
            return TYPE_TABS;
        }
        if (dataContainer.getData() instanceof FilteringWrapperParcelable) {
            return TYPE_FILTER;
        }

        if (dataContainer.getData() instanceof IMovie) {
            if (LocalityManager.get().getCurrentLocality() instanceof IAgglomeration) {
                return TYPE_AGGLO_MOVIE;
            }
            return TYPE_MOVIE;
        }
        return super.getAdapterCellViewType(dataContainer, position);
    }

    @Override
    protected int getAdapterEmptyViewId() {
        if (mFilteringWrapper != null && IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters())) {
            return R.layout.item_showtimes_empty;
        }
        return R.layout.no_result_with_filters;
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_EVENT:
                return UpcomingEventVM.LAYOUT_ID;
            case TYPE_TABS:
                return TabsVM.LAYOUT_ID;
            case TYPE_FILTER:
                return BaseAmenitiesFilterVM.LAYOUT_ID;
            case TYPE_AGGLO_MOVIE:
                return WithCastingHorizontalMovieVM.LAYOUT_ID;
            case TYPE_MOVIE:
            default:
                return WithShowtimesHorizontalMovieVM.LAYOUT_ID;
        }
    }

    /**
     * The message follows the empty layout: no showtime for the day, or none matching the filters.
     */
    @Override
    protected BaseViewModel getEmptyViewModel() {
        // Keyed on the layout choice so the empty message always matches the empty layout.
        return getAdapterEmptyViewId() == R.layout.no_result_with_filters
                ? new EmptyVM(R.string.mvvm_views_no_result_with_filters) : new EmptyVM();
    }

    /**
     * Subclasses may override this to build a different filter view model from the same wrapper.
     */
    protected AmenitiesFilterVM getFiltersVM(DataContainer dataContainer) {
        return new AmenitiesFilterVM((FilteringWrapperParcelable) dataContainer.getData(), mFragmentManager, this, false);
    }

    protected BaseViewModel getMovieViewModel(DataContainer dataContainer) {
        // Movie rows show the showtimes for mSelectedDate as it is when the row is bound.
        return new WithShowtimesHorizontalMovieVM((IMovie) dataContainer.getData(), mSelectedDate, false, true, false);
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer dataContainer, int viewType) {
        if (viewType == TYPE_EVENT) {
            return new UpcomingEventVM(((Event) dataContainer.getData()));
        } else if (viewType == TYPE_TABS) {
            // false when a previous locality exists and its code is null or equals the current
            // code; true otherwise. Example: previous "A" and current "A" gives false and the tabs
            // are kept; previous "A" and current "B", or no previous locality, gives true.
            boolean rebuildTabs = mPreviousLocality != null && (mPreviousLocality.getCode() == null || mPreviousLocality.getCode().equals(LocalityManager.get().getCurrentLocality().getCode())) ? false : true;
            // Only a rebuilt row selects a tab by itself: a kept row leaves the user's next tap alone.
            skipNextTabChange &= rebuildTabs;
            return new TabsVM(((IShowtimeAvailableDatesWrapper) dataContainer.getData()).getAvailableDates(), mOnTabSelectedListener,
                    rebuildTabs, mSelectedDate);
        } else if (viewType == TYPE_FILTER) {
            filterVM = getFiltersVM(dataContainer);
            // Filter options are prepared from the unfiltered movies, which addFiltersToTempData's
            // callers set before the filter row is added.
            filterVM.prepareData(mMovies);
            return filterVM;
        } else if (viewType == TYPE_AGGLO_MOVIE) {
            // Agglomeration rows open the movie screen on click, passing the poster view found
            // inside the clicked view.
            return new HorizontalMovieVM((IMovie) dataContainer.getData(), false, true, false) {
                @Override
                public void onClick(View v) {
                    BaseMovieActivity.openMe(BaseOnDisplayVerticalListingContainerView.this.getContext(), mMovie, findPosterIn(v));
                }
            };
        }
        return getMovieViewModel(dataContainer);
    }

    @Override
    protected boolean shouldSaveData() {
        return false;
    }

    @Override
    public void onErrorButtonReloadClickedListener() {
        mShouldReloadShowtime = true;
        mOnLoadStatusListener.onLoadStart();
        isRequestPending = false;
        if (mShowtimeSubscriber != null) {
            mShowtimeSubscriber.unsubscribe();
            mShowtimeSubscriber = null;
        }
        super.onErrorButtonReloadClickedListener();
    }

    /**
     * Fetches only the showtime list for mSelectedDate at the current locality. It does nothing
     * when no date or locality is set, or while a previous single-date request is still held. On
     * success it appends the filter row and filtered movies after the existing event and tab rows.
     */
    private void requestShowtimes() {
        final ILocality locality = LocalityManager.get().getCurrentLocality();
        if (mSelectedDate == null || locality == null) {
            return;
        }
        if (mShowtimeSubscriber == null) {
            ApiRequestParams requestParams = new ApiRequestParams();
            requestParams.theaterCode = locality.getFormattedCodeForAPI();
            // The date is formatted with the API's call format for the request.
            requestParams.date = ModelDateUtil.INSTANCE.getFormatToPerformCall().format(mSelectedDate);
            final List<Parcelable> tempData = new ArrayList<>();

            mShowtimeSubscriber = new SmartSubscriber<IApiResultTheaterShowtimeList>(this, false) {

                @Override
                public void success(IApiResultTheaterShowtimeList data) {
                    mMovies = new ArrayList<>(data.getFeed().getMovies());
                    // The filter row goes before the movies so both are appended in display order.
                    addFiltersToTempData(tempData);
                    tempData.addAll(getFilteredMovies(mMovies));
                    if (mOnLoadStatusListener != null) {
                        mOnLoadStatusListener.onLoadFinish(mMovies);
                    }
                    // Recorded before onPageLoaded so tab rows bound for this locality keep their
                    // tabs.
                    setPreviousLocality();
                    onPageLoaded(tempData);
                    mShouldReloadShowtime = false;
                    // Releasing the subscriber re-enables filter changes and lets the next date
                    // selection start a request.
                    mShowtimeSubscriber = null;
                }

                @Override
                public void error(Throwable e) {
                    // On error every row is cleared and isRequestPending is reset so a later full
                    // request can run.
                    clearAllDatas();
                    mOnLoadStatusListener.onLoadError();
                    isRequestPending = false;
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                }
            };
            ApiObservableCache.INSTANCE.getShowtimeList(requestParams).subscribe(mShowtimeSubscriber);
        }
    }

    /**
     * Full reload: upfront events, then available dates, then showtimes, run on the io scheduler
     * and delivered on the main thread. Rows collect in tempDatas as event (if any), tabs, then
     * filters. Movies are added in a second onPageLoaded call on completion. It does nothing while
     * isRequestPending is set.
     */
    private void requestAllData() {
        final ILocality locality = LocalityManager.get().getCurrentLocality();
        if (mSelectedDate == null || locality == null || isRequestPending) {
            return;
        }
        ApiRequestParams premiumEventsRequestParams = getPremiumEventRequestParams(locality);
        final ApiRequestParams availableDatesParams = new ApiRequestParams();
        availableDatesParams.theaterCode = locality.getFormattedCodeForAPI();
        final ApiRequestParams showtimesRequestParams = new ApiRequestParams();
        showtimesRequestParams.theaterCode = locality.getFormattedCodeForAPI();
        // Starts from mSelectedDate but is replaced by the first displayed date once available
        // dates arrive.
        showtimesRequestParams.date = ModelDateUtil.INSTANCE.getFormatToPerformCall().format(mSelectedDate);
        final List<Parcelable> tempDatas = new ArrayList<>();
        // startWith emits an initial progress model before any result; any error clears all rows
        // before reaching the subscriber.
        apiCallSubscription = ApiObservableCache.INSTANCE.getUpfrontEvents(premiumEventsRequestParams, true)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<IApiResultEventList>() {
                    @Override
                    public void call(IApiResultEventList response) {
                        List events = response.getFeed().getEvents();

                        if (!IterUtil.isEmpty(events)) {
                            // All events are reduced to a single row through
                            // Event.getUpfrontEvent.
                            tempDatas.add(Event.getUpfrontEvent(events));
                            // This flag shifts getVariableDataStartPosition by one row.
                            hasUpcomingEvent = true;
                        } else {
                            hasUpcomingEvent = false;
                        }
                    }
                })
                .flatMap(new Func1<IApiResultEventList, Observable<? extends IApiResultShowtimeAvailableDates>>() {
                    @Override
                    public Observable<? extends IApiResultShowtimeAvailableDates> call(IApiResultEventList premiumEventAPIResult) {
                        // The event result is not used; chaining here only makes the dates request
                        // run after the events step.
                        return ApiObservableCache.INSTANCE.showtimeAvailableDates(availableDatesParams);
                    }
                })
                .doOnNext(new Action1<IApiResultShowtimeAvailableDates>() {
                    @Override
                    public void call(IApiResultShowtimeAvailableDates showtimeAvailableDatesResult) {
                        // Past dates are dropped; only today and later are kept, in the order the
                        // API returned them.
                        List<IShowtimeAvailableDate> datesToDisplay = getDatesOfTodayAndNextDays(showtimeAvailableDatesResult.getFeed().getShowtimesAvailableDates());
                        // The tab wrapper is added even when no dates remain, so the tab row is
                        // still present.
                        tempDatas.add(new ShowtimeAvailableDatesWrapper(datesToDisplay));
                        if (!datesToDisplay.isEmpty()) {
                            // The showtimes request uses the first remaining date's start string;
                            // mSelectedDate itself is not changed here. With no remaining dates
                            // the earlier mSelectedDate value is kept.
                            showtimesRequestParams.date = datesToDisplay.get(0).getStartDateStr();
                        }
                        // Set so that the initial tab selection made when the tabs are rebuilt does
                        // not start a second showtime request (cleared when the row is kept).
                        skipNextTabChange = true;
                    }
                })
                .flatMap(new Func1<IApiResultShowtimeAvailableDates, Observable<? extends IApiResultTheaterShowtimeList>>() {
                    @Override
                    public Observable<? extends IApiResultTheaterShowtimeList> call(IApiResultShowtimeAvailableDates showtimeAvailableDatesResult) {
                        return ApiObservableCache.INSTANCE.getShowtimeList(showtimesRequestParams);
                    }
                })
                .doOnNext(new AutoReloadFragmentOnSuccess<IApiResultTheaterShowtimeList>(this) {
                    @Override
                    public void call(IApiResultTheaterShowtimeList data) {
                        super.call(data);
                        // Copies the movies so a later mMovies.clear() in onDateSelected does not
                        // alter the feed.
                        mMovies = new ArrayList<>(data.getFeed().getMovies());
                        // Filters are added after the tab wrapper, keeping the row order event,
                        // tabs, filters.
                        addFiltersToTempData(tempDatas);
                        mShouldReloadShowtime = false;
                    }
                })
                .flatMap(new ProgressUiFunction(true))
                .startWith(new ProgressUiModel(true))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        clearAllDatas();
                    }
                })
                .subscribe(new ProgressUiSubscriber<ProgressUi>(this, getContext(), getContext().getString(R.string.request_error_happened_check_connection_on_display)) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Header rows are loaded first, then the filtered movies in a second call;
                        // movies are skipped when no showtime result arrived.
                        onPageLoaded(tempDatas);
                        if (mMovies != null) {
                            if (mOnLoadStatusListener != null) {
                                mOnLoadStatusListener.onLoadFinish(mMovies);
                            }
                            onPageLoaded(new ArrayList<Parcelable>(getFilteredMovies(mMovies)));
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        // The listener is called without a null check and pending is cleared so
                        // the user can retry.
                        mOnLoadStatusListener.onLoadError();
                        isRequestPending = false;
                    }
                });
    }

    /**
     * Creates the filter wrapper once from the subclass's filters, then adds it as a row only
     * while filters are available. Example: if generateAvailableFilters returns an empty list,
     * hasFilters turns false and no filter row is ever added again.
     */
    private void addFiltersToTempData(List<Parcelable> tempDatas) {
        if (mFilteringWrapper == null) {
            mFilteringWrapper = new FilteringWrapperParcelable(generateAvailableFilters());
        }
        if (hasFilters) {
            hasFilters = !IterUtil.isEmpty(mFilteringWrapper.getAvailableFilters());
        }
        if (hasFilters) {
            tempDatas.add(mFilteringWrapper);
        }
    }

    /**
     * Keeps, in input order, each date that isSameDayOrNextDays accepts against the current
     * moment.
     */
    private List<IShowtimeAvailableDate> getDatesOfTodayAndNextDays(List<? extends IShowtimeAvailableDate> availableDates) {
        List<IShowtimeAvailableDate> datesToDisplay = new ArrayList<>();
        Date todayDate = new Date();
        for (IShowtimeAvailableDate availableDate : availableDates) {
            if (isSameDayOrNextDays(availableDate.getStartDate(), todayDate)) {
                datesToDisplay.add(availableDate);
            }
        }
        return datesToDisplay;
    }

    /**
     * All three calendars use the default time zone; tempCalendar keeps the current time of day
     * and only takes refDate's year, month and day.
     */
    private boolean isSameDayOrNextDays(Date date, Date refDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar refCalendar = Calendar.getInstance();
        refCalendar.setTime(refDate);

        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.DAY_OF_MONTH, refCalendar.get(Calendar.DAY_OF_MONTH));
        tempCalendar.set(Calendar.MONTH, refCalendar.get(Calendar.MONTH));
        tempCalendar.set(Calendar.YEAR, refCalendar.get(Calendar.YEAR));

        // A date passes if it falls on refDate's day, or is later than refDate's calendar day at
        // the current time of day. Example: with refDate on a Monday and the clock at 14:00,
        // Monday 10:00 passes as the same day, and Tuesday 09:00 passes because it is after
        // Monday 14:00.
        return (calendar.get(Calendar.YEAR) == refCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == refCalendar.get(Calendar.DAY_OF_YEAR))
                || calendar.after(tempCalendar);
    }

    /**
     * Read once, when the filter wrapper is first created; later changes are not picked up while
     * the wrapper exists.
     */
    protected abstract List<FilterUI> generateAvailableFilters();

    /**
     * Requests upfront events and news for the locality's API code; subclasses may override.
     */
    protected ApiRequestParams getPremiumEventRequestParams(ILocality locality) {
        ApiRequestParams apiUpcomingEventParams = new ApiRequestParams();
        apiUpcomingEventParams.theaterCode = locality.getFormattedCodeForAPI();
        apiUpcomingEventParams.upfrontEvent = true;
        apiUpcomingEventParams.news = true;
        return apiUpcomingEventParams;
    }

    @Override
    protected void request(boolean reload) {
        // Every parent request also triggers the full chained reload.
        super.request(reload);
        requestAllData();
    }

    /**
     * Clears all rows, resets the date to now, and clears selected filters while keeping the
     * wrapper and its available filters. It sets the reload flag so tabs selected while rebuilding
     * do not start requests, then asks the parent for a fresh page.
     */
    public void onUpdateLocality() {
        clearAllDatas();
        setSelectedDate(new Date(System.currentTimeMillis()));
        mShouldReloadShowtime = true;
        if(mFilteringWrapper!=null){
            mFilteringWrapper.clearFilters();
        }
        mOnLoadStatusListener.onLoadStart();
        requestPage(true);
    }

    /**
     * Recording the old locality before the change makes the code comparison in getRealViewModel
     * differ, so the tab row is rebuilt for the new locality.
     */
    public void performBeforeUpdateLocality() {
        setPreviousLocality();
    }

    public void setSelectedDate(Date date) {
        mSelectedDate = date;
    }

    /**
     * Ignored while a full reload is pending. Otherwise it empties the cached movies, resets the
     * view, cancels any running single-date request and fetches showtimes for the chosen date.
     */
    private void onDateSelected(Date date) {
        if (!mShouldReloadShowtime) {
            if (mMovies != null) {
                mMovies.clear();
            }
            setSelectedDate(date);
            resetView();
            mOnLoadStatusListener.onLoadStart();
            if (mShowtimeSubscriber != null) {
                mShowtimeSubscriber.unsubscribe();
                mShowtimeSubscriber = null;
            }
            requestShowtimes();
        }
    }

    /**
     * With no movies, any selected filters are cleared. With no wrapper or no selection, the input
     * list is returned unchanged. Otherwise it keeps only filter-compliant movies that have
     * schedules; each kept movie is passed through getNewMovie and filterSchedules, and that
     * result enters the list.
     */
    private List<IMovie> getFilteredMovies(List<IMovie> movies) {
        if (IterUtil.isEmpty(movies) && mFilteringWrapper != null) {
            mFilteringWrapper.clearFilters();
        }
        if (mFilteringWrapper == null || IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters())) {
            return movies;
        }
        // Selected UI filters are unwrapped to model filters so both the movie and schedule checks
        // use the same list.
        List<IFilter> selectedFilters = new LinkedList<>();
        for (IFilterUI iFilterUI : mFilteringWrapper.getSelectedFilters()) {
            selectedFilters.add(iFilterUI.getFilter());
        }
        List<IMovie> filteredMovies = new ArrayList<>();
        IMovie newMovie;
        for (IMovie movie : movies) {
            if (movie.isFiltersCompliant(selectedFilters)) {
                if (movie.getSchedules() != null) {
                    newMovie = movie.getNewMovie(movie);
                    newMovie.filterSchedules(selectedFilters);
                    filteredMovies.add(newMovie);
                }
            }
        }
        return filteredMovies;
    }

    /**
     * Keeps schedules that have at least one showtime date and comply with the given filter, in
     * their original order.
     */
    private List<ISchedule> getSchedulesWithFilter(List<ISchedule> schedules, FilterUI selectedFilter) {
        List<ISchedule> movieSchedules = new ArrayList<>();
        for (ISchedule schedule : schedules) {
            if (!IterUtil.isEmpty(schedule.getShowtimeByDates())) {
                if (schedule.isFilterCompliant(selectedFilter.getFilter())) {
                    movieSchedules.add(schedule);
                }
            }
        }
        return movieSchedules;

    }

    @Override
    public int getVariableDataStartPosition() {
        if (hasUpcomingEvent)
        {
            return hasFilters ? MOVIES_POSITION_WITH_EVENT_WITH_FILTER : MOVIES_POSITION_WITH_EVENT_WITHOUT_FILTER;
        }
        return hasFilters ? MOVIES_POSITION_WITHOUT_EVENT_WITH_FILTER : MOVIES_POSITION_WITHOUT_EVENT_WITHOUT_FILTER;
    }

    private void clearAllDatas() {
        clearAll();
    }

    @Override
    public void onFilterSelected(List<IFilterUI> availableFilters) {
        if (mShowtimeSubscriber != null) {
            return;
        }
        removeDataFrom(getVariableDataStartPosition());
        List<Parcelable> tempDatas = new ArrayList<>();
        addFiltersToTempData(tempDatas);
        tempDatas.addAll(getFilteredMovies(mMovies));
        onPageLoaded(tempDatas);
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Movie.class;
    }

    /**
     * Must be set before the first load, since several paths call it without a null check.
     */
    public void setOnLoadStatusListener(OnLoadStatusListener onLoadStatusListener) {
        mOnLoadStatusListener = onLoadStatusListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * onLoadStart fires when a reload or date change begins, onLoadError on failure, and
     * onLoadFinish with the unfiltered movie list.
     */
    public interface OnLoadStatusListener {
        void onLoadStart();

        void onLoadError();

        void onLoadFinish(List<IMovie> movies);
    }

}
