/*
 * Row view model for a single locality that swaps the base labels: the title is the base subtitle,
 * and the subtitle is a theater's city or else the locality's name.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.ITheater

open class LocalityVM(
    locality: ILocality?,
    selectedLocality: ILocality?,
    onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener?,
    theatreOfAgglo: Boolean
) : BaseLocalityVM(locality, selectedLocality, onLocalityClickListener, theatreOfAgglo) {

    override fun getTitle(): String {
        // Calls the base getSubtitle, not the override below, so the title does not turn into the
        // city.
        return super.getSubtitle()
    }

    override fun getSubtitle(): String {
        return if (mLocality is ITheater) (mLocality as ITheater).city else mLocality.name
    }
}
