/*
 * LinearLayout that draws a foreground drawable above its children by delegating to
 * ForegroundCompat. Every constructor calls init to read the XML attributes. The foreground
 * setters write to the shared per-view state instead of the platform's own. Layout, size,
 * drawable-state, hotspot and draw hooks each run super first and then forward, so bounds are kept
 * current and the foreground is painted last.
 */
package com.gardenor.util.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

open class ForegroundLinearLayout : LinearLayout {
    constructor(context: Context) : super(context) {
        init(
            null,
            0,
            0
        )
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        init(
            attrs,
            0,
            0
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(
            attrs,
            defStyle,
            0
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(
            attrs,
            defStyleAttr,
            defStyleRes
        )
    }

    /**
     * Public, so calling it again re-reads the given attributes and re-applies gravity, drawable
     * and padding mode.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        ForegroundCompat.init(
            this,
            attrs,
            defStyleAttr,
            defStyleRes
        )
    }

    /**
     * Overrides View's own handling, so this drawable lives only in the compat state and is
     * painted by draw below.
     */
    override fun setForeground(foreground: Drawable?) = ForegroundCompat.setForeground(this, foreground)

    override fun setForegroundGravity(gravity: Int) = ForegroundCompat.setForegroundGravity(this, gravity)

    /**
     * Without this, invalidations from an animated foreground would not be accepted by the view.
     */
    override fun verifyDrawable(who: Drawable): Boolean =
        ForegroundCompat.verifyDrawable(this, super.verifyDrawable(who), who)

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        ForegroundCompat.jumpDrawablesToCurrentState(this)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        ForegroundCompat.drawableStateChanged(this)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Passes changed through, so new child bounds trigger a foreground reposition on the next
        // draw.
        ForegroundCompat.onLayout(this, changed)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ForegroundCompat.onSizeChanged(this)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Runs after super.draw, so the foreground covers the background and all children.
        ForegroundCompat.draw(this, canvas)
    }

    @TargetApi(21)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        // Lets ripple-style foregrounds follow the touch point.
        ForegroundCompat.drawableHotspotChanged(this, x, y)
    }
}
