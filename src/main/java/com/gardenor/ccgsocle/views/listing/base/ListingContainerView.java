/*
 * Abstract base for recycler containers of Parcelable items. Every constructor calls the
 * initRecycler hook, banners are off unless a subclass overrides hasBanner, and onDestroy cancels
 * any request held in apiCallSubscription.
 */
package com.gardenor.ccgsocle.views.listing.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.gardenor.core.recycler.views.EasyRecyclerContainerView;

import rx.Subscription;

public abstract class ListingContainerView extends EasyRecyclerContainerView<Parcelable> {

    /**
     * Subclasses keep their in-flight request here so onDestroy can unsubscribe it; it stays null
     * when none was started.
     */
    protected Subscription apiCallSubscription;

    public ListingContainerView(Context context) {
        super(context);
        // initRecycler runs right after super returns, so field initializers of a subclass have
        // not run yet when an override executes.
        initRecycler();
    }

    public ListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecycler();
    }

    public ListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecycler();
    }

    protected void initRecycler() {
    }

    @Override
    public boolean hasBanner() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (apiCallSubscription != null) {
            apiCallSubscription.unsubscribe();
        }
    }
}
