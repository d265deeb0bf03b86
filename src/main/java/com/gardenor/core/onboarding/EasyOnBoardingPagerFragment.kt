/*
 * Shows the onboarding pages in an auto-paginating pager with a dot TabLayout, built from the page
 * list and delay stored in its arguments by newInstance. onCreate reads those arguments, and
 * onCreateView builds the pager and hands it to setupPager. setupPager creates the adapter and
 * relays tab selection changes to the page fragments the adapter holds. Resume and pause are
 * forwarded to the pager, so its lifecycle follows the fragment's.
 */
package com.gardenor.core.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gardenor.core.R
import com.gardenor.core.base.fragments.EasyBaseFragment

class EasyOnBoardingPagerFragment : EasyBaseFragment() {
    //region Variables
    protected lateinit var easyOnBoardingPagerParams: List<EasyOnBoardingParams>
    protected lateinit var mViewPager: EasyViewPagerAutoPagination
    protected var mPaginationDelay: Long = 5000L
    protected lateinit var mDotTabLayout: TabLayout
    protected lateinit var easyOnBoardingAdapter: EasyOnBoardingAdapter
    //endregion

    //region BaseFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are mandatory, so creating this fragment without newInstance fails here rather
        // than later with an empty pager.
        if (arguments == null) {
            throw IllegalStateException("You need to provide OnBoarding arguments")
        }
        // If the key is absent, the list is empty and the pager shows no pages.
        easyOnBoardingPagerParams = arguments?.getParcelableArrayList("PAGER_ONBOARDING_ARGS") ?: emptyList()
        mPaginationDelay = arguments?.getLong("PAGINATION_DELAY_ARGS", 5000L) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.easy_onboarding_pager_fragment, container, false)
        mViewPager = rootView.findViewById<EasyViewPagerAutoPagination>(R.id.easy_onboarding_pager)!!
        // The delay must reach the pager before setupPager attaches the adapter, or the pager runs
        // with its own value.
        mViewPager.setPaginationDelay(mPaginationDelay)
        mDotTabLayout = rootView.findViewById<TabLayout>(R.id.easy_onboarding_tablayout)!!
        setupPager(mViewPager, mDotTabLayout)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // The pager is paused and resumed together with the fragment, so it does not act while the
        // fragment is in the background.
        mViewPager.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewPager.onPause()
    }
    //endregion

    //region OnBoarding
    protected fun setupPager(viewPager: ViewPager?, tabLayout: TabLayout?) {
        // The listener is registered before setupWithViewPager, so the tab selections made by that
        // call reach the page fragments too.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@EasyOnBoardingPagerFragment.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                this@EasyOnBoardingPagerFragment.onTabUnselected(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        easyOnBoardingAdapter = EasyOnBoardingAdapter(childFragmentManager, easyOnBoardingPagerParams)
        viewPager?.adapter = easyOnBoardingAdapter
        // The second argument makes the TabLayout rebuild its dots whenever the adapter's data
        // changes.
        tabLayout?.setupWithViewPager(viewPager, true)
        // Posting defers the first selection until after the current main-thread work, which gives
        // the pager a chance to create page 0; a direct call could find no fragment and do
        // nothing.
        Handler(Looper.getMainLooper()).post { onTabSelected(0) }
    }

    fun onTabSelected(position: Int) {
        // The page fragment shown by the pager, null while it is not instantiated. The cast
        // tolerates only null; an item of another fragment type throws.
        val easyOnBoardingFragment = easyOnBoardingAdapter.getFragment(position) as EasyOnBoardingFragment?
        easyOnBoardingFragment?.onSelected(position, easyOnBoardingAdapter.count)
    }

    /**
     * Tells the page that is being left, if it exists, that it lost the selection; positions of
     * pages that were never created are ignored.
     */
    fun onTabUnselected(position: Int) {
        val easyOnBoardingFragment = easyOnBoardingAdapter.getFragment(position) as EasyOnBoardingFragment?
        easyOnBoardingFragment?.onUnselected()
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate, or the fragment gets an empty list
         * or the default delay.
         */
        fun newInstance(
            easyOnBoardingParams: ArrayList<EasyOnBoardingParams>,
            pagintionDelay: Long
        ): EasyOnBoardingPagerFragment {
            return EasyOnBoardingPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("PAGER_ONBOARDING_ARGS", easyOnBoardingParams)
                    putLong("PAGINATION_DELAY_ARGS", pagintionDelay)
                }
            }
        }
    }
}
