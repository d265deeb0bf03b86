/*
 * Filters localities down to those matching a search query, case-insensitively, keeping input
 * order. Agglomerations match through any of their theaters' names, and other localities match
 * through their own name or city.
 */
package com.gardenor.ccgsocle.utils

import android.text.TextUtils
import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.ITheater

class LocalitySearchHelper {
    companion object {

        @JvmStatic
        fun findLocalityWithText(query: String, localities: List<ILocality>?): List<ILocality>? {
            // A null list yields null, while any non-null list yields a new list, which may be
            // empty.
            if (localities == null) {
                return null
            }

            val result = ArrayList<ILocality>()

            for (locality in localities) {
                var hasThisLocality = false

                if (locality is IAgglomeration) {
                    val theatres = locality.theaters.filter {
                        matchQuery((it as ITheater).name, query)
                    }

                    hasThisLocality = !theatres.isEmpty()
                } else if (matchQuery(locality.name, query) || matchQuery((locality as ITheater).city, query)) {
                    hasThisLocality = true
                }

                if (hasThisLocality) {
                    result.add(locality)
                }
            }

            return result
        }

        @JvmStatic
        fun matchQuery(name: String, query: String): Boolean = (TextUtils.isEmpty(query) || name.toLowerCase().contains(query.toLowerCase()))
    }
}
