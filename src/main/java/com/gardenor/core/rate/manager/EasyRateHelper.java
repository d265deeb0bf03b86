package com.gardenor.core.rate.manager;

import android.app.Activity;

/**
 * App-side settings of the rate prompt handled by EasyRateManager.
 */
public abstract class EasyRateHelper {

    public EasyRateHelper() {
    }

    /**
     * True: the prompt is counted on activity creations and returns to the foreground, and shows
     * every getRecurrence() counted events. False: it only shows when asked directly (silent
     * in-app campaign).
     */
    public boolean shouldUseCountBasedLogic() {
        return true;
    }

    /**
     * Only creations of this activity class are counted; null counts every activity.
     */
    public Class<?> getStartingActivity(Activity activity) {
        return null;
    }

    /**
     * Returns to the foreground on an ignored activity are not counted.
     */
    public boolean ignoreActivity(Activity activity) {
        return false;
    }

    /**
     * Number of counted events between two prompts.
     */
    public int getRecurrence() {
        return 10;
    }
}
