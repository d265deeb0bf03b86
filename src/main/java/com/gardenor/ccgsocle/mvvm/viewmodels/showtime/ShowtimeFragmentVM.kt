/*
 * Presents one showtime of a movie at a theater, both for display and for the actions a user can
 * take on it. Start time comes from the showtime, and end time is derived from the movie runtime.
 * Both are formatted through ModelDateUtil into date, time, amenity and estimated-end strings.
 * Visibility and enabled properties return View constants or booleans based on the reservation
 * URL, the movie certificate, the theater's map location and whether the Facebook app is
 * installed. Click handlers pass the showtime, movie and theater to reservation, directions,
 * calendar and share helpers.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.showtime

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM
import com.gardenor.ccgsocle.utils.GlideLoader
import com.gardenor.ccgsocle.utils.ShareUtil
import com.gardenor.ccgsocle.utils.datetime.CalendarUtil
import com.gardenor.ccgsocle.utils.map.GMapUtil
import com.gardenor.local_sdk.utils.ModelDateUtil
import java.util.Date

class ShowtimeFragmentVM(val showtime: IShowtime, movie: IMovie, val theatre: ITheater) : HorizontalMovieVM(movie, false, false, false) {

    val FACEBOOK_PACKAGE = "com.facebook.katana"

    /**
     * Both times are fixed when the object is built; for a 7200-second runtime, endTime lands
     * 7,200,000 + 900,000 ms, which is 2 h 15 min, after startTime.
     */
    val startTime: Date = showtime.showTimeDate
    // Showtime end: movie runtime plus 15 minutes
    val endTime: Date = Date(startTime.time + (movie.runtimeInSec * 1000 + 15 * 60 * 1000))

    val theatreName: String
        get() = theatre.name

    val date: String
        get() = ModelDateUtil.dateFullTextDisplayFormat.format(startTime)

    /**
     * The time always comes first and each amenity is prefixed with " | ", so an IMAX and 3D
     * showing yields "<time> | IMAX | 3D" and no amenities yields only the time.
     */
    val timeAndAmenitiesConcatenated: String
        get() {
            val sb = StringBuilder()
            sb.append(ModelDateUtil.simpleDisplayTime.format(startTime))
            for (amenity in showtime.amenities) {
                sb.append(" | ").append(amenity.name)
            }
            return sb.toString()
        }
    val certificateOrWarning: String
        get() {
            val mMovie: IMovie? = movie
            // A null certificate becomes an empty string so bound text never shows "null".
            return mMovie!!.certificate ?: ""
        }
    val certVisibility: Int
        get() {
            val mMovie = mMovie
            return if (mMovie == null || TextUtils.isEmpty(mMovie.certificate)) View.GONE else View.VISIBLE
        }

    fun certImg(context: Context): Drawable? {
        // Matching is on the lowercased certificate against fixed codes, so "PG13" maps to
        // rated_pg_13 while "PG-13" falls to 0.
        val certificateDrawable: Int = when (mMovie?.certificate?.lowercase()) {
            "g" -> R.drawable.rated_g
            "pg" -> R.drawable.rated_pg
            "pg13" -> R.drawable.rated_pg_13
            "nc17" -> R.drawable.rated_nc_17
            "r" -> R.drawable.rated_r
            "nr" -> R.drawable.not_rated
            else -> 0
        }
        // 0 marks an unknown or missing certificate, and the caller gets null instead of a
        // drawable.
        return if (certificateDrawable!=0) {
            context.resources.getDrawable(certificateDrawable)
        }
        else null
    }

    fun getStartAndEndTime(context: Context): String {
        // The same formatter renders both ends, and the resource string places them.
        return context.getString(R.string.start_end_time, ModelDateUtil.simpleDisplayTime.format(startTime), ModelDateUtil.simpleDisplayTime.format(endTime))
    }

    val concatenatedAmenities: String
        get() {
            val sb = StringBuilder()
            val amenities = showtime.amenities
            val count = amenities.size
            // Separators go only between items, so unlike timeAndAmenitiesConcatenated there is no
            // leading " | ", and an empty list gives "".
            for (i in 0 until count) {
                if (i != 0) {
                    sb.append(" | ")
                }
                sb.append(amenities[i].name)
            }
            return sb.toString()
        }

    fun getEstimatedEndTime(context: Context): Spannable {
        val sb = SpannableStringBuilder()
        // getText keeps any styling of the label, and only the appended end time receives the dark
        // text color span.
        sb.append(context.getText(R.string.estimated_end_time))
        val spannableString = SpannableString(ModelDateUtil.simpleDisplayTime.format(endTime))
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorDark)), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(spannableString)
        return sb
    }

    val purchaseButtonEnabled: Boolean
        get() = showtime.reservationUrl != null && showtime.reservationUrl.isNotEmpty()

    fun getPurchaseButtonText(context: Context): String {
        return if (showtime.reservationUrl != null && showtime.reservationUrl.isNotEmpty()) context.getString(R.string.buy_tickets) else context.getString(R.string.buy_tickets_unavailable)
    }

    fun onClickPurchaseTicket(context: Context) {
        ReservationWebViewActivity.openMe(context, movie.title, showtime, movie, theatre)
    }

    fun onClickGetDirections(context: Context) {
        GMapUtil.startIntentForDirections(theatre.locationForGMaps, context)
    }

    val directionButtonVisibility: Int
        get() = if (theatre.locationForGMaps.isNotEmpty()) View.VISIBLE else View.GONE

    fun onClickAddToCalendar(context: Context) {
        CalendarUtil.addShowtimeToCalendar(context, movie, showtime, theatre)
    }

    fun onClickShare(context: Context) {
        val date = ModelDateUtil.releaseDateDisplayFormat.format(startTime)
        val time = ModelDateUtil.simpleDisplayTime.format(startTime)

        // The message is followed by two line breaks and then the reservation URL.
        var sharePost = getString(context, R.string.share_showtime_message,movie.title,theatre.name,date,time,theatre.city) + " \n\n " + showtime.reservationUrl
        var intent = ShareUtil.getTextShareIntent(sharePost)
        ShareUtil.updateIntentWithSubject(intent,context.getString(R.string.showtime_share_subject))

        // The poster is loaded at its original size before sharing. On failure the text-only
        // intent is started; on success the image is added first. Returning true tells Glide the
        // listener handled the result, so nothing is set on the target.
        GlideLoader.loadAsBitmap(context, movie.posterUrl)!!.listener(object : RequestListener<Bitmap?> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
                context.startActivity(intent)
                return true
            }

            override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap?>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                intent = ShareUtil.addImageToIntent(context, intent, movie.title, resource)
                context.startActivity(intent)
                return true
            }
        }).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    fun onClickShareFacebook(context: Context) {
        // Only the reservation URL is shared, aimed at the Facebook package.
        val intent = ShareUtil.getTextShareIntent(showtime.reservationUrl)
        intent.setPackage(FACEBOOK_PACKAGE)
        context.startActivity(intent)
    }

    fun getFacebookBtVisibility(context: Context): Int {
        // getApplicationInfo throws NameNotFoundException when the package is absent, which hides
        // the button.
        return try {
            context.packageManager.getApplicationInfo(FACEBOOK_PACKAGE, 0)
            View.VISIBLE
        } catch (e: PackageManager.NameNotFoundException) {
            View.GONE
        }
    }

    fun buildDeeplink(): String {
        // acCode and date are sent with empty values; the movie, theater and showtime codes fill
        // the remaining parameters.
        return "primetime://open/showtime?" + "acCode=" + "" +
                "&internalCode=" + movie.code +
                "&theaters=" + theatre.code +
                "&date=" +
                "&showtimeId=" + showtime.code
    }

}
