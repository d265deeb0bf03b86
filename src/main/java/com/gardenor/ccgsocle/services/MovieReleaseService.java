/*
 * Posts a "your movie is out in theaters" notification for the movie passed in the intent, with
 * its poster as the large icon. Tapping it opens SplashActivity with the movie, the original
 * intent data and a notification marker.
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

import com.bratadex.model.LightMovie;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.SplashActivity;

import java.util.concurrent.ExecutionException;

public class MovieReleaseService extends IntentService {

  public MovieReleaseService() {
    super("MovieReleaseService");
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    // IntentService runs this on a worker thread, which lets the Glide request below block until
    // the poster is ready.
    LightMovie movie = intent.getParcelableExtra("movie");
    try {
      RequestBuilder<Bitmap> requestBuilder = Glide
        .with(this)
        .asBitmap();
      requestBuilder.load(movie.getPosterUrl());

      // get() waits for a 512 by 1024 bitmap. If the load fails or is interrupted, the catch below
      // is reached and no notification is posted at all.
      Bitmap poster = requestBuilder
        .into(512, 1024)
        .get();

      Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this, "notification_channel_release");
      mNotifyBuilder.setContentTitle(getString(R.string.your_movie_is_out_in_theaters))
        .setContentText(movie.getOriginalTitle())
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(poster)
        .setSound(alarmSound)
        .setAutoCancel(true);
      Intent splashIntent = new Intent(this, SplashActivity.class);
      splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      splashIntent.setData(intent.getData());
      splashIntent.putExtra("movie", movie);
      splashIntent.putExtra("from", "notification");
      // The request code comes from the movie code, so each movie keeps its own pending intent,
      // and FLAG_CANCEL_CURRENT only replaces the one for the same movie.
      mNotifyBuilder.setContentIntent(PendingIntent.getActivity(this, Integer.valueOf(movie.getCode()), splashIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Notification notification = mNotifyBuilder.build();
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
      // The fixed id 10 without a tag means a new release notification replaces the previous one.
      notificationManager.notify(10, notification);
    } catch (InterruptedException | ExecutionException e) {
      e.printStackTrace();
    }
  }
}
