package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.batch.android.Batch;
import com.batch.android.BatchActivityLifecycleHelper;
import com.batch.android.Config;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ReachabilityHelper;
import com.gardenor.core.application.EasyApplication;
import com.gardenor.core.application.managers.EasyApplicationStateManager;
import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.api.classic.WmpApi;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.Locale;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;

/**
 * Application base of the app: sets up the singletons, the SDKs and the notification channels the
 * rest of the code relies on, and gives access to the activity in front.
 */
public abstract class BaseMainApplication extends EasyApplication {

    public static BaseMainApplication instance;

    /**
     * True until a splash has run in this process: the token, the user refresh and the locality
     * list are then still to be requested, so deep links go through the splash first.
     */
    public static boolean sShouldRequestTokenUserAndStuff = true;

    @Override
    public void onCreate() {
        instance = this;
        // The view models built without arguments (list cells) take the application from here.
        BaseViewModel.init(this);
        super.onCreate();

        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        TagManager.init(this, debug);
        TagManager.get().addGATrackerId(getString(R.string.ga_tracker_id));

        WmpApi.INSTANCE.init(this);
        ModelDateUtil.INSTANCE.init(Locale.FRANCE);
        SdkApi.INSTANCE.init(this);

        LocalityManager.get().init(this);
        UserManager.INSTANCE.init(this);
        OrderSynchManager.INSTANCE.init(this);

        // Consent, then push: the consent listener of BaseActivity opts push in or out.
        Didomi.getInstance().initialize(this, new DidomiInitializeParameters(getPackageName()));
        Batch.setConfig(new Config(getPackageName()));
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notification);
        registerActivityLifecycleCallbacks(new BatchActivityLifecycleHelper());

        createNotificationChannels();

        ReachabilityHelper.startListening(this);
    }

    /**
     * The channels the services post to: promotions (push), movie releases and bookings.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("notification_channel_promos",
                    getString(R.string.notification_channel_promos), NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("notification_channel_release",
                    getString(R.string.notification_channel_release), NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel("notification_channel_bookings",
                    getString(R.string.notification_channel_bookings), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    /**
     * The activity last shown, or null when none is visible.
     */
    public Activity getCurrentActivity() {
        return EasyApplicationStateManager.get(this).getLastActivity();
    }
}
