/*
 * Posts a reminder notification for a booked order that opens the tickets tab of MainHomeActivity.
 * An order without a showtime gets a generic text, while one with a showtime gets the movie title
 * and, when it loads, the poster. Both kinds are posted under the same tag and id, so a new
 * reminder replaces the one before it.
 */
package com.gardenor.ccgsocle.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IOrderMovie;
import com.bratadex.model.interfaces.IOrderShowtime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;

import java.util.concurrent.ExecutionException;

public class MovieStartingReminderService extends IntentService {

  public MovieStartingReminderService() {
    super("ReminderService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    IOrder order = intent.getParcelableExtra("order");

    // No order extra means no notification.
    if (order == null) return;

    IOrderShowtime orderShowtime = order.getOrderShowtime();
    Bitmap moviePoster = null;

    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, "notification_channel_bookings");

    Intent ticketsIntent = MainHomeActivity.getIntentWithTabType(getApplicationContext(), "TICKETS");

    PendingIntent pendingIntent;
    // The generic case uses the fixed request code 998, so generic reminders share one pending
    // intent, which FLAG_CANCEL_CURRENT replaces each time.
    if (orderShowtime == null) {
      // Generic notification
      mNotifyBuilder.setContentTitle(getString(R.string.notification_reminder_text))
        .setSmallIcon(R.drawable.ic_notification)
        .setSound(alarmSound)
        .setAutoCancel(true);
      
      pendingIntent = PendingIntent.getActivity(this, 998, ticketsIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      // Notification for a specific order
      IOrderMovie movie = orderShowtime.getOrderMovie();
      try {
        RequestBuilder<Bitmap> requestBuilder = Glide
          .with(this)
          .asBitmap();

        requestBuilder.load(movie.getPoster());

        // Blocks the worker thread until a 512 by 1024 bitmap is ready. Unlike
        // MovieReleaseService, a failed load only leaves the poster null, and the notification is
        // still posted without a large icon.
        moviePoster = requestBuilder
          .into(512, 1024)
          .get();
      } catch (InterruptedException | ExecutionException e) {
        e.printStackTrace();
      }
      
      mNotifyBuilder.setContentTitle(movie.getTitle())
        .setContentText(getString(R.string.notification_reminder_text))
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(moviePoster)
        .setSound(alarmSound)
        .setAutoCancel(true);
  
      // The showtime's reminder request code keeps the pending intents of different showtimes
      // apart, though all of them open the same tickets tab.
      pendingIntent = PendingIntent.getActivity(this, order.getOrderShowtime().getReminderRequestCode(), ticketsIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    
    mNotifyBuilder.setContentIntent(pendingIntent);
    Notification notification = mNotifyBuilder.build();
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
    // Id 10 is shared with MovieReleaseService; the tag keeps a reminder and a release notification
    // from replacing each other.
    notificationManager.notify("movie_starting_reminder", 10, notification);
  }
}
