/*
 * Drives a release-day notification toggle for an upcoming movie. A scheduled alert is identified
 * by a broadcast PendingIntent whose request code is the movie code parsed as an integer and whose
 * intent carries the movie URI, so isAlarmAlreadySet can probe for it with FLAG_NO_CREATE.
 * updateAlertButtonVisibilityAfterShowtimeCall reveals the alert button. onAlertButtonClick either
 * cancels an existing alert or shows a confirmation dialog. updateAlertStatusToSubscribe schedules
 * an AlarmManager broadcast to NotificationSenderReceiver. onAlertButtonClick and
 * updateAlertStatusToSubscribe dereference mMovie, so it must be set first.
 */
package com.gardenor.ccgsocle.delegates;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.NotificationSenderReceiver;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.ccgsocle.views.base.AlertButton;

import java.util.Calendar;
import java.util.List;

public abstract class BaseUpcomingMovieDelegate {

    @Nullable
    protected ImageView mPoster;
    @NonNull
    protected final AlertButton mAlertButton;

    @NonNull
    protected Context mContext;
    @Nullable
    protected IMovie mMovie;

    @NonNull
    protected final FragmentManager mFragmentManager;
    @NonNull
    protected final OrientableDialogFragment.OrientableDialogButtonListener mOrientableDialogButtonListener;

    public BaseUpcomingMovieDelegate(@NonNull Context context,
                                     @Nullable ImageView poster,
                                     @NonNull AlertButton alertButton,
                                     @Nullable IMovie movie,
                                     @NonNull FragmentManager fragmentManager,
                                     @NonNull OrientableDialogFragment.OrientableDialogButtonListener orientableDialogButtonListener) {
        mContext = context;
        mPoster = poster;
        mMovie = movie;

        mAlertButton = alertButton;
        mFragmentManager = fragmentManager;
        mOrientableDialogButtonListener = orientableDialogButtonListener;
    }

    /**
     * Integer.valueOf throws NumberFormatException when the movie code is not numeric.
     * FLAG_NO_CREATE returns null instead of creating the intent, so this is true only while a
     * matching pending intent exists. PendingIntent matching ignores extras, so a different poster
     * or locality still matches.
     */
    public boolean isAlarmAlreadySet(IMovie movie) {
        //noinspection ConstantConditions
        return PendingIntent.getBroadcast(mContext, Integer.valueOf(movie.getCode()), getAlarmIntent(movie), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
    }

    @NonNull
    private Intent getAlarmIntent(@NonNull IMovie movie) {
        @SuppressWarnings("ConstantConditions")
        Intent intent = new Intent(mContext, NotificationSenderReceiver.class);
        ILocality currentLocality = LocalityManager.get().getCurrentLocality();
        intent.setAction("movie_release_action");
        intent.putExtra("movie", movie.getLightMovieAsJson());
        // The current locality code goes as an extra, so the URI stays the same when the locality
        // differs; the receiver adds it to the URI.
        intent.putExtra("theaters", currentLocality.getCode());
        // The URI combines the given movie's code with mMovie's id, so mMovie must be non-null
        // even when a movie is passed explicitly.
        intent.setData(Uri.parse("primetime://open/movie?acCode=" + movie.getCode() + "&internalCode=" + mMovie.getId()));

        // The poster is added only once loaded, and its drawable must be a BitmapDrawable or the
        // cast fails.
        if (mPoster != null && mPoster.getDrawable() != null) {
            intent.putExtra("poster", ((BitmapDrawable) mPoster.getDrawable()).getBitmap());
        }

        return intent;
    }

    public void updateAlertButtonVisibilityAfterShowtimeCall(List<IShowtimeAvailableDate> showtimeAvailableDates) {

        // When the check fails the button's visibility is left as it was; nothing here hides it.
        if(BaseMovieFragmentVM.shouldShowAlertButton(mMovie, showtimeAvailableDates)) {
            mAlertButton.setInitiallyOnAlert(isAlarmAlreadySet(mMovie));
            mAlertButton.setVisibility(View.VISIBLE);
        }
    }

    public void onAlertButtonClick() {
        if (isAlarmAlreadySet(mMovie)) {
            //noinspection ConstantConditions
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.valueOf(mMovie.getCode()), getAlarmIntent(mMovie), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // After cancel, the FLAG_NO_CREATE probe finds nothing, so the next click takes the
            // subscribe branch.
            pendingIntent.cancel();
            mAlertButton.setAlertState(false);
        } else {
            OrientableDialogFragment orientableDialogFragment = OrientableDialogFragment.getInstance(mContext.getString(R.string.notifications),
                    mContext.getString(R.string.subscribe_to_alerts_and_be_aware),
                    mContext.getString(R.string.subscribe_self),
                    mContext.getString(R.string.cancel),
                    R.style.DialogStyle);
            orientableDialogFragment.setOrientableDialogButtonListener(mOrientableDialogButtonListener);
            orientableDialogFragment.show(mFragmentManager, "dialog");
        }
    }

    public void updateAlertStatusToSubscribe() {
        UserPreferences.INSTANCE.setAlertMovieOut(mContext, true);
        CustomDimGABuilder.updateSessionCustomDim(mContext, 13);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent, such as the
        // poster and locality.
        @SuppressWarnings("ConstantConditions")
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, Integer.valueOf(mMovie.getCode()), getAlarmIntent(mMovie), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

        // Scheduling with a PendingIntent that matches an existing alarm replaces that alarm, so
        // subscribing twice leaves a single alert.
        alarmManager.set(AlarmManager.RTC_WAKEUP, getNotificationTriggerDate(mMovie), pendingIntent);
        mAlertButton.setAlertState(true);
    }

    private long getNotificationTriggerDate(@NonNull IMovie movie) {
        Calendar calendar = Calendar.getInstance();
        // The ten hours are added to whatever time the release date carries: a date at 00:00 gives
        // 10:00 that day, while one at 15:00 gives 01:00 the next day.
        calendar.setTime(movie.getReleaseDate());
        // notify at 10:00 on the release day
        calendar.add(Calendar.HOUR_OF_DAY, 10);
        return calendar.getTime().getTime();
    }

    public void updateCCGMovie(@Nullable IMovie movie) {
        // Changes only the stored movie; the button state is not refreshed here.
        mMovie = movie;
    }
}
