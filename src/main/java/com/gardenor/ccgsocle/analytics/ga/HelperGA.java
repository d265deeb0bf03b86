package com.gardenor.ccgsocle.analytics.ga;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.services.FcmMessageHandlerService;
import com.gardenor.ccgsocle.utils.ReachabilityHelper;

/**
 * Values of the GA session custom dimensions and of the open type.
 */
public class HelperGA {

    /** Dimension 12: the network the device uses. */
    private static final int CUSTOM_DIM_NETWORK = 12;
    /** Dimension 13: the alerts set on (showtime reminders, movie releases, theater events). */
    private static final int CUSTOM_DIM_ALERTS = 13;
    /** Dimension 16: Bluetooth on or off. */
    private static final int CUSTOM_DIM_BLUETOOTH = 16;
    /** Dimension 17: online or offline. */
    private static final int CUSTOM_DIM_CONNECTED = 17;

    private static final int[] SESSION_CUSTOM_DIMS = {
            CUSTOM_DIM_NETWORK, CUSTOM_DIM_ALERTS, CUSTOM_DIM_BLUETOOTH, CUSTOM_DIM_CONNECTED
    };

    /**
     * Value of dimension 11, how the app was opened: "Notification" for a push or an alarm
     * notification, "Deeplink" for a link, else "Direct".
     */
    public static String getOpenType(Intent intent) {
        if (intent == null) {
            return "Direct";
        }
        if ("notification".equals(intent.getStringExtra("from"))
                || intent.getBooleanExtra(FcmMessageHandlerService.LOCALYTICS_PUSH, false)) {
            return "Notification";
        }
        if (intent.getData() != null) {
            return "Deeplink";
        }
        return "Direct";
    }

    /**
     * The session dimensions; isConnected gives the online state to report (the first Open tag
     * after an offline launch reports that launch as offline).
     */
    public static SparseArray<String> getSessionCustomDims(Context context, boolean isConnected) {
        SparseArray<String> customDims = new SparseArray<>();
        for (int customDimId : SESSION_CUSTOM_DIMS) {
            String value = getSessionCustomDimValue(context, customDimId, isConnected);
            if (value != null) {
                customDims.put(customDimId, value);
            }
        }
        return customDims;
    }

    /**
     * The value of one session dimension, or null for an index that is not one. A null
     * isConnected means the current state.
     */
    public static String getSessionCustomDimValue(Context context, int customDimId, Boolean isConnected) {
        switch (customDimId) {
            case CUSTOM_DIM_NETWORK:
                if (ReachabilityHelper.isWifiConnected(context)) {
                    return "Wifi";
                } else if (ReachabilityHelper.isMobileNetworkConnected(context)) {
                    return "Mobile";
                }
                return "None";
            case CUSTOM_DIM_ALERTS:
                StringBuilder alerts = new StringBuilder();
                if (UserPreferences.INSTANCE.isAlertBeginingShowtime(context)) {
                    alerts.append("Showtime");
                }
                if (UserPreferences.INSTANCE.isAlertMovieOut(context)) {
                    alerts.append(alerts.length() > 0 ? "," : "").append("Release");
                }
                if (UserPreferences.INSTANCE.isAlertSpecialEvents(context)) {
                    alerts.append(alerts.length() > 0 ? "," : "").append("Theater");
                }
                return alerts.length() > 0 ? alerts.toString() : "None";
            case CUSTOM_DIM_BLUETOOTH:
                return ReachabilityHelper.isBluetoothConnected(context) ? "On" : "Off";
            case CUSTOM_DIM_CONNECTED:
                boolean connected = isConnected != null ? isConnected : ReachabilityHelper.isConnected(context);
                return connected ? "Online" : "Offline";
            default:
                return null;
        }
    }
}
