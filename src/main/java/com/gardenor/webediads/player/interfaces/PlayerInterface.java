/*
 * Declares the callbacks a host implements to receive player events and close or end notices,
 * tagging requests with their parameters, and debug output, and to supply advertising identity
 * data and an additional fragment.
 */
package com.gardenor.webediads.player.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.StepProcess;
import com.gardenor.webediads.player.models.tags.ga.CustomDimensions;
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics;
import com.gardenor.webediads.player.models.tags.krux.KruxEvent;
import com.gardenor.webediads.player.models.tags.loca.LocalyticsEvent;

public interface PlayerInterface {
    void onPlayerEvent(StepProcess stepProcess, PlayerEvent event, Bundle additionalParams);

    void onCloseButtonClicked();

    void onTaggingKrux(KruxEvent event, Bundle additionalParams);

    void onTaggingLocalytics(LocalyticsEvent event, Bundle additionalParams);

    void onExtraDataNeeded(String whatItems);

    /**
     * Google Analytics tagging carries dimensions, metrics and the category, action and label
     * strings in one call.
     */
    void onTaggingGoogleAnalytics(CustomDimensions dimensions, CustomMetrics metrics, String eventCategory, String eventAction, String eventLabel);

    void onDebug(String tag, String message);

    void onCancelLoading();

    void onPlayerEnd();

    String getAdvertisingId();

    /**
     * The boxed Boolean return type allows null as well as true or false.
     */
    Boolean isAdvertisingOptOut();

    /**
     * The parameters are ordered extra first, then what.
     */
    void onMainContentVideoError(int extra, int what);

    Fragment getAdditionalLayout(StepProcess errorRetry);
}
