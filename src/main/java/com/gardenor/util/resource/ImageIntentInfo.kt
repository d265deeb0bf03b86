/*
 * Carries an image source code, the intent that produces the image, and an optional result Uri
 * across Parcel boundaries. writeToParcel and Creator must use the same field order: source, then
 * intent, then uri.
 */
package com.gardenor.util.resource

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageIntentInfo(
        @ImageSource val source: Int,
        val intent: Intent,
        val uri: Uri? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(source)
        parcel.writeParcelable(intent, flags)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ImageIntentInfo> {
        override fun createFromParcel(parcel: Parcel) = ImageIntentInfo(
                parcel.readInt(),
                parcel.readParcelable<Intent>(ImageIntentInfo::class.java.classLoader)!!,
                parcel.readParcelable(ImageIntentInfo::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ImageIntentInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageIntentInfo> = Creator()
    }
}
