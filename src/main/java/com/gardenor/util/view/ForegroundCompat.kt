/*
 * Paints a foreground drawable over a View for host classes, keeping the gravity, drawable,
 * padding mode and cached bounds in the view's foregroundInfo tag. Hosts call init from their
 * constructors, route their foreground setters here and forward their layout, size, state, hotspot
 * and draw hooks. Setters and layout hooks only set boundsChanged. Draw recomputes the bounds when
 * that flag is set and then paints, so a host must call it after super.draw for the foreground to
 * sit on top.
 */
package com.gardenor.util.view

import android.annotation.TargetApi
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.gardenor.util.R

object ForegroundCompat {
    @JvmOverloads
    fun init(view: View, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        // Does nothing when the view has no context. Otherwise it reads gravity, drawable and
        // insidePadding from the ForegroundLayout styleable.
        view.context?.let { context ->
            val array = context.obtainStyledAttributes(attrs, R.styleable.ForegroundLayout, defStyleAttr, defStyleRes)

            // Gravity is assigned directly, not through setForegroundGravity, so no START or TOP
            // defaults are filled in, and an absent attribute keeps the current gravity.
            view.foregroundInfo.gravity = array.getInt(
                R.styleable.ForegroundLayout_android_foregroundGravity,
                view.foregroundInfo.gravity
            )

            // Goes through setForeground, so an XML drawable gets the same callback, state and
            // willNotDraw wiring as one set at runtime.
            array.getDrawable(R.styleable.ForegroundLayout_android_foreground)?.let {
                setForeground(view, it)
            }

            view.foregroundInfo.insidePadding =
                array.getBoolean(
                    R.styleable.ForegroundLayout_foregroundInsidePadding,
                    true
                )

            array.recycle()
        }
    }

    /**
     * Describes how the foreground is positioned.
     *
     * @return foreground gravity.
     */
    fun getForegroundGravity(view: View): Int {
        return view.foregroundInfo.gravity
    }

    /**
     * Describes how the foreground is positioned. Defaults to START and TOP.
     *
     * @param gravity See [android.view.Gravity]
     */
    fun setForegroundGravity(view: View, gravity: Int) {
        @Suppress("NAME_SHADOWING")
        var gravity = gravity
        // Nothing happens when the stored value already equals the raw argument. A missing axis is
        // filled in: CENTER_VERTICAL has no horizontal bits, so it is stored as CENTER_VERTICAL or
        // START. Setting boundsChanged makes the next draw reposition the drawable.
        if (view.foregroundInfo.gravity != gravity) {
            if (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                gravity = gravity or Gravity.START
            }

            if (gravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                gravity = gravity or Gravity.TOP
            }

            view.foregroundInfo.gravity = gravity
            view.foregroundInfo.boundsChanged = true

            if (view.foregroundInfo.gravity == Gravity.FILL && view.foregroundInfo.drawable != null) {
                val padding = Rect()
                view.foregroundInfo.drawable?.getPadding(padding)
            }

            view.requestLayout()
        }
    }

    fun verifyDrawable(view: View, superResult: Boolean, who: Drawable?): Boolean {
        // Also answers true for the foreground, so its invalidation and scheduling callbacks reach
        // this view.
        return superResult || who == view.foregroundInfo.drawable
    }

    fun jumpDrawablesToCurrentState(view: View) = view.foregroundInfo.drawable?.jumpToCurrentState()

    fun drawableStateChanged(view: View) {
        // Copies the view's state into a stateful foreground so that selectors show it.
        if (view.foregroundInfo.drawable != null && view.foregroundInfo.drawable!!.isStateful) {
            view.foregroundInfo.drawable?.state = view.drawableState
        }
    }

    /**
     * Supply a Drawable that is to be rendered on top of all of the child
     * views.
     *
     * @param foreground The Drawable to be drawn on top of the children.
     * @attr ref R.styleable#ForegroundLayout_android_foreground
     */
    fun setForeground(view: View, foreground: Drawable?) {
        // The same instance means no work. The old drawable's callback is cleared and its
        // scheduled frames are removed, so it stops driving this view.
        if (view.foregroundInfo.drawable != foreground) {
            if (view.foregroundInfo.drawable != null) {
                view.foregroundInfo.drawable?.callback = null
                view.unscheduleDrawable(view.foregroundInfo.drawable)
            }

            view.foregroundInfo.drawable = foreground
            view.foregroundInfo.boundsChanged = true

            if (foreground != null) {
                // A view flagged willNotDraw may skip its own drawing. Clearing the flag lets the
                // foreground be painted, and setting null sets the flag again.
                view.setWillNotDraw(false)
                foreground.callback = view
                if (foreground.isStateful) {
                    foreground.state = view.drawableState
                }
                if (view.foregroundInfo.gravity == Gravity.FILL) {
                    val padding = Rect()
                    foreground.getPadding(padding)
                }
            } else {
                view.setWillNotDraw(true)
            }
            view.requestLayout()
            view.invalidate()
        }
    }

    fun getForeground(view: View): Drawable? = view.foregroundInfo.drawable

    fun onLayout(view: View, changed: Boolean) {
        // ORed in, so a pending true from a setter survives a later layout pass whose changed is
        // false.
        view.foregroundInfo.boundsChanged = view.foregroundInfo.boundsChanged or changed
    }

    fun onSizeChanged(view: View) {
        view.foregroundInfo.boundsChanged = true
    }

    fun draw(view: View, canvas: Canvas) {
        view.foregroundInfo.drawable?.let {
            if (view.foregroundInfo.boundsChanged) {
                view.foregroundInfo.boundsChanged = false
                val w = view.right - view.left
                val h = view.bottom - view.top

                // When insidePadding is true the container is the whole view. When it is false the
                // container is inset by padding: a 200x100 view with padding 10 on each side gives
                // (10, 10, 190, 90).
                if (view.foregroundInfo.insidePadding) {
                    view.foregroundInfo.selfBounds.set(0, 0, w, h)
                } else {
                    view.foregroundInfo.selfBounds.set(view.paddingLeft, view.paddingTop, w - view.paddingRight, h - view.paddingBottom)
                }

                // Places the drawable's intrinsic size inside selfBounds according to gravity and
                // writes the result to overlayBounds. With FILL it takes all of selfBounds.
                Gravity.apply(
                    view.foregroundInfo.gravity, it.intrinsicWidth, it.intrinsicHeight,
                    view.foregroundInfo.selfBounds, view.foregroundInfo.overlayBounds
                )

                it.bounds = view.foregroundInfo.overlayBounds
            }

            it.draw(canvas)
        }
    }

    @TargetApi(21)
    fun drawableHotspotChanged(view: View, x: Float, y: Float) {
        // Passes the touch point so that hotspot-aware drawables can center on it.
        view.foregroundInfo.drawable?.setHotspot(x, y)
    }
}
