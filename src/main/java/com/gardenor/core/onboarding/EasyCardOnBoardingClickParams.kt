/*
 * Describes what an onboarding card click does: a link to open, an intent to start and whether to
 * close the activity, written into a Parcel and rebuilt from one by CREATOR. Each secondary
 * constructor sets one field and leaves the others at null or false.
 */
package com.gardenor.core.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EasyCardOnBoardingClickParams(
        var link: Uri? = null,
        var intent: Intent? = null,
        var closeActivity: Boolean = false,
) : Parcelable {
    constructor(link: Uri) : this(link, null, false)
    constructor(intent: Intent) : this(null, intent, false)
    constructor(closeActivity: Boolean) : this(null, null, closeActivity)

    /**
     * Reads in the same order writeToParcel writes: link, intent, then the flag as an int where
     * only 1 means true; reordering one side alone breaks unparceling.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Uri>(Uri::class.java.classLoader),
            source.readParcelable<Intent>(Intent::class.java.classLoader),
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(link, 0)
        dest.writeParcelable(intent, 0)
        dest.writeInt(if (closeActivity) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EasyCardOnBoardingClickParams> =
                object : Parcelable.Creator<EasyCardOnBoardingClickParams> {
                    override fun createFromParcel(source: Parcel): EasyCardOnBoardingClickParams =
                            EasyCardOnBoardingClickParams(source)

                    override fun newArray(size: Int): Array<EasyCardOnBoardingClickParams?> = arrayOfNulls(size)
                }
    }
}
