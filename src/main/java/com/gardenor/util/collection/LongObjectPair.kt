package com.gardenor.util.collection

data class LongObjectPair<T>(val first: Long, val second: T)
