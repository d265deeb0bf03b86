/*
 * Builds the intents that open the movie screen and, once it opens, turns the received extras into
 * either a whole movie object or a pair of ids with an optional date. Every factory targets
 * MovieActivity and packs its extras through BundleManager. onCreate unpacks them with the
 * matching extract calls, and getContentFragment hands whichever form arrived to MovieFragment.
 * The toolbar is a fixed, non-collapsing bar whose title comes from the movie string resource.
 */
package com.gardenor.ccgsocle.activities.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.movie.MovieFragment;
import com.gardenor.ccgsocle.utils.AdjustUtil;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.animations.TransitionCollection;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.transition.helpers.EasyTransitionHelper;
import com.gardenor.util.context.ContextUtil;

public class BaseMovieActivity extends BaseToolbarActivity {
    /**
     * Set from the extras in onCreate; when it is non-null it takes priority over the id fields in
     * getContentFragment.
     */
    IMovie mMovie;
    private String mCCGMovieId;
    private String mACMovieCode;
    private String mDateStr;

    public static Intent createIntent(Context context, IMovie movie) {
        Intent intent = new Intent(context, MovieActivity.class);
        new BundleManager().attachMovie(movie).into(intent);
        return intent;
    }

    /**
     * The poster shared-element transition needs an activity to animate from, so when none can be
     * found behind the context the intent is started plainly.
     */
    public static void openMe(Context context, IMovie movie, View imageViewMovie) {
        Intent intent = new Intent(context, MovieActivity.class);
        new BundleManager().attachMovie(movie).into(intent);
        AppCompatActivity activity = ContextUtil.scanForActivity(context);
        if (activity != null) {
            EasyTransitionHelper.getBuilder(activity)
                    .registerTransition(imageViewMovie, TransitionCollection.POSTER)
                    .startActivity(activity, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openMe(Context context, String ccgMovieId, String acMovieCode) {
        Intent intent = new Intent(context, MovieActivity.class);
        new BundleManager().attachCCGMovieId(ccgMovieId).attachACMovieCode(acMovieCode).into(intent);
        context.startActivity(intent);
    }

    public static void openMeWithIdsAndDate(Context context, String ccgMovieId, String acMovieCode, String dateStr) {
        context.startActivity(getOpenIntentWithIds(context, ccgMovieId, acMovieCode, dateStr));
    }

    public static void openMeWithIds(Context context, String ccgMovieId, String acMovieCode) {
        context.startActivity(getOpenIntentWithIds(context, ccgMovieId, acMovieCode, null));
    }

    /**
     * The date travels in the generic string slot and is attached only when non-null;
     * openMeWithIds passes null, so its intent carries just the two ids.
     */
    public static Intent getOpenIntentWithIds(Context context, String ccgMovieId, String acMovieCode, String dateStr) {
        Intent intent = new Intent(context, MovieActivity.class);
        BundleManager bundleManager;
        if (dateStr != null) {
            bundleManager = new BundleManager().attachCCGMovieId(ccgMovieId).attachACMovieCode(acMovieCode).attachString(dateStr);
                    bundleManager.into(intent);
        } else {
            bundleManager = new BundleManager().attachCCGMovieId(ccgMovieId).attachACMovieCode(acMovieCode);
            bundleManager.into(intent);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are filled before super.onCreate runs, so any call the base class makes to
        // getContentFragment during its own onCreate already sees them.
        BundleManager bundleManager = new BundleManager().from(this);
        mMovie = bundleManager.extractMovie();
        mCCGMovieId = bundleManager.extractCCGMovieId();
        mACMovieCode = bundleManager.extractACMovieCode();
        mDateStr = bundleManager.extractString();

        // Runs on every creation of the screen, re-creation included, so the tracking event can be
        // sent more than once per visit.
        AdjustUtil.Companion.trackAdjustEvent("YOUR_ADJUST_EVENT_TOKEN");

        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        // A movie passed through createIntent or the view-based openMe wins; otherwise the
        // fragment is built from the two ids and the date, which is absent for the id-only
        // openers.
        if (mMovie != null) {
            return MovieFragment.getInstance(mMovie);
        }
        return MovieFragment.getInstance(mCCGMovieId, mACMovieCode, mDateStr);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getResources().getString(R.string.movie);
        params.isCollapsing = false;
        return params;
    }
}
