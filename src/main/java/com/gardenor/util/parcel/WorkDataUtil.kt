/*
 * Stores enums in WorkManager Data by constant name and reads them back with enumValueOf, which
 * throws for unknown names.
 */
@file:JvmName("WorkDataUtil")

package com.gardenor.util.parcel

import androidx.work.Data

fun <T : Enum<T>> Data.Builder.putEnum(key: String, enumValue: T?): Data.Builder {
    if (enumValue != null){
        putString(key, enumValue.name)
    }
    return this
}

inline fun <reified T : Enum<T>> Data.getEnum(key: String) =
        getString(key)?.let {
            enumValueOf<T>(it)
        }
