/*
 * Pager adapter that keeps weak references to the fragments it creates, keyed by position, so
 * callers can reach the live page through getFragment. instantiateItem records each Fragment, and
 * destroyItem removes it with a synchronous transaction before the state adapter's own cleanup.
 */
package com.gardenor.util.fragment

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import java.lang.ref.WeakReference

abstract class FragmentStatelessPagerAdapter(protected val fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Weak references let pages the manager drops be collected, and getFragment then returns null
     * for that position.
     */
    protected val fragments: SparseArray<WeakReference<Fragment>> = SparseArray()

    // Pages are always recreated when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: Any = super.instantiateItem(container, position)
        if (fragment is Fragment) {
            fragments.put(position, WeakReference(fragment))
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.get(position)?.get()?.let { fragment ->
            if (fragment.activity != null) {
                fragmentManager
                    .beginTransaction()
                    .run {
                        remove(fragment)
                        commitAllowingStateLoss()
                    }
                // Runs the removal now, so super.destroyItem finds the fragment already gone.
                fragmentManager.executePendingTransactions()
                fragments[position].clear()
                fragments.delete(position)
            }
        }
        super.destroyItem(container, position, `object`)
    }

    fun getFragment(position: Int): Fragment? = fragments.get(position)?.get()
}
