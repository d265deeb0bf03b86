/*
 * Looks up classes, declared fields, declared methods and nested classes, each through a
 * SimpleCache keyed by the lookup inputs. Found fields and methods are made accessible, and
 * missing ones yield null instead of an exception.
 */
@file:JvmName("ReflectionUtil")

package com.gardenor.util.primitives

import com.gardenor.util.collection.SimpleCache
import java.lang.reflect.Field
import java.lang.reflect.Method

private const val TAG = "ReflectionUtil"

fun getField(clazz: Class<*>, fieldName: String): Field? = clazz.getCachedField(fieldName)

@Synchronized
fun Class<*>.getCachedField(fieldName: String): Field? = FIELD_CACHE[FieldInfo(this, fieldName)]

// Resolved declared fields, made accessible; null when the field does not exist
private val FIELD_CACHE = SimpleCache<FieldInfo, Field?> {
    try {
        // getDeclaredField sees only fields declared on this class, not inherited ones;
        // isAccessible lets private fields be read.
        it.clazz.getDeclaredField(it.fieldName).apply {
            isAccessible = true
        }
    } catch (e: NoSuchFieldException) {
        null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> getClass(className: String): Class<T>? = className.getCachedClass() as? Class<T>

@Synchronized
fun String.getCachedClass(): Class<*>? = CLASS_CACHE[this]

@Suppress("UNCHECKED_CAST")
private val CLASS_CACHE = SimpleCache<String, Class<*>?> {
    try {
        // Class.forName also initializes the class when it is first loaded.
        Class.forName(it)
    } catch (e: ClassNotFoundException) {
        null
    }
}

fun getMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? =
    clazz.getCachedMethod(methodName, *parameterTypes)

@Synchronized
fun Class<*>.getCachedMethod(methodName: String, vararg parameterTypes: Class<*>): Method? =
    METHOD_CACHE[MethodInfo(this, methodName, parameterTypes)]

private val METHOD_CACHE = SimpleCache<MethodInfo, Method?> {
    try {
        it.clazz.getDeclaredMethod(it.methodName, *it.methodParameters).apply {
            isAccessible = true
        }
    } catch (e: NoSuchMethodException) {
        null
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> getSubclass(clazz: Class<*>, subClassName: String): Class<T>? = clazz.getCachedSubclass(subClassName) as? Class<T>

fun Class<*>.getCachedSubclass(subClassSimpleName: String): Class<*>? =
    SUBCLASS_CACHE[SubClassInfo(this, subClassSimpleName)]

// Finds a declared nested class by its simple name
private val SUBCLASS_CACHE = SimpleCache<SubClassInfo, Class<*>?> {
    // Picks the first nested class whose simple name matches, or null when none does.
    it.clazz.declaredClasses.firstOrNull { clazz -> it.subClassSimpleName == clazz.simpleName }
}
