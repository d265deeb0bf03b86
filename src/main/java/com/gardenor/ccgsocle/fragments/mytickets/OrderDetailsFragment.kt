/*
 * Shows an order's details by binding an OrderDetailsFragmentVM, built from the order, to the
 * fragment_order_details layout. getInstance attaches the order through BundleManager, onCreate
 * extracts it and onCreateView hands it to the view model, so the order must be attached before
 * the view is created.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsBinding
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM
import com.gardenor.ccgsocle.utils.BundleManager

class OrderDetailsFragment : BaseFragment() {

    protected lateinit var binding : FragmentOrderDetailsBinding
    protected var order : IOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        order = BundleManager().from(this).extractOrder()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {

       val binding = DataBindingUtil
            .inflate<ViewDataBinding>(inflater, R.layout.fragment_order_details, container, false) as FragmentOrderDetailsBinding
        this.binding = binding
        // order!! throws if no order was attached by the time the view is created.
        binding.viewModel = OrderDetailsFragmentVM(order!!)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The order is also written into the saved state, after the superclass has filled
        // outState.
        BundleManager().attachOrder(order).into(outState)

    }


    companion object {
        fun getInstance (mOrder: IOrder) : OrderDetailsFragment{
            val f = OrderDetailsFragment()
            BundleManager().attachOrder(mOrder).into(f)
            return f
        }
    }
}
