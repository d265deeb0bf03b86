/*
 * Event that Gson fills from API JSON and exposes through IEvent, turning raw date and link
 * strings into typed values when they are read. The companion holds the Parcelable creator and
 * picks one event at random from a list. Date parsing is cached per instance, and the link is
 * rebuilt on each read.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.constants.LinkType
import com.bratadex.model.interfaces.IEvent
import com.bratadex.model.interfaces.ILink
import com.bratadex.model.interfaces.IMovie
import com.gardenor.local_sdk.utils.toDateTimeFromApi
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Gson fills the annotated fields. startDate and endDate parse the raw startDateStr and endDateStr
 * strings on first read and keep the result in start and end.
 */
class Event() : IEvent, Parcelable {

    /**
     * Cached parse results. They stay null until the matching getter parses a non-empty string.
     */
    private var start: Date? = null
    private var end: Date? = null


    @SerializedName("id")
    override var code: Long = 0
        private set
    @SerializedName("site")
    override var site: Site? = null
        private set
    @SerializedName("view")
    override var view: String = ""
        private set
    @SerializedName("type")
    override val type: String = ""
    @SerializedName("order")
    override var order: Long = 0
        private set

    @SerializedName("title")
    override val title: String = ""
    @SerializedName("subtitle")
    override val subtitle: String = ""
    @SerializedName("description")
    override val description: String = ""
    @SerializedName("poster")
    override val poster: String = ""
    @SerializedName("startDate")
    private val startDateStr: String = ""
    @SerializedName("endDate")
    private val endDateStr: String = ""
    @SerializedName("link")
    private val linkUrl: String = ""

    override val startDate: Date?
        get() = start ?: startDateStr.takeIf { it.isNotEmpty() }?.toDateTimeFromApi()?.time?.also { start = it }
    override val endDate: Date?
        get() = end ?: endDateStr.takeIf { it.isNotEmpty() }?.toDateTimeFromApi()?.time?.also { end = it }
    /**
     * The API gives the link as a page URL only, so this is a web page link (no movie), or null
     * when the event has no link.
     */
    override val link: ILink?
        get() {
            // If the string is empty, the method returns null instead of a link with an empty URL.
            val url = linkUrl
            if (url.isNullOrEmpty()) {
                return null
            }
            // Each read returns a new anonymous ILink holding only the URL; its type and movie are
            // always null.
            return object : ILink {
                override fun getUrl(): String = url
                override fun getLinkType(): LinkType? = null
                override fun getMovie(): IMovie? = null
            }
        }

    /**
     * Reads nothing from the Parcel, so the rebuilt Event has only its default field values.
     */
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    /**
     * Writes no fields, matching the Parcel constructor, which reads none.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(source: Parcel): Event = Event(source)
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun getUpfrontEvent(events: List<IEvent>): IEvent? {
            if (events.isEmpty()) {
                return null
            }

            val index = random(events.size)
            return events[index]
        }

        // Returns a random index in [0, maxNumber)
        fun random(maxNumber: Int): Int {
            // On API 21 and later, ThreadLocalRandom needs a positive maxNumber and throws
            // otherwise. On older versions, maxNumber is clamped to at least 1, so a value of 0
            // gives 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return ThreadLocalRandom.current().nextInt(0, maxNumber)
            } else {
                val random = Random()
                return random.nextInt(maxOf(maxNumber, 1))
            }
        }

    }

}
