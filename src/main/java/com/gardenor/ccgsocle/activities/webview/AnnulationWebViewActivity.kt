/*
 * Shows a web page in a web view for one order. openMe packs the order, a URI and a title into the
 * launching Intent through BundleManager. onCreate reads them back into fields before handing
 * control to the base WebViewActivity. The content fragment is then built from a URI and that
 * order, and both native ad hooks return null.
 */
package com.gardenor.ccgsocle.activities.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.fragments.webview.BaseAnnulationWebViewFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.core.ads.mediation.models.EasyNativeAdMediationArgs
import com.gardenor.core.ads.smart.nativeadwrappers.EasyNativeOpenUriCallback

class AnnulationWebViewActivity : WebViewActivity() {

    private var mCancellationUrl: Uri? = null
    private var mOrder: IOrder? = null

    companion object {
        fun openMe(
            context: Context,
            title: String,
            uri: Uri,
            order: IOrder,
        ) {
            val openPageIntent = Intent(context, AnnulationWebViewActivity::class.java)
            BundleManager()
                    .attachOrder(order)
                    .attachUri(uri)
                    .attachString(title)
                    .into(openPageIntent)
            context.startActivity(openPageIntent)
        }
    }

    /**
     * The extras are read before super.onCreate, so these fields, including the inherited mTitle,
     * already hold values when any base-class setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mCancellationUrl = BundleManager()
                .from(this)
                .extractUri()
        mOrder = BundleManager()
                .from(this)
                .extractOrder()
        mTitle = BundleManager()
                .from(this)
                .extractString()
        super.onCreate(savedInstanceState)
    }

    override fun getContentFragment(): Fragment {
        // mOrder!! throws if the launching Intent carried no order, so this screen depends on
        // being started with an order attached, as openMe does.
        return BaseAnnulationWebViewFragment.getInstance(mUri, mOrder!!)
    }

    override fun getNativeOpenInsideCallback(): EasyNativeOpenUriCallback? {
        return null
    }

    override fun getNativeScrollUpArgs(): EasyNativeAdMediationArgs? {
        return null
    }
}
