/*
 * Parcelable, so an event can travel in an Intent or Bundle.
 */
package com.bratadex.model.interfaces

import android.os.Parcelable
import java.util.Date

/**
 * An event or special offer of a theater.
 */
interface IEvent : Parcelable {
    val code: Long
    val site: ISite?
    val view: String
    val type: String
    val order: Long
    val title: String
    val subtitle: String
    val description: String
    val poster: String
    /**
     * startDate, endDate and link may be null; the text fields may not.
     */
    val startDate: Date?
    val endDate: Date?
    val link: ILink?
}
