/*
 * Shows a short or long Toast from a string resource id or from a CharSequence, always created
 * with the receiver Context.
 */
package com.gardenor.util.view

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(@StringRes message: Int) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: CharSequence) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.longToast(@StringRes message: Int) =
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun Context.longToast(message: CharSequence) =
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
