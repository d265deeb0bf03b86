/*
 * Holds optional text, colours, a background resource and a font query for a TextView, and makes
 * them Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them: text, backgroundColor, textColor, background, textFontQuery. Changing one order
 * without the other swaps values between fields.
 */
package com.gardenor.core.views.textview

import android.os.Parcel
import android.os.Parcelable

data class EasyTextUiParams(
        var text: String? = null,
        var backgroundColor: Int? = null,
        var textColor: Int? = null,
        var background: Int? = null,
        var textFontQuery: String? = null
) : Parcelable {

    /**
     * Leaves both colours and the background null, so applyParams leaves those properties of the
     * view unchanged.
     */
    constructor(
            text: String?,
            textFontQuery: String?
    ) : this(
            text = text,
            textFontQuery = textFontQuery,
            backgroundColor = null,
            textColor = null,
            background = null
    )

    /**
     * Overwrites all three fields, even with null, and leaves both background fields as they are.
     */
    fun setText(text: String?, textFontQuery: String?, textColor: Int?) {
        this.text = text
        this.textFontQuery = textFontQuery
        this.textColor = textColor
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeValue(backgroundColor)
        writeValue(textColor)
        writeValue(background)
        writeString(textFontQuery)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EasyTextUiParams> = object : Parcelable.Creator<EasyTextUiParams> {
            override fun createFromParcel(source: Parcel): EasyTextUiParams = EasyTextUiParams(source)
            override fun newArray(size: Int): Array<EasyTextUiParams?> = arrayOfNulls(size)
        }
    }
}
