/*
 * Shows a web page in a WebView that is built in code and added to an inflated layout. The URL
 * comes from the hosting activity's intent under EasyOutBrainActivity.EASY_URL_KEY, so the host
 * must have been started with that extra, for example through addExtra. A WebChromeClient hides
 * the layout's progress bar once loading reaches 100 percent.
 */
package com.gardenor.core.outbrain.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.gardenor.core.R;
import com.gardenor.core.base.fragments.EasyBaseFragment;
import com.gardenor.core.outbrain.activities.EasyOutBrainActivity;

public class EasyOutBrainFragment extends EasyBaseFragment{

    private ProgressBar mProgressBar;
    private WebView mWebView;

    public static EasyOutBrainFragment getInstance(){

        return new EasyOutBrainFragment();
    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View contentView = layoutInflater.inflate(R.layout.easy_outbrain_fragment, viewGroup, false);
        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
        mWebView = getWebView();
        ((ViewGroup) contentView.findViewById(R.id.easy_simple_fragment_container)).addView(mWebView, 0);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mWebView is already set. A host whose intent lacks the URL
        // extra passes null here.
        mWebView.loadUrl(getActivity().getIntent().getStringExtra(EasyOutBrainActivity.EASY_URL_KEY));
    }

    public WebView getWebView(){

        WebView webview = new WebView(getContext());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Fills its parent in both directions.
        webview.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview.setWebChromeClient(new OutBrainWebViewClient());
        return webview;
    }



    public class OutBrainWebViewClient extends WebChromeClient{

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress is reported from 0 to 100. Only the final value hides the bar; lower values
            // leave it as it is.
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
