/*
 * Represents an account implementing IUser, built from plain fields, from another IUser, from
 * registration input or from a Parcel. Anonymity comes only from id 0, and loyalty, the notice
 * flags and fidelity points are fixed answers. Parcel writing and reading share one field order
 * and leave orders out.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ICard
import com.bratadex.model.interfaces.IFidelityPoints
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.ISite
import com.bratadex.model.interfaces.IUser

data class User(private var id: Int = 0,
                private val site: Site? = null,
                private val siteId: Int = 0,
                private val email: String = "",
                private val password: String = "",
                private val firstName: String = "",
                private val lastName: String = "",
                private val card: List<Card> = ArrayList(),
                private val orders: MutableList<Order> = ArrayList()) : IUser {
    override fun isLoyal(): Boolean = false

    /**
     * A space is always inserted, so an empty last name leaves a trailing space and two empty
     * names give " ".
     */
    override fun getFullName(): String = firstName + " " + lastName

    override fun isMovieReleaseNotice(): Boolean = false

    override fun isShowtimeStartNotice(): Boolean = false

    override fun isSpecialEventNotice(): Boolean = false

    /**
     * Builds a new zero-valued FidelityPoints on each call.
     */
    override fun getFidelity(): IFidelityPoints = FidelityPoints(0, 0)

    /**
     * Both getAnonymousUserInstance and the registration constructor produce id 0, so both count
     * as anonymous.
     */
    override fun isAnonymous(): Boolean = id == 0

    override fun getEmail(): String = email

    override fun getFirstname(): String = firstName

    override fun getLastname(): String = lastName

    override fun getCards(): List<ICard> = card

    override fun getId(): Int = id

    override fun getOrders(): List<IOrder> = orders

    override fun getPassword(): String = password

    override fun getSite(): ISite? = site

    override fun getSiteId(): Int = siteId

    /**
     * A copy of another user (its site, cards and orders must be this module's types).
     */
    constructor(other: IUser) : this(
            id = other.id,
            site = other.site as Site?,
            siteId = other.siteId,
            email = other.email,
            password = other.password,
            firstName = other.firstname,
            lastName = other.lastname,
            card = other.cards as List<Card>,
            orders = other.orders as MutableList<Order>
    )

    /**
     * id stays 0, so the result is anonymous, and null names become empty strings.
     */
    constructor(siteId: Int, email: String, password: String, firstname: String?, lastname: String?) : this(
            id = 0,
            siteId = siteId,
            email = email,
            password = password,
            firstName = firstname ?: "",
            lastName = lastname ?: ""
    )

    /**
     * Reads in exactly the order writeToParcel writes. Orders are not parcelled, so the result
     * gets a fresh empty list. A null email, password or name string makes !! throw.
     */
    constructor(source: Parcel) : this(
            id = source.readInt(),
            site = source.readParcelable(Site::class.java.classLoader),
            siteId = source.readInt(),
            email = source.readString()!!,
            password = source.readString()!!,
            firstName = source.readString()!!,
            lastName = source.readString()!!,
            card = source.createTypedArrayList(Card.CREATOR)!!
    )

    /**
     * Replaces the data-class text so the password is masked; cards and orders still print through
     * their own toString.
     */
    override fun toString(): String {
        return "User(id=" + id + ", site=" + site + ", siteId=" + siteId + ", email=" + email +
                ", password=****" + ", firstName=" + firstName + ", lastName=" + lastName + ", card=" + card + ", orders=" + orders + ")"
    }

    /**
     * The field order here must match the Parcel constructor, and site may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeParcelable(site, 0)
        dest.writeInt(siteId)
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeTypedList(card)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User = User(source)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }

        /**
         * Uses the primary constructor with id 0 and every other field defaulted.
         */
        @JvmStatic
        fun getAnonymousUserInstance() =
                User(0)
    }

}
