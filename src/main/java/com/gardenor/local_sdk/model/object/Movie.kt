/*
 * Models a film read from JSON and adapts its raw fields to IMovie, mostly by turning nulls into
 * empty strings, zero or empty lists. The mutable sessions list is the shared state: the 3D,
 * original-version and handicap queries read it, while setSchedules, filterSchedules and
 * createSchedules replace it. filmId is likewise replaced by setId and setCode. Dates come from
 * releaseDateRaw and from each session's first showtime, and they drive the release, coming-soon
 * and week grouping checks. A helper at the end groups a list of movies by playing week.
 */
package com.gardenor.local_sdk.model.`object`

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.FilterType
import com.bratadex.model.ITrailer
import com.bratadex.model.interfaces.IAmenity
import com.bratadex.model.interfaces.IExpressShowtime
import com.bratadex.model.interfaces.IFilter
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.IStatistics
import com.bratadex.utils.keepOnlyDateNotTime
import com.bratadex.utils.previousFridayDate
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.utils.toDateTimeFromApi
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Gson fills the fields from the capitalized JSON keys. runTime holds minutes as text, and cert
 * doubles as the rating that RATING filters compare against.
 */
data class Movie(@SerializedName("Cast") val cast: String? = null,
                 @SerializedName("Order") val order: Int? = null,
                 @SerializedName("FilmId") var filmId: Int? = null,
                 @SerializedName("RunTime") val runTime: String? = null, // minutes
                 @SerializedName("FriendlyName") val friendlyName: String? = null,
                 @SerializedName("Sessions") var sessions: List<WmpSession>? = null,
                 @SerializedName("Director") val director: String? = null,
                 @SerializedName("Title") val wmpTitle: String? = null,
                 @SerializedName("Cert") val cert: String? = null,
                 @SerializedName("ReleaseDate") val releaseDateRaw: String? = null,
                 @SerializedName("Synopsis") val movieSynopsis: String? = null,
                 @SerializedName("Teaser") val teaser: String? = null,
                 @SerializedName("MediaItems") val mediaItems: MediaItems? = null) : IMovie, Parcelable {

    // Parcelable storage
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            ArrayList<WmpSession>().apply { source.readList(this, WmpSession::class.java.classLoader) },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<MediaItems>(MediaItems::class.java.classLoader))

    /**
     * The warning is the certificate, which is empty when cert is null.
     */
    override fun getWarning() = certificate

    override fun getExhibitorComment(): String {
        return ""
    }

    /**
     * Builds the light form from code, the title (empty when missing) and the poster URL;
     * getLightMovieAsJson serializes this form.
     */
    fun getLightMovie(): WmpLightMovie = WmpLightMovie(code, wmpTitle ?: "", posterUrl)

    /**
     * A movie is valid only when both filmId and title are non-null, because getId and getTitle
     * map null to an empty string.
     */
    override fun isMovieValid() = id.isNotEmpty() && title.isNotEmpty()

    /** If no release date found, today's date is returned to prevent errors */
    override fun getReleaseDate() = releaseDateRaw?.toDateTimeFromApi()?.keepOnlyDateNotTime()?.time ?: GregorianCalendar().time

    /** Returns the first showtime date of the first session, or null when there is no session. */
    override fun getFirstScheduleDate(): Date? = try {
        // An empty sessions list makes first() throw NoSuchElementException, which the catch turns
        // into null. Null sessions short-circuit to null through the safe call.
        sessions?.first()?.firstShowtimeDate
    } catch (e: NoSuchElementException) {
        null
    }

    // Defense code - previewStartDate can be null because of the potential null returned by getFirstScheduleDate()
    override fun getFirstWeekStartDate(): Date {
        // First try to get the firstScheduleDate only if not null
        val previewStartDate = firstScheduleDate?.previousFridayDate()
        // Sessions decide first: previousFridayDate of the first showtime is used whenever it
        // exists. Only a movie without any showtime date falls back to the release date, which may
        // itself be today's date.
        return if (previewStartDate != null) {
            previewStartDate
        } else {
            // In case, the firstScheduleDate was null, use the release one which cannot be null (see getReleaseDate)
            releaseDate.previousFridayDate()
        }
    }

    override fun getAllocineDeeplink(): Uri? {
        return null
    }

    // Returns an empty string when there is no director.
    override fun getDirectors() = director.takeUnless { it == null || it == emptyValue } ?: ""

    // Returns 0 instead of throwing an exception if runTime is invalid.
    override fun getRuntimeInSec() = try {
        // For example, "95" minutes gives 95 * 60 = 5700 seconds. A null runTime also gives 0.
        runTime?.toLong()?.times(60L) ?: 0
    } catch (e: NumberFormatException) {
        0
    }

    // Returns an empty string when there is no filmId.
    override fun getId() = filmId?.toString() ?: ""

    // Ids that can't be parsed are ignored.
    override fun setId(id: String) {
        try {
            this.filmId = id.toInt()
        } catch (e: NumberFormatException) {
        }
    }

    // Returns an empty string when there are no mediaItems.
    override fun getPosterUrl(): String {
        // Delegates to getWorkingPosterUrl, so a "//" poster gains an "http:" prefix. A null
        // poster inside mediaItems also ends up as an empty string.
        return mediaItems?.let {
            it.getWorkingPosterUrl()
        } ?: ""
    }

    override fun isMovieAlreadyReleased(): Boolean {
        // Passes today's date with the time of day removed, so the release comparison works on
        // whole days.
        return isMovieAlreadyReleased(GregorianCalendar().keepOnlyDateNotTime())
    }

    /**
     * Having schedules means having a first showtime after the start of today, not merely having a
     * non-empty sessions list.
     */
    override fun hasSchedules() = hasFutureShowtimes()

    override fun getFormattedRuntime(): String {
        // Splits the seconds into hours and leftover minutes. For example, 5700 s gives 5700 /
        // 3600 = 1 and 2100 / 60 = 35, so "1hr 35min"; an unreadable runtime prints "0hr 0min".
        return "${runtimeInSec / 3600}hr ${runtimeInSec % 3600 / 60}min"
    }

    override fun hasFrenchVersionSchedule(): Boolean {
        // The boolean schedule checks answer false when sessions is null; otherwise they test
        // every session with the matching WmpSession predicate.
        return sessions?.any { it.isFrenchVersion() } ?: false
    }

    override fun getFrenchVersionSchedules(): List<ISchedule>? {
        return sessions?.filter { it.isFrenchVersion() }
    }

    override fun getTrailerUrl(): String {
        // The trailer string comes straight from mediaItems, without the "//" handling that the
        // poster gets.
        return mediaItems?.trailer ?: ""
    }

    override fun has3DSchedule(): Boolean {
        return sessions?.any { it.isIn3D() } ?: false
    }

    override fun getMovieTags(): MutableList<IAmenity> {
        return mutableListOf()
    }

    /**
     * Unlike the French and original-version filters, this one returns an empty list instead of
     * null when there are no sessions.
     */
    override fun get3DSchedules(): List<ISchedule> {
        return this.sessions?.filter {
            it.isIn3D()
        } ?: listOf()
    }

    override fun getMainGenre(): String {
        return ""
    }

    override fun getCertificate(): String {
        return cert ?: ""
    }

    override fun getOriginalTitle(): String {
        return wmpTitle ?: ""
    }

    override fun hasOriginalVersionSchedule(): Boolean {
        return sessions?.any { it.isOriginalVersion() } ?: false
    }

    override fun getOriginalVersionSchedules(): List<ISchedule>? {
        return sessions?.filter {
            it.isOriginalVersion()
        }
    }

    override fun getExpressShowtime(schedule: ISchedule, showtime: IShowtime): IExpressShowtime {
        return ExpressShowtime(this, schedule, showtime)
    }

    override fun getTitle(): String {
        return wmpTitle ?: ""
    }

    override fun getCode() = filmId.toString()

    override fun setCode(code: String?) {
        // A null or non-numeric code leaves filmId unchanged.
        if (code != null)
            try {
                this.filmId = code.toInt()
            } catch (e: NumberFormatException) {

            }
    }

    override fun getCasting(): String {
        // The placeholder held in emptyValue counts as no cast and becomes an empty string, just
        // like a null cast.
        return cast?.takeIf { it != emptyValue } ?: ""
    }

    override fun getHandicapAccessSchedules(): List<ISchedule>? {
        return this.sessions?.filter { it.hasHandicapAccess() }
    }

    override fun getSynopsis(): String {
        return movieSynopsis ?: ""
    }

    override fun getSchedules(): List<ISchedule>? {
        return sessions
    }

    override fun getLightMovieAsJson(): String {
        // Serializes the light form built by getLightMovie.
        return getLightMovie().asJson
    }

    override fun getStatistics(): IStatistics? {
        return null
    }

    override fun setSchedules(schedules: List<ISchedule>?) {
        // Replaces sessions wholesale; every schedule query and getFirstScheduleDate then read the
        // new list.
        this.sessions = schedules as List<WmpSession>?
    }

    override fun getTrailer(): ITrailer? {
        return null
    }

    /**
     * The argument is ignored. copy() duplicates only the constructor properties and keeps the
     * same session objects and mediaItems references, so replacing the copy's schedules leaves
     * this movie's list alone.
     */
    override fun getNewMovie(iMovie: IMovie?): IMovie = copy()

    override fun hasPreviewSession(): Boolean {
        // True when the first showtime falls before previousFridayDate of the release date. No
        // showtime date means false.
        return firstScheduleDate?.before(releaseDate.previousFridayDate()) ?: false
    }

    override fun hasHandicapAccessSchedule(): Boolean {
        return sessions?.any { it.hasHandicapAccess() } ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    // Returns if a movie is valid for the given filters
    override fun isFiltersCompliant(filters: List<IFilter>?): Boolean {
        // Filters are combined with OR: the first AMENITIES filter met by any schedule, or a
        // RATING filter whose id equals cert, returns true at once. Null or empty filters, and
        // filters of any other type, leave the result false.
        filters?.let {
            it.forEach { filter ->
                when (filter.filterType) {
                    FilterType.AMENITIES -> {
                        schedules?.let { scheds ->
                            if (scheds.any {
                                        it.isFilterCompliant(filter)
                                    }) {
                                return true
                            }
                        }
                    }
                    FilterType.RATING -> {
                        if (cert == filter.id)
                            return true
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
        }

        return false
    }

    override fun filterSchedules(filters: List<IFilter>) {
        // Keeps only the schedules that meet the filters and writes them back through
        // setSchedules, so this call changes the movie. Null sessions stay null.
        val schedulesCompliant = schedules?.filter { it.isFiltersCompliant(filters) }
        setSchedules(schedulesCompliant)
    }

    fun extractFilters(): List<IFilter> {
        return sessions?.run {
            // Filters repeated across sessions are removed by equals(). No sessions gives an empty
            // list.
            flatMap { it.extractPossibleFilters() }.distinct()
        } ?: listOf()
    }

    /**
     * @return if the release date is in the past or not.
     */
    fun isMovieAlreadyReleased(today: Calendar): Boolean {
        // A missing or unreadable release date counts as not released. A release date that reduces
        // to the same instant as today is not before it, so release day itself also returns false.
        val compliant = releaseDateRaw?.toDateTimeFromApi()
        return compliant?.keepOnlyDateNotTime()?.before(today) ?: false
    }

    fun getAvailableDates(): List<WmpDate> {
        // Session dates that cannot be parsed are dropped. toSet keeps first-seen order, so the
        // list stays sorted while repeated dates collapse according to WmpDate equality.
        return sessions?.mapNotNull { it.date?.toDateTimeFromApi()?.time }
                ?.map { WmpDate(it) }
                ?.sortedBy { it.date }
                ?.toSet()
                ?.toList()
                ?: listOf()
    }

    /**
     * A movie is in the coming soon list when :
     * - its release date is after today's date
     * - OR it has showtimes after today
     */
    fun shouldBeInComingSoonList(): Boolean {
        val startDate = GregorianCalendar().keepOnlyDateNotTime()
        // This moves to the start of tomorrow: today's midnight plus 86,400,000 ms. A movie with
        // no release date gets the current time from getReleaseDate, which is earlier, so it
        // qualifies only through future showtimes.
        startDate.timeInMillis += (1000 * 60 * 60 * 24)
        return (releaseDate.time >= startDate.timeInMillis || hasFutureShowtimes())
    }

    fun getPlayingWeeks(): List<Date> {
        // Returns each distinct non-null week start date across sessions. A movie with no sessions
        // plays in no week.
        return sessions?.run {
            mapNotNull { session ->
                session.weekStartDate
            }.distinct()
        } ?: listOf()
    }

    /**
     * Splits every session into one session per typed showtime list.
     */
    fun createSchedules() {
        // Inside apply, sessions still names the old list, which is read before the new one is
        // assigned. Each session yields one copy per typed time list: a session with two lists
        // becomes two sessions, one with none disappears, and null sessions become an empty list.
        sessions = mutableListOf<WmpSession>().apply {
            sessions?.forEach { node ->
                node.getTypedTimeLists().values.forEach {
                    add(node.copy(times = it))
                }
            }
        }
    }

    fun hasFutureShowtimes(): Boolean {
        val now = GregorianCalendar().keepOnlyDateNotTime()
        // Only each session's first showtime is checked, against the start of today, so a showtime
        // earlier today still counts. A session without that date never counts.
        return sessions?.any { session ->
            session.firstShowtimeDate?.time?.let {
                it > now.timeInMillis
            } ?: false
        } ?: false
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. Nullable Ints go
     * through writeValue so that null survives, and because the constructor always passes an
     * ArrayList, sessions is rebuilt as a non-null list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cast)
        writeValue(order)
        writeValue(filmId)
        writeString(runTime)
        writeString(friendlyName)
        writeList(sessions)
        writeString(director)
        writeString(wmpTitle)
        writeString(cert)
        writeString(releaseDateRaw)
        writeString(movieSynopsis)
        writeString(teaser)
        writeParcelable(mediaItems, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = object : Parcelable.Creator<Movie> {
            override fun createFromParcel(source: Parcel): Movie = Movie(source)
            override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
        }
        /**
         * Placeholder value that getDirectors and getCasting treat as empty.
         */
        val emptyValue = "TBC"
    }
}

/**
 * Maps each playing week to the movies showing in it, kept in list order. A movie appears under
 * every one of its weeks, and a movie without weeks appears nowhere.
 */
fun List<Movie>.mapMoviesPerWeek(): Map<Date,List<Movie>> {
    val movieMapping = mutableMapOf<Date, MutableList<Movie>>()
    forEach {movie ->
        movie.getPlayingWeeks().forEach { week ->
            if(movieMapping.containsKey(week)) movieMapping[week]?.add(movie)
            else movieMapping[week] = mutableListOf(movie)
        }
    }
    return movieMapping
}
