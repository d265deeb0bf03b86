/*
 * Holds one booked cinema order parsed by Gson, where each JSON key may arrive in camelCase or
 * PascalCase, and exposes it through the IOrder and ITicket interfaces and as a Parcelable.
 * initFields derives the parsed start time, a Theater, an OrderMovie, a joined seat string and an
 * OrderShowtime, and most getters read those derived fields rather than the raw JSON values. Gson
 * does not run constructors for a class without a no-argument constructor, so initFields is public
 * and guarded so it can be called after parsing. The Parcel constructor must read values in
 * exactly the order writeToParcel writes them.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IOrderShowtime
import com.bratadex.model.interfaces.ITicket
import com.bratadex.model.interfaces.ITicketLine
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.gardenor.local_sdk.utils.ModelDateUtil
import com.gardenor.local_sdk.utils.toDateTimeFromApi
import java.util.Calendar
import java.util.Date

/**
 * Each property takes the camelCase name as its primary JSON key and the PascalCase name as an
 * alternate. Default values apply only when the class is built from Kotlin, not when Gson fills
 * the fields directly.
 */
data class Order(
    @SerializedName(value = "clientName", alternate = ["ClientName"]) private val clientName: String? = "",
    @SerializedName(value = "clientLogoUrl", alternate = ["ClientLogoUrl"]) private val clientLogoUrl: String? = "",
    @SerializedName(value = "bookedFilm", alternate = ["BookedFilm"]) private val movie: BookedMovie,
    @SerializedName(value = "screenName", alternate = ["ScreenName"]) private val ScreenName: String? = "",
    @SerializedName(value = "actualSessionDate", alternate = ["ActualSessionDate"]) private val sessionDateTime: String? = "",
    @SerializedName(value = "cinemaName", alternate = ["CinemaName"]) private val cinemaName: String? = "",
    @SerializedName(value = "startTime", alternate = ["StartTime"]) private val StartTime: String? = "",
    @SerializedName(value = "tickets", alternate = ["Tickets"]) private val tickets: List<WmpTicket>,
    @SerializedName(value = "selectedSeats", alternate = ["SelectedSeats"]) private val seats: List<WmpSeat>,
    @SerializedName(value = "ticketCost", alternate = ["TicketCost"]) private val TicketCost: Float = 0F,
    @SerializedName(value = "bookingFee", alternate = ["BookingFee"]) private val BookingFee: Float = 0F,
    @SerializedName(value = "grandTotal", alternate = ["GrandTotal"]) private val grandTotal: Float = 0F,
    @SerializedName(value = "siteUrl", alternate = ["SiteUrl"]) private val SiteUrl: String? = "",
    @SerializedName(value = "aboutYourBookingTitle", alternate = ["AboutYourBookingTitle"]) private val AboutYourBookingTitle: String? = "",
    @SerializedName(value = "confirmationNodeTitle", alternate = ["ConfirmationNodeTitle"]) private val ConfirmationNodeTitle: String? = "",
    @SerializedName(value = "printOutMessage", alternate = ["PrintOutMessage"]) private val PrintOutMessage: String? = "",
    @SerializedName(value = "barcodeFormat", alternate = ["BarcodeFormat"]) private val BarcodeFormat: Int = 0,
    @SerializedName(value = "cultureInfo", alternate = ["CultureInfo"]) private val versionInfo: String? = "",
    @SerializedName(value = "customerName", alternate = ["CustomerName"]) private val CustomerName: String? = "",
    @SerializedName(value = "serviceChargeIsFree", alternate = ["ServiceChargeIsFree"]) private val ServiceChargeIsFree: Boolean = false,
    @SerializedName(value = "freeServiceChargeText", alternate = ["FreeServiceChargeText"]) private val FreeServiceChargeText: String? = "",
    @SerializedName(value = "emailMessageSource", alternate = ["EmailMessageSource"]) private val EmailMessageSource: Int = 0,
    @SerializedName(value = "receiptData", alternate = ["ReceiptData"]) private val ReceiptData: String? = "",
    @SerializedName(value = "codeUsedInBarcode", alternate = ["CodeUsedInBarcode"]) private val CodeUsedInBarcode: String? = "",
    @SerializedName(value = "donationValue", alternate = ["DonationValue"]) private val DonationValue: Int = 0,
    @SerializedName(value = "externalOrderId", alternate = ["ExternalOrderId"]) private val orderId: String? = "",
    @SerializedName(value = "barcodeFormatString", alternate = ["BarcodeFormatString"]) private val BarcodeFormatString: String? = "",
    @SerializedName(value = "cinemaAddress", alternate = ["CinemaAddress"]) private val cinemaAddress: Address
) : IOrder, ITicket, Parcelable {

    // Ensures the derived fields are built only once, whether initFields runs from init or is
    // called again after Gson parsing.
    private var initialized = false

    // Every date getter dereferences this field, so those getters throw if they are called before
    // initFields has succeeded.
    private lateinit var startTimeHour: Calendar

    private lateinit var liteTheatre: Theater
    private lateinit var orderMovie: OrderMovie
    private lateinit var showtime: OrderShowtime
    // This flag and cancelled are not written by writeToParcel, so they return to true and false
    // after a parcel round trip. Gson does include them when serializing.
    private var anonymousUser = true
    private var seatsText = ""
    private var cancelled = false

    // When the primary or Parcel constructor runs, init builds the derived fields at once, so a
    // null sessionDateTime, orderId, versionInfo, movie title or movie image URL makes
    // construction throw.
    init {
        initFields()
    }

    fun initFields() {
        if (!initialized) {
            startTimeHour = sessionDateTime!!.toDateTimeFromApi()
            liteTheatre = Theater(
                cinemaName = cinemaName,
                address = cinemaAddress
            )
            orderMovie =
                OrderMovie(movie.title!!, movie.imageUrl!!, "")
            val builder = StringBuilder()
            // Joins seat names with " - ", skipping the separator after the last seat. For
            // example, seats A1, A2 and A3 give "A1 - A2 - A3", and an empty list gives an empty
            // string.
            seats.forEachIndexed { index, item ->
                builder.append(item.SeatName)
                if (index < seats.size - 1) {
                    builder.append(" - ")
                }
            }
            seatsText = builder.toString()
            // This must come after startTimeHour is assigned, because startDateLng reads it. The
            // runtime argument calls getRuntime, which parses movie.runtime.
            showtime = OrderShowtime(
                orderId!!, runtime, liteTheatre, versionInfo!!,
                startDateLng, startTimeHour!!.time, orderMovie, seatsText, 0
            )
            // Set last, so if any step above throws, the flag stays false and a later call
            // rebuilds everything.
            initialized = true
        }

    }


    override fun getRuntime(): Long {
        // Throws if the runtime is null or is not a plain integer string.
        return movie.runtime!!.toLong()
    }

    override fun getBookingFee(): Float {
        return BookingFee
    }

    override fun getStartDateLng(): Long {
        return startTimeHour!!.timeInMillis
    }

    override fun getStartDateStr(): String {
        return ModelDateUtil.formatForOrderShare.format(startTimeHour!!.time)
    }

    override fun getOrderShowtime(): IOrderShowtime {
        return showtime!!
    }

    override fun getHourStr(): String {
        return ModelDateUtil.simpleDisplayTime.format(startTimeHour!!.time)
    }

    // Returns the same value as getOrderCode, since both read the id of the OrderShowtime built in
    // initFields.
    override fun getCCGId(): String {
        return showtime.id
    }

    override fun getSeatsCount(): Int {
        return seats.size
    }

    override fun getOrderCode(): String {
        return orderShowtime.id
    }

    override fun isOfAnonymousUser(): Boolean {
        return anonymousUser

    }

    override fun setOfAnonymousUser(ofAnonymousUser: Boolean) {
        anonymousUser = ofAnonymousUser
    }

    override fun getBarcodeUrl(): String? {
        return CodeUsedInBarcode
    }

    // Gson writes every non-transient field, so the output includes the derived fields and the
    // flags as well as the parsed properties.
    override fun getOrderAsJson(): String {

        return Gson().toJson(this, Order::class.java)
    }

    override fun getGlassesCount(): Int {
        return 0
    }

    override fun getDate(): Date {
        return startTimeHour!!.time
    }

    override fun getDateLong(): Long {
        return startTimeHour!!.timeInMillis
    }

    override fun getDateStr(): String {
        return startDateStr
    }

    // Title, poster and duration come straight from the booked movie. getChairs returns the seat
    // string joined in initFields.
    override fun getTitle(): String? {
        return movie.title
    }

    override fun getPoster(): String? {
        return movie.imageUrl
    }

    override fun getReservationNumber(): String? {
        return orderId
    }

    override fun getPrice(): Float {
        return grandTotal
    }

    override fun getBarCode(): String? {
        return orderId
    }

    override fun getChairs(): String {
        return seatsText
    }

    override fun getCommandeId(): String? {
        return orderId
    }

    override fun getOrderIdHash(): Int {
        // Keys the order's reminder alarm, so each order needs its own value.
        return orderId?.hashCode() ?: 0
    }

    override fun getDuration(): String? {

        return movie.runtime
    }

    override fun getMovieId(): String {

        return ""
    }

    override fun getShowtimeId(): String {

        return ""
    }

    override fun getVersion(): String? {

        return versionInfo
    }

    override fun getLogos(): List<Any> {
        return ArrayList()
    }

    override fun getKey(): String {
        return ""
    }

    override fun getCancelUrl(): String {
        return ""
    }

    override fun getHtmlContent(): String {
        return ""
    }

    override fun getBarCodeLegend(): String {
        return ""
    }

    // The ticket view and the order view share one JSON form and one cancel URL.
    override fun getTicketAsJson(): String {
        return getOrderAsJson()
    }

    override fun getTicketLines(): List<ITicketLine> {
        // Hands back the parsed ticket list viewed as ticket lines, without copying it.
        return tickets as List<ITicketLine>
    }

    override fun getCancellationUrl(): String {

        return getCancelUrl()
    }

    override fun getRatesToJustify(): List<String> {
        TODO("not implemented")
    }

    override fun deleteUrlCancellation() {
        TODO("not implemented")
    }

    override fun isCancelled(): Boolean {
        return cancelled
    }

    override fun setIsCancelled(isCancelled: Boolean) {
        cancelled = isCancelled
    }

    // Reads the fields in the same order and with the same types as writeToParcel. The Boolean
    // comes back as an int compared with 1, and the movie, ticket list, seat list and address must
    // be present or the !! throws. Delegating to the primary constructor runs init, so the derived
    // fields are rebuilt rather than read.
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable<BookedMovie>(BookedMovie::class.java.classLoader)!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(WmpTicket.CREATOR)!!,
        source.createTypedArrayList(WmpSeat.CREATOR)!!,
        source.readFloat(),
        source.readFloat(),
        source.readFloat(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readParcelable<Address>(Address::class.java.classLoader)!!
    ) {
    }

    // Writes only the constructor properties. The derived fields are rebuilt on read, and the
    // anonymous-user and cancelled flags are dropped.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(clientName)
        writeString(clientLogoUrl)
        writeParcelable(movie, 0)
        writeString(ScreenName)
        writeString(sessionDateTime)
        writeString(cinemaName)
        writeString(StartTime)
        writeTypedList(tickets)
        writeTypedList(seats)
        writeFloat(TicketCost)
        writeFloat(BookingFee)
        writeFloat(grandTotal)
        writeString(SiteUrl)
        writeString(AboutYourBookingTitle)
        writeString(ConfirmationNodeTitle)
        writeString(PrintOutMessage)
        writeInt(BarcodeFormat)
        writeString(versionInfo)
        writeString(CustomerName)
        // The Boolean is stored as 1 or 0, matching the `1 ==` check in the Parcel constructor.
        writeInt((if (ServiceChargeIsFree) 1 else 0))
        writeString(FreeServiceChargeText)
        writeInt(EmailMessageSource)
        writeString(ReceiptData)
        writeString(CodeUsedInBarcode)
        writeInt(DonationValue)
        writeString(orderId)
        writeString(BarcodeFormatString)
        writeParcelable(cinemaAddress, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            override fun createFromParcel(source: Parcel): Order = Order(source)
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }

        /**
         * Both helpers build the same result as CREATOR: an Order read from a parcel, or an array
         * of the given size filled with nulls.
         */
        fun createFromParcel(parcel: Parcel): Order = Order(parcel)

        fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
