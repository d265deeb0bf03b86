/*
 * Supplies an amenities filter view model with no premium filter: the constructor arguments go
 * straight to BaseAmenitiesFilterVM, and the premium activate and deactivate hooks change no
 * state.
 */
package com.gardenor.ccgsocle.mvvm.listing.ondisplay

import androidx.fragment.app.FragmentManager
import com.bratadex.model.IFilterUI
import com.gardenor.local_sdk.model.FilteringWrapperParcelable
import com.gardenor.local_sdk.model.`object`.FilterUI

class AmenitiesFilterVM(
    filteringWrapper: FilteringWrapperParcelable,
    fragmentManager: FragmentManager?,
    onFilterSelectedListener: BaseAmenitiesFilterVM.OnFilterSelectedListener?,
    hasFilter: Boolean
) : BaseAmenitiesFilterVM(
    filteringWrapper,
    fragmentManager,
    onFilterSelectedListener, hasFilter
) {

    /**
     * Builds a new FilterUI from null and 0 on each call, so callers get a fresh placeholder and
     * not a shared instance.
     */
    override fun getPremiumFilterUi(): IFilterUI = FilterUI(null, 0)

    override fun activatePremiumFilter() {
        // nothing to do
    }

    override fun deactivatePremiumFilter() {
        // nothing to do
    }
}
