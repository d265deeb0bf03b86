/*
 * A WebView that passes its scroll callback on to one optional listener set with
 * setOnScrollListener. A later call replaces the earlier listener, and null removes it.
 */
package com.gardenor.core.ads.immersive.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells a listener each time its content scrolls.
 */
public class EasyScrollAwareWebView extends WebView {

    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollListener mOnScrollListener;

    public EasyScrollAwareWebView(Context context) {
        super(context);
    }

    public EasyScrollAwareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView handles the scroll first, so the listener is told only after the move has
        // been applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
