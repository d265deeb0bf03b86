/*
 * Stops Localytics from ever displaying in-app campaigns whose names start with "silent". While
 * the app is in the foreground, such a campaign is recorded as a click impression and then either
 * starts the rating flow or goes to the subclass through onSilentInApp. A silent campaign that
 * arrives in the background is dropped with no impression and no action. The other callbacks keep
 * notifications shown, return builders and configuration unchanged, refuse deeplinks and never
 * delay session-start messages.
 */
package com.gardenor.core.localytics;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.localytics.android.InAppCampaign;
import com.localytics.android.InAppConfiguration;
import com.localytics.android.Localytics;
import com.localytics.android.MessagingListenerV2;
import com.localytics.android.PlacesCampaign;
import com.localytics.android.PushCampaign;
import com.gardenor.core.application.managers.EasyApplicationStateManager;
import com.gardenor.core.rate.manager.EasyRateManager;

public abstract class SilentPushMessagingListener implements MessagingListenerV2 {

    public static final String SILENT_PUSH_PREFIX_ID = "silent";
    
    private Application mApplication;
    
    public SilentPushMessagingListener(Application application) {
        mApplication = application;
    }

    /**
     * This default ignores the campaign and only asks EasyRateManager to launch if its own
     * conditions are met; subclasses may override it.
     */
    protected void onRatingPopupSilentlyAsked(final Application context, final InAppCampaign campaign) {
        EasyRateManager.get(context).launchIfNeeded();
    }

    protected abstract void onSilentInApp(final InAppCampaign campaign);

    /**
     * The prefix test is case-sensitive, and a null or empty name gives false; "silentPromo" gives
     * true, "SilentPromo" false.
     */
    public static boolean isSilentInApp(final String name) {
        return !TextUtils.isEmpty(name) && name.startsWith(SILENT_PUSH_PREFIX_ID);
    }

    /**
     * Only reached for names that already passed the silent prefix test, so
     * "silent_presentSystemRateView" starts the rating flow.
     */
    public static boolean isRatingPopupSilentlyAsked(final String name) {
        return !TextUtils.isEmpty(name) && name.endsWith("presentSystemRateView");
    }

    @Override
    public boolean localyticsShouldShowInAppMessage(final InAppCampaign campaign) {
        // Trimming lets " silent_x " still match both the prefix and the suffix test.
        final String campaignName = campaign.getName().trim();
        final boolean isSilentPush = isSilentInApp(campaignName);
    
        if (isSilentPush && !EasyApplicationStateManager.get(mApplication).isAppInBackground()) {
            Localytics.tagInAppImpression(campaign, Localytics.ImpressionType.CLICK);
            if (isRatingPopupSilentlyAsked(campaignName)) {
                onRatingPopupSilentlyAsked(mApplication, campaign);
            } else {
                onSilentInApp(campaign);
            }
        }
        // Silent campaigns return false whether or not they were handled, so Localytics never
        // shows them.
        return !isSilentPush;
    }
    
    @Override
    public NotificationCompat.Builder localyticsWillShowPushNotification(NotificationCompat.Builder builder, PushCampaign pushCampaign) {
        return builder;
    }

    @Override
    public boolean localyticsShouldShowPushNotification(PushCampaign campaign) {
        return true;
    }

    @Override
    public InAppConfiguration localyticsWillDisplayInAppMessage(InAppCampaign campaign, InAppConfiguration configuration) {
        return configuration;
    }
    
    @Override
    public void localyticsDidDisplayInAppMessage() {
    }

    @Override
    public void localyticsDidDismissInAppMessage() {
    }

    @Override
    public boolean localyticsShouldDeeplink(String url) {
        return false;
    }

    @Override
    public NotificationCompat.Builder localyticsWillShowPlacesPushNotification(NotificationCompat.Builder builder, PlacesCampaign placesCampaign) {
        return builder;
    }

    @Override
    public boolean localyticsShouldShowPlacesPushNotification(PlacesCampaign placesCampaign) {
        return true;
    }

    @Override
    public void localyticsWillDismissInAppMessage() {
    }
    
    @Override
    public boolean localyticsShouldDelaySessionStartInAppMessages() {
        return false;
    }
}
