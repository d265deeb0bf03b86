/*
 * Manages launcher shortcuts and widget pinning through ShortcutManager and AppWidgetManager, and
 * does nothing on platform versions that lack the needed API. Dynamic shortcuts added here get
 * numeric ids from a process-wide counter, which is seeded from the largest numeric id already
 * registered. Their intents carry a boolean extra that isAppOpenedByShortcut detects later. When
 * adding one would exceed the display cap, the dynamic shortcuts with the largest rank values are
 * removed first.
 */
@file:JvmName("ShortcutsUtil")

package com.gardenor.util.application

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.gardenor.util.R

/**
 * @return `true` if the request has been made to add the widget, `false` if the widget cannot be pinned.
 */
inline fun <reified T : Any> Context.requestPinAddWidget() =
    requestPinAddWidget(T::class.java)

/**
 * Cap on manifest plus dynamic shortcuts kept by addDynamicShortcuts.
 */
private const val MAX_DISPLAYED_SHORTCUTS = 4

private const val EXTRA_FROM_APP_SHORTCUT = "android_app_shortcut"

/**
 * Last id handed out. The value -1 means it has not yet been seeded from the registered shortcuts.
 */
private var id = -1

/**
 * Returns -1 below API 25. Otherwise it seeds once from the largest numeric dynamic id and
 * pre-increments. With ids "3", "7" and "a", the seed is 7 and the result is 8; with no shortcuts,
 * the seed is -1 and the result is 0.
 */
private fun getNextShortcutId(context: Context) = when {
    Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 -> -1
    else -> {
        if (id == -1) {
            id = ContextCompat.getSystemService(context, ShortcutManager::class.java)?.dynamicShortcuts?.asSequence()?.map { it.id.toIntOrNull() ?: -1 }?.maxOrNull() ?: -1
        }
        // Returns 0 if id has reached max integer value.
        when {
            id == Int.MAX_VALUE -> 0
            else -> ++id
        }
    }
}

/**
 * Counts the dynamic shortcuts whose id is not numeric, i.e. not created by [addDynamicShortcuts].
 */
fun ShortcutManager.getHistoricAppShortcutRank() =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) -1
    else {
        // Shortcuts added by addDynamicShortcuts get a numeric id.
        dynamicShortcuts.count { !TextUtils.isDigitsOnly(it.id) }
    }

/**
 * Marks the VIEW intent with the extra so that a launch from this shortcut can be told apart.
 */
fun getDynamicShortcutIntent(uri: Uri) =
    Intent(Intent.ACTION_VIEW, uri).putExtra(EXTRA_FROM_APP_SHORTCUT, true)

fun Intent.isAppOpenedByShortcut() =
    getBooleanExtra(EXTRA_FROM_APP_SHORTCUT, false)

/**
 * Adds nothing when manifest shortcuts already fill the cap or when a dynamic shortcut already
 * opens this uri. If the cap is reached, dynamics are sorted by rank and those from index cap -
 * manifest - 1 onward are removed. For example, with 1 manifest and 3 dynamic shortcuts, index 2
 * onward goes, leaving room for the new one. A null or empty label falls back to no_title, and the
 * rank is the count of non-numeric dynamic shortcuts.
 */
fun Context.addDynamicShortcuts(uri: Uri, icon: Icon, label: String?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        val systemShortcuts = ContextCompat.getSystemService(this, ShortcutManager::class.java)
        val numberOfPinnedShortcuts = systemShortcuts?.manifestShortcuts?.size ?: 0
        if (numberOfPinnedShortcuts < MAX_DISPLAYED_SHORTCUTS) {
            val dynamicShortcuts = systemShortcuts?.dynamicShortcuts ?: emptyList()
            if (!dynamicShortcuts.any { it.intent?.data == uri }) {
                val id = getNextShortcutId(this)
                if (dynamicShortcuts.size + numberOfPinnedShortcuts >= MAX_DISPLAYED_SHORTCUTS) {
                    if (dynamicShortcuts.size > 1) (dynamicShortcuts as MutableList<ShortcutInfo>).sortBy { it.rank }
                    val startRemovingIndex = MAX_DISPLAYED_SHORTCUTS - numberOfPinnedShortcuts - 1
                    systemShortcuts?.removeDynamicShortcuts(
                        dynamicShortcuts.subList(startRemovingIndex, dynamicShortcuts.size).map { it.id }
                    )
                }
                val shortcutLabel = label?.takeUnless { it.isEmpty() } ?: getString(R.string.no_title)
                val newShortcut = ShortcutInfo.Builder(this, id.toString())
                    .setShortLabel(shortcutLabel)
                    .setLongLabel(shortcutLabel)
                    .setRank(systemShortcuts?.getHistoricAppShortcutRank() ?: -1)
                    .setIcon(icon)
                    .setIntent(getDynamicShortcutIntent(uri))
                    .build()
                systemShortcuts?.addDynamicShortcuts(listOf(newShortcut))
            }
        }
    }
}

/**
 * Icon.createWithResource needs API 23, and the called overload further requires API 25.
 */
fun Context.addDynamicShortcuts(uri: Uri, @DrawableRes icon: Int, label: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        addDynamicShortcuts(uri, Icon.createWithResource(this, icon), label)
    }
}

/**
 * No-op below API 25 or when the manager is unavailable; enableShortcuts behaves the same way.
 */
fun Context.disableShortcuts(shortcutIds: List<String>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        ContextCompat.getSystemService(this, ShortcutManager::class.java)?.disableShortcuts(shortcutIds)
    }
}

fun Context.disableShortcut(shortcutId: String) {
    disableShortcuts(listOf(shortcutId))
}

fun Context.enableShortcuts(shortcutIds: List<String>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        ContextCompat.getSystemService(this, ShortcutManager::class.java)?.enableShortcuts(shortcutIds)
    }
}

fun Context.enableShortcut(shortcutId: String) {
    enableShortcuts(listOf(shortcutId))
}

fun Context.setEnableShortcuts(activate: Boolean, shortcutId: String) {
    if (activate) {
        enableShortcut(shortcutId)
    } else {
        disableShortcut(shortcutId)
    }
}

fun Context.setEnableShortcuts(activate: Boolean, shortcutIds: List<String>) {
    if (activate) {
        enableShortcuts(shortcutIds)
    } else {
        disableShortcuts(shortcutIds)
    }
}

/**
 * A ShortcutInfo holding only the id works for a shortcut the manager already has. The manager's
 * result intent is wrapped in an immutable broadcast PendingIntent that serves as the pin
 * callback. Nothing happens below API 26 or when pinning is unsupported.
 */
fun Context.requestPinShortcut(shortcutId: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ContextCompat.getSystemService(this, ShortcutManager::class.java)?.let {
            if (it.isRequestPinShortcutSupported) {
                val shortcutInfo = ShortcutInfo.Builder(this, shortcutId).build()
                val pendingIntent = PendingIntent.getBroadcast(
                    this, 0, it.createShortcutResultIntent(shortcutInfo), PendingIntent.FLAG_IMMUTABLE
                )
                it.requestPinShortcut(shortcutInfo, pendingIntent.intentSender)
            }
        }
    }
}

/**
 * @return `true` if the request has been made to add the widget, `false` if the widget cannot be pinned.
 */
fun <T : Any> Context.requestPinAddWidget(widgetClass: Class<T>): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Requests pinning with no configuration extras and no success callback. Returns false
        // when the manager is missing or pinning is unsupported.
        ContextCompat.getSystemService(this, AppWidgetManager::class.java)
            ?.takeIf { it.isRequestPinAppWidgetSupported }
            ?.requestPinAppWidget(ComponentName(this, widgetClass), null, null) ?: false
    } else false
