/*
 * Shows the back of an order as a vertical list of ticket rows built from an IOrder passed in the
 * fragment's arguments. getInstance attaches the order, onCreate reads it back into the order
 * field, and onCreateView binds a detail view model and fills the RecyclerView with the rows from
 * initTicketContent. onSaveInstanceState also writes the order into the saved state bundle.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.adapters.OrderTicketAdapter
import com.gardenor.ccgsocle.databinding.FragmentOrderVersoDetailsStubBinding
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.mvvm.listing.myorders.SeparatorLineVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketVM
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderVersoDetailFragmentVM
import com.gardenor.ccgsocle.utils.BundleManager

class OrderVersoStubFragment : BaseFragment() {


    /**
     * Set in onCreate. onCreateView and initTicketContent dereference it with !!, so a fragment
     * created without an order throws a NullPointerException when its view is built.
     */
    protected var order: IOrder? = null

    protected var binding: FragmentOrderVersoDetailsStubBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        order = BundleManager().from(this).extractOrder()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_verso_details_stub, container, false)
        binding!!.viewModel = OrderVersoDetailFragmentVM(order!!)

        val contentList = initTicketContent()

        binding!!.ticketContent.layoutManager = LinearLayoutManager(activity)
        binding!!.ticketContent.adapter = OrderTicketAdapter(contentList)

        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        BundleManager().attachOrder(order).into(outState)
    }

    /**
     * Builds the rows in display order: header, one line per ticket line, then separator,
     * subtotal, separator, service charge, separator and footer. For example, lines priced 500 and
     * 250 give a subtotal of 750, and with a booking fee of 1.5 the footer total is built from 750
     * + 150.
     */
    private fun initTicketContent(): ArrayList<TicketVM> {
        order!!.orderAsJson

        val data = ArrayList<TicketVM>()
        data.add(TicketHeaderVM(order!!))

        var stringFormat: String?
        var stringFormatA11Y: String?

        val bookingFee = order!!.bookingFee
        // Running sum of each line's totalLinePrice. It stays zero when the order has no ticket
        // lines, and then only the header, summary rows and footer appear.
        var subTotal = 0
        for (i in order!!.ticketLines.indices) {
            val price = order!!.ticketLines[i].totalLinePrice
            subTotal += price

            // Each ticket line gets a visible label and a separate talkback label, both built from
            // the quantity and the item description.
            stringFormat = getString(R.string.ticket_line, order!!.ticketLines[i].quantity.toString(), order!!.ticketLines[i].itemDescription)
            stringFormatA11Y = getString(R.string.ticket_line_talkback, order!!.ticketLines[i].quantity.toString(), order!!.ticketLines[i].itemDescription)
            data.add(TicketLineVM(stringFormat, price.toFloat(), true, stringFormatA11Y))
        }

        data.add(SeparatorLineVM())
        stringFormat = getString(R.string.subtotal)
        data.add(TicketLineVM(stringFormat, subTotal.toFloat(), true))

        data.add(SeparatorLineVM())
        val stringFee = getString(R.string.service_charge)
        data.add(TicketLineVM(stringFee, bookingFee, false))

        data.add(SeparatorLineVM())

        val total = (subTotal + bookingFee * 100).toString()
        val paymentMethod = "Visa"
        val cardNumberLastDigits = "####"
        data.add(TicketFooterVM(total, paymentMethod, cardNumberLastDigits))

        return data
    }

    companion object {

        fun getInstance(mOrder: IOrder): OrderVersoStubFragment {
            val fragment = OrderVersoStubFragment()
            BundleManager().attachOrder(mOrder).into(fragment)
            return fragment
        }
    }
}
