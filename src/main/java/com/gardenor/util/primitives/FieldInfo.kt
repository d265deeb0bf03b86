/*
 * Key pairing a class with a field name for cached field lookups.
 */
package com.gardenor.util.primitives

internal data class FieldInfo(val clazz: Class<*>, val fieldName: String)
