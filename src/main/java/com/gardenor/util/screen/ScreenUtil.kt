/*
 * Reads screen metrics from a Context: physical size, system bar and toolbar heights, orientation
 * and density. screenSize is the base for screenWidth, screenHeight, smallestWidth and
 * biggestWidth. On API 16 and below it adds navBarHeight and statusBarHeight to the height.
 * densityType maps the display dpi onto the integer bucket constants declared here.
 */
@file:JvmName("ScreenUtil")

package com.gardenor.util.screen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.gardenor.util.R
import com.gardenor.util.resource.getAndroidViewDimen

/**
 * Bucket codes returned by densityType; TV sits outside the ordered LDPI to XXXHDPI range, and
 * DEFAULT covers any dpi the mapping does not list.
 */
const val LDPI = 0
const val MDPI = 1
const val HDPI = 2
const val XHDPI = 3
const val XXHDPI = 4
const val XXXHDPI = 5
const val TV = 6
const val DEFAULT = 7

val Context.screenSize: Point
    get() {
        val point = Point()
        // From API 17, getRealSize gives the full display size, including the system bars. If no
        // WindowManager is found, the safe calls skip the query and the point keeps its initial
        // 0,0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ContextCompat.getSystemService(this, WindowManager::class.java)?.defaultDisplay?.getRealSize(point)
        } else {
            ContextCompat.getSystemService(this, WindowManager::class.java)?.defaultDisplay?.getSize(point)
            // getSize excludes the system bars, so add them back
            point.y += navBarHeight + statusBarHeight
        }
        return point
    }

fun getNavigationBarHeight(context: Context): Int =
        context.navBarHeight

val Context.navBarHeight: Int
    get() = getAndroidViewDimen("navigation_bar_height")

val Context.statusBarHeight: Int
    get() = getAndroidViewDimen("status_bar_height")

val Context.toolbarHeight: Int
    get() {
        val tv = TypedValue()
        // actionBarSize resolves to a complex dimension, which is converted to pixels with the
        // current display metrics.
        theme.resolveAttribute(R.attr.actionBarSize, tv, true)
        return TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    }

val Context.screenWidth
    get() = screenSize.x

val Context.screenHeight
    get() = screenSize.y

/**
 * Returns the top edge of the window's visible display frame, which lies below the status bar once
 * the decor view is on screen.
 */
fun Activity.getStatusBarHeightWhenRendered(): Int {
    val r = Rect()

    val view = window.decorView
    view.getWindowVisibleDisplayFrame(r)

    return r.top
}

val Context.screenOrientation: Int
    get() = this.resources.configuration.orientation

fun isOrientationLandscape(context: Context): Boolean =
        context.isLandscape

val Context.isLandscape: Boolean
    get() = this.screenOrientation == Configuration.ORIENTATION_LANDSCAPE

fun isOrientationPortrait(context: Context): Boolean =
        context.isPortrait

val Context.isPortrait: Boolean
    get() = this.screenOrientation == Configuration.ORIENTATION_PORTRAIT

val Context.smallestWidth: Int
    get() {
        // The result does not depend on orientation: a 1080×1920 screen gives 1080 here and 1920
        // for biggestWidth in either orientation.
        val point = screenSize
        return Math.min(point.x, point.y)
    }

val Context.biggestWidth: Int
    get() {
        val point = screenSize
        return Math.max(point.x, point.y)
    }

val Context.density: Float
    get() = resources.displayMetrics.density

val Context.densityType: Int
    get() {
        // Only exact dpi values match, so 280 maps to XHDPI along with XHIGH, while an unlisted
        // value such as 440 falls through to DEFAULT.
        return when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> LDPI
            DisplayMetrics.DENSITY_MEDIUM -> MDPI
            DisplayMetrics.DENSITY_TV -> TV
            DisplayMetrics.DENSITY_HIGH -> HDPI
            DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_XHIGH -> XHDPI
            DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_XXHIGH -> XXHDPI
            DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> XXXHDPI
            else -> DEFAULT
        }
    }
