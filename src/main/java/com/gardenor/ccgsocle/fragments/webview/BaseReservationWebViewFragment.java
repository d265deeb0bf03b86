package com.gardenor.ccgsocle.fragments.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.IApiResultOrderTicket;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.fragments.mytickets.BaseOrderSavedFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;

import java.net.MalformedURLException;

/**
 * Ticketing web page of a showtime. When the ticketing reaches its confirmation, the booked order
 * is requested and the booking saved screen takes the place of this page.
 */
public abstract class BaseReservationWebViewFragment extends WebViewFragment {

    protected IShowtime mShowtime;
    protected IMovie mMovie;
    protected ILiteTheater mTheater;
    /**
     * The ticketing link the screen was opened with, if any; otherwise the showtime's reservation
     * URL is used.
     */
    protected String ticketingUrl;

    private boolean mTicketRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BundleManager bundleManager = new BundleManager().from(this);
        mShowtime = bundleManager.extractShowtime();
        mMovie = bundleManager.extractMovie();
        mTheater = bundleManager.extractLiteTheater();
        ticketingUrl = bundleManager.extractString();
        super.onCreate(savedInstanceState);
    }

    protected abstract String getInitialUrl() throws MalformedURLException;

    /**
     * Prepares the first load: the page shows its progress until it has started.
     */
    @Override
    protected void performInitialLoad() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the order booked at the confirmation URL, once, then shows the booking saved screen
     * (or its failure layout).
     */
    protected void requestTicket(Context context, String url) {
        if (mTicketRequested) {
            return;
        }
        mTicketRequested = true;
        ApiObservableCache.INSTANCE.getTicket(url, mShowtime, mTheater)
                .subscribe(new BaseSubscriber<IApiResultOrderTicket>() {
                    @Override
                    public void next(IApiResultOrderTicket result) {
                        showOrderSaved(BaseOrderSavedFragment.getInstance(result.getOrder(), result.getTicket(), mMovie, mShowtime, mTheater, true));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showOrderSaved(BaseOrderSavedFragment.getInstance(null, null, mMovie, mShowtime, mTheater, false));
                    }
                });
    }

    private void showOrderSaved(Fragment orderSavedFragment) {
        if (!isAdded()) {
            return;
        }
        getParentFragmentManager().beginTransaction()
                .replace(getId(), orderSavedFragment, "EASY_CONTENT_FRAGMENT_TAG")
                .commitAllowingStateLoss();
    }
}
