/*
 * Vertical listing of events that pages through the API for a locality, twenty items per request.
 * It leaves out upfront events and news and puts spacing between items.
 */
package com.gardenor.ccgsocle.views.listing.events

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.EventsSpaceItemDecoration

class EventsVerticalListingContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseEventsVerticalListingContainerView(context, attrs, defStyleAttr) {

    override fun createItemDecoration(): RecyclerView.ItemDecoration = EventsSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.common_big_padding_top_bottom), resources.getDimensionPixelSize(R.dimen.common_padding_side))

    override fun getApiRequestParams(locality: ILocality) = ApiRequestParams().apply {
        theaterCode = locality.formattedCodeForAPI
        limit = 20
        // Each call advances the page counter, so these params must be built only once per
        // request, or a page is skipped.
        page = incrementCurrentPage()
        upfrontEvent = false
        news = false
    }
}
