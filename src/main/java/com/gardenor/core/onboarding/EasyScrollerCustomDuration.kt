/*
 * A Scroller whose scrolls all run for a scaled duration: each startScroll multiplies the
 * requested duration by a settable factor. The factor starts at 1.0, which leaves durations
 * unchanged.
 */
package com.gardenor.core.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class EasyScrollerCustomDuration : Scroller {
    private var mScrollFactor = 1.0

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    @SuppressLint("NewApi")
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(
        context,
        interpolator,
        flywheel
    )

    /**
     * Set the factor by which the duration will change
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        mScrollFactor = scrollFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The product is truncated to an Int. For example, 250 ms with factor 2.0 gives 500 ms,
        // and with factor 0.3 gives 75 ms.
        super.startScroll(startX, startY, dx, dy, (duration * mScrollFactor).toInt())
    }
}
