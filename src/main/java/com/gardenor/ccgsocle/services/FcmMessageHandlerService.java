/*
 * Turns each incoming Firebase push into a local notification. onMessageReceived reports the
 * payload to Localytics, then handleNotification reads the title, message, deep link and image
 * keys. It builds an intent to UriHandlerActivity carrying the link and the Localytics "ll"
 * payload, and posts a notification whose id and pending-intent request code both come from the
 * campaign id in "ll". An image URL is downloaded in the same call and shown as a big picture;
 * without one, the message is shown as big text.
 */
package com.gardenor.ccgsocle.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.localytics.android.Localytics;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.UriHandlerActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessageHandlerService extends FirebaseMessagingService {

  private final static String TAG = "PCFirebaseMessaging";
  /**
   * Extra key set to true on the intent that the notification opens.
   */
  public final static String LOCALYTICS_PUSH = "LOCALYTICS_PUSH";

  //Data keys for push notifications
  private final static String LINK = "ll_deep_link_url";
  private final static String TITLE = "ll_title";
  private final static String MESSAGE = "message";
  private final static String IMAGE = "ll_attachment_url";

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Map<String, String> data = remoteMessage.getData();

    // The full payload goes to Localytics before any check, so a push without a message is still
    // reported even though no notification follows.
    Localytics.tagPushReceivedEvent(convertMap(data));

    handleNotification(data);
  }

  /**
   * Create and show a local notification from a push notification.
   *
   */
  public void handleNotification(Map<String, String> data) {

    final String link = data.get(LINK);
    String title = data.get(TITLE);
    final String message = data.get(MESSAGE);
    String image = data.get(IMAGE);
    Bundle extras = convertMap(data);

    // With a campaign id of 42 in "ll", both the pending intent and the notification use 42, so a
    // new push from that campaign replaces the earlier one. Pushes without a readable id all share
    // 1 and replace one another.
    final int requestCode = getRequestCode(extras);

    if (TextUtils.isEmpty(title)) title = getString(R.string.app_name);

    // A missing or empty message ends here with no notification, while a missing title has already
    // fallen back to the app name.
    if (TextUtils.isEmpty(message)) return;

    final Intent intent = new Intent(BaseMainApplication.instance, UriHandlerActivity.class);
    intent.putExtra("from", "notification");
    intent.putExtra(LOCALYTICS_PUSH, true);
    // CLEAR_TOP with SINGLE_TOP reuses a running UriHandlerActivity instead of stacking another.
    // NEW_TASK is needed because the application context, not an activity, starts it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    if (!TextUtils.isEmpty(link)) {
      intent.setData(Uri.parse(link));
    }

    // Localytics campaign payload, passed on to the opened activity
    String jsonCampaing = extras.getString("ll");
    if(jsonCampaing != null && !jsonCampaing.isEmpty()){
      intent.putExtra("ll", jsonCampaing);
    }

    // The request code follows the notification id, so FLAG_CANCEL_CURRENT only cancels the intent
    // held by an earlier notification that this one replaces.
    final PendingIntent resultPendingIntent = PendingIntent.getActivity(BaseMainApplication.instance, requestCode, intent,
      PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(BaseMainApplication.instance, "notification_channel_promos");

    mBuilder.setContentTitle(title)
      .setContentText(message)
      .setSmallIcon(R.drawable.ic_notification)
      .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
      .setAutoCancel(true)
      .setContentIntent(resultPendingIntent);
    mBuilder.setContentIntent(resultPendingIntent);

    // If the image fails to download or decode, no style is set at all: neither big picture nor
    // big text.
    if (!TextUtils.isEmpty(image)) {
      try {
        Bitmap bitmap = getBitmapFromUri(image);
        if (bitmap != null) {
          NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
          bigPictureStyle.setBigContentTitle(title);
          bigPictureStyle.setSummaryText(message);
          mBuilder.setStyle(bigPictureStyle);
        }
      } catch (Exception e) {}
    } else {
      //textStyle
      NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
      textStyle.setBigContentTitle(title);
      textStyle.bigText(message);
      mBuilder.setStyle(textStyle);
    }

    Notification notification = mBuilder.build();
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(BaseMainApplication.instance);

    notificationManager.notify(requestCode, notification);
  }

  // Reads the Localytics campaign id ("ca") from the "ll" payload; falls back to 1.
  private int getRequestCode(Bundle extras) {

    // A payload that is not JSON or has no integer "ca" is caught below and also yields 1.
    if (extras != null && extras.containsKey("ll")) {
      try {
        JSONObject campaignPayload = new JSONObject(extras.getString("ll"));
        return campaignPayload.getInt("ca");
      }
      catch (JSONException e) {
      }
    }

    return 1;
  }

  private Bundle convertMap(Map<String, String> data) {
    // A null map gives an empty Bundle; otherwise each value is stored as a string under its own
    // key.
    final Bundle extras = new Bundle(data != null ? data.size() : 0);
    if (data != null) {
      for (Map.Entry<String, String> entry : data.entrySet()) {
        extras.putString(entry.getKey(), entry.getValue());
      }
    }
    return extras;
  }

  @Override
  public void onNewToken(String s) {

    String desc = "Refreshed token: " + s;

  }

  /**
   * Blocks the calling thread for up to 30 seconds to connect and 30 more to read, following
   * redirects. Only an HTTP 200 response is decoded, and any other status, an exception, or data
   * that BitmapFactory cannot decode yields null. The connection is closed in every case.
   */
  public static Bitmap getBitmapFromUri(String uri) {
    Bitmap bitmap = null;
    URL url;
    HttpURLConnection connection = null;
    try {
      url = new URL(uri);
      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(30000);
      connection.setInstanceFollowRedirects(true);
      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        try (InputStream inputStream = connection.getInputStream()) {

          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inPreferredConfig = Bitmap.Config.ARGB_8888;
          bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (connection != null) connection.disconnect();
    }
    return bitmap;
  }
}
