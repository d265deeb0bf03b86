/*
 * Backs the row for all theaters of an agglomeration in the locality selector: the title shows the
 * theater count, a tap reports the whole agglomeration to the listener, and a checkmark marks it
 * when it is the current selection.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class AllTheatersOfAggloVM(
    val agglo: IAgglomeration,
    val localitySelected: ILocality?,
    val onLocalityClickListener: BaseLocalityVM.OnLocalityClickListener
) : BaseViewModel() {
    fun getTitle(context: Context): String {
        // When theaters is null, the count passed to the format string is null rather than zero.
        return getString(context, R.string.all_rooms_X, agglo.theaters?.size)
    }

    fun onClick(view: View) {
        // The row's grandparent is passed as the clicked view; the agglomeration itself is passed
        // as the clicked locality.
        onLocalityClickListener.onLocalityClick(view.parent.parent as View, agglo, true)
    }

    val checkmarkVisibility: Int
        get() = if (localitySelected != null && !TextUtils.isEmpty(agglo.code) && agglo.code == localitySelected.code) {
            View.VISIBLE
        } else View.GONE

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.item_all_theaters_of_agglo
    }
}
