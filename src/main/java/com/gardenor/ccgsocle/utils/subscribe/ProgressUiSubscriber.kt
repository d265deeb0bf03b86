/*
 * Maps a stream of ProgressUi models onto a fragment's loader views, and failures onto localized
 * error text. When offline at construction, it reports NO_CONNECTION and unsubscribes at once. The
 * fragment is held weakly, so every view call is null-safe and does nothing once the fragment is
 * gone.
 */
package com.gardenor.ccgsocle.utils.subscribe

import android.content.Context

import com.bratadex.model.ui_models.ProgressUi
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.delegates.ILoadable
import com.gardenor.ccgsocle.utils.ReachabilityHelper

open class ProgressUiSubscriber<T : ProgressUi> @JvmOverloads constructor(
        loadable: ILoadable,
        val context: Context,
        val errorMessage: String = ""
) : FragmentBaseSubscriber<T>(loadable) {

    var hasErrored = false

    companion object {
        val NO_CONNECTION = "NO_CONNECTION"
        val TIMEOUT = "timeout"
        val SSL_TIMEOUT = "SSL handshake timed out"
    }

    init {
        if (!ReachabilityHelper.isConnected(context)) {
            onFailed(RuntimeException(NO_CONNECTION))
            unsubscribe()
        }
    }

    override fun onSuccess(uiModel: T) {
        with(fragmentWeakReference.get()?.loaderDelegate) {
            // The content view is shown before the error check, so a finished model that also
            // carries an error ends with the error view on top.
            if (!uiModel.inProgress) {
                this?.showOnlyContentView()
            } else {
                if (shouldHideContentOnLoad()) this?.showOnlyLoadingView()
            }
            if (uiModel.isError) {
                if (uiModel.errorMessage.isNotEmpty()) {
                    this?.showOnlyErrorView(uiModel.errorMessage)
                } else {
                    this?.showOnlyErrorView(errorMessage)
                }
            } else {
                this?.hideErrorView()
            }
        }
    }

    override fun onFailed(error: Throwable?) {
        with(fragmentWeakReference.get()?.loaderDelegate) {
            val errorText = error?.message?.let { errorMessage ->
                when {
                    // Matching is on the exact message: "timeout" gets the check-connection
                    // string, NO_CONNECTION gets the no-internet string, and any other message, or
                    // a null error or message, falls back to the constructor's errorMessage.
                    errorMessage == TIMEOUT || errorMessage == SSL_TIMEOUT -> context.getString(R.string.request_error_happened_check_connection)
                    errorMessage == NO_CONNECTION -> context.getString(R.string.error_no_internet_connection)
                    else -> this@ProgressUiSubscriber.errorMessage
                }
            } ?: this@ProgressUiSubscriber.errorMessage
            this?.showOnlyErrorView(errorText)
            hasErrored = true
        }
    }

    open fun shouldHideContentOnLoad() = true
}
