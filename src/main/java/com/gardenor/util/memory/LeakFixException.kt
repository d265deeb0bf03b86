/*
 * Exception with a fixed message that wraps the underlying failure.
 */
package com.gardenor.util.memory

class LeakFixException(cause: Throwable): Exception("Unable to fix leak", cause)
