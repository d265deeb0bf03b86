/*
 * Card with an id, number, code and title, exposed through ICard getters and passed in a Parcel as
 * one int and three nullable strings. The Parcel constructor reads in the order writeToParcel
 * writes.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ICard
import com.bratadex.model.interfaces.ICardInfo

data class Card(
        private val id: Int,
        private val number: String?,
        private val code: String?,
        private val title: String?
) : ICard, Parcelable {

    override fun getId(): Int = id

    override fun getNumber(): String? = number

    override fun getCode(): String? = code

    override fun getTitle(): String? = title

    /**
     * Always returns null, because this class holds no card info.
     */
    override fun getCardInfo(): ICardInfo? {
        return null
    }

    /**
     * Reads id first with readInt, then number, code and title, the same order writeToParcel uses,
     * so any field added must be added in both places.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(number)
        writeString(code)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(source: Parcel): Card = Card(source)
            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
