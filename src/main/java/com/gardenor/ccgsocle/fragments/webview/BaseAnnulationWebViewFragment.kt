/*
 * Shows an order's cancellation page in a WebView and reacts when a loading page's URL contains
 * the confirmation marker. getInstance stores the order and URI in the fragment's arguments, and
 * onCreate reads them back into the two fields that the page callbacks later use. Once the marker
 * appears, the order either leaves the anonymous user's failed-sync list before
 * OrderCancelledActivity opens, or the user is fetched again from the API first. The progress bar
 * and mask show while any page loads and hide when it finishes, except that the mask stays up on
 * the confirmation page.
 */
package com.gardenor.ccgsocle.fragments.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bratadex.model.IApiResultUser
import com.bratadex.model.interfaces.IOrder
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.ccgsocle.activities.mytickets.OrderCancelledActivity
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.model.`object`.User

class BaseAnnulationWebViewFragment : WebViewFragment() {

    private var mCancellationUrl: Uri? = null
    private var mOrder: IOrder? = null

    protected fun getUserManager(): UserManager {
        return UserManager
    }

    protected fun getUserPreferences(): UserPreferences {
        return UserPreferences
    }

    /**
     * Matched with contains, so the marker can sit anywhere in the URL: "...cancel?confirmation=1"
     * matches, and so does "...confirmation=12".
     */
    val RETURNED_CANCEL_URL = "confirmation=1"

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Both values come from the arguments bundle that getInstance filled, so the fragment must
        // be created through getInstance.
        mCancellationUrl = BundleManager().from(this).extractUri()
        mOrder = BundleManager().from(this).extractOrder()
        mCancellationUrl.toString()
        super.onCreate(savedInstanceState)
    }

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                mProgressBar.visibility = View.VISIBLE
                mMask.visibility = View.VISIBLE

                if (url.contains(RETURNED_CANCEL_URL)) {

                    // This branch runs when nobody is logged in or when the order belongs to an
                    // anonymous user, and the order is removed under the shared anonymous User
                    // instance.
                    if (getUserManager().user == null || mOrder!!.isOfAnonymousUser) {

                        getUserPreferences().removeSynchFailedOrder(context!!, User.getAnonymousUserInstance(), mOrder!!)
                        OrderCancelledActivity.openMe(context!!, mOrder)


                    } else {

                        // On success the fetched user replaces the stored one before the activity
                        // opens. On failure the order is only cancelled in preferences, and no
                        // activity opens.
                        ApiObservable.getUser().subscribe(object : BaseSubscriber<IApiResultUser>() {


                            override fun onFailure(e: Throwable) {
                                getUserPreferences().cancelOrder(context!!, mOrder!!)
                            }

                            override fun next(apiResultUser: IApiResultUser) {
                                getUserManager().user = apiResultUser.feed.user

                                OrderCancelledActivity.openMe(context!!, mOrder)
                            }
                        })


                    }


                }

            }

            override fun onPageFinished(view: WebView, url: String) {

                super.onPageFinished(view, url)
                mProgressBar.visibility = View.GONE
                // The mask stays visible on the confirmation page, so that page stays covered
                // while the cancelled screen opens.
                if (!url.contains(RETURNED_CANCEL_URL)) {
                    mMask.visibility = View.GONE
                }
            }
        }

    }

    companion object {

        /**
         * The order and URI go into the bundle that onCreate reads back.
         */
        fun getInstance(uri: Uri, order: IOrder): BaseAnnulationWebViewFragment {

            val f = BaseAnnulationWebViewFragment()
            BundleManager().attachOrder(order).attachUri(uri).into(f)
            return f
        }
    }
}
