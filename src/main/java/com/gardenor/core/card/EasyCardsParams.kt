/*
 * Holds display settings for a card: title, text, icon and its color, image URL, color, button
 * styling and button click action. It implements Parcelable so a card can be passed through a
 * Bundle or Intent. The Parcel constructor must read the eight fields in the same order that
 * writeToParcel writes them.
 */
package com.gardenor.core.card

import android.os.Parcel
import android.os.Parcelable
import com.gardenor.core.onboarding.EasyCardOnBoardingClickParams
import com.gardenor.core.views.textview.EasyTextUiParams

data class EasyCardsParams(
        var title: EasyTextUiParams? = null, var text: EasyTextUiParams? = null,
        var icon: Int? = null, var iconColor: Int? = null,
        var imgUrl: String? = null, var color: Int? = null,
        var buttonParams: EasyTextUiParams? = null,
        var buttonClick: EasyCardOnBoardingClickParams? = null
) : Parcelable {

	/**
	 * A link counts as required exactly when button styling is set; buttonClick plays no part in
	 * this.
	 */
	val isLinkRequired get() = buttonParams != null

	constructor(source : Parcel) : this(
			source.readParcelable<EasyTextUiParams>(EasyTextUiParams::class.java.classLoader),
			source.readParcelable<EasyTextUiParams>(EasyTextUiParams::class.java.classLoader),
			source.readValue(Int::class.java.classLoader) as Int?,
			source.readValue(Int::class.java.classLoader) as Int?,
			source.readString(),
			source.readValue(Int::class.java.classLoader) as Int?,
			source.readParcelable<EasyTextUiParams>(EasyTextUiParams::class.java.classLoader),
			source.readParcelable<EasyCardOnBoardingClickParams>(EasyCardOnBoardingClickParams::class.java.classLoader)
	)

	fun setIcon(icon: Int?, iconColor: Int?) {
		this.icon = icon
		this.iconColor = iconColor
	}

	/**
	 * No file descriptors are written, so the contents flags are 0.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(dest : Parcel, flags : Int) = with(dest) {
		writeParcelable(title, 0)
		writeParcelable(text, 0)
		// Nullable Ints go through writeValue and readValue, which keep null, so a missing icon or
		// color comes back as null rather than 0.
		writeValue(icon)
		writeValue(iconColor)
		writeString(imgUrl)
		writeValue(color)
		writeParcelable(buttonParams, 0)
		writeParcelable(buttonClick, 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EasyCardsParams> = object : Parcelable.Creator<EasyCardsParams> {
			override fun createFromParcel(source : Parcel): EasyCardsParams = EasyCardsParams(source)
			override fun newArray(size : Int): Array<EasyCardsParams?> = arrayOfNulls(size)
		}
	}
}
