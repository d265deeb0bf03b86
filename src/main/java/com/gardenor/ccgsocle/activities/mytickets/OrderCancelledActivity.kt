/*
 * Shows a cancelled order in a toolbar screen titled with R.string.annuler. The order passed to
 * openMe goes into the intent, and onCreate reads it back into a lateinit field before the base
 * setup runs. getContentFragment then hands that order to CancelledOrderFragment.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.mytickets.CancelledOrderFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback
import com.gardenor.core.coordinator.models.EasyToolbarParams

class OrderCancelledActivity : BaseToolbarActivity() {

    /**
     * Set in onCreate before super.onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOrder: IOrder

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.title = resources.getString(R.string.annuler)
        params.isCollapsing = false
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The non-null assertion makes a missing order fail at launch instead of later in the
        // fragment.
        mOrder = BundleManager().from(this).extractOrder()!!
        mOrder.orderAsJson
        super.onCreate(savedInstanceState)
    }

    override fun getContentFragment(): Fragment {
        mOrder.orderAsJson
        return CancelledOrderFragment.getInstance(mOrder)
    }

    override fun getNativeOpenInsideCallback(): EasyNativeOpenUriCallback? {
        return null
    }

    override fun getNativeScrollUpArgs(): EasyNativeAdMediationArgs? {
        return null
    }

    companion object {

        /**
         * The order is nullable here, but onCreate requires one to be present, so passing null
         * ends in a crash on launch.
         */
        fun openMe(context: Context, order: IOrder?) {
            val intent = Intent(context, OrderCancelledActivity::class.java)
            BundleManager().attachOrder(order).into(intent)
            context.startActivity(intent)
        }
    }

}
