/*
 * Parcelable holding a list separator's optional text.
 */
package com.bratadex.model.ui_models

import android.os.Parcel
import android.os.Parcelable

class ListSeparatorUiModel(val text: String?): Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so the two must stay in step.
     */
    constructor(source: Parcel) : this(
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListSeparatorUiModel> = object : Parcelable.Creator<ListSeparatorUiModel> {
            override fun createFromParcel(source: Parcel): ListSeparatorUiModel = ListSeparatorUiModel(source)
            override fun newArray(size: Int): Array<ListSeparatorUiModel?> = arrayOfNulls(size)
        }
    }
}
