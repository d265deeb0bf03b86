/*
 * Static helpers for the player: a log tag, whether the app is debuggable from its ApplicationInfo
 * flags, and a tablet check read from a boolean resource.
 */
package com.gardenor.webediads.player.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import fr.gardenor.android.player.R;

public class ApplicationUtil {
    public static final String TAG = "WebediadsPlayer";

    public static boolean isDebuggable(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    public static boolean isTablet(final Context context) {
        return context.getResources().getBoolean(R.bool.webediads_player_is_tablet);
    }
}
