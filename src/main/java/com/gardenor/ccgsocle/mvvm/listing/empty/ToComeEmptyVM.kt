/*
 * Empty-state view model whose message comes from the no_upcoming_programmed_yet string.
 */
package com.gardenor.ccgsocle.mvvm.listing.empty

import android.content.Context
import com.gardenor.ccgsocle.R

class ToComeEmptyVM : EmptyVM() {
    override fun getMessage(context: Context): String {
        return context.getString(R.string.no_upcoming_programmed_yet)
    }
}
