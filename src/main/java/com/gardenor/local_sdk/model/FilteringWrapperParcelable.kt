/*
 * Parcelable shell around the base filter wrapper. The filters given to the constructor live only
 * in memory, because writeToParcel writes nothing and the Parcel constructor reads nothing. An
 * instance sent through a Bundle or Intent therefore arrives without those filters.
 */
package com.gardenor.local_sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.bratadex.model.BaseFilteringWrapperParcelable
import com.bratadex.model.IFilterUI

class FilteringWrapperParcelable() : BaseFilteringWrapperParcelable(), Parcelable {

    constructor(availableFilters: List<IFilterUI>?) : this() {
        this.availableFilters = availableFilters
    }

    // No state is read back from the parcel
    constructor(source: Parcel) : this()

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No state is written to the parcel
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilteringWrapperParcelable> {
            override fun createFromParcel(source: Parcel): FilteringWrapperParcelable {
                return FilteringWrapperParcelable(source)
            }

            override fun newArray(size: Int): Array<FilteringWrapperParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
