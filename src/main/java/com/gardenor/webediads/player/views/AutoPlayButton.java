/*
 * Draws a circular countdown ring with a play icon centred inside it. setAngle sets the progress
 * sweep in degrees and triggers a redraw. Each onDraw paints into an offscreen bitmap: a full
 * background disc, then a progress wedge starting at the top, then a cleared inner disc that
 * leaves only a thin ring. The play icon goes straight onto the view canvas first, and the
 * offscreen bitmap is drawn over it, so the icon shows through the cleared centre.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import fr.gardenor.android.player.R;

public class AutoPlayButton extends View {

    /**
     * Pixel sizes come from dimension resources and are read once per instance, at construction.
     */
    private final int SIZE = (int) getResources().getDimensionPixelOffset(R.dimen.webediads_player_autoplay_remaining_icon_size);
    private final int INNER_SIZE = (int) getResources().getDimensionPixelOffset(R.dimen.webediads_player_autoplay_remaining_icon_inner_size);
    private static int PLAY_ICON = R.drawable.ic_play_arrow_white_24dp;
    /**
     * Three density-independent pixels converted with the system density and truncated, e.g. 3 ×
     * 2.0 gives 6 px and 3 × 1.5 gives 4 px.
     */
    private static final int THICKNESS = (int) (1 * 3 * Resources.getSystem().getDisplayMetrics().density);

    private Rect mTempRect = new Rect();
    private RectF mTempRectF = new RectF();
    private Paint mDefaultPaint;
    private Paint mProgressPaint;
    private Paint mBackgroundPaint;
    private Paint mCirclePaint;
    /**
     * Sweep of the progress wedge in degrees, kept within 0 to 360 by setAngle; it starts at 0, so
     * no progress shows until setAngle is called.
     */
    private float mAngle;
    private Bitmap mBitmap;
    private Canvas mTempCanvas;
    private Drawable mPlayIconDrawable;
    private Bitmap mPlayIconBitmap;
    private long mStartTime;

    public AutoPlayButton(Context context) {
        this(context, null);
    }

    public AutoPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDefaultPaint = new Paint();
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mStartTime = System.currentTimeMillis();

        mProgressPaint = new Paint();
        mProgressPaint.setColor(ContextCompat.getColor(getContext(), R.color.webediads_player_auto_play_accent_color));
        mProgressPaint.setAntiAlias(true);

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.webediads_player_autoplay_remaining_progress_color));
        mBackgroundPaint.setAntiAlias(true);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(getResources().getColor(android.R.color.transparent));
        // CLEAR makes every pixel this paint touches fully transparent, which is how the centre of
        // the offscreen bitmap is punched out.
        mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mCirclePaint.setAntiAlias(true);

        mPlayIconDrawable = ContextCompat.getDrawable(getContext(), PLAY_ICON);
        // The icon is rasterised once at its intrinsic size so onDraw only blits it; a drawable
        // with no positive intrinsic size makes createBitmap throw.
        mPlayIconBitmap = Bitmap.createBitmap(mPlayIconDrawable.getIntrinsicWidth(), mPlayIconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas playIconCanvas = new Canvas(mPlayIconBitmap);
        mPlayIconDrawable.setBounds(0, 0, playIconCanvas.getWidth(), playIconCanvas.getHeight());
        mPlayIconDrawable.draw(playIconCanvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Always call superclass first
        super.onDraw(canvas);

        // A new canvas-sized bitmap is allocated on every draw, so each frame starts fully
        // transparent and no earlier arcs remain.
        mBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        mTempCanvas = new Canvas(mBitmap);

        // Draw the full background ring, then the progress arc over it
        mTempRect.set(0, 0, SIZE, SIZE);
        mTempRect.offset((getWidth() - SIZE) / 2, (getHeight() - SIZE) / 2);
        // The bounds are an INNER_SIZE square grown by 4.5 px on each side and centred with
        // integer division; with a 100 px view and INNER_SIZE 40 the offset is 30, giving 25.5 to
        // 74.5.
        mTempRectF.set(-4.5f, -4.5f, 4.5f + INNER_SIZE, 4.5f + INNER_SIZE);
        mTempRectF.offset((getWidth() - INNER_SIZE) / 2, (getHeight() - INNER_SIZE) / 2);

        // A sweep of -360 with useCenter covers the whole disc, so the background color fills the
        // circle whatever mAngle is.
        mTempCanvas.drawArc(mTempRectF, -90, -360, true, mBackgroundPaint);

        mTempRectF.set(-4.5f, -4.5f, 4.5f + INNER_SIZE, 4.5f + INNER_SIZE);
        mTempRectF.offset((getWidth() - INNER_SIZE) / 2, (getHeight() - INNER_SIZE) / 2);

        // The wedge starts at twelve o'clock (-90°) and runs clockwise for mAngle degrees; 90
        // fills the top-right quarter and 360 hides the background completely.
        mTempCanvas.drawArc(mTempRectF, -90, mAngle, true, mProgressPaint);

        // Clear the inner circle so that only a ring of THICKNESS remains and the icon beneath shows through
        mTempRectF.set(-4.5f + THICKNESS, -4.5f + THICKNESS, 4.5f + INNER_SIZE - THICKNESS, 4.5f + INNER_SIZE - THICKNESS);
        mTempRectF.offset((getWidth() - INNER_SIZE) / 2, (getHeight() - INNER_SIZE) / 2);

        mTempCanvas.drawArc(mTempRectF, 0, 360, true, mCirclePaint);

        // Centred by integer halves of the canvas and icon sizes, and drawn before the offscreen
        // bitmap so the ring lies on top.
        canvas.drawBitmap(mPlayIconBitmap, canvas.getWidth() / 2 - mPlayIconDrawable.getIntrinsicWidth() / 2, canvas.getHeight() / 2 - mPlayIconDrawable.getIntrinsicHeight() / 2, mDefaultPaint);

        // Draw the content back on the actual canvas with all the elements
        canvas.drawBitmap(mBitmap, 0, 0, mDefaultPaint);
    }

    public void setAngle(float angle) {
        // Values outside 0 to 360 throw instead of being clamped; invalidate then schedules onDraw
        // with the new sweep.
        if (angle > 360 || angle < 0) {
            throw new IllegalArgumentException(String.format("Angle (%f) must be between %d and %d", angle, 0, 360));
        }
        mAngle = angle;
        invalidate();
    }
}
