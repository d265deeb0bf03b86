package com.gardenor.ccgsocle.views.showtime;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.google.android.flexbox.FlexboxLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;
import com.gardenor.ccgsocle.views.base.amenities.AmenitiesContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This view represent a container that will hosts group of {@link ShowTimeView}, the show time views
 * that have the same {@link ISchedule#getVersion()}.
 * For instance to this list:
 * - VF 21:10
 * - VF 22:40
 * - VOSTFR 19:40
 * - VOSTFR 23:15
 * <p/>
 * When we create an instance of {@link ShowtimesContainerView}, we pass to it an {@link ISchedule}
 * that has a {@link ISchedule#getVersion()} as VF, and each of its showtimes gets a {@link ShowTimeView}
 * backed by a {@link ShowtimeViewVM} that will be added to the current container.
 */
public class ShowtimesContainerView extends CustomLayout {

    ///////////////////////////////////////////////////////////////////////////
    // VARIABLES
    ///////////////////////////////////////////////////////////////////////////
    private ISchedule mSchedule;
    private IMovie mMovie;
    private Date mShowtimeDate;
    private FlexboxLayout mContainerOfShowtimeViews;

    private int HARD_VF_AMENITY = 0;
    private int HARD_VOST_AMENITY = 1;

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS AND INIT CODE
    ///////////////////////////////////////////////////////////////////////////
    public ShowtimesContainerView(Context context) {
        super(context);
    }

    public ShowtimesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowtimesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShowtimesContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(AttributeSet attrs) {
        FrameLayout.inflate(getContext(), R.layout.view_showtimes_container, this);
        mContainerOfShowtimeViews = findViewById(R.id.container_of_showtimes_views);
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Set data
     *
     * @param schedule the schedule object
     * @param movie    the movie object
     * @param date     the showtime date
     */
    public void setData(ISchedule schedule, IMovie movie, Date date) {
        setData(schedule, movie, date, true);
    }

    /**
     * Set data, whether they should be added or not to the container
     *
     * @param schedule         the schedule object
     * @param movie            the movie object
     * @param date             the showtime date
     * @param addShowTimesView whether to add the new show times to the current container or keep just the amenity
     */
    public void setData(ISchedule schedule, IMovie movie, Date date, boolean addShowTimesView) {
        // Returns with no change when there is no schedule or it has no showtimes, so earlier data
        // and views stay as they were.
        if (schedule == null || IterUtil.isEmpty(schedule.getShowtimeByDates()))
            return;
        mShowtimeDate = date;
        mSchedule = schedule;
        mMovie = movie;

        AmenitiesContainerView amenitiesContainer = findViewById(R.id.amenities_container);
        // Amenities come from the first showtime only. Every showtime in one container is taken to
        // share the same version and amenities.
        amenitiesContainer.setData(mSchedule.getShowtimeByDates().get(0).getAmenities());
        // New showtime views are appended. Children that are already in the container are not
        // removed first.
        if (addShowTimesView) {
            // Iterates over a copy of the schedule's list, not the list itself.
            List<IShowtime> showtimeList = new ArrayList<>(mSchedule.getShowtimeByDates());

            for (final IShowtime showtime : showtimeList) {
                View view = getNewItemView(showtime);
                mContainerOfShowtimeViews.addView(view);
            }
        }

        // A null or empty version hides the title.
        if (!TextUtils.isEmpty(mSchedule.getVersion())) {
            TextView containerTitle = findViewById(R.id.container_title);
            // Only "VO" is replaced by a localized string. Any other version, such as VF or
            // VOSTFR, is shown exactly as given.
            if (mSchedule.getVersion().equals("VO"))
                containerTitle.setText(getResources().getText(R.string.vo));
            else
                containerTitle.setText(mSchedule.getVersion());
            containerTitle.setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.container_title)).setVisibility(GONE);
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // HELPER METHODS
    ///////////////////////////////////////////////////////////////////////////

    protected View getNewItemView(IShowtime showtime) {
        // Each showtime gets its own view and view model, built from the schedule and movie stored
        // by setData.
        View view = new ShowTimeView(getContext());
        ShowtimeViewVM viewModel = new ShowtimeViewVM(showtime, mSchedule, mMovie);
        ((ShowTimeView) view).setViewModel(viewModel);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins go only on the right and bottom, so items are spaced from their neighbours and
        // from the next wrapped line, with no leading gap.
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.margin_between_showtime_views), getResources().getDimensionPixelSize(R.dimen.margin_between_showtime_views));
        view.setLayoutParams(layoutParams);
        return view;
    }

}
