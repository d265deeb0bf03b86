/*
 * Lists the user's past orders and switches to a no-reservation message when there are none. The
 * listing container reports each loaded page through a listener. An activity-scoped OldTicketsVM
 * publishes deleted orders, which are removed from the list. Both paths toggle visibility between
 * the list and the message. onResume refreshes the listing on every resume after the first, and
 * becoming visible to the user sends an analytics screen tag.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gardenor.analytics.TagManager
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView

class OldTicketsFragment : BaseFragment() {

    var mListingContainerView : PastOrdersVerticalListingContainerView? = null
    var mNoItemsMessage : LinearLayout? = null
    var mText : TextView? = null
    /**
     * Stays false until the end of the first onResume, so the initial resume does not call
     * updateView; nothing resets it, so every later resume refreshes the list.
     */
    var shouldUpdateViewInOnResume = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_old_tickets_stub, container, false)

        mListingContainerView = view.findViewById(R.id.old_tickets)
        mNoItemsMessage = view.findViewById(R.id.empty_fares)
        mText = view.findViewById(R.id.text_empty)

        mListingContainerView!!.setOnPageLoadedListener(object: PastOrdersVerticalListingContainerView.OnPageLoadedListener{
            override fun onPageLoaded(data: MutableList<Any?>?) {
                // A null page and an empty page are both treated as no results: the message is
                // shown and the list is hidden.
                data?.let { dt ->
                    if (dt.size > 0) {
                        mListingContainerView!!.visibility = View.VISIBLE
                        mNoItemsMessage!!.visibility = View.GONE
                    } else {
                        mNoItemsMessage!!.visibility = View.VISIBLE
                        mListingContainerView!!.visibility = View.GONE
                    }
                } ?: run {
                    mNoItemsMessage!!.visibility = View.VISIBLE
                    mListingContainerView!!.visibility = View.GONE
                }
            }
        })
        mText!!.text = getString(R.string.no_reservation_available)

        // The view model is taken from the activity, so deletions published by anything sharing
        // that activity reach this list; observing with viewLifecycleOwner stops delivery once
        // this fragment's view is destroyed.
        activity!!.let { dt ->
            ViewModelProviders.of(dt).get(OldTicketsVM::class.java)
                .orderDeletedEvent
                .observe(viewLifecycleOwner, Observer { order ->
                    mListingContainerView!!.removeData(order!!)
                    // Only the removal of the last item changes visibility here; if items remain,
                    // the list keeps its current state.
                    if (mListingContainerView!!.adapter!!.itemCount == 0) {
                        mNoItemsMessage!!.visibility = View.VISIBLE
                        mListingContainerView!!.visibility = View.GONE
                    }
                })
        }

        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Tags the screen each time the fragment becomes visible to the user, with the current
            // locality as a custom dimension.
            TagManager.ga().screen("My_Tickets_Previous")
                .customDimens(CustomDimGABuilder().buildLocality(LocalityManager.get().currentLocality).build())
                .tag()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateViewInOnResume)
            updateView()
        shouldUpdateViewInOnResume = true
    }

    fun updateView() {
        mListingContainerView!!.updateView()
    }



    companion object {
        fun getInstance () : OldTicketsFragment {
            val fragment = OldTicketsFragment()
            return fragment
        }
    }
}
