/*
 * Builds a ValueAnimator that animates a view's layout height from one integer to another. On each
 * frame it writes the current value into the view's layout params and assigns them back. The
 * caller must start the returned animator.
 */
@file:JvmName("AnimationUtil")

package com.gardenor.util.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator

@JvmOverloads
fun View.createHeightAnimator(from: Int, to: Int, duration: Long,
                              listener: Animator.AnimatorListener? = null, interpolator: Interpolator? = null): ValueAnimator {
    val animator = ValueAnimator.ofInt(from, to)
    animator.duration = duration
    if (interpolator != null) {
        animator.interpolator = interpolator
    }
    animator.addUpdateListener {
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        layoutParams.height = (it.animatedValue as Int)
        // Assigning layoutParams back, rather than only mutating them, is what asks the view for a
        // new layout.
        this.layoutParams = layoutParams
    }
    listener?.let(animator::addListener)
    return animator
}
