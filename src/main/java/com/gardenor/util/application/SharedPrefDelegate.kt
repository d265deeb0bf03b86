/*
 * Exposes SharedPreferences entries as Kotlin delegated properties on a Context, Fragment or View.
 * Each factory builds a typed delegate that holds a function pulling a Context from the property's
 * owner. On each read or write, the base class resolves the preferences once through a shared
 * cache and hands them to the subclass's typed getter or setter. When no Context is available,
 * reads fall back to the default value and writes are dropped.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.gardenor.util.collection.ContextualSimpleCache
import kotlin.reflect.KProperty

/**
 * CC is the type of the property's owner and T is the stored type. contextContainerMethod extracts
 * a Context from the owner and may return null, and a null prefFileName selects the default
 * preferences.
 */
abstract class SharedPrefDelegate<in CC, T>(
    private val contextContainerMethod: CC.() -> Context?,
    private val prefFileName: String? = null,
    protected val key: String,
    protected val defaultValue: T
) {
    companion object {
        /**
         * Shared by every delegate. Its factory opens the default preferences when the name is
         * null, and otherwise opens the named file in private mode.
         */
        private val PREFS_CACHE = ContextualSimpleCache<String?, SharedPreferences>(useApplicationContext = true) { context, name ->
            if (name == null) PreferenceManager.getDefaultSharedPreferences(context) else context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    /**
     * Per-delegate handle, filled on the first access that yields a Context and reused afterwards,
     * even when later owners differ.
     */
    private var cachedPrefs: SharedPreferences? = null

    /**
     * Synchronized so concurrent first accesses resolve the handle only once. While the owner
     * gives a null Context, nothing is stored and the lookup is retried on the next call.
     */
    @Synchronized
    private fun getSharedPrefs(contextContainer: CC): SharedPreferences? {
        if (cachedPrefs == null) {
            cachedPrefs = contextContainerMethod(contextContainer)
                ?.let { PREFS_CACHE.get(it, prefFileName) }
        }
        return cachedPrefs
    }

    /**
     * Falls back to defaultValue both when no preferences are reachable and when the subclass
     * getter returns null.
     */
    operator fun getValue(thisRef: CC, property: KProperty<*>): T =
        getSharedPrefs(thisRef)?.let { getValue(it) } ?: defaultValue

    abstract fun getValue(prefs: SharedPreferences): T?

    operator fun setValue(thisRef: CC, property: KProperty<*>, value: T) {
        getSharedPrefs(thisRef)?.let { setValue(it, value) }
    }

    abstract fun setValue(prefs: SharedPreferences, value: T)

}

/**
 * The lambda captures the receiver Context, so the owner type T is unconstrained and the owner
 * passed at access time is ignored.
 */
fun <T : Any?> Context.stringPref(
    key: String,
    defaultValue: String? = null,
    prefFileName: String? = null
) = StringPrefDelegate<T>({ this@stringPref }, prefFileName, key, defaultValue)

/**
 * Fragment.getContext is null while the fragment is detached, so the delegate then reads the
 * default and ignores writes.
 */
fun Fragment.stringPref(
    key: String,
    defaultValue: String? = null,
    prefFileName: String? = null
) = StringPrefDelegate<Fragment>(Fragment::getContext, prefFileName, key, defaultValue)

fun View.stringPref(
    key: String,
    defaultValue: String? = null,
    prefFileName: String? = null
) = StringPrefDelegate<View>(View::getContext, prefFileName, key, defaultValue)


fun <T : Any?> Context.intPref(
    key: String,
    defaultValue: Int = 0,
    prefFileName: String? = null
) = IntPrefDelegate<T>({ this@intPref }, prefFileName, key, defaultValue)

fun Fragment.intPref(
    key: String,
    defaultValue: Int = 0,
    prefFileName: String? = null
) = IntPrefDelegate<Fragment>(Fragment::getContext, prefFileName, key, defaultValue)

fun View.intPref(
    key: String,
    defaultValue: Int = 0,
    prefFileName: String? = null
) = IntPrefDelegate<View>(View::getContext, prefFileName, key, defaultValue)


fun <T : Any?> Context.longPref(
    key: String,
    defaultValue: Long = 0,
    prefFileName: String? = null
) = LongPrefDelegate<T>({ this@longPref }, prefFileName, key, defaultValue)

fun Fragment.longPref(
    key: String,
    defaultValue: Long = 0,
    prefFileName: String? = null
) = LongPrefDelegate<Fragment>(Fragment::getContext, prefFileName, key, defaultValue)

fun View.longPref(
    key: String,
    defaultValue: Long = 0,
    prefFileName: String? = null
) = LongPrefDelegate<View>(View::getContext, prefFileName, key, defaultValue)


fun <T : Any?> Context.floatPref(
    key: String,
    defaultValue: Float = 0f,
    prefFileName: String? = null
) = FloatPrefDelegate<T>({ this@floatPref }, prefFileName, key, defaultValue)

fun Fragment.floatPref(
    key: String,
    defaultValue: Float = 0f,
    prefFileName: String? = null
) = FloatPrefDelegate<Fragment>(Fragment::getContext, prefFileName, key, defaultValue)

fun View.floatPref(
    key: String,
    defaultValue: Float = 0f,
    prefFileName: String? = null
) = FloatPrefDelegate<View>(View::getContext, prefFileName, key, defaultValue)


fun <T : Any?> Context.boolPref(
    key: String,
    defaultValue: Boolean = false,
    prefFileName: String? = null
) = BooleanPrefDelegate<T>({ this@boolPref }, prefFileName, key, defaultValue)

fun Fragment.boolPref(
    key: String,
    defaultValue: Boolean = false,
    prefFileName: String? = null
) = BooleanPrefDelegate<Fragment>(Fragment::getContext, prefFileName, key, defaultValue)

fun View.boolPref(
    key: String,
    defaultValue: Boolean = false,
    prefFileName: String? = null
) = BooleanPrefDelegate<View>(View::getContext, prefFileName, key, defaultValue)

fun <T : Any?> Context.stringSetPref(
    key: String,
    defaultValue: Set<String> = emptySet(),
    prefFileName: String? = null
) = StringSetPrefDelegate<T>({ this@stringSetPref }, prefFileName, key, defaultValue)

fun Fragment.stringSetPref(
    key: String,
    defaultValue: Set<String> = emptySet(),
    prefFileName: String? = null
) = StringSetPrefDelegate<Fragment>(Fragment::getContext, prefFileName, key, defaultValue)

fun View.stringSetPref(
    key: String,
    defaultValue: Set<String> = emptySet(),
    prefFileName: String? = null
) = StringSetPrefDelegate<View>(View::getContext, prefFileName, key, defaultValue)
