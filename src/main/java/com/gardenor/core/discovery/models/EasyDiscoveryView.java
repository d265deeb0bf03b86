/*
 * Draws a bitmap scaled to the view's width between a top and a bottom margin, and shows only the
 * part revealed through setBitmapHeight. configure picks where the bitmap comes from by config
 * type: a remote query followed by a Glide download, a bitmap that is handed in, or a resource
 * decoded off the main thread. The full height is the scaled bitmap height plus both margins, or 0
 * while there is no bitmap; onMeasure and the delegate both use this value. Clicks and the first
 * nonzero reveal go to the discovery object, and by default the bitmap is recycled when the view
 * is detached.
 */
package com.gardenor.core.discovery.models;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gardenor.core.R;
import com.gardenor.core.ads.smart.interfaces.EasyOnSmartNativeResult;
import com.gardenor.core.ads.smart.managers.EasySmartQueriesManager;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.base.activities.EasyBaseActivity;
import com.gardenor.util.context.ContextUtil;

public class EasyDiscoveryView extends View implements View.OnClickListener {

    private static final String LOG_TAG = EasyDiscoveryView.class.getSimpleName();

    private Bitmap             mBitmap;
    private IEasyDiscovery     mDiscovery;
    private EasyDiscoveryConfig mConfig;
    private int                mTopMargin      = 0;
    private int                mBottomMargin   = 0;
    private boolean            mAutoRecycle    = true;
    private boolean            mKeepState      = false;
       /**
        * Set when a bitmap arrives before the view has a width; onSizeChanged then applies the
        * height once a width is known.
        */
       boolean                 mCallBitmapChangedWhenHasSize = false;

    /**
     * Revealed height in pixels, counted from the top of the view, so it includes the top margin
     * that onDraw subtracts.
     */
    private int  mDisplayedBitmapHeight = 0;
    /**
     * Reused in each onDraw call so that drawing allocates no new rectangles.
     */
    private Rect src                    = new Rect();
    private Rect dest                   = new Rect();

    // Tracks whether drawing has started and whether the view has been fully opened (only when keeping state)
    private boolean mHasAlreadyBeenDrawnOnce;
    private boolean mHasBeenOpened;

    public EasyDiscoveryView(Context context) {
        this(context, null, 0);
    }

    public EasyDiscoveryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyDiscoveryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EasyDiscoveryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Ignoring the same instance keeps a repeated call from running another query or decode.
     */
    public void setConfig(EasyDiscoveryConfig config) {
        if (config == mConfig) {
            return;
        }

        mConfig = config;
        configure();
    }

    public boolean hasBeenOpened() {
        return mHasBeenOpened;
    }

    public boolean isClippedToOpenState() {
        return mKeepState;
    }

    public void setAutoRecycle(boolean autoRecycle) {
        mAutoRecycle = autoRecycle;
    }

    public void setDiscovery(EasySmartDiscovery easySmartDiscovery) {
        mDiscovery = easySmartDiscovery;
    }

    public void setKeepState(boolean keepState) {
        mKeepState = keepState;
    }

    /**
     * The view handles its own clicks; keep_state from XML decides whether a full opening is
     * remembered.
     */
    public void init(AttributeSet attrs) {
        setOnClickListener(this);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EasyDiscoveryView, 0, 0);
            try {
                mKeepState = a.getBoolean(R.styleable.EasyDiscoveryView_keep_state, false);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Margins are overwritten only when the config defines them, so a config without margins keeps
     * the current ones. A config of any other type changes only the margins.
     */
    public void configure() {
        if (mConfig == null) {
            return;
        }
        if (mConfig.hasTopMargin()) {
            mTopMargin = mConfig.getTopMarginPixelSize(getResources());
        }
        if (mConfig.hasBottomMargin()) {
            mBottomMargin = mConfig.getBottomMarginPixelSize(getResources());
        }

        if (mConfig instanceof EasyDiscoverySmartAdConfig) {
            launchQuery();
        }
        else if (mConfig instanceof EasyDiscoveryBitmapConfig) {
            setBitmap(((EasyDiscoveryBitmapConfig) mConfig).getBitmap());
        }
        else if (mConfig instanceof EasyDiscoveryDrawableResConfig) {
            final int bitmapResId = ((EasyDiscoveryDrawableResConfig) mConfig).getBitmapResId();
            // The decode runs off the main thread, and the result is posted back to the main
            // looper because setBitmap changes layout params and invalidates the view.
            new Thread() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setBitmap(bitmap);
                        }
                    });
                }
            }.start();
        }
    }

    public void launchQuery() {
        if (mConfig == null || !(mConfig instanceof EasyDiscoverySmartAdConfig)) {
            return;
        }
        EasyDiscoverySmartAdConfig config = (EasyDiscoverySmartAdConfig) mConfig;

        EasySmartArgs smartArgs = config.getSmartArgs();
        if (smartArgs == null) {
            return;
        }

        // Errors are ignored and leave the view empty. On success the image is downloaded only
        // while the activity found from the context can still be used.
        EasySmartQueriesManager.get().request(smartArgs, new EasyOnSmartNativeResult<EasySmartDiscovery>(EasySmartDiscovery.class) {
            @Override
            public void onSmartNativeError(Exception e) {
            }

            @Override
            public void onSmartNativeSuccess(EasySmartDiscovery result) {
                mDiscovery = result;
                if (EasyBaseActivity.isActivityExploitable(ContextUtil.scanForActivity(getContext()))) {
                    downloadDiscoveryImage();
                }
            }
        });
    }

    private void downloadDiscoveryImage() {
        if (mDiscovery != null && mDiscovery.getImageURL() != null) {
            RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap();
            builder.load(mDiscovery.getImageURL());
            builder.apply(new RequestOptions().dontAnimate()).into(new DiscoveryImageTarget());
        }
    }

    /**
     * The height is derived from the width, so with a width of 0 the resize waits for
     * onSizeChanged.
     */
    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        if (getWidth() > 0) {
            bitmapChanged();
        } else {
            mCallBitmapChangedWhenHasSize = true;
        }
    }

    /**
     * Sets the layout height directly to the full height and redraws.
     */
    private void bitmapChanged() {
        getLayoutParams().height = getFinalHeight();
        invalidate();
    }

    @Override
    public void onClick(View view) {
        if (mDiscovery == null) {
            return;
        }
        mDiscovery.onClick(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 1080, a 540x300 bitmap, top margin 20 and 320 revealed. The scaled height
        // is 600 and 320 - 20 leaves 300 rows to show; the source is rows 0 to 150 of the bitmap
        // (300 × 540 / 1080), drawn from y 20 to 320.
        if (mBitmap != null) {
            int bitmapHeight = getFinalBitmapHeight();
            int heightUsed = mDisplayedBitmapHeight - mTopMargin;
            int heightToUse = Math.max(0, Math.min(bitmapHeight, heightUsed));

            src.set(0, 0, mBitmap.getWidth(), (int) ((float) heightToUse * (float) mBitmap.getWidth() / (float) getWidth()));
            dest.set(0, mTopMargin, getWidth(), mTopMargin + heightToUse);
            canvas.drawBitmap(mBitmap, src, dest, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // destroy drops the bitmap, so call setAutoRecycle(false) if the view may be attached
        // again and must still show it.
        if (mAutoRecycle) {
            destroy();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored: the view is always the width's spec size wide and its full
        // height tall.
        if (mBitmap != null) {
            int height = getFinalHeight();
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
        }
        else {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mCallBitmapChangedWhenHasSize && w > 0) {
            bitmapChanged();
        }
        // A change of width changes the scaled height, so the size is set again and the view
        // redrawn.
        if (w != oldw && mBitmap != null) {
            setMeasuredDimension(w, getFinalHeight());
            invalidate();
        }
    }

    /**
     * Width divided by bitmap width, times bitmap height, in float and then truncated; e.g. 1080 /
     * 540 × 300 = 600.
     */
    public int getFinalBitmapHeight() {
        return mBitmap == null ? 0 : (int) ((float) getWidth() / (float) mBitmap.getWidth() * (float) mBitmap.getHeight());
    }

    public int getFinalHeight() {
        return mBitmap == null ? 0 : getFinalBitmapHeight() + mBottomMargin + mTopMargin;
    }

    /**
     * The height is truncated to whole pixels and acted on only when it changes. Reaching exactly
     * the full height counts as opened, and the first nonzero height starts drawing once.
     */
    public void setBitmapHeight(float height) {
        if (mDisplayedBitmapHeight != (int) height) {
            mDisplayedBitmapHeight = (int) height;
            invalidate();
            if (mDisplayedBitmapHeight == getFinalHeight()) {
                onDiscoveryOpened();
            }
            if (!mHasAlreadyBeenDrawnOnce && height != 0) {
                onStartDrawing();
            }
        }
    }

    public void destroy() {
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
    }

    /**
     * The flag is set even when there is no discovery object, so a discovery set later never gets
     * this callback.
     */
    protected void onStartDrawing() {
        mHasAlreadyBeenDrawnOnce = true;
        if (mDiscovery == null) {
            return;
        }
        mDiscovery.onStartDrawing();
    }

    /**
     * Only remembered when keeping state; nothing shown here clears it again.
     */
    private void onDiscoveryOpened() {
        if (mKeepState) {
            mHasBeenOpened = true;
        }
    }

    /**
     * Receives the downloaded bitmap and applies it on the main thread. A mutable copy is kept
     * because clearing the request lets Glide release or reuse the original.
     */
    private class DiscoveryImageTarget extends SimpleTarget<Bitmap> {
        private Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setBitmap(resource.copy(resource.getConfig(), true));
                    Glide.with(getContext()).clear(DiscoveryImageTarget.this);
                }
            });
        }

        /**
         * A failed load leaves the view without a bitmap, so it measures 0 high.
         */
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
        }
    }
}
