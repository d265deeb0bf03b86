/*
 * Sizes a banner view to fit a loaded ad, or hides the view when loading fails, as the ad view's
 * response callback. On success it takes the screen width, subtracts the view's horizontal margins
 * and minusWidth to get the space available, and sets the view height so the ad keeps its aspect
 * ratio at that width. Ad dimensions come from the portrait or landscape values according to the
 * current orientation. Both callbacks change the view only inside a Runnable run through the
 * banner or ThreadUtil, since Android views must be touched on the UI thread.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;
import com.gardenor.core.ads.smart.views.EasySASBannerView;
import com.gardenor.util.screen.ScreenUtil;
import com.gardenor.util.thread.ThreadUtil;

public class BaseSASAdResponseHandler implements SASAdView.AdResponseHandler {

    /**
     * Extra pixels taken off the available width; stays 0 unless a subclass or caller sets it,
     * since nothing here assigns it.
     */
    protected int minusWidth;
    protected EasySASBannerView mEasySASBannerView;

    public BaseSASAdResponseHandler(EasySASBannerView easySASBannerView) {
        mEasySASBannerView = easySASBannerView;
    }

    @Override
    public void adLoadingCompleted(SASAdElement sasAdElement) {
        mEasySASBannerView.executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                int screenWidth = ScreenUtil.getScreenWidth(mEasySASBannerView.getContext());
                // The cast needs the banner's layout params to be MarginLayoutParams, otherwise a
                // ClassCastException is thrown inside the Runnable.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mEasySASBannerView.getLayoutParams();
                // Example: screen 1080, margins 16 and 16, minusWidth 0 gives maxWidth 1048.
                int maxWidth = screenWidth - (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin) - minusWidth;
                // Only the height is set; the width stays as the layout gives it.
                mEasySASBannerView.getLayoutParams().height = computeHeight(maxWidth, getWidthAccordingOrientation(mEasySASBannerView.getContext(), sasAdElement), getHeightAccordingOrientation(mEasySASBannerView.getContext(), sasAdElement));
                mEasySASBannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the failed banner takes no space in the layout.
     */
    @Override
    public void adLoadingFailed(Exception e) {
        ThreadUtil.postInMainThread(new Runnable() {
            @Override
            public void run() {
                mEasySASBannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * In landscape a width of 0 means none was given, so the portrait width is used instead;
     * getHeightAccordingOrientation applies the same rule to heights.
     */
    private static int getWidthAccordingOrientation(Context context, SASAdElement sasAdElement) {
        if (ScreenUtil.isOrientationPortrait(context)) {
            return sasAdElement.getPortraitWidth();
        } else
        {
            return (sasAdElement.getLandscapeWidth() != 0) ? sasAdElement.getLandscapeWidth() : sasAdElement.getPortraitWidth();
        }
    }

    private static int getHeightAccordingOrientation(Context context, SASAdElement sasAdElement) {
        if (ScreenUtil.isOrientationPortrait(context)) {
            return sasAdElement.getPortraitHeight();
        } else
        {
            return (sasAdElement.getLandscapeHeight() != 0) ? sasAdElement.getLandscapeHeight() : sasAdElement.getPortraitHeight();
        }
    }

    /**
     * width * adHeight is an int product before the float division; example: 1048 * 50 / 320f =
     * 163.75, floored to 163.
     */
    private static int computeHeight(int width, int adWidth, int adHeight) {
        return (int) Math.floor(width * adHeight / (float) adWidth);
    }
    
}
