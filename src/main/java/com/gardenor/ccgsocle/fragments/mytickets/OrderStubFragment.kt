/*
 * Shows an order's stub view by binding an OrderDetailsFragmentStubsVM to the
 * fragment_order_details_stub layout, following the same flow as OrderDetailsFragment. getInstance
 * attaches the order through BundleManager, onCreate extracts it from this fragment and
 * onCreateView builds the view model from it, throwing if none was attached.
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
import com.gardenor.ccgsocle.databinding.FragmentOrderDetailsStubBinding
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM
import com.gardenor.ccgsocle.utils.BundleManager

class OrderStubFragment : BaseFragment() {

    protected lateinit var binding : FragmentOrderDetailsStubBinding
    protected var order : IOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
          order = BundleManager().from(this).extractOrder()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {

       // The generic inflate result is cast to the stub binding class, which gives typed access to
       // the layout's viewModel variable.
       val binding = DataBindingUtil
            .inflate<ViewDataBinding>(inflater, R.layout.fragment_order_details_stub, container, false) as FragmentOrderDetailsStubBinding
        this.binding = binding
        binding.viewModel = OrderDetailsFragmentStubsVM(order!!)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes the order into the saved state bundle alongside whatever the superclass stored.
        BundleManager().attachOrder(order).into(outState)

    }


    companion object {
        fun getInstance (mOrder: IOrder) : OrderStubFragment{
            val f = OrderStubFragment()
            BundleManager().attachOrder(mOrder).into(f)
            return f
        }
    }
}
