package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;

/**
 * Specific {@link BaseMyTheaterVM} handling non paged theater layout.
 */
public class NotPagedMyTheaterVM extends BaseMyTheaterVM {

    /**
     * Holds the constructor's theater so getPricesVM can build its view model.
     */
    private final ITheater mTheatre;

    public NotPagedMyTheaterVM(ITheater theater, CommonBlockMyTheaterVM.OnAlertActivatedListener onAlertActivatedListener, boolean theaterOfAgglomeration) {
        super(theater, onAlertActivatedListener, theaterOfAgglomeration);
        mTheatre = theater;
    }

    public int getGlobalLayoutVisibility() {
        // We do not show anything when prices and promotions button is missing
        return TextUtils.isEmpty(mTheater.getPricesWebView()) && TextUtils.isEmpty(mTheater.getPromoWebView()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Creates a new view model on each call, so no state carries over between calls.
     */
    public BasePagerPricesVM getPricesVM() {
        return new PagerPricesVM(mTheatre);
    }
}
