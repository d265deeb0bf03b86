/*
 * Opens the current locality's card-reload page and hands the card to a ReloadCardWebViewFragment.
 * The card travels in the intent beside the URI and the title.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.fragments.webview.ReloadCardWebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * The theater site's page to reload a fidelity card.
 */
public class ReloadCardWebViewActivity extends WebViewActivity {

    /**
     * Path of the reload page under the theater site, like the other account pages of the drawer.
     */
    private static final String RELOAD_CARD = "fid/rechargement/";
    private static final String APP_ANDROID_URL_SUFFIX = "?app=android";

    private ICard mCard;

    public static void openMe(Context context, ICard card) {
        // The path is appended with no separator, so the locality URL must end with '/'. The page
        // URL is then that base followed by fid/rechargement/?app=android.
        Uri uri = Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + RELOAD_CARD + APP_ANDROID_URL_SUFFIX);
        android.content.Intent intent = getOpenIntent(context, ReloadCardWebViewActivity.class, context.getString(R.string.reload_card), uri);
        new BundleManager().attachCard(card).into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that mCard is already set if the base creation asks for
        // the content fragment.
        mCard = new BundleManager().from(this).extractCard();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment getContentFragment() {
        ReloadCardWebViewFragment fragment = new ReloadCardWebViewFragment();
        new BundleManager().attachUri(mUri).attachCard(mCard).into(fragment);
        return fragment;
    }
}
