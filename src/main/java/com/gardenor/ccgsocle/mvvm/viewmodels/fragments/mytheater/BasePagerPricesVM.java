package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * "Prices" and "special offers" buttons of a theater page, each shown only when the theater has
 * the matching page.
 */
public abstract class BasePagerPricesVM extends BaseViewModel {

    protected final ITheater mTheater;

    public BasePagerPricesVM(ITheater theater) {
        mTheater = theater;
    }

    public int getPricingButtonVisibility() {
        return mTheater != null && !TextUtils.isEmpty(mTheater.getPricesWebView()) ? View.VISIBLE : View.GONE;
    }

    public int getSpecialOffersButtonVisibility() {
        return mTheater != null && !TextUtils.isEmpty(mTheater.getPromoWebView()) ? View.VISIBLE : View.GONE;
    }

    /**
     * The space shows only between two visible buttons.
     */
    public int getSpaceBetweenButtonsVisibility() {
        return getPricingButtonVisibility() == View.VISIBLE && getSpecialOffersButtonVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
    }

    public String getSpecialOfferButtonText(Context context) {
        return context.getString(R.string.mvvm_views_special_offers);
    }

    public abstract void onPriceButtonClick(View view);

    public abstract void onSpecialOffersClick(View view);
}
