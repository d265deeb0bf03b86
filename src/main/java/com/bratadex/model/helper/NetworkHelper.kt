/*
 * Extensions that detect a network with one locality and fetch that locality.
 */
package com.bratadex.model.helper

import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.INetwork

fun INetwork.isSinleLocation() : Boolean {
    return this.localities?.let { it.size == 1 } ?: false
}

fun INetwork.getSingleLocation() : ILocality? {
    return this.localities?.let {
        val first = it[0]
        // An agglomeration yields its first theater instead; null localities yield null.
        if (first is IAgglomeration) first.theaters[0]
        else first
    }
}
