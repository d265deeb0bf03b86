/*
 * Shows one movie's page: the movie, its available showtime dates, the showtimes for a chosen day,
 * a banner ad and, for unreleased movies, an alert button. The movie comes from saved state or
 * fragment arguments. After the view exists, request() either uses that movie as it is or fetches
 * a fuller one. Either path then loads the available dates, the banner and the screen tag. The
 * view model bound to the layout is rebuilt whenever the movie changes. Picking a day tab fetches
 * that day's theater showtimes and keeps only the entry for this movie.
 */
package com.gardenor.ccgsocle.fragments.movie;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.IFeedShowtimeAvailableDates;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.ui.SASBannerView;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.screen.GAScreenTag;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.delegates.BaseUpcomingMovieDelegate;
import com.gardenor.ccgsocle.fragments.base.LoaderBaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.MovieFragmentVM;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.SmartHelper;
import com.gardenor.ccgsocle.utils.animations.TransitionCollection;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.ads.smart.helpers.EasySASBannerListener;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.core.transition.helpers.EasyTransitionHelper;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class MovieFragment extends LoaderBaseFragment implements BaseMovieFragmentVM.OnDayTabSelectedListener,
        OrientableDialogFragment.OrientableDialogButtonListener, BaseMovieFragmentVM.OnAlertButtonClickListener {

    /**
     * Builds the fragment from separate ids plus a date string; a date that parses with the API
     * date format later preselects that day in the showtime section.
     */
    public static MovieFragment getInstance(String ccgMovieId, String acMovieCode, String dateStr) {
        MovieFragment movieFragment = new MovieFragment();
        new BundleManager()
                .attachCCGMovieId(ccgMovieId)
                .attachACMovieCode(acMovieCode)
                .attachString(dateStr)
                .into(movieFragment);
        return movieFragment;
    }

    /**
     * Builds the fragment from a full movie object; no date string is attached, so no day is
     * preselected.
     */
    public static MovieFragment getInstance(IMovie movie) {
        MovieFragment movieFragment = new MovieFragment();
        new BundleManager()
                .attachMovie(movie)
                .into(movieFragment);
        return movieFragment;
    }

    protected ViewDataBinding mBinding;
    /**
     * The current movie; it is replaced by a full-movie response that has a title and by the
     * matching entry of a showtime feed.
     */
    protected IMovie mMovie;
    protected View mMovieShowtimesView;
    protected TextView mExhibitorCommentView;
    protected ImageView mPoster;
    protected EasySASBannerView mEasySASBannerView;

    private BaseMovieFragmentVM mBaseMovieFragmentVM;
    private ProgressBar mProgressBar;
    /**
     * Null until dates arrive for a movie that is not yet released; alert clicks and dialog
     * callbacks do nothing while it is null.
     */
    private BaseUpcomingMovieDelegate mBaseUpcomingMovieDelegate;
    private AlertButton mAlertButton;
    /**
     * Raw date from the arguments, possibly null; it is parsed only when dates arrive.
     */
    private String mDateStr;
    private boolean mHasShowtimes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state holds only the movie, so a restored fragment takes the movie from there,
        // while the date string below is always read from the arguments.
        BundleManager bundleManager = savedInstanceState == null ? new BundleManager().from(this) : new BundleManager().from(savedInstanceState);
        mMovie = bundleManager.extractMovie();
        // Without a movie object, a placeholder holding only the id and code from the arguments is
        // built; request() later decides whether it must be fetched in full.
        if (mMovie == null) {
            mMovie = new Movie();
            mMovie.setId(new BundleManager().from(this).extractCCGMovieId());
            mMovie.setCode(new BundleManager().from(this).extractACMovieCode());
        }
        mDateStr = new BundleManager().from(this).extractString();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_movie, container, false);

        if (mMovie != null) {
            mBaseMovieFragmentVM = getViewModel();
            // set binding variables
            mBinding.setVariable(1, mBaseMovieFragmentVM);
        }

        View view = mBinding.getRoot();
        mExhibitorCommentView=view.findViewById(R.id.exhibitor_comment_section);
        mMovieShowtimesView=view.findViewById(R.id.movie_showtimes_section);
        mPoster = view.findViewById(R.id.movie_poster);
        mEasySASBannerView = view.findViewById(R.id.banner);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mAlertButton = view.findViewById(R.id.alert_button);

        // With no poster URL there is no shared element to animate, so the pending transition
        // starts at once; otherwise the poster view is used as the target of the POSTER
        // transition.
        if (mMovie == null || mMovie.getPosterUrl() == null) {
            EasyTransitionHelper.getBuilder(getActivity())
                    .startTransitionImmediately();
        } else {
            EasyTransitionHelper.getBuilder(getActivity())
                    .startTransition(mPoster,
                                     TransitionCollection.POSTER);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the movie is saved, including any fuller version fetched since creation, so a
        // recreated fragment skips the placeholder path in onCreate.
        new BundleManager().attachMovie(mMovie).into(outState);
    }

    @Override
    protected ErrorView.OnErrorButtonReloadClickedListener getOnErrorButtonClicked() {
        // The reload button reruns the whole request chain, including the decision between using
        // the movie as it is and fetching it again.
        return new ErrorView.OnErrorButtonReloadClickedListener() {
            @Override
            public void onErrorButtonReloadClickedListener() {
                request();
            }
        };
    }

    /**
     * Overridable factory for the bound view model; the fragment is passed as the listener for day
     * tab and alert button events, and the current mMovie is captured at construction.
     */
    protected BaseMovieFragmentVM getViewModel(){
        return new MovieFragmentVM(getContext(), mMovie, this, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests start only once the view exists, because every response updates views or the
        // binding.
        request();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is released with its view, after which it must not be used again.
        mEasySASBannerView.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Left empty; the page is tagged as Movie_Page once the movie is settled, either in request()
     * or after the full-movie fetch.
     */
    @Override
    protected void tagScreen() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void request() {
        // A valid movie with an empty code is used as it is with no movie fetch; for example, a
        // placeholder built from a non-empty code goes to requestFullMovie() instead.
        if (mMovie != null && mMovie.isMovieValid() && TextUtils.isEmpty(mMovie.getCode())) {
            // The view model is rebuilt before dates are requested, so the dates response fills
            // the model bound for the current movie.
            updateLayoutAfterMovieCall();
            requestDates();
            loadBanner();
            TagManager.ga().screen("Movie_Page")
                    .customDimens(new CustomDimGABuilder().buildMovie(mMovie).build())
                    .tag();
        } else {
            requestFullMovie();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Linear scan that returns the first movie whose id equals movieId, or null when none matches
     * or the list is empty.
     */
    private IMovie getMovieById(List<IMovie> movies, String movieId) {
        for (IMovie movie : movies) {
            if (movie.getId().equals(movieId)) {
                return movie;
            }
        }
        return null;
    }

    @Override
    public void onAlertButtonClick() {
        // Forwarded only once the upcoming-movie delegate exists; before dates arrive the click is
        // ignored.
        if (mBaseUpcomingMovieDelegate != null) {
            mBaseUpcomingMovieDelegate.onAlertButtonClick();
        }
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        // Dialog callbacks can arrive after the fragment has left its activity, so they are
        // dropped then.
        if (!isAdded()) {
            return;
        }

        if (mBaseUpcomingMovieDelegate != null) {
            mBaseUpcomingMovieDelegate.updateAlertStatusToSubscribe();
        }
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
        if (!isAdded()) {
            return;
        }

        dialog.dismiss();
    }

    private void onFullMovieRequestSuccess(IMovie movie) {
        // A response without a title does not replace the current movie, yet the layout is still
        // rebuilt with whatever movie is kept.
        if (movie != null && !TextUtils.isEmpty(movie.getTitle())) {
            mMovie = movie;
        }
        updateLayoutAfterMovieCall();
    }

    /**
     * This runs after both success and failure. Dates and the banner are still requested after a
     * failed fetch, as long as a movie (possibly the placeholder) exists.
     */
    private void onFullMovieRequestUltimately() {
        // This repeats the three steps of the direct path in request(), so every page load ends
        // with dates, the banner and one screen tag.
        if (mMovie != null) {
            requestDates();
            loadBanner();
            TagManager.ga().screen("Movie_Page")
                    .customDimens(new CustomDimGABuilder().buildMovie(mMovie).build())
                    .tag();
        }
    }

    private void requestFullMovie() {
        ApiRequestParams params = new ApiRequestParams();
        // An empty code is sent when there is no movie.
        params.movieCode = String.valueOf(mMovie != null ? mMovie.getCode() : "");
        // The movie fetch uses the secondary locality's code, while the dates and showtime
        // requests use the primary locality.
        params.theaterCode = LocalityManager.get().getCurrentSecondaryLocality().getCode();

        BaseSubscriber<IMovie> subscriber;

        // A movie that already has a title is refreshed silently; otherwise errors go through SmartSubscriber
        if (mMovie != null && !TextUtils.isEmpty(mMovie.getTitle())) {
            subscriber = new BaseSubscriber<IMovie>() {
                @Override
                public void next(IMovie data) {
                    onFullMovieRequestSuccess(data);
                }

                @Override
                public void ultimately() {
                    onFullMovieRequestUltimately();
                }

                @Override
                public void onFailure(Throwable e) {
                }
            };
        } else {
            subscriber = new SmartSubscriber<IMovie>(this) {
                @Override
                public void success(IMovie data) {
                    onFullMovieRequestSuccess(data);
                }

                @Override
                public void ultimately() {
                    onFullMovieRequestUltimately();
                }

                @Override
                public void error(Throwable e) {
                }
            };
        }

        // The current movie is passed along with the params, and each subscriber feeds the result
        // into onFullMovieRequestSuccess and then onFullMovieRequestUltimately.
        ApiObservableCache.INSTANCE.<IMovie>getFusionnedMovie(params, mMovie)
                .subscribe(subscriber);
    }

    private void requestDates() {
        ILocality locality = LocalityManager.get().getCurrentLocality();
        // With no current locality no dates are loaded, so the showtime section and the
        // upcoming-movie delegate are never set up.
        if (locality == null) {
            return;
        }
        ApiRequestParams apiRequestParams = new ApiRequestParams.Builder()
                .theaterCode(locality.getFormattedCodeForAPI())
                .movieId(mMovie.getId())
                .build();

        // Failures are ignored, which leaves the showtime section as it was.
        ApiObservableCache.INSTANCE.showtimeAvailableDatesForMovie(apiRequestParams).subscribe(new BaseSubscriber<IApiResultShowtimeAvailableDates>() {
            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void next(IApiResultShowtimeAvailableDates result) {
                updateLayoutAfterDatesCall(result.getFeed().getShowtimesAvailableDates());
            }
        });
    }

    private void requestShowtimes(final IShowtimeAvailableDate date) {
        ILocality locality = LocalityManager.get().getCurrentLocality();

        if (locality == null) {
            return;
        }

        // Old showtimes are cleared and the progress bar shown before the request. The bar is
        // hidden again when the request completes.
        mBaseMovieFragmentVM.getMovieShowtimeSectionVM().clearShowtimes();
        mProgressBar.setVisibility(View.VISIBLE);
        ApiRequestParams apiRequestParams = new ApiRequestParams.Builder()
                .date(date.getStartDateStr())
                .theaterCode(locality.getFormattedCodeForAPI())
                .build();
        ApiObservableCache.INSTANCE
                .getShowtimeList(apiRequestParams)
                .subscribe(new SmartSubscriber<IApiResultTheaterShowtimeList>(this, false) {
                    @Override
                    public void success(IApiResultTheaterShowtimeList result) {
                        // The bar is hidden on every success, even when the feed holds no entry
                        // for this movie.
                        mProgressBar.setVisibility(View.GONE);
                        List<IMovie> movies;
                        if (result.getFeed() != null && !IterUtil.isEmpty(result.getFeed().getMovies())) {
                            movies = result.getFeed().getMovies();
                            // The feed lists every movie of the theater for that date. Only the
                            // entry whose id matches the current movie is used. If there is no
                            // match, the showtime section stays empty.
                            IMovie movie = getMovieById(movies, mMovie.getId());

                            if (movie != null) {
                                // True when the matching entry has at least one schedule.
                                mHasShowtimes = !IterUtil.isEmpty(movie.getSchedules());
                                updateLayoutAfterShowtimesCall(movie, date);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    protected void loadBanner() {
        // Posting defers the ad setup until the current work on this thread is done; by then the
        // fragment may be detached, hence the context check.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }
                // The placement's targeting is built from the movie id, and its format id comes
                // from a resource.
                SASAdPlacement adPlacement = new SASAdPlacement(
                        SmartHelper.getSiteId(),
                        SmartHelper.getMovieId(),
                        getResources().getInteger(R.integer.banner_format_id),
                        SmartHelper.getMovieTargets(String.valueOf(mMovie.getId())),
                        null,
                        true);
                mEasySASBannerView.setBannerListener(new EasySASBannerListener() {
                    @Override
                    public void onBannerAdLoaded(SASBannerView bannerView, SASAdElement element) {
                        super.onBannerAdLoaded(bannerView, element);

                        // Click and open handlers are attached only after an ad has loaded, so the
                        // open listener can read that ad element's click URL.
                        mEasySASBannerView.setAdClickHandler((view, url, isMoved) -> {
                            // deep links are opened in the app, anything else is left to the ad view
                            if (url.startsWith("ccg")) {
                                view.beforeOpen();
                                DeepLinkResolver.openFromUri(getContext(), Uri.parse(url), false);
                                return true;
                            }
                            return false;
                        });

                        // The URL passed in is ignored; the loaded ad element's click URL decides
                        // whether a deep link is opened in the app.
                        mEasySASBannerView.setOnOpenListener(url -> {
                            String redirect = element.getClickUrl();

                            if (redirect.startsWith("ccg")) {
                                DeepLinkResolver.openFromUri(getContext(), Uri.parse(redirect), false);
                            }
                        });
                    }

                    @Override
                    public void onBannerAdFailedToLoad(SASBannerView bannerView, Exception e) {
                        e.getMessage();
                    }
                });

                // The listener is set before loading so the load callbacks reach it.
                mEasySASBannerView.loadAd(adPlacement);
            }
        });
    }

    /* layout updates */

    private void updateLayoutAfterShowtimesCall(IMovie movie, IShowtimeAvailableDate date) {
        // The showtime feed's entry replaces the movie, so the delegate and the showtime section
        // both work from that entry; the bound view model itself is not rebuilt here.
        mMovie = movie;
        mProgressBar.setVisibility(View.GONE);

        if (mBaseUpcomingMovieDelegate != null) {
            mBaseUpcomingMovieDelegate.updateCCGMovie(mMovie);
        }
        
        mBaseMovieFragmentVM.getMovieShowtimeSectionVM().updateShowtimes(movie,date);
    }

    protected void updateLayoutAfterDatesCall(List<IShowtimeAvailableDate> dates) {
        // Responses arriving after the fragment has left its activity are dropped, since the child
        // fragment manager and views below need it attached.
        if (!isAdded()) {
            return;
        }

        // Select the proper date if mDateStr is not null
        Date dateSelected = null;
        if (mDateStr != null) {
            try {
                // A parse failure leaves dateSelected null, so the section is given no preselected
                // day.
                dateSelected = ModelDateUtil.INSTANCE.getFormatReturnedByApi().parse(mDateStr);
            } catch (ParseException e) {
            }
        }
        mBaseMovieFragmentVM.updateMovieShowtimeSection(mMovieShowtimesView,dates,dateSelected);

        // The delegate is created at most once and only for a movie not yet released; later dates
        // responses leave it and its alert button state unchanged.
        if (!mMovie.isMovieAlreadyReleased() && mBaseUpcomingMovieDelegate == null) {
            // The fragment is the dialog listener, so the positive and negative dialog buttons
            // come back to onDialogPositiveButtonClicked and onDialogNegativeButtonClicked.
            mBaseUpcomingMovieDelegate = new BaseUpcomingMovieDelegate(getContext(), mPoster, mAlertButton, mMovie, getChildFragmentManager(), MovieFragment.this) {};
            mBaseUpcomingMovieDelegate.updateAlertButtonVisibilityAfterShowtimeCall(dates);
        }
    }

    protected void updateLayoutAfterMovieCall() {
        if (!isAdded()) {
            return;
        }
        
        // rebuild the view model with the current movie
        mBaseMovieFragmentVM = getViewModel();
        mBinding.setVariable(1, mBaseMovieFragmentVM);
    }

    /* OnDayTabSelectedListener callback */

    @Override
    public void onDayTabSelected(IShowtimeAvailableDate date) {
        // Each tab selection clears the shown showtimes and issues a new showtime request for that
        // date.
        requestShowtimes(date);
    }
}
