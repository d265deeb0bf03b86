/*
 * Shows one order's details in a toolbar screen with a non-collapsing "ticket" title, at full
 * screen brightness. openMe puts the order into the intent, and onCreate reads it back before the
 * base setup runs, so getContentFragment can build OrderDetailsFragment from it.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.mytickets.OrderDetailsFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback
import com.gardenor.core.coordinator.models.EasyToolbarParams

class CurrentOrderDetailsActivity : BaseToolbarActivity() {

    protected var mOrder: IOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is read before super.onCreate so it is already set when the base class asks
        // for the content fragment.
        mOrder = BundleManager().from(this).extractOrder()
        super.onCreate(savedInstanceState)
        activateHomeAsUp()
    }

    override fun onResume() {
        super.onResume()
        val attrs = window.attributes
        // 1.0f is full brightness. It is set again on every resume, so the screen is bright
        // whenever the screen returns to the foreground.
        attrs.screenBrightness = 1.0f
        window.attributes = attrs
    }

    override fun getContentFragment(): Fragment {
        // Throws if the launching intent carried no order.
        return OrderDetailsFragment.getInstance(mOrder!!)
    }

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.title = resources.getString(R.string.ticket)
        params.isCollapsing = false
        return params
    }

    override fun getNativeOpenInsideCallback(): EasyNativeOpenUriCallback? {
        return null
    }

    override fun getNativeScrollUpArgs(): EasyNativeAdMediationArgs? {
        return null
    }

    companion object {

        @JvmStatic
        fun openMe(context: Context, order: IOrder) {
            val intent = Intent(context, CurrentOrderDetailsActivity::class.java)
            BundleManager().attachOrder(order).into(intent)
            context.startActivity(intent)
        }
    }
}
