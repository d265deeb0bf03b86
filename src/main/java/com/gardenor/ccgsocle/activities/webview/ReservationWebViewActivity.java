/*
 * Shows a ReservationWebViewFragment for a showtime, movie and theater carried as intent extras,
 * under a toolbar titled by the caller or by the reservation string. A ticketing link may arrive
 * as the intent's data instead, and it is passed to the fragment as a string. onCreate fills the
 * fields before the base creation, and back is offered to the fragment before the screen closes.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.fragments.webview.ReservationWebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Ticketing: the reservation web page of a showtime (or the ticketing link given as the intent's
 * data), then the booking saved screen.
 */
public class ReservationWebViewActivity extends BaseToolbarActivity {

    private String mTitle;
    private IShowtime mShowtime;
    private IMovie mMovie;
    private ILiteTheater mTheater;

    public static void openMe(Context context, String title, IShowtime showtime, ISchedule schedule, IMovie movie) {
        // Uses the current secondary locality as the theater.
        openMe(context, title, showtime, movie, LocalityManager.get().getCurrentSecondaryLocality());
    }

    public static void openMe(Context context, String title, IShowtime showtime, IMovie movie, ILiteTheater theater) {
        Intent intent = new Intent(context, ReservationWebViewActivity.class);
        new BundleManager()
                .attachString(title)
                .attachShowtime(showtime)
                .attachMovie(movie)
                .attachLiteTheater(theater)
                .into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BundleManager bundleManager = new BundleManager().from(this);
        mTitle = bundleManager.extractString();
        mShowtime = bundleManager.extractShowtime();
        mMovie = bundleManager.extractMovie();
        mTheater = bundleManager.extractLiteTheater();
        // Without a theater extra, the current secondary locality is used. This happens whenever
        // the intent was not built by openMe.
        if (mTheater == null) {
            mTheater = LocalityManager.get().getCurrentSecondaryLocality();
        }
        // The fields are filled before super.onCreate so that getContentFragment and
        // createToolbarParams see them if the base creation calls them.
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        // This is null unless the intent carries data, and in that case the fragment's string slot
        // receives null.
        Uri ticketingUri = getIntent().getData();
        ReservationWebViewFragment fragment = new ReservationWebViewFragment();
        new BundleManager()
                .attachShowtime(mShowtime)
                .attachMovie(mMovie)
                .attachLiteTheater(mTheater)
                .attachString(ticketingUri != null ? ticketingUri.toString() : null)
                .into(fragment);
        return fragment;
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        // Falls back to the reservation string when the intent had no title extra.
        params.title = mTitle != null ? mTitle : getString(R.string.reservation);
        params.isCollapsing = false;
        return params;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("EASY_CONTENT_FRAGMENT_TAG");
        // When handleBack returns true, the fragment has consumed the press and the activity stays
        // open. Otherwise the normal back behavior runs.
        if (fragment instanceof ReservationWebViewFragment && ((ReservationWebViewFragment) fragment).handleBack()) {
            return;
        }
        super.onBackPressed();
    }
}
