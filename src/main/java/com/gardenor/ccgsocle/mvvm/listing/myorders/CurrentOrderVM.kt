/*
 * Turns one order into the values a current-order list item binds to: text, visibility flags, a
 * live countdown, and a sticker text and color. Most values are read from the order on each
 * access, but the sticker values use a remaining time taken once at construction, so they do not
 * change while the view model lives. The countdown is a separate LiveData that ticks on a Handler
 * only while observed. Sync and share clicks go to a listener that must be set first, and the
 * reminder checkbox sets or cancels a broadcast alarm whose PendingIntent also tells whether a
 * reminder exists.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder
import com.gardenor.ccgsocle.data.NotificationSenderReceiver
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.datetime.DateFormatter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.glxn.qrgen.android.QRCode

class CurrentOrderVM(private val mOrder: IOrder) : BaseViewModel() {

    /**
     * Milliseconds until the showtime, taken once when the view model is built; the sticker text,
     * description and color all read this fixed value.
     */
    private var mTimeRemainingBeforeItStarts: Long = DateFormatter.getRemainingTimeInMsTo(mOrder.orderShowtime.date)

    private var mOnButtonsClickedListener: OnButtonsClickedListener? = null

    val title: String
        get() = mOrder.orderShowtime.orderMovie.title

    val date: String
        get() = mOrder.startDateStr

    val dateContentDescription : String
        get() {
            val date = Date(mOrder.orderShowtime.startDate)
            // Gives text such as Friday March 07 at 7:30 PM, with names in the default locale, for
            // screen readers.
            val sdf = SimpleDateFormat("EEEE MMMM dd 'at' h':'mm a", Locale.getDefault())
            return sdf.format(date)
        }

    /**
     * Empty when the showtime has no theater.
     */
    val theaterName: String
        get() = mOrder.orderShowtime.theater?.name ?: ""

    /**
     * Hidden when there is no theater or its name is empty, so the view collapses instead of
     * leaving a blank line.
     */
    val theaterNameVisibility: Int
        get() = if (mOrder.orderShowtime.theater != null && !TextUtils.isEmpty(mOrder.orderShowtime.theater.name)) View.VISIBLE else View.GONE

    val hour: String
        get() = mOrder.hourStr

    val posterUrl: String
        get() {
            if (mOrder.orderShowtime != null && mOrder.orderShowtime.orderMovie != null) {
                val url = mOrder.orderShowtime.orderMovie.poster
                return if (url.startsWith("//")) {
                    "http:$url"
                } else url
            }
            return ""
        }

    /**
     * LiveData whose value is the time left until date as text, refreshed by a self-reposting
     * runnable only while observed; an empty value means one second or less remains.
     */
    class TimeLeftMutableLiveData(var date: Date) : MutableLiveData<String>() {

        private var isCountdownTrigered: Boolean = false
        private val countdownHandler = Handler()
        /**
         * Despite the name, this holds milliseconds, taken again each time the countdown starts.
         * Between starts it only changes by the fixed steps the runnable subtracts.
         */
        private var secondsLeft: Long = DateFormatter.getRemainingTimeInMsTo(date)
        var contentDescription : String = ""

        companion object {
            /**
             * Unit sizes in ms as Int; a day is 86,400,000, which still fits, and they widen to
             * Long when mixed with the Long counts.
             */
            val SECOND_IN_MS = 1000
            val MINUTE_IN_MS = SECOND_IN_MS * 60
            val HOUR_IN_MS = MINUTE_IN_MS * 60
            val DAY_IN_MS = HOUR_IN_MS * 24
        }

        private var countdownRunnable: Runnable? = object : Runnable {
            override fun run() {
                // With more than a day left the text shows no seconds, so it steps a minute at a
                // time; under a day it steps every second. The count is decremented, not reread
                // from the clock, until the next start.
                if (secondsLeft > SECOND_IN_MS) {
                    value = getTimeLeft(secondsLeft)
                    isCountdownTrigered = true
                    if (secondsLeft>DAY_IN_MS) {
                        secondsLeft -= MINUTE_IN_MS
                        countdownHandler.postDelayed(this, MINUTE_IN_MS.toLong())
                    } else {
                        secondsLeft -= SECOND_IN_MS
                        countdownHandler.postDelayed(this, SECOND_IN_MS.toLong())
                    }
                } else {
                    // At one second or less, clear the text and stop rescheduling; resetting the
                    // flag lets the next onActive start again.
                    value = ""
                    isCountdownTrigered = false
                    countdownHandler.removeCallbacks(this)
                }
            }
        }

        override fun onActive() {
            super.onActive()
            // Restarting only when no tick chain runs keeps a second activation from posting a
            // duplicate runnable; the time is reread from the clock because no ticks ran while
            // inactive.
            if (!isCountdownTrigered) {
                secondsLeft = DateFormatter.getRemainingTimeInMsTo(date)
                countdownRunnable!!.run()
            }
        }

        override fun onInactive() {
            super.onInactive()
            if (isCountdownTrigered) {
                // Removing the pending runnable stops updates while nothing observes the value.
                countdownHandler.removeCallbacks(countdownRunnable!!)
                isCountdownTrigered = false
            }
        }

        /**
         * Splits ms into days, hours, minutes and seconds by whole division. Example: 90,061,000
         * ms gives 1 day, 1 h, 1 min, 1 s, shown as 1d 1h 1m; 864,000,000 ms (10 days) gives 1w 3d
         * 0h; under a day seconds appear, as in 0h 5m 30s.
         */
        fun getTimeLeft(mTimeRemainingBeforeItStarts: Long) : String {
            val days = (mTimeRemainingBeforeItStarts / DAY_IN_MS)
            val hours = ((mTimeRemainingBeforeItStarts - DAY_IN_MS*days) / HOUR_IN_MS)
            val minutes = (mTimeRemainingBeforeItStarts - DAY_IN_MS*days - HOUR_IN_MS*hours) / MINUTE_IN_MS
            val seconds = (mTimeRemainingBeforeItStarts - DAY_IN_MS*days - HOUR_IN_MS*hours - MINUTE_IN_MS*minutes) / SECOND_IN_MS

            val timeLeft = if (days>0) {
                if (days>6) {
                    "${(days/7).toInt()}w ${days-(days/7).toInt()*7}d ${hours}h"
                } else {
                    "${days}d ${hours}h ${minutes}m"
                }
            } else {
                "${hours}h ${minutes}m ${seconds}s"
            }
            return timeLeft
        }
    }

    /**
     * Counts down to the showtime date; ticks run only while the layout observes it.
     */
    val mTimeRemainingForStubs = TimeLeftMutableLiveData(mOrder.orderShowtime.date)

    val contentDescription: String = mTimeRemainingForStubs.contentDescription

    fun getSomeString(@StringRes s: Int): String {
        return getApplication<Application>().resources.getString(s)
    }

    fun getSomeString(@StringRes s: Int, vararg `val`: Any): String {
        return getApplication<Application>().resources.getString(s, *`val`)
    }

    /**
     * With a known seat count, formats the count and chairs through a plural and keeps the text
     * before the last dash, or all of it if there is none.
     */
    fun getSeatsCountAndVersion(context: Context): String {
        if (mOrder.seatsCount != 0) {
            return context.resources.getQuantityString(R.plurals.X_seats_colon_Y,
                    mOrder.seatsCount, mOrder.seatsCount, mOrder.orderShowtime.chairs)
                    .substringBeforeLast("-")
        } else {
            // Count seats from the ticket lines, skipping donations
            var lines=0
            mOrder.let { order ->
                order.ticketLines.forEach {
                    // Lines whose description contains donation in any letter case are skipped;
                    // every other line adds its quantity, so 2 adult, 1 child and 1 donation give
                    // 3 seats.
                    if (!it.itemDescription.toLowerCase().contains("donation")) {
                        lines += it.quantity
                    }
                }
            }
            return context.resources.getQuantityString(R.plurals.X_seats, lines, lines)
        }
    }

    /**
     * Shown only for an order made without an account, while a user is logged in and the start
     * time is still in the future.
     */
    val synchButtonVisibility: Int
        get() = if (mOrder.isOfAnonymousUser && UserManager.isLoggedIn() && mOrder.startDateLng>System.currentTimeMillis())
            View.VISIBLE
        else
            View.GONE

    fun onSynchButtonClick() {
        mOnButtonsClickedListener?.onSynchButtonClicked(mOrder)
    }

    /**
     * Gives the checkbox its initial state by asking whether the reminder PendingIntent exists.
     */
    fun isAlarmedAlreadySet(poster: ImageView): Boolean {
        return isAlarmAlreadySet(poster)
    }

    interface OnButtonsClickedListener {
        fun onSynchButtonClicked(order: IOrder)
        fun onShareButtonClicked(order: IOrder, image: Bitmap)
    }

    /**
     * Subtracts 3,600,000 ms from the start, so a 20:00 showtime triggers at 19:00.
     */
    private fun getNotificationTriggerDate(iOrder: IOrder): Long {
        //1 hour before showtime
        return iOrder.startDateLng - 60 * 60 * 1000
    }

    fun cancelledVisibility(): Int {
        return if (mOrder.isCancelled) View.GONE else View.VISIBLE
    }

    val stickerDescription : String
        get() {
            // Same split as getTimeLeft, but on the fixed remaining time and through plural
            // resources; 9 days and 4 hours gives 1 week, 2 days and 4 hours.
            val days = mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.DAY_IN_MS
            val hours = ((mTimeRemainingBeforeItStarts - TimeLeftMutableLiveData.DAY_IN_MS*days) / TimeLeftMutableLiveData.HOUR_IN_MS)
            val minutes = (mTimeRemainingBeforeItStarts - TimeLeftMutableLiveData.HOUR_IN_MS*hours - TimeLeftMutableLiveData.DAY_IN_MS*days) / TimeLeftMutableLiveData.MINUTE_IN_MS
            val stickerDesc = if (days>0) {
                if (days>6) {
                    "In ${getPlurals(R.plurals.in_X_week, (days/7).toInt())} ${getPlurals(
                            R.plurals.in_X_day, (days-(days/7).toInt()*7).toInt())} ${getPlurals(R.plurals.in_X_hour, hours.toInt())}"
                } else {
                    "In ${getPlurals(
                            R.plurals.in_X_day, days.toInt())} ${getPlurals(R.plurals.in_X_hour, hours.toInt())} ${getPlurals(R.plurals.in_X_min, minutes.toInt())}"
                }
            } else {
                "In ${getPlurals(R.plurals.in_X_hour, hours.toInt())} ${getPlurals(R.plurals.in_X_min, minutes.toInt())}"
            }
            return stickerDesc
        }

    /**
     * Picks the largest whole unit: 2.5 days gives D minus 2, 3.9 hours gives H minus 3, and 42
     * minutes gives 42 min. Once started, the minute quotient is negative and in progress shows,
     * but under a minute past it truncates to 0 and takes the minute branch.
     */
    fun getStickerText(context : Context): String = if (mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.DAY_IN_MS > 0) {
        getString(context, R.string.D_minus_X, mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.DAY_IN_MS)
    } else {
        if (mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.HOUR_IN_MS > 0) {
            getString(context, R.string.H_minus_X, mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.HOUR_IN_MS)
        } else {
            if (mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.MINUTE_IN_MS < 0) {
                getString(context, R.string.in_progress)
            } else {
                getString(context, R.string.X_min, mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.MINUTE_IN_MS)
            }
        }
    }

    fun getStickerColor(context: Context): Int {
        return if (DateUtils.isToday(mOrder.startDateLng)) {
            // Today with under 45 minutes (2,700,000 ms) left, including already started, uses the
            // accent color; earlier today uses the flash color; any other day uses the primary
            // color.
            ContextCompat.getColor(context, if (mTimeRemainingBeforeItStarts / (45*60*1000) <= 0) R.color.colorAccent else R.color.colorPrimaryFlash)
        } else {
            ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    fun onShareButtonClick(view: View) {
        if (mOnButtonsClickedListener != null) {
            // Nothing happens without a listener; otherwise the order's barcode URL is encoded as
            // a 400 by 400 pixel QR bitmap and handed to the listener with the order.
            val qrCode = QRCode.from(mOrder.barcodeUrl).withSize(400, 400)
            mOnButtonsClickedListener!!.onShareButtonClicked(mOrder, qrCode.bitmap())
        }
    }

    fun onElectronicPassButtonClick(view: View) {
        // Climbs three parents from the button to the item view holding the poster, so it depends
        // on that nesting in the item layout; the poster goes to the stub screen with the order.
        val poster = (view.parent.parent.parent as View).findViewById<ImageView>(R.id.movie_poster)
        CurrentOrderStubActivity.openMe(view.context, mOrder, poster)
    }

    /**
     * The intent carries the order as JSON and, when the image has a drawable, its bitmap.
     * PendingIntent matching ignores extras, so the action, the receiver class and the order hash
     * request code alone identify the reminder.
     */
    private fun getAlarmIntent(clickedItem: ImageView, iOrder: IOrder): Intent {
        val intent = Intent(clickedItem.context, NotificationSenderReceiver::class.java)
        intent.action = "showtime_reminder_action"
        intent.putExtra("order", iOrder.orderAsJson)
        if (clickedItem.drawable != null) {
            val bitmap = (clickedItem.drawable as BitmapDrawable).bitmap
            intent.putExtra("poster", bitmap)
        }
        return intent
    }

    fun onCheckboxClicked(view: View, poster: ImageView) {
        val checkBox = view as CheckBox
        // Checking saves the preference and sets a wake-up alarm one hour before the start;
        // FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent so its extras are
        // current.
        if (checkBox.isChecked) {
            UserPreferences.setAlertBeginingShowtime(checkBox.context, true)
            val sender = PendingIntent.getBroadcast(checkBox.context, mOrder.orderIdHash,
                    getAlarmIntent(poster, mOrder), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val alarmManager = checkBox.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.set( AlarmManager.RTC_WAKEUP, getNotificationTriggerDate(mOrder), sender)
        } else {
            // Unchecking gets the matching PendingIntent and cancels it, which removes it, so
            // isAlarmAlreadySet then returns false.
            val sender = PendingIntent.getBroadcast(checkBox.context, mOrder.orderIdHash,
                    getAlarmIntent(poster, mOrder), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            sender.cancel()
        }
        CustomDimGABuilder.updateSessionCustomDim(checkBox.context, 13)
    }

    private fun isAlarmAlreadySet(clickedItem: ImageView): Boolean {
        // FLAG_NO_CREATE returns null instead of creating one, so a non-null result means a
        // matching reminder PendingIntent still exists.
        val sender = PendingIntent.getBroadcast(clickedItem.context, mOrder.orderIdHash,
                getAlarmIntent(clickedItem, mOrder), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        return sender != null
    }


    /**
     * Must be called before the sync and share buttons have any effect.
     */
    fun setOnButtonsClickedListener(onButtonsClickedListener: OnButtonsClickedListener) {
        mOnButtonsClickedListener = onButtonsClickedListener
    }

    companion object {

        /**
         * Item layout this view model is bound to.
         */
        val LAYOUT_ID = R.layout.item_current_order
    }


}
