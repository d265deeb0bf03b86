/*
 * Works around framework and vendor objects that keep references to contexts or views, with each
 * fix guarded by manufacturer and SDK checks. Most fixes use the cached reflection helpers, either
 * to null out a static reference or to call a factory or service lookup with the application
 * context. installLeakFixes runs the application-level fixes once and registers lifecycle
 * callbacks that apply the rest for activities from the given packages. Most reflection failures
 * are caught.
 */
@file:JvmName("LeakUtil")

package com.gardenor.util.memory

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
import android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
import android.os.Build.VERSION_CODES.KITKAT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Build.VERSION_CODES.O_MR1
import android.os.Bundle
import android.os.Parcelable
import android.os.UserManager
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardenor.util.application.DefaultLifecycleCallbacksAdapter
import com.gardenor.util.primitives.getCachedClass
import com.gardenor.util.primitives.getCachedField
import com.gardenor.util.primitives.getCachedMethod
import com.gardenor.util.primitives.getCachedSubclass
import java.lang.reflect.Modifier

private const val TAG = "LeakUtil"
private const val SAMSUNG = "samsung"
private const val LG = "LGE"

// Replaces the saved text with a plain SpannableStringBuilder copy
fun fixNoCopySpanLeak(textViewSavedState: Parcelable?) {
    // Only API 19 and lower; the type check also rejects null.
    if (SDK_INT <= KITKAT && textViewSavedState is TextView.SavedState) {
        val cachedField = TextView.SavedState::class.java.getCachedField("text")

        cachedField?.let {
            val text = it[textViewSavedState]
            it[textViewSavedState] = SpannableStringBuilder(text as? CharSequence)
        }
    }
}

// Clears the static TextLine cache
fun fixTextLineLeak() {
    if (Build.VERSION.SDK_INT <= 22) {
        try {
            // sCached is static, so it is read with a null receiver; a missing class or field
            // leaves the chain null and nothing happens.
            val textLineCachesField = "android.text.TextLine".getCachedClass()?.getCachedField("sCached")
            @Suppress("UNCHECKED_CAST")
            (textLineCachesField?.get(null) as? Array<Any?>)?.let {
                // Slots are nulled in place, since the static field keeps pointing at this same
                // array.
                for (i in it.indices) {
                    it[i] = null
                }
            }

        } catch (e: Exception) {
            LeakFixException(e)
        }

    }
}

fun fixBubblePopupHelper() {
    // LG builds on API 19 to 21 inclusive only.
    if (Build.MANUFACTURER == LG && (Build.VERSION.SDK_INT in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.LOLLIPOP)) {
        try {
            "android.widget.BubblePopupHelper".getCachedClass()?.getCachedField("sHelper")?.set(null, null)
        } catch (e: Exception) {
            LeakFixException(e)
        }

    }
}

fun fixLastHoveredView() {
    // Samsung builds on API 19 to 21 only; only IllegalAccessException is caught below.
    if (Build.MANUFACTURER == SAMSUNG && (SDK_INT in KITKAT..LOLLIPOP)) {
        try {
            TextView::class.java.getCachedField("mLastHoveredView")?.set(null, null)
        } catch (e: IllegalAccessException) {
            LeakFixException(e)
        }

    }
}

fun Context.fixMediaScannerConnection() {
    if (Build.VERSION.SDK_INT > 22) {
        return
    }

    try {
        // Connects and disconnects at once on the application context with no client; only the
        // side effect of connecting is wanted.
        MediaScannerConnection(applicationContext, null).run {
            connect()
            disconnect()
        }
    } catch (e: Exception) {
        LeakFixException(e)
    }

}

// Binds the ConnectivityManager to the application context first
fun Context.fixConnectivityManagerLeak() {
    if (SDK_INT > 23) return
    try {
        // The returned manager is discarded; only the lookup through the application context
        // matters, and it runs on API 23 and lower.
        ContextCompat.getSystemService(applicationContext, ConnectivityManager::class.java)
    } catch (e: Exception) {
        LeakFixException(e)
    }

}

fun Context.fixMediaSessionLegacyHelperLeak() {
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) return

    "android.media.session.MediaSessionLegacyHelper".getCachedClass()?.apply {
        // getHelper is static, so it is invoked with a null receiver and the application context.
        getMethod("getHelper", Context::class.java)?.invoke(null, applicationContext)
    }
}

fun Activity.fixFocusedViewLeak() {
    if (SDK_INT !in ICE_CREAM_SANDWICH_MR1..O_MR1) return

    try {
        // Limited to API 15 through 27; the ReferenceCleaner on the input method manager is
        // registered for every focus change in this window's view tree.
        ContextCompat.getSystemService(this, InputMethodManager::class.java)?.let {
            val cleaner = ReferenceCleaner(it)
            window.decorView.rootView.viewTreeObserver.addOnGlobalFocusChangeListener(cleaner)
        }
    } catch (e: Exception) {
        LeakFixException(e)
    }

}

// Clears the static context kept by the ActivityManager when it is this context
fun Context.fixActivityManagerLeak() {
    if (Build.MANUFACTURER != SAMSUNG || Build.VERSION.SDK_INT != 22) return

    try {
        ContextCompat.getSystemService(this, ActivityManager::class.java)?.apply {
            javaClass.getCachedField("mContext")
                ?.takeIf { field -> (field.modifiers or Modifier.STATIC) == field.modifiers }
                ?.takeIf { field -> field[null] == this@fixActivityManagerLeak }
                ?.also { field -> field[null] = null }
        }
    } catch (e: IllegalAccessException) {
        LeakFixException(e)
    }

}

// Removes the choose-activity listener from the shared ActivityChooserModel
private fun Context.fixActivityChooserLeak(className: String, defaultShareHistoryFileName: String) {
    try {
        className.getCachedClass()?.let { cachedClass ->
            cachedClass.getCachedMethod("get", Context::class.java, String::class.java)
                ?.invoke(null, applicationContext, defaultShareHistoryFileName)
                ?.let { model ->
                    cachedClass.getCachedSubclass("OnChooseActivityListener")?.let { listenerClass ->
                        cachedClass.getCachedMethod("setOnChooseActivityListener", listenerClass)
                            ?.invoke(model, null)
                    }
                }
        }
    } catch (e: Exception) {
        LeakFixException(e)
    }
}

fun Context.fixActivityChooserLeak() {
    // The androidx model is handled below API 28, and on API 22 and lower the framework model too,
    // so both can run.
    if (Build.VERSION.SDK_INT < 28) {
        fixActivityChooserLeak("androidx.appcompat.widget.ActivityChooserModel", "share_history.xml")
    }
    if (Build.VERSION.SDK_INT <= 22) {
        fixActivityChooserLeak("android.widget.ActivityChooserModel", "share_history.xml")
    }
}

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Context.fixUserManagerLeak() {
    if (SDK_INT !in JELLY_BEAN_MR1..Build.VERSION_CODES.M) return

    try {
        // Static get is called with a null receiver and the application context; its result is
        // unused.
        UserManager::class.java.getCachedMethod("get", Context::class.java)?.invoke(null, applicationContext)
    } catch (e: Exception) {
        LeakFixException(e)
    }

}

fun Context.fixClipboardUIManagerLeak() {
    if (Build.MANUFACTURER != "samsung" || Build.VERSION.SDK_INT !in Build.VERSION_CODES.KITKAT..Build.VERSION_CODES.LOLLIPOP) {
        return
    }

    // Static getInstance is invoked with the application context; a missing class or method leaves
    // the chain null.
    try {
        "android.sec.clipboard.ClipboardUIManager"
            .getCachedClass()
            ?.getCachedMethod("getInstance", Context::class.java)
            ?.invoke(null, applicationContext)
    } catch (e: Exception) {
        LeakFixException(e)
    }

}

@JvmOverloads
fun Application.installLeakFixes(packageNames: Collection<String> = listOf(packageName)) {
    fixUserManagerLeak()
    fixClipboardUIManagerLeak()
    fixMediaScannerConnection()
    fixConnectivityManagerLeak()
    fixMediaSessionLegacyHelperLeak()

    // Activity fixes only run for activities in the given packages
    registerActivityLifecycleCallbacks(object : DefaultLifecycleCallbacksAdapter() {
        // Prefix match on the activity's Java package: prefix com.example.app accepts
        // com.example.app.ui and also com.example.application; a null package never matches.
        fun canFixLeak(activity: Activity): Boolean {
            val activityPackageName = activity.javaClass.`package`?.name
            return packageNames.any { packageName ->
                activityPackageName?.startsWith(packageName) == true
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (canFixLeak(activity)) activity.fixFocusedViewLeak()
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (canFixLeak(activity)) {
                // Runs on every matching destroy, so these static fixes repeat for each activity.
                fixTextLineLeak()
                activity.fixActivityChooserLeak()
                fixBubblePopupHelper()
                fixLastHoveredView()
                // Receiver is the application, so the static mContext is cleared only when it
                // holds the application itself.
                this@installLeakFixes.fixActivityManagerLeak()
            }
        }
    })
}
