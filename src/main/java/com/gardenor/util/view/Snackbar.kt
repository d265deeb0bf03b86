/*
 * Builds a Material Snackbar on the given view, shows it at once and returns it so the caller can
 * still change or dismiss it. The overloads differ only in duration (short, long or indefinite),
 * in taking a string resource id or a plain String, and in whether an action button is attached.
 */
package com.gardenor.util.view

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * The also block calls show() on the new Snackbar and still yields that Snackbar, so the returned
 * instance is already on screen.
 */
fun snackbar(view: View, @StringRes message: Int): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).also { it.show() }
fun longSnackbar(view: View, @StringRes message: Int): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).also { it.show() }
/**
 * LENGTH_INDEFINITE keeps the bar visible until it is dismissed, so the returned Snackbar is the
 * handle for removing it.
 */
fun indefiniteSnackbar(view: View, @StringRes message: Int): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).also { it.show() }

fun snackbar(view: View, message: String): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).also { it.show() }
fun longSnackbar(view: View, message: String): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).also { it.show() }
fun indefiniteSnackbar(view: View, message: String): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).also { it.show() }

/**
 * setAction is called before show() so the button is there when the bar appears, and the click
 * handler hands the clicked View on to action.
 */
fun snackbar(view: View, @StringRes message: Int, @StringRes actionText: Int, action: (view: View) -> Unit): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).also { it.setAction(actionText) { view -> action(view) }.show() }
fun longSnackbar(view: View, @StringRes message: Int, @StringRes actionText: Int, action: (view: View) -> Unit): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).also { it.setAction(actionText) { view -> action(view) }.show() }
fun indefiniteSnackbar(view: View, @StringRes message: Int, @StringRes actionText: Int, action: (view: View) -> Unit): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).also { it.setAction(actionText) { view -> action(view) }.show() }

fun snackbar(view: View, message: String, actionText: String, action: (view: View) -> Unit): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).also { it.setAction(actionText) { view -> action(view) }.show() }
fun longSnackbar(view: View, message: String, actionText: String, action: (view: View) -> Unit): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).also { it.setAction(actionText) { view -> action(view) }.show() }
fun indefiniteSnackbar(view: View, message: String, actionText: String, action: (view: View) -> Unit): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).also { it.setAction(actionText) { view -> action(view) }.show() }
