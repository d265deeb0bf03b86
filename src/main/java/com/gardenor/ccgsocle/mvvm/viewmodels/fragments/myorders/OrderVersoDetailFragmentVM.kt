/*
 * Backs the reverse side of an order stub: it supplies a usable poster URL, and a back press flips
 * the stub when the host is CurrentOrderStubActivity.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.content.Context
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

class OrderVersoDetailFragmentVM(order: IOrder) : BaseViewModel(){
    val order: IOrder = order

    override fun getMoviePoster(): String {
        if (order.orderShowtime != null
                && order.orderShowtime.orderMovie != null) {
            var moviePoster = order.orderShowtime.orderMovie.poster
            if (moviePoster.startsWith("//")) {
                moviePoster = "http:" + moviePoster
            }
            return moviePoster
        }
        // Empty when the showtime or the movie is missing.
        return ""
    }

    fun onBackPressed(context: Context){
        // Any other context ignores the back press.
        if (context is CurrentOrderStubActivity){
            context.flipStub()
        }
    }
}
