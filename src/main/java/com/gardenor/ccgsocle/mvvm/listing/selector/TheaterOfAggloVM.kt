/*
 * A LocalityVM row for a theater listed under an agglomeration, always built with theatreOfAgglo
 * false and bound to item_theater_of_agglo.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R

class TheaterOfAggloVM(locality: ILocality, selectedLocality: ILocality?, onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener) : LocalityVM(locality, selectedLocality, onLocalityClickListener, false) {
    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_theater_of_agglo
    }
}
