/*
 * Shows the current user's past orders as a three-column grid built on the shared binding listing
 * container. Loading finishes in one step: request reads the user's order list from the order sync
 * manager and passes its old orders to onPageLoaded. onPageLoaded fills the base listing and then
 * hands the same list to an optional listener. Each cell's view model receives the activity-scoped
 * tickets view model obtained in init, so the cells share one instance with the rest of that
 * activity.
 */
package com.gardenor.ccgsocle.views.listing.mytickets

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.OrderSynchManager
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView
import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.util.context.toAppCompatActivity

class PastOrdersVerticalListingContainerView : SmartBindingListingContainerView {
    var viewModel: OldTicketsVM? = null
    var listener: OnPageLoadedListener? = null

    /**
     * The base runs first, so the listing holds the new rows before the listener is told. The cast
     * passes the same list object to the listener, now typed as MutableList<Any?>.
     */
    override fun onPageLoaded(rawData: MutableList<Parcelable>) {
        super.onPageLoaded(rawData)
        if (listener != null) {
            @Suppress("UNCHECKED_CAST")
            listener!!.onPageLoaded(rawData as MutableList<Any?>)
        }
    }

    fun setOnPageLoadedListener(listener: OnPageLoadedListener) {
        this.listener = listener
    }

    interface OnPageLoadedListener {
        fun onPageLoaded(data: MutableList<Any?>?)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Every constructor runs this. If the context does not resolve to an AppCompatActivity,
     * viewModel stays null and each cell receives null.
     */
    fun init() {
        val activity = context.toAppCompatActivity()
        if (activity != null)
            viewModel = ViewModelProviders.of(activity).get<OldTicketsVM>(OldTicketsVM::class.java)
    }

    /**
     * Three cells per row, scrolling vertically, in normal (not reversed) order.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    }

    override fun getRealViewModel(
        holder: BindingViewHolder?,
        item: DataContainer,
        viewType: Int
    ): BaseViewModel {
        // Each item's data is treated as an IOrder. It is paired with the shared tickets view
        // model, which may be null.
        return OldOrderStubVM(viewModel, item.data as IOrder)
    }

    override fun getAdapterCellViewLayoutId(viewType: Int): Int {
        return OldOrderStubVM.LAYOUT_ID
    }

    /**
     * forceReloadAll is not read. Every call delivers the user's whole old-order list as a single
     * page.
     */
    override fun request(forceReloadAll: Boolean) {
        val orderList = OrderSynchManager.getOrderList(UserManager.getUser())
        @Suppress("UNCHECKED_CAST")
        onPageLoaded(orderList.oldOrders as MutableList<Parcelable>)
    }

    /**
     * resetView runs before request, so the reload starts from the base's reset state.
     */
    fun updateView() {
        resetView()
        request(true)
    }

    override fun getInnerDataClass(): Class<*> {
        return Order::class.java
    }

    /**
     * Empty state: a view model carrying the no-old-tickets string, used together with the layout
     * returned below.
     */
    override fun getEmptyViewModel(): BaseViewModel = EmptyVM(R.string.mvvm_views_no_old_tickets)

    override fun getAdapterEmptyViewId(): Int {
        return R.layout.item_old_orders_empty
    }
}
