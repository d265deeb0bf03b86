/*
 * Parcelable filter with an id and type, whose short and UI names are built with a Context.
 */
package com.bratadex.model.interfaces

import android.content.Context
import android.os.Parcelable
import com.bratadex.model.FilterType

interface IFilter : Parcelable {
    val id: String
    val filterType: FilterType
    fun getShortName(context: Context) : String
    fun getUiName(context: Context) : String
}
