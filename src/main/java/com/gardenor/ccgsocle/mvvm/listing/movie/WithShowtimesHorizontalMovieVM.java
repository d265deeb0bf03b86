/*
 * Row model for a movie listed with its showtimes for one chosen date. The static
 * setShowtimesViews fills a LinearLayout with one ShowtimesContainerView per schedule, each given
 * the schedule, the movie and the selected date. The getters expose that date and the movie's
 * schedules and tags, and a click opens the movie screen.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie;

import android.view.View;
import android.widget.LinearLayout;

import com.bratadex.model.interfaces.IAmenity;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.Date;
import java.util.List;

public class WithShowtimesHorizontalMovieVM extends HorizontalMovieVM
{
    public static final int LAYOUT_ID = R.layout.item_movie_showtimes;

    private final Date mDate;

    public WithShowtimesHorizontalMovieVM(IMovie movie, Date selectedDate, boolean canDisplayTags, boolean canDisplayImage, boolean isImageClickable)
    {
        super(movie, canDisplayTags, canDisplayImage, isImageClickable);
        mDate = selectedDate;
    }

    public static void setShowtimesViews(LinearLayout showtimesLayout, List<? extends ISchedule> schedules, Date selectedDate, IMovie movie)
    {
        // Cleared first so that filling a reused layout again does not stack old rows under new
        // ones; when there are no schedules the layout is left empty.
        showtimesLayout.removeAllViews();
        if (IterUtil.isEmpty(schedules))
        {
            return;
        }

        // Rows are added in the list order of the schedules.
        for (ISchedule scheduleModel : schedules)
        {
            ShowtimesContainerView showtimesContainerView = new ShowtimesContainerView(showtimesLayout.getContext());
            showtimesContainerView.setData(scheduleModel, movie, selectedDate);
            showtimesLayout.addView(showtimesContainerView);
        }
    }

    public Date getSelectedDate()
    {
        return mDate;
    }

    public List<? extends ISchedule> getSchedules()
    {
        // Read from the movie on every call rather than stored here, so it reflects the movie's
        // current schedules.
        return mMovie.getSchedules();
    }

    public List<? extends IAmenity> getMovieTags()
    {
        return mMovie.getMovieTags();
    }

    @Override
    public void onClick(View v)
    {
        // Opens the movie screen with this row's movie and the poster view that findPosterIn
        // locates under the clicked view.
        BaseMovieActivity.openMe(v.getContext(), this.mMovie, findPosterIn(v));
    }
}
