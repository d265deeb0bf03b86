/*
 * Fades a view in or out with animations loaded from resources, multiplying the given duration by
 * animationScale(context) and switching visibility from the animation listener. Both functions
 * first clear any running animation, then return early when the view is already in the target
 * state, in which case onEnd is never called.
 */
package io.didomi.sdk.common.extension

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import io.didomi.sdk.R

/**
 * Opens a view with a fade in animation
 */
internal fun View.fadeIn(duration: Long, onEnd: (() -> Unit)? = null) {
    clearAnimation()

    if (visibility == View.VISIBLE) {
        return
    }

    val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
    // The scaled value is truncated to Long: for example, 300 ms with a factor of 0.5 gives 150
    // ms.
    animation.duration = (duration * animationScale(context)).toLong()
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Visibility changes only when the animation actually starts, so the view does not
            // appear before the fade begins.
            visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })

    startAnimation(animation)
}

/**
 * Closes a view with a fade out animation
 */
internal fun View.fadeOut(duration: Long, visibility: Int = View.GONE, onEnd: (() -> Unit)? = null) {
    clearAnimation()

    // Only a visible view fades out; a gone or invisible view is left as it is.
    if (this.visibility != View.VISIBLE) {
        return
    }

    val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    animation.duration = (duration * animationScale(context)).toLong()
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // The parameter named visibility shadows the property, so this@fadeOut is needed to
            // set the view's own value; the default is GONE.
            this@fadeOut.visibility = visibility
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })

    startAnimation(animation)
}
