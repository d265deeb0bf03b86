/*
 * Keeps one process-wide record of whether the app is in background, when it went there, and which
 * activity is visible. The delegate feeds it: background comes from onTrimMemory, foreground from
 * each activity resume, and visibility from the lifecycle callbacks. Each real transition flips
 * mInBackground once and notifies all registered listeners. The wall-clock time of the last switch
 * to background is also written to shared preferences, where getLastBackgroundTimestamp reads it.
 */
package com.gardenor.core.application.managers;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * Manager class that handles the app state transitions.
 */
public class EasyApplicationStateManager {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final String STATE_PREFS = "easy_state_prefs";
    private static final String LAST_BACKGROUND_TIMESTAMP = "lastBackgroundTimestamp";

    // ===========================================================
    // Fields
    // ===========================================================

    private Set<EasyApplicationStateListener> mListeners = new ArraySet<>();
    private static EasyApplicationStateManager sInstance;
    private Context mContext;
    /**
     * Taken from SystemClock.elapsedRealtime, which wall-clock changes don't affect, and used only
     * to compute the time spent in background.
     */
    private long mBackgroundTimestamp;
    /**
     * Starts false, so resumes before the first switch to background notify nobody.
     */
    private boolean mInBackground;
    /**
     * A weak reference lets a destroyed activity be garbage-collected even while this long-lived
     * singleton still points at it.
     */
    private WeakReference<Activity> mLastActivity;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * A private Constructor prevents any other class from instantiating.
     */
    private EasyApplicationStateManager(Context context) {
        // The application context is kept because the instance lives as long as the process,
        // longer than any activity passed in.
        this.mContext = context.getApplicationContext();
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public static EasyApplicationStateManager get(Context context) {
        if (sInstance == null) {
            // Only the first call's context is used; later calls return the same instance whatever
            // their argument.
            sInstance = new EasyApplicationStateManager(context);
        }

        return sInstance;
    }

    // ===========================================================
    // Custom Methods
    // ===========================================================

    public void addStateListener(EasyApplicationStateListener stateListener) {
        mListeners.add(stateListener);
    }

    public void removeStateListener(EasyApplicationStateListener stateListener) {
        mListeners.remove(stateListener);
    }

    private void notifyOnBecameForeground(Activity activity) {
        for (EasyApplicationStateListener listener : mListeners) {
            // Example: going to background at elapsed 10 000 ms and resuming at 25 000 ms gives
            // each listener 15 000 ms.
            listener.onBecameForeground(activity, SystemClock.elapsedRealtime() - mBackgroundTimestamp);
        }
    }

    private void notifyOnBecameBackground() {
        for (EasyApplicationStateListener listener : mListeners) {
            listener.onBecameBackground();
        }
    }

    protected void setApplicationInForeground(Activity activity) {
        // The flag guard fires the foreground notification once per return, not on every activity
        // resume.
        if (mInBackground) {
            mInBackground = false;
            notifyOnBecameForeground(activity);
        }
    }

    public boolean isAppInBackground() {
        return mInBackground;
    }

    protected void setApplicationInBackground() {
        if (!mInBackground) {
            mInBackground = true;
            // Timestamp monotonic clock
            mBackgroundTimestamp = SystemClock.elapsedRealtime();

            // Timestamp real clock
            mContext.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(LAST_BACKGROUND_TIMESTAMP, System.currentTimeMillis())
                    .apply();

            notifyOnBecameBackground();
        }
    }

    public long getLastBackgroundTimestamp() {
        // Returns 0 when no background time has been stored.
        return mContext.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE)
                .getLong(LAST_BACKGROUND_TIMESTAMP, 0);
    }

    public Activity getLastActivity() {
        return mLastActivity == null ? null : mLastActivity.get();
    }

    public boolean hasActiveActivity() {
        return getLastActivity() != null && !getLastActivity().isFinishing();
    }

    void setActivityChange(Activity activity, boolean visible) {
        if (visible) {
            // Store an WeakReference to the current activity
            if (mLastActivity == null || mLastActivity.get() != activity) {
                mLastActivity = new WeakReference<>(activity);
            }
        } else {
            // Clearing only when the hidden activity is the stored one keeps a newer activity in
            // place. If A resumes, then B resumes, then A stops, B stays as the last activity.
            if (mLastActivity != null && mLastActivity.get() == activity) {
                mLastActivity = null;
            }
        }
    }

    // ===========================================================
    // Listener
    // ===========================================================

    public interface EasyApplicationStateListener {

        void onBecameForeground(Activity activity, long timeInBackground);

        void onBecameBackground();
    }
}
