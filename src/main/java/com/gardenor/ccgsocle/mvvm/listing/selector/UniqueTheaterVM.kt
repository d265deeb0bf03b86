/*
 * A LocalityVM row for a standalone theater bound to item_theater; the two constructors differ
 * only in whether the agglomeration flag is given.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R

class UniqueTheaterVM : LocalityVM {

    constructor(locality: ILocality?, selectedLocality: ILocality?, onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener?)
            : this(locality, selectedLocality, onLocalityClickListener, false)

    constructor(
        locality: ILocality?,
        selectedLocality: ILocality?,
        onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener?,
        theaterOfAgglomeration: Boolean
    ) : super(locality, selectedLocality, onLocalityClickListener, theaterOfAgglomeration)

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_theater
    }
}
