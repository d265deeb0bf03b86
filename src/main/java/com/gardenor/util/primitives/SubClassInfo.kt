/*
 * Key pairing an outer class with a nested class's simple name.
 */
package com.gardenor.util.primitives

internal data class SubClassInfo(val clazz: Class<*>, val subClassSimpleName: String)
