package com.gardenor.core.rate.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.gardenor.core.application.managers.EasyApplicationStateManager;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.util.application.AppsUtil;

/**
 * Rate prompt: counts the events reported by EasyApplicationDelegate and, every
 * EasyRateHelper#getRecurrence() of them, shows the Play in-app review on the visible activity.
 * The prompt shows at most once per app version; an update allows it again.
 */
public class EasyRateManager {

    private static final String PREFS = "easy_rate_prefs";
    private static final String KEY_VERSION = "version";
    private static final String KEY_COUNT = "count";
    private static final String KEY_PROMPTED_VERSION = "promptedVersion";

    private static EasyRateManager sInstance;

    private final Context mContext;
    private EasyRateHelper mHelper;

    private EasyRateManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized EasyRateManager get(Context context) {
        if (sInstance == null) {
            sInstance = new EasyRateManager(context);
        }
        return sInstance;
    }

    public void init(EasyRateHelper helper) {
        mHelper = helper;
    }

    private SharedPreferences getPrefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String getCurrentVersion() {
        String version = AppsUtil.getVersionName(mContext);
        return version == null ? "" : version;
    }

    /**
     * A new app version starts counting again from zero.
     */
    public void checkCurrentVersion() {
        String current = getCurrentVersion();
        SharedPreferences prefs = getPrefs();
        if (!TextUtils.equals(prefs.getString(KEY_VERSION, null), current)) {
            prefs.edit()
                    .putString(KEY_VERSION, current)
                    .putInt(KEY_COUNT, 0)
                    .apply();
        }
    }

    /**
     * False without a helper or once the prompt has shown for this app version.
     */
    public boolean canAsk() {
        return mHelper != null
                && !TextUtils.equals(getPrefs().getString(KEY_PROMPTED_VERSION, null), getCurrentVersion());
    }

    /**
     * With the count based logic, counts one event and shows the prompt when the recurrence is
     * reached; otherwise shows it at once. Needs a visible activity.
     */
    public void launchIfNeeded() {
        if (!canAsk()) {
            return;
        }
        SharedPreferences prefs = getPrefs();
        if (mHelper.shouldUseCountBasedLogic()) {
            int count = prefs.getInt(KEY_COUNT, 0) + 1;
            if (count < Math.max(1, mHelper.getRecurrence())) {
                prefs.edit().putInt(KEY_COUNT, count).apply();
                return;
            }
        }

        final Activity activity = EasyApplicationStateManager.get(mContext).getLastActivity();
        if (!EasyBaseActivity.isActivityExploitable(activity)) {
            return;
        }
        prefs.edit()
                .putInt(KEY_COUNT, 0)
                .putString(KEY_PROMPTED_VERSION, getCurrentVersion())
                .apply();

        final ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful() && EasyBaseActivity.isActivityExploitable(activity)) {
                    reviewManager.launchReviewFlow(activity, task.getResult());
                }
            }
        });
    }
}
