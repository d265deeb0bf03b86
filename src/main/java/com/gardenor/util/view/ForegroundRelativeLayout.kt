/*
 * RelativeLayout whose foreground drawable is kept and drawn by ForegroundCompat rather than by
 * the platform. Each constructor ends with init, which applies the XML attributes. The overridden
 * setters, the layout and size callbacks, state changes, hotspot moves and draw all call super and
 * then ForegroundCompat, which keeps the cached bounds fresh and paints the foreground after the
 * children.
 */
package com.gardenor.util.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout

open class ForegroundRelativeLayout : RelativeLayout {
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
     * Can be called again after construction to re-apply attributes from another set.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Replaces the platform foreground path, so only the compat state holds and draws this
     * drawable.
     */
    override fun setForeground(foreground: Drawable?) = ForegroundCompat.setForeground(this, foreground)

    override fun setForegroundGravity(gravity: Int) = ForegroundCompat.setForegroundGravity(this, gravity)

    /**
     * Combines the parent's answer with a check against the compat foreground, so its invalidation
     * callbacks are honored.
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
        // Forwards the changed flag so that layout moves mark the foreground bounds as stale.
        ForegroundCompat.onLayout(this, changed)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ForegroundCompat.onSizeChanged(this)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Called after super.draw, so the foreground lands over everything the layout drew.
        ForegroundCompat.draw(this, canvas)
    }

    @TargetApi(21)
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        // Forwards the touch point for hotspot-aware foregrounds.
        ForegroundCompat.drawableHotspotChanged(this, x, y)
    }
}
