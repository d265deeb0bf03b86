// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;

/** Base of the views that show a Smart ad. Empty (and gone) while there is no ad. */
public class SASAdView extends FrameLayout {

    /** Told of the outcome of one ad load. */
    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception e);
    }

    /** The MRAID state of the shown creative. */
    public static class MRAIDController {
        private boolean useCustomClose;
        private boolean expandUseCustomClose;

        public boolean isUseCustomClose() {
            return useCustomClose;
        }

        public void setExpandUseCustomCloseProperty(boolean useCustomClose) {
            this.expandUseCustomClose = useCustomClose;
        }
    }

    /** The close button drawn over an ad, with its count-down. */
    public static class CloseButton {
        private boolean countDownDone;

        public void updateCountDownValue(boolean done) {
            this.countDownDone = done;
        }
    }

    /** Plays the MRAID videos of a creative. */
    public static class MRAIDVideoController {
        public void releasePlayer() {
        }
    }

    public static class AdViewController {
        private final MRAIDVideoController mraidVideoController = new MRAIDVideoController();

        public MRAIDVideoController getMRAIDVideoController() {
            return mraidVideoController;
        }
    }

    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected SASAdElement mCurrentAdElement;
    private final MRAIDController mMRAIDController = new MRAIDController();
    private final CloseButton mCloseButton = new CloseButton();
    private final AdViewController mAdViewController = new AdViewController();
    private int mCloseButtonAppearanceDelay;
    private boolean mExpanded;

    public SASAdView(Context context) {
        super(context);
    }

    public SASAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SASAdElement getCurrentAdElement() {
        return mCurrentAdElement;
    }

    /** Runs now when on the main thread, else posts it there. */
    public void executeOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /** Called just before a click opens its URL. */
    public void beforeOpen() {
    }

    /** Opens a click URL in the browser. */
    public void open(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        beforeOpen();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("SASAdView", "Cannot open " + url, e);
        }
    }

    /** Impression pixels of the current ad (there is no ad server to call here). */
    public void fireImpressionPixels() {
    }

    public void collapse() {
        mExpanded = false;
    }

    public void dismissStickyMode(boolean animated) {
    }

    public void setCloseButtonAppearanceDelay(int delayMillis) {
        mCloseButtonAppearanceDelay = delayMillis;
    }

    public MRAIDController getMRAIDController() {
        return mMRAIDController;
    }

    public CloseButton getCloseButton() {
        return mCloseButton;
    }

    public AdViewController getAdViewController() {
        return mAdViewController;
    }

    public void addCloseButton(View.OnClickListener closeButtonOnClickListener) {
    }

    public void addCloseArea(View.OnClickListener closeAreaOnClickListener) {
    }

    /** Closes the shown ad. */
    public void closeImpl() {
        mCurrentAdElement = null;
        removeAllViews();
    }

    /** Drops the current ad, ready for a new load. */
    public void reset() {
        mCurrentAdElement = null;
        mExpanded = false;
        removeAllViews();
    }

    public void onDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        reset();
    }
}
