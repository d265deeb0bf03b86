/*
 * Key for cached method lookups, made of a class, a method name and parameter types. equals and
 * hashCode are overridden because the data-class defaults would compare the parameter array by
 * identity.
 */
package com.gardenor.util.primitives

import java.util.Arrays

internal data class MethodInfo(val clazz: Class<*>, val methodName: String, val methodParameters: Array<out Class<*>>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != MethodInfo::class.java) {
            return false
        }

        other as MethodInfo
        if (clazz != other.clazz) return false
        if (methodName != other.methodName) return false
        // Compares element by element, so two separately built arrays holding the same types still
        // match.
        if (!Arrays.equals(methodParameters, other.methodParameters)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = clazz.hashCode()
        result = 31 * result + methodName.hashCode()
        result = 31 * result + Arrays.hashCode(methodParameters as Array<out Any>)
        return result
    }
}
