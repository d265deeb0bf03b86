/*
 * Parcelable record pairing a points count with a Long timestamp.
 */
package com.bratadex.model.interfaces

import android.os.Parcelable

interface IFidelityPoints : Parcelable {
    val points: Int
    val timestamp: Long
}
