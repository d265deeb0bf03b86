/*
 * Feeds the onboarding pager one EasyOnBoardingFragment per params entry, and reports the list
 * size as the page count, so an empty list yields no pages.
 */
package com.gardenor.core.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gardenor.util.fragment.FragmentStatelessPagerAdapter

/**
 * This is adapter used to set item on the onboarding activity.
 */
class EasyOnBoardingAdapter(fm: FragmentManager, private var mEasyOnBoardingParams: List<EasyOnBoardingParams>) : FragmentStatelessPagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {
        // Each call builds the page from the entry at that position, which the pager keeps between
        // 0 and getCount() minus one.
        return EasyOnBoardingFragment.newInstance(mEasyOnBoardingParams[position])
    }

    override fun getCount(): Int {
        return mEasyOnBoardingParams.size
    }
}
