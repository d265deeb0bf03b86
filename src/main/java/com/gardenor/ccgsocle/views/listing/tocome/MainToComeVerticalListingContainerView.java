/*
 * Shows the upcoming listing for the current locality: an upfront event, a most-waited-movies
 * block and coming-soon movies grouped under week titles. requestAllData runs three API requests
 * one after another off the main thread, storing each result in a field that the next step or
 * createData reads. On completion, createData fills a local list, which the main-thread subscriber
 * passes to onPageLoaded. The adapter hooks map each item's class to a view type, then to a layout
 * and a view model. Banner clicks whose URL starts with "ccg" are routed to the in-app deep link
 * resolver.
 */
package com.gardenor.ccgsocle.views.listing.tocome;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.BaseMostWaitedMoviesWrapperParcelable;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.IEvent;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.ui_models.ProgressUi;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.bratadex.rx.ProgressUiFunction;
import com.smartadserver.android.library.ui.SASBannerView;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.ToComeEmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM;
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.SmartHelper;
import com.gardenor.ccgsocle.utils.comparators.WeekStartDateComparator;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.MostWaitedMoviesWrapperParcelable;
import com.gardenor.local_sdk.model.object.Event;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A customized {@link SmartBindingListingContainerView} that's made to show upcoming movies data.
 */
public class MainToComeVerticalListingContainerView extends SmartBindingListingContainerView
{
    /**
     * View types returned by getAdapterCellViewType and mapped to layouts and view models;
     * TYPE_MOVIE shares its branch with unknown types.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_MOST_WAITED_MOVIES = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_MOVIE = 3;
    /**
     * Written by the second request step, passed to the most-wanted request, and later sorted in
     * place by createData.
     */
    private List<IMovie> comingSoonMovies;
    /**
     * Null when the upfront event feed is empty; otherwise it is the event chosen by
     * Event.getUpfrontEvent.
     */
    private IEvent mUpcomingEvent;
    /**
     * Read again by getRealViewModel, which builds the most-waited view model from this field
     * rather than from the cell's data.
     */
    private MostWaitedMoviesWrapperParcelable mostWaitedMoviesWrapper;

    /**
     * Instantiates a new upcoming movies vertical listing container view.
     *
     * @param context
     *         The context
     */
    public MainToComeVerticalListingContainerView(Context context)
    {
        super(context);
    }

    /**
     * Instantiates a new upcoming movies vertical listing container view.
     *
     * @param context
     *         The Context
     * @param attrs
     *         The Attributes
     */

    public MainToComeVerticalListingContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Instantiates a new upcoming movies vertical listing container view.
     *
     * @param context
     *         The Context
     * @param attrs
     *         The Attributes
     * @param defStyleAttr
     *         The defStyle
     */
    public MainToComeVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only delegates to the base class; this view also opts out of saving data through
     * shouldSaveData.
     */
    @Override
    protected void onRestoreInstanceState(Bundle state)
    {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void request(boolean smoothLoading)
    {
        // The base class's smoothLoading flag is passed on as refreshCache.
        requestAllData(smoothLoading);
    }

    /**
     * Chains the upfront event, coming soon and most wanted movies requests, then builds the listing data.
     */
    protected void requestAllData(boolean refreshCache)
    {
        ILocality currentLocality = LocalityManager.get().getCurrentLocality();
        // Without a locality, nothing is requested and onPageLoaded is not called, so the view
        // keeps whatever it showed before.
        if (currentLocality == null)
        {
            return;
        }
        // Captured by the callbacks below; createData fills it on completion, and onCompleted
        // hands it to onPageLoaded.
        ArrayList<Parcelable> cleanData = new ArrayList<>();
        final ApiRequestParams upcomingEventRequestParams = new ApiRequestParams();
        upcomingEventRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();
        upcomingEventRequestParams.upfrontEvent = true;
        final ApiRequestParams comingSoonRequestParams = new ApiRequestParams();
        comingSoonRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();

        // Unlike the other two requests, this one carries no theater code, only the filter, the
        // order and a cap of 100 results.
        final ApiRequestParams mostWantedRequestParams = new ApiRequestParams();
        mostWantedRequestParams.filter = "comingsoon";
        mostWantedRequestParams.orderBy = "wanttosee";
        mostWantedRequestParams.limit = 100;
        // Now let's do the actual request
        apiCallSubscription = ApiObservableCache.INSTANCE.getUpfrontEvents(upcomingEventRequestParams, true)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<IApiResultEventList>()
                {
                    @Override
                    public void call(IApiResultEventList apiResultEventList)
                    {
                        // Raw list from the feed; an empty feed clears any event left from an
                        // earlier load.
                        List events = apiResultEventList.getFeed().getEvents();
                        if (IterUtil.isEmpty(events))
                        {
                            mUpcomingEvent = null;
                        }
                        else
                        {
                            mUpcomingEvent = Event.getUpfrontEvent(events);
                        }
                    }
                }).flatMap(new ProgressUiFunction(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ProgressUi, Observable<? extends IApiResultTheaterShowtimeList>>()
                {
                    @Override
                    public Observable<? extends IApiResultTheaterShowtimeList> call(ProgressUi progressUi)
                    {
                        return ApiObservableCache.INSTANCE.getCleanComingSoonList(comingSoonRequestParams);
                    }
                })
                .doOnNext(new Action1<IApiResultTheaterShowtimeList>()
                {
                    @Override
                    public void call(IApiResultTheaterShowtimeList toComeMovies)
                    {
                        // Only movies still scheduled now or later are kept, so the most-wanted
                        // request and createData see the filtered list.
                        comingSoonMovies = removeMoviesWithPastWeekStartDate(
                                toComeMovies.getFeed().getMovies());
                    }
                })
                .flatMap(new ProgressUiFunction(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ProgressUi, Observable<? extends IApiResultTheaterShowtimeList>>()
                {
                    @Override
                    public Observable<? extends IApiResultTheaterShowtimeList> call(ProgressUi progressUi)
                    {
                        // comingSoonMovies is passed in here, so this request depends on the
                        // second step having completed.
                        return ApiObservableCache.INSTANCE.getMostWantedMoviesList(mostWantedRequestParams, comingSoonMovies, true);
                    }
                })
                .doOnNext(new Action1<IApiResultTheaterShowtimeList>()
                {
                    @Override
                    public void call(IApiResultTheaterShowtimeList mostWantedMovies)
                    {
                        mostWaitedMoviesWrapper = new MostWaitedMoviesWrapperParcelable(
                                mostWantedMovies.getFeed().getMovies());
                    }
                })
                .doOnCompleted(new Action0()
                {
                    @Override
                    public void call()
                    {
                        // This runs upstream of observeOn when the chain completes, so cleanData
                        // is filled before the completion reaches the subscriber's onCompleted on
                        // the main thread.
                        createData(cleanData, comingSoonMovies);
                    }
                })
                .flatMap(new ProgressUiFunction(true))
                .startWith(new ProgressUiModel(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressUiSubscriber<ProgressUi>(this, getContext(), getContext().getString(R.string.request_error_happened_check_connection_upcoming_movies))
                {
                    @Override
                    public void onSuccess(ProgressUi progressUi)
                    {
                        super.onSuccess(progressUi);
                    }

                    @Override
                    public void onCompleted()
                    {
                        super.onCompleted();
                        // Called after the base handling, with the list that createData has just
                        // filled.
                        onPageLoaded(cleanData);
                    }
                });
    }


    /**
     * Fills the listing data with the upcoming event, the most waited movies and the coming soon movies sorted by release week.
     *
     * @param cleanData
     *         The list receiving the listing data
     */
    public void createData(ArrayList<Parcelable> cleanData, List<IMovie> movies)
    {
        // When the movie list is empty, nothing is added, so an existing event or most-waited
        // block is not shown either.
        if (IterUtil.isEmpty(movies))
        {
            return;
        }
        // Sorts the caller's list in place, so consecutive movies share a week before
        // addWeekSeparatorsToData compares neighbours.
        Collections.sort(movies, new WeekStartDateComparator());
        if (mUpcomingEvent != null)
        {
            cleanData.add(mUpcomingEvent);
        }
        // The order is the event, then the most-waited block, then movies with week titles; an
        // empty most-waited list is skipped.
        if (mostWaitedMoviesWrapper != null && !IterUtil.isEmpty(mostWaitedMoviesWrapper.getMostWaitedMovies()))
        {
            cleanData.add(mostWaitedMoviesWrapper);
        }

        addWeekSeparatorsToData(cleanData, movies);
    }

    /**
     * Adds the coming soon movies to the listing data. A week title is added before the first movie and before
     * each movie whose release week differs from the previous one.
     *
     * @param cleanData
     *         The list receiving the movies and the week separators
     */
    protected void addWeekSeparatorsToData(ArrayList<Parcelable> cleanData, List<IMovie> comingSoonMovies)
    {
        IMovie currentMovie;
        Date currentMovieWeekStartDate;
        // Example with week dates A, A, B, null, B: title A, m0, m1, title B, m2, m3 with no
        // title, then title B again before m4, because m4 is compared with m3's null date.
        for (int i = 0, z = comingSoonMovies.size(); i < z; i++)
        {
            currentMovie = comingSoonMovies.get(i);
            if (currentMovie.getSchedules() != null)
            {
                // A movie whose schedules are null gets no title, yet the next movie is still
                // compared with its week date.
                currentMovieWeekStartDate = currentMovie.getFirstWeekStartDate();
                // A movie at index 0 gets a title when its week date is non-null. After that, a title
                // is added only when the week date is non-null and differs from the previous movie's week date.
                if (currentMovieWeekStartDate == null || (i != 0 && currentMovieWeekStartDate.equals(comingSoonMovies.get(i - 1).getFirstWeekStartDate())))
                    cleanData.add(currentMovie);
                else
                {
                    // The label is the week_release_label string with the formatted week date
                    // inserted.
                    @SuppressWarnings("ConstantConditions")
                    SimpleDateFormat weekWithDotFormat = ModelDateUtil.INSTANCE.getReleaseWeekDateDisplayFormat();
                    cleanData.add(new StringParcelable(getContext().getString(
                            R.string.week_release_label, weekWithDotFormat.format(currentMovieWeekStartDate))));
                    cleanData.add(currentMovie);
                }
            }
            else
                cleanData.add(currentMovie);
        }
    }

    protected List<IMovie> removeMoviesWithPastWeekStartDate(List<IMovie> movies)
    {
        // This is the current instant, not midnight; a first schedule earlier today fails the
        // before check and the movie is dropped.
        Date today = new Date();
        List<IMovie> filteredList = new ArrayList<>();
        for (IMovie movie : movies)
        {
            // Movies with no schedules or no first schedule date are dropped along with past ones.
            if (movie.getSchedules() != null && movie.getFirstScheduleDate() != null && !movie.getFirstScheduleDate().before(today))
                filteredList.add(movie);
        }
        return filteredList;
    }

    @Override
    protected BaseViewModel getEmptyViewModel()
    {
        // This view model is used when the listing has no items.
        return new ToComeEmptyVM();
    }


    @Override
    protected int getAdapterCellViewLayoutId(int viewType)
    {
        // Any view type not listed below gets the movie layout.
        switch (viewType)
        {
            case TYPE_EVENT:
                return R.layout.item_upcoming_event;
            case TYPE_MOST_WAITED_MOVIES:
                return R.layout.item_most_waited_movies;
            case TYPE_TITLE:
                return R.layout.item_title;
            case TYPE_MOVIE:
            default:
                return getMovieCellViewLayoutId();
        }
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer data, int viewType)
    {
        // The cast requires the event item to be an Event instance, not just an IEvent.
        if (viewType == TYPE_EVENT)
        {
            return new UpcomingEventVM((Event) data.getData());
        }
        else if (viewType == TYPE_MOST_WAITED_MOVIES)
        {
            return new MostWaitedMoviesVM(mostWaitedMoviesWrapper);
        }
        if (viewType == TYPE_TITLE)
        {
            return new TitleVM((StringParcelable) data.getData());
        }
        // Every remaining type, including unknown ones, is treated as a movie.
        return getMovieViewModel(data);
    }

    /**
     * Subclasses can override this hook together with getMovieCellViewLayoutId to change the movie
     * cell.
     */
    protected BaseViewModel getMovieViewModel(DataContainer data)
    {
        // The cast requires the data to be a Movie, although getAdapterCellViewType accepts any
        // IMovie.
        return new WithPreviewWarningHorizontalMovieVM((Movie) data.getData());
    }

    @Override
    protected int getAdapterCellViewType(DataContainer dataContainer, int type)
    {
        // The checks run in order, so an item is typed by its first matching class; anything else
        // falls back to the base class.
        if (dataContainer.getData() instanceof Event)
            return TYPE_EVENT;
        else if (dataContainer.getData() instanceof MostWaitedMoviesWrapperParcelable)
            return TYPE_MOST_WAITED_MOVIES;
        else if (dataContainer.getData() instanceof StringParcelable)
            return TYPE_TITLE;
        else if (dataContainer.getData() instanceof IMovie)
            return TYPE_MOVIE;
        else
            return super.getAdapterCellViewType(dataContainer, type);
    }

    @Override
    protected int getAdapterEmptyViewId()
    {
        // Layout id the base class uses for the empty cell.
        return R.layout.item_showtimes_empty;
    }

    protected int getMovieCellViewLayoutId()
    {
        return R.layout.item_horizontal_movie_with_preview_warning;
    }

    /**
     * @return The class of the listed data
     */
    @Override
    protected Class<?> getInnerDataClass()
    {
        // This is the movie class, even though the listing also holds events, titles and the
        // most-waited wrapper.
        return Movie.class;
    }

    @Override
    protected boolean shouldSaveData()
    {
        // The listing data is not saved, so it is rebuilt by a new request.
        return false;
    }

    public void update()
    {
        // The view is reset first, then requestAllData runs with refreshCache set to true.
        resetView();
        request(true);
    }

    @Override
    public EasySmartArgs getSmartBannerArgs()
    {
        // The banner arguments use the to-come placement id, the format id from resources, the
        // site id, and the version and theater targets.
        return EasySmartArgs.Builder.with(SmartHelper.getToComeId(), getResources().getInteger(R.integer.banner_format_id))
                .siteId(SmartHelper.getSiteId())
                .targets(SmartHelper.getVersionAndTheaters())
                .build();
    }

    @Override
    public void onBannerLoaded(View adView)
    {
        ((EasySASBannerView) adView).setAdClickHandler((smartBanner, clickUrl, isExternalWebBrowserActivity) ->
        {
            // The handler returns true only for URLs starting with "ccg", after calling beforeOpen
            // and onBannerClicked; for other URLs it returns false and does nothing else here.
            final boolean startsWithCCG = clickUrl.startsWith("ccg");
            if (startsWithCCG)
            {
                smartBanner.beforeOpen();
                onBannerClicked(smartBanner);
            }
            return startsWithCCG;
        });
    }

    @Override
    public void onBannerClicked(View adView)
    {
        super.onBannerClicked(adView);
        // The URL is read again from the banner's current ad element, and only a "ccg" link is
        // parsed and opened through DeepLinkResolver.
        final String clickUrl = ((SASBannerView) adView).getCurrentAdElement().getClickUrl();
        if (clickUrl.startsWith("ccg"))
            DeepLinkResolver.openFromUri(getContext(), Uri.parse(clickUrl), false);
    }
}
