package com.gardenor.core.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.gardenor.core.views.textview.EasyTextUiParams

/**
 * This class is used to serialize caption, button and lottie animation to the [EasyOnBoardingFragment]
 * */
data class EasyOnBoardingParams(
    /**
     * Whether the skip option menu is shown.
     * */
    var showSkipOptionMenu: Boolean = true,
    /**
     * The lottie animation.
     * */
    var lottieFileName: String? = null,
    /**
     * The first caption.
     * */
    var firstCaptionParams: EasyTextUiParams? = null,
    /**
     * The second caption.
     * */
    var secondCaptionParams: EasyTextUiParams? = null,
    /**
     * The button caption.
     * */
    var buttonParams: EasyTextUiParams? = null,

    var buttonClick: EasyCardOnBoardingClickParams? = null
) : Parcelable {

    /**
     * Read order must match writeToParcel exactly: the flag as an int, the file name, then the
     * four parcelables.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.readString(),
        source.readParcelable<EasyTextUiParams>(EasyTextUiParams::class.java.classLoader),
        source.readParcelable<EasyTextUiParams>(EasyTextUiParams::class.java.classLoader),
        source.readParcelable<EasyTextUiParams>(EasyTextUiParams::class.java.classLoader),
        source.readParcelable<EasyCardOnBoardingClickParams>(EasyCardOnBoardingClickParams::class.java.classLoader)
    )

    /**
     * Check if the button caption is required for display.
     * */
    fun isButtonRequired() = buttonParams?.text.isNullOrEmpty().not()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only 1 reads back as true, so the flag is stored as 1 or 0.
        dest.writeInt(if (showSkipOptionMenu) 1 else 0)
        dest.writeString(lottieFileName)
        // Null parcelables are written as null and read back as null, so every optional field
        // survives a round trip.
        dest.writeParcelable(firstCaptionParams, 0)
        dest.writeParcelable(secondCaptionParams, 0)
        dest.writeParcelable(buttonParams, 0)
        dest.writeParcelable(buttonClick, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EasyOnBoardingParams> = object : Parcelable.Creator<EasyOnBoardingParams> {
            override fun createFromParcel(source: Parcel): EasyOnBoardingParams = EasyOnBoardingParams(source)

            override fun newArray(size: Int): Array<EasyOnBoardingParams?> = arrayOfNulls(size)
        }
    }
}
