/*
 * Shows concessions in a two-column grid. request ignores forceReloadAll and loads one page of 13
 * blank Concession objects through onPageLoaded. Each item is wrapped by getRealViewModel into a
 * ConcessionFamilyVM and bound to the item_concession_family layout. An empty listing uses the
 * item_showtimes_empty layout.
 */
package com.gardenor.ccgsocle.mvvm.listing.concession

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bratadex.model.interfaces.IConcession
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.SpaceItemGridDecoration
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.local_sdk.model.`object`.Concession

class ConcessionListingContainerView : SmartBindingListingContainerView {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getNbColumns(): Int {
        return 2
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return super.createLayoutManager()
    }

    override fun request(forceReloadAll: Boolean) {
        // Fills the listing with 13 empty concessions
        val toTestList = ArrayList<Parcelable>(13)
        // The range 0..12 is inclusive, so it adds exactly 13 items, which matches the list's
        // initial capacity.
        for (i in 0..12) {
            toTestList.add(Concession())
        }
        onPageLoaded(toTestList)
    }

    override fun getInnerDataClass(): Class<*> {
        return IConcession::class.java
    }

    override fun getRealViewModel(
        holder: BindingViewHolder?,
        item: DataContainer?,
        viewType: Int
    ): BaseViewModel {
        // Every item's data must be an IConcession. A null item or null data makes this non-null
        // cast throw.
        val concession = item?.data as IConcession
        return ConcessionFamilyVM(concession)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val spacingBetweenElements = context.resources.getDimensionPixelSize(R.dimen.common_spacing_between_elements)
        // The column count 2 here must match getNbColumns, or the spacing will not line up with
        // the grid.
        return SpaceItemGridDecoration(spacingBetweenElements, 2)
    }

    override fun getAdapterCellViewLayoutId(viewType: Int): Int {
        return R.layout.item_concession_family
    }

    override fun getAdapterEmptyViewId(): Int {
        return R.layout.item_showtimes_empty
    }
}
