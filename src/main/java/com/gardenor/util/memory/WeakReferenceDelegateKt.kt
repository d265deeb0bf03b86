@file:JvmName("WeakReferenceDelegateKt")

package com.gardenor.util.memory

/**
 * Returns a new [WeakReferenceDelegate] to be used as a property delegate.
 *
 * e.g. `var activityRef by weakRef<Activity>()`
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T> weakRef(initValue: T? = null) = WeakReferenceDelegate(initValue)
