/*
 * Declares a service subclass with fixed resources and hooks that append to a static list, and
 * delivers each push on a background thread. With no activity up, a push becomes one notification
 * carrying its title, text and deep link. After the home is launched, a second push shows as a
 * snackbar; tapping its action lands on the events fragment. The notification count stays at one,
 * and the list holds receive, receive, open in call order.
 */
package com.gardenor.core.fcm;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.ccgsocle.AppHost;
import com.gardenor.ccgsocle.AppTestRunner;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorActivityDelegate;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push services: a data push becomes a notification opening its deep link while no
 * screen of the app is in front, and a snackbar with an "open" action over the screen in front.
 */
@RunWith(AppTestRunner.class)
public class EasySnackbarMessagingServiceTest {

    /**
     * Static because Robolectric creates the service instance; every hook appends here in call
     * order.
     */
    static final List<String> tracked = new ArrayList<>();

    /** A service as an app declares one: its icons, channel, and how a link opens. */
    public static class PushService extends EasySnackbarMessagingService {
        protected int getLargeIconResId() { return R.drawable.ic_notification; }
        protected int getSmallIconResId() { return R.drawable.ic_notification; }
        protected String getNotificationChannelId() { return "notification_channel_promos"; }
        protected boolean getNotificationHasSound() { return true; }
        protected boolean getNotificationHasVibration() { return false; }
        /**
         * The notification and the snackbar both open their link as a VIEW intent.
         */
        protected Intent createOpenIntent(String deeplink, Map<String, String> data) { return new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)); }
        /**
         * Received pushes are recorded by title, opened ones by the intent's link.
         */
        protected void trackNotificationReceived(Map<String, String> data) { tracked.add("received " + data.get("ll_title")); }
        protected Intent createSnackbarIntent(String link) { return new Intent(Intent.ACTION_VIEW, Uri.parse(link)); }
        /**
         * The snackbar's action label is the platform's "OK" string, which the test taps by text.
         */
        protected int getSnackbarOpenTitleResId() { return android.R.string.ok; }
        protected void trackNotificationOpened(Intent intent) { tracked.add("opened " + intent.getDataString()); }
    }

    /**
     * A data-only message with title, message and deep-link keys, all read by the service.
     */
    private static RemoteMessage push(String title) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("ll_title", title)
                .addData("message", "Séance en avant-première ce soir").addData("ll_deep_link_url", "ccg://open/list/events").build();
    }

    /** Firebase hands each message to the service on a background thread. */
    private static void deliver(AppHost host, PushService service, RemoteMessage message) {
        // The delivery thread is waited on for up to 10000 ms, until it has finished.
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        assertTrue(host.settleUntil(() -> !delivery.isAlive(), 10000));
    }

    @Test
    public void aPushIsANotificationInTheBackgroundAndASnackbarInFront() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        PushService service = Robolectric.setupService(PushService.class);

        // No activity is running yet, so this push must become a notification.
        deliver(host, service, push("Dune"));
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Dune", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals("Séance en avant-première ce soir", shadowOf(notifications.get(0)).getContentText().toString());
        // The notification's content intent carries the push's deep link.
        assertEquals("ccg://open/list/events", shadowOf(notifications.get(0).contentIntent).getSavedIntent().getDataString());

        Activity home = host.launch();
        deliver(host, service, push("Avatar"));
        // Settling lets the snackbar show before its text is searched for.
        host.settle();
        View root = home.getWindow().getDecorView();
        ArrayList<View> title = new ArrayList<>();
        // Finds the views whose text is "Avatar"; the first must be visible.
        root.findViewsWithText(title, "Avatar", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(title.get(0).isShown());
        // The snackbar's action opens the app's own link: the events of the home.
        AppHost.tap(root, app.getString(android.R.string.ok));
        host.settle();
        assertTrue(((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(EasyCoordinatorActivityDelegate.CONTENT_FRAGMENT_TAG) instanceof EventsFragment);
        // The second push added no notification.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        // Both receipts come before the single open, in delivery order.
        assertEquals(java.util.Arrays.asList("received Dune", "received Avatar", "opened ccg://open/list/events"), tracked);
    }
}
