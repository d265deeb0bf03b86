/*
 * Extends ViewPager so it advances one page at a time on a main-thread timer and animates those
 * moves with a separate scroller. At construction it reads ViewPager's private mScroller field by
 * reflection, keeps the original, and registers a page listener. Each smooth setCurrentItem
 * installs the separate scroller. When scrolling goes idle, the listener puts the original back
 * and restarts the timer. The timer runs only while the delay is positive and the last page has
 * never been selected; hosts call onResume to start it and onPause to cancel the pending advance.
 */
package com.gardenor.core.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

class EasyViewPagerAutoPagination : ViewPager {
    /**
     * Bound to the main looper, so mPagerSwitcher always runs on the UI thread.
     */
    protected var mPagerHandler: Handler

    // Moves to the next page with the slower scroller
    protected var mPagerSwitcher: Runnable = object : Runnable {
        override fun run() {
            // Goes through the overridden setCurrentItem with smoothScroll true, so the slower
            // scroller is installed for this move.
            setCurrentItem(currentItem + 1, true)
        }
    }
    /**
     * Defaults to -1, which keeps auto pagination off until setPaginationDelay gives a positive
     * value.
     */
    protected var mPaginationDelay: Long

    private lateinit var mSlowerScroller: EasyScrollerCustomDuration

    protected var mScrollerField: Field? = null
    protected var mNativeScroller: Scroller? = null

    /**
     * Once onPageSelected sets this, nothing here clears it, so auto pagination ends for good
     * after the last page.
     */
    protected var isEndReached: Boolean = false

    constructor(context: Context) : super(context) {
        mPagerHandler = Handler(Looper.getMainLooper())
        mPaginationDelay = -1L

        postInitViewPager()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mPagerHandler = Handler(Looper.getMainLooper())
        mPaginationDelay = -1L

        postInitViewPager()
    }

    private fun postInitViewPager() {
        try {
            // If reflection fails, the exception is swallowed and mScrollerField stays null, which
            // turns setScroller into a no-op.
            mScrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            mScrollerField!!.isAccessible = true
            mNativeScroller = mScrollerField!!.get(this) as Scroller
        } catch (ignore: Exception) {
        }

        val interpolator = DecelerateInterpolator(3f)
        mSlowerScroller = EasyScrollerCustomDuration(context, interpolator)
        mSlowerScroller!!.setScrollDurationFactor(6.0)


        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With 4 pages, selecting position 3 sets the flag; with no adapter the count is 0
                // and no position equals -1.
                isEndReached = isEndReached or (position == (adapter?.count ?: 0) - 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Every scroll that settles, automatic or by the user, restores the original
                // scroller and restarts the full delay.
                if (state == SCROLL_STATE_IDLE) {
                    setScroller(mNativeScroller)
                    resetPagination()
                }
            }
        })
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (smoothScroll) setScroller(mSlowerScroller)
        super.setCurrentItem(item, smoothScroll)
    }

    fun onPause() {
        stopPagination()
    }

    fun onResume() {
        postPagination()
    }

    protected fun resetPagination() {
        // Removing first keeps at most one advance pending, since postDelayed alone would queue
        // duplicates.
        stopPagination()
        postPagination()
    }

    protected fun postPagination() {
        if (isAutoPaginationRequired() && !isEndReached) {
            // With 3 pages, currentItem 1 gives 1 < 2 and posts; at item 2 nothing is posted.
            val hasNextPage: Boolean = currentItem < (adapter?.count ?: 0) - 1
            if (hasNextPage) mPagerHandler.postDelayed(mPagerSwitcher, mPaginationDelay)
            else stopPagination()
        }
    }

    protected fun stopPagination() {
        mPagerHandler.removeCallbacks(mPagerSwitcher)
    }

    protected fun setScroller(scroller: Scroller?) {
        try {
            mScrollerField?.set(this, scroller)
        } catch (ignore: Exception) {
        }
    }

    fun isAutoPaginationRequired(): Boolean = mPaginationDelay > 0L

    fun setPaginationDelay(paginationDelay: Long) {
        mPaginationDelay = paginationDelay
    }

    fun setScrollDurationFactor(scrollFactor: Double?) {
        // A null factor throws at the !!.
        mSlowerScroller!!.setScrollDurationFactor(scrollFactor!!)
    }
}
