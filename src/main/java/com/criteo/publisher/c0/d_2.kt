/*
 * Forwards interstitial ad events to a listener held through a WeakReference, passing each event
 * to c's a method as a callback instead of calling the listener directly.
 */
package com.criteo.publisher.c0

import com.criteo.publisher.CriteoErrorCode
import com.criteo.publisher.CriteoInterstitial
import com.criteo.publisher.CriteoInterstitialAdListener
import com.criteo.publisher.j_2
import com.criteo.publisher.p
import com.criteo.publisher.u.c_2
import java.lang.ref.Reference
import java.lang.ref.WeakReference

open class d_2(private val a: CriteoInterstitial,
               private val b: Reference<CriteoInterstitialAdListener>,
               private val c: c_2) {

    /**
     * A null listener becomes a WeakReference whose get() returns null, so no event ever reaches a
     * listener.
     */
    constructor(interstitial: CriteoInterstitial,
                listener: CriteoInterstitialAdListener?,
                runOnUiThreadExecutor: c_2) : this(interstitial, WeakReference<CriteoInterstitialAdListener>(listener), runOnUiThreadExecutor)

    open fun a(code: j_2) {
        // The listener is looked up only when the callback runs, so if it has been garbage
        // collected by then, the event is dropped without notice.
        c.a(object : p() {
            override fun a() {
                val listener = this@d_2.b.get()
                if (listener != null) {
                    this@d_2.a(listener, code)
                }
            }
        })
    }

    private fun a(listener: CriteoInterstitialAdListener, code: j_2) {
        // INVALID maps to no fill and INVALID_CREATIVE to a network error; CLICK fires clicked and
        // then left-application; any other code does nothing.
        when (code) {
            j_2.VALID -> listener.onAdReceived(a)
            j_2.INVALID -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NO_FILL)
            j_2.INVALID_CREATIVE -> listener.onAdFailedToReceive(CriteoErrorCode.ERROR_CODE_NETWORK_ERROR)
            j_2.OPEN -> listener.onAdOpened()
            j_2.CLOSE -> listener.onAdClosed()
            j_2.CLICK -> {
                listener.onAdClicked()
                listener.onAdLeftApplication()
            }
            else -> {
            }
        }
    }

}
