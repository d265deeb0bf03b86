package com.gardenor.core.ads.smart.interfaces

/**
 * Easy to use native callback.
 */
abstract class EasyOnSASNativeResult<T> {
    /**
     * Unlike the listeners, subclasses must handle both outcomes.
     */
    abstract fun onSmartNativeError(e: Exception)
    abstract fun onSmartNativeSuccess(result: T)
}
