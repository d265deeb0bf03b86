/*
 * Drives one agglomeration header row in the locality selector by comparing its own position with
 * the expanded position, which picks the arrow drawable and shows or hides the theaters under it.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R

class AggloHeaderVM(
    locality: ILocality,
    selectedLocality: ILocality?,
    onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener,
    private val expandedPosition: Int,
    val position: Int
) : BaseLocalityVM(locality, selectedLocality, onLocalityClickListener) {

    fun getArrowDirection(context: Context): Drawable {
        // For example, expandedPosition 3 and position 3 give arrow_up, while position 4 gives
        // arrow_down; the !! throws if the drawable cannot be resolved.
        return ContextCompat.getDrawable(context, if (expandedPosition == position) R.drawable.arrow_up else R.drawable.arrow_down)!!
    }

    /**
     * Uses the same position test as the arrow, so the arrow and the theater list stay in step.
     */
    val theaterOfAgglomerationVisibility: Int
        get() = if (expandedPosition == position) View.VISIBLE else View.GONE

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_agglo_header
    }
}
