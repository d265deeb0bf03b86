/*
 * Lazily attaches one ForegroundInfo to each view, so every ForegroundCompat call on that view
 * shares the same state.
 */
@file:JvmName("ForegroundCompatKt")

package com.gardenor.util.view

import android.view.View
import com.gardenor.util.R

// Per-view foreground state, stored as a view tag
internal val View.foregroundInfo: ForegroundInfo
    get() {
        // A tag of any other type stored under this id is also replaced.
        val info = getTag(R.id.foreground_info) as? ForegroundInfo
        return if (info == null) {
            val newInfo = ForegroundInfo()
            setTag(R.id.foreground_info, newInfo)
            newInfo
        } else {
            info
        }
    }
