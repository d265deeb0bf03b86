/**
 * Util functions for resources or styled attributes.
 */
@file:JvmName("ResourcesUtil")

package com.gardenor.util.resource

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet

import com.gardenor.util.primitives.getCachedField

private const val TAG = "ResourceUtil"

fun getResourceNameFromId(context: Context, resId: Int): String {
    return context.getResourceName(resId)
}

/**
 * Gives only the entry part of the resource name, without package or type, and an unknown id
 * throws Resources.NotFoundException.
 */
@Throws(Resources.NotFoundException::class)
fun Context.getResourceName(id: Int): String {
    return resources.getResourceEntryName(id)
}

/**
 * Reads a static int field by name from the given class through reflection. Returns 0 when
 * getCachedField finds no field or the field cannot be accessed.
 */
fun getResourceId(resourceClass: Class<*>, name: String): Int {
    var result = 0

    try {
        resourceClass.getCachedField(name)?.let {
            result = it.getInt(null)
        }
    } catch (e: IllegalAccessException) {
        "Unable to find resource with name $name"
    }

    return result
}

/**
 * Looks up a framework dimen resource by name and returns its pixel size, or 0 when the platform
 * defines no such resource.
 */
fun Context.getAndroidViewDimen(identifier: String) = resources.run {
    val id = getIdentifier(identifier, "dimen", "android")
    id.takeUnless { it == 0 }?.let { getDimensionPixelSize(it) } ?: 0
}

/**
 * The TypedArray is valid only inside block, because it is recycled right after block returns.
 */
inline fun Context.useStyledAttributes(set: AttributeSet?, attrs: IntArray, defStyleAttr: Int = 0,
                                       defStyleRes: Int = 0, block: TypedArray.() -> Unit) {
    obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply {
        block()
        recycle()
    }
}

/**
 * Lint's Recycle warning is suppressed because use recycles the array once block has produced its
 * result.
 */
@SuppressLint("Recycle")
inline fun <R> Resources.useTypedArray(arrayId: Int, block: TypedArray.() -> R) =
        obtainTypedArray(arrayId).use(block)

inline fun <R> TypedArray.use(block: TypedArray.() -> R): R {
    val result = block()
    recycle()
    return result
}
