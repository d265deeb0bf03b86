package com.gardenor.ccgsocle.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bratadex.model.LightMovie;
import com.gardenor.ccgsocle.services.MovieReleaseService;
import com.gardenor.ccgsocle.services.MovieStartingReminderService;
import com.gardenor.local_sdk.model.object.Order;
import com.google.gson.Gson;

/**
 * Receives the app's alarms: a movie's release day and a showtime about to start. The alarms carry
 * the movie or the order as JSON; they are read back into the Parcelables the notification
 * services expect. An alert the user turned off in the settings notifies nothing (setting an alert
 * turns its switch back on).
 */
public class NotificationSenderReceiver extends BroadcastReceiver {

    private static final String MOVIE_RELEASE_ACTION = "movie_release_action";
    private static final String SHOWTIME_REMINDER_ACTION = "showtime_reminder_action";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (MOVIE_RELEASE_ACTION.equals(action)) {
            if (!UserPreferences.INSTANCE.isAlertMovieOut(context)) {
                return;
            }
            String movieJson = intent.getStringExtra("movie");
            if (TextUtils.isEmpty(movieJson)) {
                return;
            }
            Intent serviceIntent = new Intent(context, MovieReleaseService.class);
            // The data is the movie's deep link, with the alert's locality, opened from the
            // notification.
            serviceIntent.setData(intent.getData().buildUpon().appendQueryParameter("theaters", intent.getStringExtra("theaters")).build());
            serviceIntent.putExtra("movie", new Gson().fromJson(movieJson, LightMovie.class));
            context.startService(serviceIntent);
        } else if (SHOWTIME_REMINDER_ACTION.equals(action)) {
            if (!UserPreferences.INSTANCE.isAlertBeginingShowtime(context)) {
                return;
            }
            String orderJson = intent.getStringExtra("order");
            if (TextUtils.isEmpty(orderJson)) {
                return;
            }
            Intent serviceIntent = new Intent(context, MovieStartingReminderService.class);
            serviceIntent.putExtra("order", new Gson().fromJson(orderJson, Order.class));
            context.startService(serviceIntent);
        }
    }
}
