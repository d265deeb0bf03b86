/*
 * Handles the price block buttons for one theater: each click opens a WebViewActivity on a theater
 * URL, and the special-offer label comes from the promo web view entry when one exists.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.model.object.TheatreWebViewsManager;

/**
 * Specific {@link BasePagerPricesVM} handling actions/behaviour for the bottom buttons.
 */
public class PagerPricesVM extends BasePagerPricesVM {

    public PagerPricesVM(ITheater theater) {
        super(theater);
    }

    @Override
    public void onPriceButtonClick(final View view) {
        // Opens the theater's prices page under the fares title; the view only supplies the
        // context.
        WebViewActivity.openMe(view.getContext(), getString(view.getContext(), R.string.fares), Uri.parse(mTheater.getPricesWebView()));
    }

    @Override
    public void onSpecialOffersClick(final View view) {
        WebViewActivity.openMe(view.getContext(), getString(view.getContext(), R.string.events), Uri.parse(mTheater.getPromoWebView()));
    }

    @Override
    public String getSpecialOfferButtonText(Context context) {
        if (!TextUtils.isEmpty(mTheater.getPromoWebView())) {
            // The title is looked up by circuit id and theater code; an empty or null promo URL
            // falls back to the parent's label.
            return TheatreWebViewsManager.INSTANCE.getPromoWebView(Integer.valueOf(SdkApi.INSTANCE.getCircuitId()), mTheater.getCode()).getTitle();
        } else {
            return super.getSpecialOfferButtonText(context);
        }
    }
}
