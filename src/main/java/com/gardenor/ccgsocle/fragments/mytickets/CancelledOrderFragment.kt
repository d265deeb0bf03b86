/*
 * Shows a cancellation confirmation naming the order's movie and showtime start, with a button
 * that opens the home activity with type TICKETS. getInstance stores the order through
 * BundleManager, onCreate reads it into mOrder and onCreateView formats the message from it, so an
 * order must be attached before the fragment is created.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.views.base.RoundedButton
import com.gardenor.local_sdk.utils.ModelDateUtil

class CancelledOrderFragment : BaseFragment() {

    private var mOrder: IOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is read here, before any view exists; both onCreate and onCreateView
        // dereference mOrder with !!, so a fragment created without an order throws.
        mOrder = BundleManager().from(this).extractOrder()
        mOrder!!.orderAsJson
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ticket_cancelled, container, false)

        val button = view.findViewById<RoundedButton>(R.id.back_to_home_button_cancel)!!
        val cancelledText = view.findViewById<TextView>(R.id.text_view_cancel_ok)!!
        // The movie title is HTML-escaped before it goes into the string resource, so characters
        // such as < or & in the title show as text, while the resource's own markup is still
        // rendered.
        cancelledText.text = Html.fromHtml(
            getString(R.string.order_cancelled,
                TextUtils.htmlEncode(mOrder!!.orderShowtime.orderMovie.title),
                ModelDateUtil.getFormatForOrderShare().format(mOrder!!.orderShowtime.startDate)))

        button.setOnClickListener {
            MainHomeActivity.openMeWithType(context, "TICKETS")
        }
        return view
    }

    companion object {
        fun getInstance(order: IOrder): CancelledOrderFragment {
            val f = CancelledOrderFragment()
            BundleManager().attachOrder(order).into(f)
            return f
        }
    }
}
