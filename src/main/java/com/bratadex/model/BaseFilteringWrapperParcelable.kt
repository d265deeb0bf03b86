/*
 * Holds the filter state for a parcelable wrapper: the available filters, the applied selection
 * and a temporary working copy. Call initTempFiltersWithSelectedFilters, edit tempFilters, then
 * call updateSelectedFilters to apply the edits.
 */
package com.bratadex.model

import android.os.Parcel
import android.os.Parcelable

abstract class BaseFilteringWrapperParcelable : Parcelable {

    var availableFilters: List<IFilterUI>? = ArrayList()

    var selectedFilters: MutableList<IFilterUI> = ArrayList()
    var tempFilters: MutableList<IFilterUI> = ArrayList()

    constructor() {

    }

    constructor(availableFilters: List<IFilterUI>?) {
        this.availableFilters = availableFilters
    }

    fun initTempFiltersWithSelectedFilters() {
        tempFilters = ArrayList()
        tempFilters.addAll(selectedFilters)
    }

    fun clearFilters() {
        tempFilters.clear()
        selectedFilters.clear()
    }

    fun updateSelectedFilters() {
        // Both properties now refer to the same list, so later edits to tempFilters also change
        // selectedFilters until initTempFiltersWithSelectedFilters runs again.
        selectedFilters = tempFilters
    }

    fun areFiltersAvailable(): Boolean {
        return availableFilters!!.isNotEmpty()
    }

    override fun describeContents() = 0

    /**
     * Any reader of this parcel must read the lists back in this order: selected, available, temp.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(selectedFilters)
        dest.writeTypedList(availableFilters)
        dest.writeTypedList(tempFilters)
    }
}
