package com.gardenor.core.base.activities;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gardenor.core.transition.delegates.EasyTransitionDelegate;

/**
 * Base of every activity of the core library and of the app. It owns the shared element
 * transition delegate.
 */
public class EasyBaseActivity extends AppCompatActivity {

    private EasyTransitionDelegate mEasyTransitionDelegate;

    /**
     * True when the activity can still be used for UI work: not null, not finishing and not
     * destroyed.
     */
    public static boolean isActivityExploitable(@Nullable Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Created on first use, so subclasses may call it before super.onCreate.
     */
    public EasyTransitionDelegate getEasyTransitionDelegate() {
        synchronized (this) {
            if (mEasyTransitionDelegate == null) {
                mEasyTransitionDelegate = new EasyTransitionDelegate(enableSharedElementTransition());
            }
            return mEasyTransitionDelegate;
        }
    }

    /**
     * Return false to start this activity without waiting for a shared element transition.
     */
    protected boolean enableSharedElementTransition() {
        return true;
    }
}
