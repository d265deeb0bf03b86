/*
 * Switches an Activity into and out of immersive and fullscreen display through two mechanisms:
 * the decor view's system UI visibility flags and the window's FLAG_FULLSCREEN layout flag. The
 * combined helpers call one function from each mechanism, so set and unset act on the same flags.
 */
@file:JvmName("ImmersiveUtil")

package com.gardenor.util.screen

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

import com.gardenor.util.math.BitSet

/**
 * Reads the current visibility, passes it through BitSet, and writes BitSet.value back, so
 * visibility bits already on the decor view are part of the starting value; sticky chooses
 * IMMERSIVE_STICKY over IMMERSIVE.
 */
fun Activity.setImmersiveMode(sticky: Boolean) {
    window.decorView.systemUiVisibility = BitSet(window.decorView.systemUiVisibility).apply {
        add(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, View.SYSTEM_UI_FLAG_FULLSCREEN)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            add(if (sticky) View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else View.SYSTEM_UI_FLAG_IMMERSIVE)
        }
    }.value
}

fun Activity.unsetImmersiveMode() {
    window.decorView.systemUiVisibility = BitSet(window.decorView.systemUiVisibility).apply {
        remove(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, View.SYSTEM_UI_FLAG_FULLSCREEN)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Both immersive variants are removed, since either one may have been added by
            // setImmersiveMode.
            remove(View.SYSTEM_UI_FLAG_IMMERSIVE, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }.value
}

fun Activity.setFullScreenMode() {
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Activity.unsetFullScreenMode() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun Activity.setImmersiveFullscreenMode(sticky: Boolean) {
    setImmersiveMode(sticky)
    setFullScreenMode()
}

fun Activity.unsetImmersiveFullscreenMode() {
    unsetImmersiveMode()
    unsetFullScreenMode()
}
