/*
 * Turns one IOrder into display values for an order stub: title, dates, theater, seat and glass
 * texts, poster and barcode strings, plus GONE/VISIBLE flags for the theater and glass rows. Each
 * getter reads the order again, so reassigning order changes all later results. The click handlers
 * forward to the hosting stub activity.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.content.Context
import android.view.View

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDetailsFragmentStubsVM(var order: IOrder) : BaseViewModel()
{
    fun getMovieTitle(context: Context): String
    {
	    return order.orderShowtime.orderMovie.title
    }
	
	fun getDate(): String
	{
		// startDate must be non-null epoch milliseconds, or this throws.
		val date = Date((order.orderShowtime.startDate)!!)
		val dateFormat = SimpleDateFormat("EEE MM/dd 'at' h':'mm a", Locale.getDefault())
		return dateFormat.format(date)
	}
	
	fun getContentDescription(): String
	{
		val date = Date((order.orderShowtime.startDate)!!)
		val dateFormat = SimpleDateFormat("EEEE MMMM dd 'at' h':'mm a", Locale.getDefault())
		return dateFormat.format(date)
	}
	
	fun getTheatre(): String
	{
		return order.orderShowtime.theater.name
	}
	
	fun getTheatreVisibility(): Int
	{
		return if(order.orderShowtime.theater.name.isEmpty()) View.GONE
			else View.VISIBLE
	}
	
	fun getSeats(context: Context) =
			if (order.seatsCount != 0)
			{
				// With a seat count, the plural text gets the count and chair list, and everything
				// from its last "-" onward is dropped.
				context.resources
						.getQuantityString(R.plurals.X_seats_colon_Y, order.seatsCount,
						                   order.seatsCount, order.orderShowtime.chairs)
						.substringBeforeLast("-")
			}
			else
			{
				// Without a seat count, ticket lines are summed, skipping any whose description
				// contains "donation" in any case: 2 adult plus 1 Donation gives 2 seats.
				val seats = order.ticketLines
						.filter { !it.itemDescription.lowercase(Locale.getDefault()).contains("donation") }
						.sumOf { it.quantity }
				
				context.resources.getQuantityString(R.plurals.X_seats, seats, seats)
			}
	
	fun getGlassCount(context: Context) =
			if (order.orderShowtime.glassesCount != 0)
			{
				context.getString(R.string.glasses_colon, order.orderShowtime.glassesCount)
			}
			else ""
	fun getGlassCountVisibility(): Int
	{
		return if(order.orderShowtime.glassesCount == 0) View.GONE
		else View.VISIBLE
	}
	
	fun getHour(): String
	{
		return order.getHourStr()
	}
	
	override fun getMoviePoster(): String
	{
		if (order.orderShowtime == null || order.orderShowtime.orderMovie == null)
		{
			return ""
		}
		var posterPath = order.orderShowtime.orderMovie.poster
		if (posterPath.startsWith("//")) posterPath = "http:$posterPath"
		return posterPath
	}
	
	fun getBarcodeSource(): String
	{
		return order.barcodeUrl.uppercase(Locale.getDefault())
	}
	
	fun onBackPressed(context: Context)
	{
		// Any other context makes this a no-op.
		if (context is CurrentOrderStubActivity)
		{
			context.onBackPressed()
		}
	}
	
	fun onViewDetailsClick(context: Context)
	{
		if (context is CurrentOrderStubActivity)
		{
			context.flipStub()
		}
	}
}
