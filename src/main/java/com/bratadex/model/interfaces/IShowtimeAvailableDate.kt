package com.bratadex.model.interfaces

import android.os.Parcelable
import java.util.Date

/**
 * A day that has showtimes; startDateStr is the form sent back to the API.
 */
interface IShowtimeAvailableDate : Parcelable {
    val startDate: Date
    val startDateStr: String
}
