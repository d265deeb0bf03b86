/*
 * Holds the property's value only through a WeakReference, so reads return null once the object is
 * collected; assigning null drops the reference entirely.
 */
package com.gardenor.util.memory

import java.lang.ref.WeakReference

import kotlin.reflect.KProperty

/**
 * Property delegate using a [WeakReference].
 */
class WeakReferenceDelegate<T>(initValue: T? = null) {

    private var ref: WeakReference<T>? = initValue?.let { WeakReference(it) }

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = ref?.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        ref = value?.let { WeakReference(it) }
    }
}
