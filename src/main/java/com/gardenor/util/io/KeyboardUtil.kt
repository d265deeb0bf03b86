@file:JvmName("KeyboardUtil")

package com.gardenor.util.io

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Prefers the focused view, then the content view, then a new unattached View, so a View is always
 * returned.
 */
private fun Activity.getViewForKeyboard(): View = currentFocus ?: findViewById(android.R.id.content) ?: View(this)

/**
 * Hide soft keyboard on the view.
 * @param view view that currently have soft keyboard focus
 */
fun Context.closeKeyboard(view: View) {
    // This does nothing if no InputMethodManager is available.
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hide soft keyboard from current Activity.
 */
fun Activity.closeKeyboard() {
    closeKeyboard(getViewForKeyboard())
}

/**
 * Hide soft keyboard from current Fragment.
 */
fun Fragment.closeKeyboard() = view?.let { context?.closeKeyboard(it) }

/**
 * Open keyboard on the view.
 * @param view view which will receive soft keyboard focus
 */
fun Context.openKeyboard(view: View) {
    // The call only shows, so a keyboard that is already showing stays open. It needs the focused
    // view, so a focused child of the given view is preferred.
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_FORCED)
}

/**
 * Open soft keyboard for current Activity.
 */
fun Activity.openKeyboard() {
    openKeyboard(getViewForKeyboard())
}

/**
 * Open soft keyboard for current Fragment.
 */
fun Fragment.openKeyboard() = view?.let { context?.openKeyboard(it) }
