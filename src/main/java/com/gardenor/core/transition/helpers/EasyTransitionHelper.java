package com.gardenor.core.transition.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared element transitions between two activities. The launching side registers its views and
 * starts the activity; the started side names the matching views and starts the postponed
 * transition (see EasyTransitionDelegate).
 */
public final class EasyTransitionHelper {

    /**
     * Intent extra telling the started activity that a shared element transition waits for it.
     */
    public static final String EXTRA_SHARED_ELEMENT_TRANSITION = "EASY_SHARED_ELEMENT_TRANSITION";

    private EasyTransitionHelper() {
    }

    /**
     * A null activity gives a builder whose calls do nothing but plain starts.
     */
    public static Builder getBuilder(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final Activity mActivity;
        private final List<Pair<View, String>> mSharedElements = new ArrayList<>();

        private Builder(Activity activity) {
            mActivity = activity;
        }

        /**
         * Launching side: the view becomes a shared element under the given name.
         */
        public Builder registerTransition(View view, String transitionName) {
            if (view != null && transitionName != null) {
                ViewCompat.setTransitionName(view, transitionName);
                mSharedElements.add(Pair.create(view, transitionName));
            }
            return this;
        }

        /**
         * Starts the activity with the registered shared elements, or plainly when there is none.
         */
        public void startActivity(Activity activity, Intent intent) {
            if (!mSharedElements.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra(EXTRA_SHARED_ELEMENT_TRANSITION, true);
                @SuppressWarnings("unchecked")
                Pair<View, String>[] pairs = mSharedElements.toArray(new Pair[0]);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
                ActivityCompat.startActivity(activity, intent, options.toBundle());
            } else {
                activity.startActivity(intent);
            }
        }

        /**
         * Started side: names the view like the launching one, then starts the postponed enter
         * transition once the view is about to be drawn.
         */
        public void startTransition(final View view, String transitionName) {
            if (view == null) {
                startTransitionImmediately();
                return;
            }
            ViewCompat.setTransitionName(view, transitionName);
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    startTransitionImmediately();
                    return true;
                }
            });
        }

        /**
         * Started side: starts the postponed enter transition without any shared element.
         */
        public void startTransitionImmediately() {
            if (mActivity != null) {
                ActivityCompat.startPostponedEnterTransition(mActivity);
            }
        }
    }
}
