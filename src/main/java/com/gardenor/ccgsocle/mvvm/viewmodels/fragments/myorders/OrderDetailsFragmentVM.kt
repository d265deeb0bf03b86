/*
 * Turns one order into the display strings and view visibilities for an order detail screen. The
 * init block computes the rate lines, line count, barcode visibilities and missing-code message
 * once, from the order passed in, so reassigning order does not update them. The getters read the
 * current order on each call. Whether a cancellation URL is present decides which cancellation
 * view shows, and the click handler opens that URL.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.webview.AnnulationWebViewActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class OrderDetailsFragmentVM(order: IOrder) : BaseViewModel() {

    var order: IOrder = order
    var maxLines: Int
    var ratesToJustify: String
    val barcodeVisibility: Int
    val noBarcodeVisibility: Int
    val noBarcodeMessage: String

    init {
        // maxLines matches the rate count, so each rate gets one line: three rates give maxLines 3
        // and the text "a\nb\nc".
        maxLines = order.orderShowtime.ratesToJustify.size
        ratesToJustify = order.orderShowtime.ratesToJustify.joinToString(separator = "\n")
        // The two visibilities are always opposites; a null or empty code hides the barcode and
        // shows the message, and INVISIBLE keeps the layout space.
        barcodeVisibility = if (order.orderCode.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        noBarcodeVisibility = if (order.orderCode.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        noBarcodeMessage = getString(R.string.qrcode_not_available)
    }

    fun getMovieTitle(): String {
        return getString(R.string.title_version, order.orderShowtime.orderMovie.title, order.orderShowtime.version)
    }

    fun getDate(): String {
        return order.startDateStr
    }

    fun getTheatre(): String {
        return order.orderShowtime.theater.name
    }

    fun getSeats(): String {
        // With chairs present, the plural form follows seatsCount and the chair list is inserted
        // into the text; without them, only the count is shown.
        return if (!TextUtils.isEmpty(order.orderShowtime.chairs)) {
            // Only the text before the last dash is shown
            getResources().getQuantityString(R.plurals.X_seats_colon_Y, order.seatsCount, order.seatsCount, order.orderShowtime.chairs).substringBeforeLast("-")
        } else {
            getResources().getQuantityString(R.plurals.X_seats, order.seatsCount, order.seatsCount)
        }
    }

    fun getGlassCount(): String {
        // Zero glasses give an empty string rather than a "0" label.
        return if (order.orderShowtime.glassesCount != 0) {
            getString(R.string.glasses_colon, order.orderShowtime.glassesCount)
        } else {
            ""
        }
    }

    fun getHour(): String {
        return order.hourStr
    }

    override fun getMoviePoster(): String {
        return order.orderShowtime.orderMovie.poster
    }

    fun getBarcodeSource(): String {
        // A null code falls back to a single space.
        return order.orderCode ?: " ".toUpperCase()
    }

    fun getTextCancellationButtonVisibility(): Int {
        // This is the opposite of the visibility for the cancellation-impossible text, so exactly
        // one of the two views shows.
        return if (order.cancellationUrl.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getTextCancellationImpossibleVisibility(): Int {
        return if (order.cancellationUrl.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun onClickCancellationButton(context: Context) {
        // Opens the cancellation page in a web view titled with the cancel string, and passes the
        // order along.
        AnnulationWebViewActivity.openMe(context, context.getString(R.string.annuler), Uri.parse(order.cancellationUrl), order)
    }
}
