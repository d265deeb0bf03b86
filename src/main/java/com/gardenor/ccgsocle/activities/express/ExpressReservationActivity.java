/*
 * Shows the express reservation screen, opened from a floating action button through a
 * shared-element scene transition on API 21 and above, with plain startActivity used below that.
 * The caller's FAB and the system bar backgrounds are the shared elements. onCreate requests
 * content transitions before the base setup, holds back the enter transition until the first
 * pre-draw, and installs enter and return transitions. The enter transition cross-fades the FAB
 * icon, slides the showtimes container into place, and at its end notifies an optional listener
 * held through a weak reference. The return transition plays the icon fade in reverse.
 */
package com.gardenor.ccgsocle.activities.express;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.express.ExpressReservationFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExpressReservationActivity extends BaseToolbarActivity {

    //region Fields

    private static final String ARG_UNIQUE_ID_TRANSITION = "arg_unique_id_transition";

    /**
     * Null until setOnAnimationFinishListener is called. Because the reference is weak, it does
     * not keep the listener alive.
     */
    private WeakReference<ExpressReservationActivity.OnAnimationFinishListener> mOnAnimationFinishListenerWeakReference;

    //endregion

    //region Open

    public static void openMe(Activity pFrom, FloatingActionButton pFab) {
        Intent intent = new Intent(pFrom, ExpressReservationActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<Pair<View, String>> pairs = new ArrayList<>();
            // The FAB is matched by its transition name, so this activity's layout needs a view
            // with the same name for the morph to happen.
            pairs.add(Pair.create((View) pFab, pFab.getTransitionName()));

            ExpressReservationActivity.prepareDecorForAnimation(pFrom, pairs);

            // makeSceneTransitionAnimation takes an array of pairs, so the list is copied into a
            // raw Pair array.
            Pair[] translationPairArray = pairs.toArray(new Pair[pairs.size()]);
            ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(pFrom, translationPairArray);
            Bundle bundle = transitionActivityOptions.toBundle();
            intent.putExtra(ARG_UNIQUE_ID_TRANSITION, pFrom.hashCode());
            pFrom.startActivity(intent, bundle);
        } else {
            pFrom.startActivity(intent);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void prepareDecorForAnimation(Activity pFrom, List<Pair<View, String>> pPairs) {
        View decor = pFrom.getWindow().getDecorView();
        View navigationBackground = decor.findViewById(android.R.id.navigationBarBackground);
        View statusBackground = decor.findViewById(android.R.id.statusBarBackground);
        if (navigationBackground != null) {
            pPairs.add(Pair.create(navigationBackground, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        }
        if (statusBackground != null) {
            pPairs.add(Pair.create(statusBackground, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        }
    }

    //endregion

    //region Override

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature throws once content has been added, so this must stay ahead of
            // super.onCreate.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // With the overlay off, shared elements are drawn inside their own view hierarchy, so
            // other views can cover them during the transition.
            getWindow().setSharedElementsUseOverlay(false);
        }

        super.onCreate(savedInstanceState);

        activateHomeAsUp();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition waits until the decor is about to draw its first frame, so the
            // views are laid out when it starts. The listener removes itself so it runs only once,
            // and returning true lets that frame draw.
            postponeEnterTransition();
            final View decor = getWindow().getDecorView();
            decor.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public boolean onPreDraw() {
                            decor.getViewTreeObserver().removeOnPreDrawListener(this);
                            startPostponedEnterTransition();
                            return true;
                        }
                    });


            setupEnterAnimation();
            setupReturnAnimation();
        }
    }

    /**
     * Animates from the container's current Y offset back to 0 over the shared express duration.
     * If the offset is already 0 nothing visibly moves, and if the view is missing the step is
     * skipped.
     */
    private void animateExpressShowtimeContainer() {
        FrameLayout container = findViewById(R.id.express_showtimes_background);
        if (container != null) {
            container.animate()
                    .setDuration(getResources().getInteger(R.integer.express_animation_duration))
                    .translationY(0)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupEnterAnimation() {
        // Applied as the shared-element enter transition; the listener below drives the FAB icon
        // and container animations at the same time.
        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.open_express_transition);
        getWindow().setSharedElementEnterTransition(transition);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition pTransition) {
                FloatingActionButton fab = (EasyFloatingActionButton) findViewById(R.id.fab);

                animateExpressShowtimeContainer();

                if (fab != null) {
                    // Cross-fades from the express reserve icon to the location icon, using the
                    // same duration as the container slide. Cross-fade mode makes the first layer
                    // fade out while the second fades in.
                    Drawable[] drawables = new Drawable[]{
                            ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_express_reserve),
                            ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_location)
                    };
                    TransitionDrawable newImage = new TransitionDrawable(drawables);
                    fab.setImageDrawable(newImage);
                    newImage.setCrossFadeEnabled(true);
                    newImage.startTransition(getResources().getInteger(R.integer.express_animation_duration));
                }
            }

            @Override
            public void onTransitionEnd(Transition pTransition) {
                // Removing the listener stops these callbacks from running again if the transition
                // is reused.
                pTransition.removeListener(this);
                // The callback runs only if a listener was set and has not yet been collected.
                if (mOnAnimationFinishListenerWeakReference != null && mOnAnimationFinishListenerWeakReference.get() != null) {
                    mOnAnimationFinishListenerWeakReference.get().onAnimationFinish();
                }
            }

            @Override
            public void onTransitionCancel(Transition pTransition) {
            }

            @Override
            public void onTransitionPause(Transition pTransition) {
            }

            @Override
            public void onTransitionResume(Transition pTransition) {
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupReturnAnimation() {
        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.close_express_transition);
        getWindow().setSharedElementReturnTransition(transition);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition pTransition) {
                FloatingActionButton fab = (EasyFloatingActionButton) findViewById(R.id.fab);
                if (fab != null) {
                    // Uses the reverse order of the enter icons, so the FAB shows the express
                    // reserve icon again as it travels back.
                    Drawable[] drawables = new Drawable[]{
                            ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_location),
                            ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_express_reserve)
                    };
                    TransitionDrawable newImage = new TransitionDrawable(drawables);
                    fab.setImageDrawable(newImage);
                    newImage.setCrossFadeEnabled(true);
                    newImage.startTransition(getResources().getInteger(R.integer.express_animation_duration));
                }
            }

            @Override
            public void onTransitionEnd(Transition pTransition) {
                pTransition.removeListener(this);
            }

            @Override
            public void onTransitionCancel(Transition pTransition) {
            }

            @Override
            public void onTransitionPause(Transition pTransition) {
            }

            @Override
            public void onTransitionResume(Transition pTransition) {
            }
        });
    }

    //endregion

    //region Override

    @Override
    public Fragment getContentFragment() {
        return ExpressReservationFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        // A collapsing toolbar titled with the express showtime string.
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getResources().getString(R.string.express_showtime);
        params.isCollapsing = true;
        return params;
    }

    /**
     * Each call replaces the previous listener. The caller must keep its own strong reference, or
     * the listener can be collected before the enter transition ends and then never be called.
     */
    public void setOnAnimationFinishListener(OnAnimationFinishListener pOnAnimationFinishListener) {
        mOnAnimationFinishListenerWeakReference = new WeakReference<>(pOnAnimationFinishListener);
    }

    //endregion

    //region Interface

    public interface OnAnimationFinishListener {

        /**
         * Called once, when the shared-element enter transition ends.
         */
        void onAnimationFinish();
    }

    //endregion
}
