/*
 * ViewPager whose swiping can be switched off. While pagingBlocked is true, both touch handlers
 * return false, so the pager neither intercepts nor consumes gestures, and a user swipe cannot
 * change the page.
 */
package com.gardenor.util.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.gardenor.util.R

class BlockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var pagingBlocked: Boolean

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BlockableViewPager, 0, 0)
        // Takes its initial value from the blocked XML attribute, which defaults to false, and
        // recycles the array after this single read.
        pagingBlocked = styledAttrs.getBoolean(R.styleable.BlockableViewPager_blocked, false)
        styledAttrs.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = !pagingBlocked && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent?) = !pagingBlocked && super.onInterceptTouchEvent(ev)
}
