package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieHeaderVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.util.collection.IterUtil;

import java.util.Date;
import java.util.List;

/**
 * View model of the movie screen: the parts of the screen (header, certificate, tags, ratings,
 * synopsis, exhibitor comment, external link), the showtimes section with its day tabs, and the
 * release alert button.
 */
public class BaseMovieFragmentVM extends BaseViewModel {

    protected final IMovie mMovie;
    private final OnDayTabSelectedListener mOnDayTabSelectedListener;
    private final OnAlertButtonClickListener mOnAlertButtonClickListener;

    private final MovieHeaderVM mMovieHeaderVM;
    private final MovieCertificateVM mMovieCertificateVM;
    private final MovieTagsVM mMovieTagsVM;
    private final MovieNotesContainerVM mMovieNotesContainerVM;
    private final MovieACLinkVM mMovieACLinkVM;
    private final MovieShowtimeSectionVM mMovieShowtimeSectionVM;

    public BaseMovieFragmentVM(Context context, IMovie movie, OnDayTabSelectedListener onDayTabSelectedListener, OnAlertButtonClickListener onAlertButtonClickListener) {
        mMovie = movie;
        mOnDayTabSelectedListener = onDayTabSelectedListener;
        mOnAlertButtonClickListener = onAlertButtonClickListener;
        mMovieHeaderVM = new MovieHeaderVM(movie);
        mMovieCertificateVM = new MovieCertificateVM(movie);
        mMovieTagsVM = new MovieTagsVM(movie);
        mMovieNotesContainerVM = new MovieNotesContainerVM(movie);
        mMovieACLinkVM = new MovieACLinkVM(movie);
        mMovieShowtimeSectionVM = new MovieShowtimeSectionVM();
    }

    /**
     * The alert button is offered for a movie not released yet that has no showtime to book.
     */
    public static boolean shouldShowAlertButton(IMovie movie, List<IShowtimeAvailableDate> showtimeAvailableDates) {
        return movie != null && !movie.isMovieAlreadyReleased() && IterUtil.isEmpty(showtimeAvailableDates);
    }

    public IMovie getMovie() {
        return mMovie;
    }

    // region Parts of the screen
    public MovieHeaderVM getMovieHeaderVM() {
        return mMovieHeaderVM;
    }

    public MovieCertificateVM getMovieCertificateVM() {
        return mMovieCertificateVM;
    }

    public MovieTagsVM getMovieTagsVM() {
        return mMovieTagsVM;
    }

    public MovieNotesContainerVM getMovieNotesContainerVM() {
        return mMovieNotesContainerVM;
    }

    public MovieACLinkVM getMovieACLinkVM() {
        return mMovieACLinkVM;
    }

    /**
     * The external link shows when the movie has a deep link to the external movie app.
     */
    public int getACLinkVisibility() {
        return mMovie != null && mMovie.getAllocineDeeplink() != null ? View.VISIBLE : View.GONE;
    }

    public String getSynopsis() {
        return mMovie == null ? null : mMovie.getSynopsis();
    }

    public int getSynopsisVisibility() {
        return TextUtils.isEmpty(getSynopsis()) ? View.GONE : View.VISIBLE;
    }

    public String getExhibitorComment() {
        return mMovie == null ? null : mMovie.getExhibitorComment();
    }

    public int getExhibitorCommentVisibility() {
        return TextUtils.isEmpty(getExhibitorComment()) ? View.GONE : View.VISIBLE;
    }

    public AlertButton.OnClickListener getAlertButtonClickListener() {
        return new AlertButton.OnClickListener() {
            @Override
            public void onClick() {
                if (mOnAlertButtonClickListener != null) {
                    mOnAlertButtonClickListener.onAlertButtonClick();
                }
            }
        };
    }
    // endregion

    // region Showtimes section
    public MovieShowtimeSectionVM getMovieShowtimeSectionVM() {
        return mMovieShowtimeSectionVM;
    }

    /**
     * Sets the day tabs of the showtimes section (the view holding movie_showtimes_tabs and
     * movie_showtimes_container). Selecting a tab tells the listener, which loads that day's
     * showtimes; the tab of selectedDate, else the first one, is selected. Without dates the
     * section says there is no showtime.
     */
    public void updateMovieShowtimeSection(View sectionView, List<IShowtimeAvailableDate> dates, Date selectedDate) {
        mMovieShowtimeSectionVM.setSectionView(sectionView);
        TabLayout tabLayout = sectionView.findViewById(R.id.movie_showtimes_tabs);
        if (IterUtil.isEmpty(dates)) {
            tabLayout.setVisibility(View.GONE);
            mMovieShowtimeSectionVM.clearShowtimes();
            sectionView.findViewById(R.id.movie_showtimes_empty).setVisibility(View.VISIBLE);
            return;
        }
        sectionView.findViewById(R.id.movie_showtimes_empty).setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.clearOnTabSelectedListeners();
        TabsVM.setTabs(tabLayout, dates, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getTag() != null && mOnDayTabSelectedListener != null) {
                    mOnDayTabSelectedListener.onDayTabSelected((IShowtimeAvailableDate) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        }, true, selectedDate);
    }
    // endregion

    public interface OnDayTabSelectedListener {
        void onDayTabSelected(IShowtimeAvailableDate date);
    }

    public interface OnAlertButtonClickListener {
        void onAlertButtonClick();
    }
}
