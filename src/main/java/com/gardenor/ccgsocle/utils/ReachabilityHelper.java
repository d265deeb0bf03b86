/*
 * Answers network and Bluetooth state questions and, while listening, passes Bluetooth on/off
 * changes and connectivity changes on to analytics session custom dimensions. startListening
 * stores the application context in sAppContext and registers the single static receiver, and the
 * receiver's handlers use that stored context. stopListening unregisters the receiver and clears
 * the context, so calls must come in start/stop pairs. The query methods work without listening
 * and use only the context given to them.
 */
package com.gardenor.ccgsocle.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;

public class ReachabilityHelper {

    /**
     * Application context, not an activity, so the static field does not keep an activity alive;
     * it is set only when it is null.
     */
    private static Context sAppContext;
    private final static BroadcastReceiver CONNECTION_RECEIVER = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra gives ERROR, which matches neither case and is ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch(state) {
                    // Only the settled ON and OFF states update analytics; the turning on and
                    // turning off states fall through and are ignored.
                    case BluetoothAdapter.STATE_ON:
                    case BluetoothAdapter.STATE_OFF:
                        bluetoothConnectionChanged();
                        break;
                }
            } else if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                networkConnectionChanged();
            }
        }
    };

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isWifiConnected(Context context) {
        return isNetworkConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileNetworkConnected(Context context) {
        return isNetworkConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isNetworkConnected(Context context, int networkType) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Before Lollipop the per-type lookup is used; from Lollipop on, every network is scanned
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //noinspection deprecation
            NetworkInfo ni = connMgr.getNetworkInfo(networkType);
            return ni != null && ni.isConnected();
        } else  {
            return isNetworkConnected(connMgr, networkType);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean isNetworkConnected(ConnectivityManager connMgr, int networkType) {
        final Network[] networks = connMgr.getAllNetworks();
        for (Network n : networks) {
            NetworkInfo networkInfo = connMgr.getNetworkInfo(n);
            if (networkInfo != null && networkInfo.getType() == networkType && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    private static void bluetoothConnectionChanged() {
        CustomDimGABuilder.updateSessionCustomDim(sAppContext, 16);
    }

    private static void networkConnectionChanged() {
        // A connectivity change updates two custom dimensions, one after the other.
        CustomDimGABuilder.updateSessionCustomDim(sAppContext, 12);
        CustomDimGABuilder.updateSessionCustomDim(sAppContext, 17);
    }

    @SuppressLint("MissingPermission")
    public static boolean isBluetoothConnected(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        }
        return false;
    }

    public static void startListening(Context context) {
        if (context == null) return;
        if (sAppContext == null) sAppContext = context.getApplicationContext();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the stored application context, which is the same context
        // stopListening unregisters from.
        sAppContext.registerReceiver(CONNECTION_RECEIVER, intentFilter);
    }

    public static void stopListening(Context context) {
        if (context == null) return;
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // must follow a matching startListening.
        context.getApplicationContext().unregisterReceiver(CONNECTION_RECEIVER);
        sAppContext = null;
    }
}
