package com.gardenor.core.ads.immersive.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.model.Skin;
import com.gardenor.core.ads.immersive.widgets.EasyScrollAwareWebView;

import java.util.Collections;
import java.util.Map;

public class EasyImmersiveWebViewFragment extends EasyImmersiveChildFragment implements EasyScrollAwareWebView.OnScrollListener {

    private static final String TAG = "ImmersiveWebViewFrag";
    private static final String URL = "uri";
    private static final String OPEN_OUTSIDE_PREFIX = "out://";

    private EasyScrollAwareWebView mWebview;
    private MenuItem mBackMenuItem;
    /**
     * Becomes true only when onPageFinished reports exactly the argument URL. If that URL
     * redirects elsewhere, it stays false and every onVisible(true) loads the URL again.
     */
    private boolean mLoaded;

    public static EasyImmersiveWebViewFragment newInstance(int adId, Skin skin, int position, String uri) {
        Bundle args = EasyImmersiveChildFragment.getBundle(adId, skin, position);
        args.putString(URL, uri);
        EasyImmersiveWebViewFragment fragment = new EasyImmersiveWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.easy_fragment_immersive_webview, container, false);
        Toolbar toolbar = view.findViewById(R.id.easy_toolbar);
        toolbar.setBackgroundColor(mSkin.getBackgroundColor());

        final String toLoad = getArguments().getString(URL);

        mWebview = (EasyScrollAwareWebView) view.findViewById(R.id.easy_webview);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Refreshes the back item as soon as a new page starts, so it matches the page
                // being loaded.
                updateBackMenuItem();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (TextUtils.equals(url, toLoad)) {
                    mLoaded = true;
                }
                updateBackMenuItem();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Before API 24 there is no request object, so the URL is treated as a GET with no
                // headers and both paths share one decision.
                return shouldOverrideUrlLoading(view, "GET", url == null ? null : Uri.parse(url), Collections.<String, String>emptyMap());
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A null request gives a null method, which fails the GET check, so the WebView
                // loads the URL itself.
                return shouldOverrideUrlLoading(view,
                        request == null ? null : request.getMethod(),
                        request == null ? null : request.getUrl(),
                        request == null ? null : request.getRequestHeaders());
            }

            private boolean shouldOverrideUrlLoading(WebView view,
                                                     String method,
                                                     Uri uri,
                                                     Map<String, String> headers) {
                // Returning false for any other method or scheme lets the WebView load the URL as
                // usual.
                if ("GET".equalsIgnoreCase(method) && uri != null && !TextUtils.isEmpty(uri.toString()) && uri.toString().startsWith(OPEN_OUTSIDE_PREFIX)) {
                    Uri intentUri = Uri.parse(uri.toString().substring(OPEN_OUTSIDE_PREFIX.length()));
                    if (intentUri.isHierarchical()) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndNormalize(intentUri);
                            startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            return false;
                        }
                    }
                }
                return false;
            }
        });
        mWebview.setOnScrollListener(this);
        // This is the first load, made when the view is created; onVisible may load the URL again
        // if this one has not finished.
        mWebview.loadUrl(toLoad);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When a toolbar is present, the menu item steps back through web history. It returns
        // false when there is no history, so the click is not consumed.
        if (mToolbar != null) {
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mWebview != null && mWebview.canGoBack()) {
                        mWebview.goBack();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void onVisible(boolean visible) {
        super.onVisible(visible);
        // Retries the starting URL each time the page is shown until a load of exactly that URL
        // has finished.
        if (visible && !mLoaded) {
            mWebview.loadUrl(getArguments().getString(URL));
        }
    }

    @Override
    protected void styleToolbar() {
        super.styleToolbar();

        // The menu is inflated here, so mBackMenuItem is null before this call and
        // updateBackMenuItem does nothing until then.
        mToolbar.inflateMenu(R.menu.easy_immersive);
        mBackMenuItem = mToolbar.getMenu().findItem(R.id.easy_webview_back);
        // A "black" skin gets the white arrow; any other value gets the black arrow.
        mBackMenuItem.setIcon("black".equalsIgnoreCase(mSkin.getColor()) ? R.drawable.ic_arrow_back_white_24dp : R.drawable.ic_arrow_back_black_24dp);
        updateBackMenuItem();
    }

    private void updateBackMenuItem() {
        if (mBackMenuItem != null && mWebview != null) {
            // After following one link from the start page, the original URL differs and history
            // exists, so the item shows. After going back to the start page, the URLs match and it
            // hides.
            mBackMenuItem.setVisible(!TextUtils.equals(mWebview.getOriginalUrl(), getArguments().getString(URL)) && mWebview.canGoBack());
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the new vertical offset t is passed on; horizontal scrolling is ignored.
        onVerticalScrollChanged(t);
    }
}
