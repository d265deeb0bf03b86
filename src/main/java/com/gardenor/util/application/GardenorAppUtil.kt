@file:JvmName("GardenorAppUtil")

package com.gardenor.util.application

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.ArrayRes

import com.gardenor.util.R
import com.gardenor.util.collection.ContextInitializedValue

// Reads an app array: name, package name, icon and an optional tracked URL
@SuppressLint("Recycle", "ResourceType")
private fun Context.createGardenorApp(@ArrayRes arrayResId: Int): GardenorApp? =
    if (arrayResId != 0) resources.obtainTypedArray(arrayResId).run {
        // Indexes 0 and 1 must hold strings, or the !! throws. A missing icon becomes resource id
        // 0. The URL is read only when the array has a fourth entry.
        GardenorApp(
            name = getString(0)!!,
            packageName = getString(1)!!,
            iconResId = getResourceId(2, 0),
            trackedUrl = takeIf { length() >= 4 }?.getString(3)
        ).also { recycle() }
    } else null

// Package names of all apps, in the order of R.array.all_apps
@SuppressLint("Recycle", "ResourceType")
private val packageNames = ContextInitializedValue { context ->
    val res = context.resources
    // Each all_apps entry is itself an array resource. Index 1 is the package name, the same slot
    // createGardenorApp reads.
    res.obtainTypedArray(R.array.all_apps).run {
        (0 until length()).map { index ->
            res
                .obtainTypedArray(getResourceId(index, 0))
                .run {
                    getString(1).also {
                        recycle()
                    }
                }
        }.also {
            recycle()
        }
    }
}

@get:SuppressLint("Recycle")
val Context.gardenorApps: List<GardenorApp>
    get() {
        // Entries whose resource id resolves to 0 are dropped instead of failing the whole list.
        val gardenorApps = resources.obtainTypedArray(R.array.all_apps).run {
            (0 until length()).map { createGardenorApp(getResourceId(it, 0)) }
                .filterNotNull()
                .also { recycle() }
        }
        return gardenorApps
    }

@SuppressLint("Recycle")
fun Context.getGardenorApp(packageName: String): GardenorApp? {
    // The index is valid for all_apps only because packageNames keeps its order. With duplicate
    // package names, the first entry wins.
    return packageNames.get(this).indexOf(packageName)
        .takeIf { it >= 0 }
        ?.let {
            resources.obtainTypedArray(R.array.all_apps).run {
                createGardenorApp(getResourceId(it, 0)).also {
                    recycle()
                }
            }
        }
}
