package com.gardenor.ccgsocle.fragments.webview;

import android.net.Uri;
import android.os.Bundle;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.utils.BundleManager;

import java.nio.charset.StandardCharsets;

/**
 * The theater site's card reload page: the page is loaded, then the card number is posted to it.
 */
public abstract class BaseReloadCardWebViewFragment extends WebViewFragment {

    protected ICard mCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCard = new BundleManager().from(this).extractCard();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void performInitialLoad() {
        super.performInitialLoad();
        prepareAndPostUrl(mUri.toString());
    }

    /**
     * Posts the card number to the reload page.
     */
    protected void prepareAndPostUrl(String urlToPost) {
        if (mCard != null) {
            String data = "cardNumber=" + Uri.encode(mCard.getNumber());
            mWebView.postUrl(urlToPost, data.getBytes(StandardCharsets.UTF_8));
        }
    }
}
