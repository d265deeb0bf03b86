package com.bratadex.model.interfaces

import android.os.Parcelable

/**
 * An item sold at the theater's counter.
 */
interface IConcession : Parcelable {
    val name: String
    val imageUrl: String
}
