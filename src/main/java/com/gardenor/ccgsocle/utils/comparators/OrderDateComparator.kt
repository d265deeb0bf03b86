/*
 * Sorts orders by ascending startDateLng, earliest first, with equal values comparing as 0.
 */
package com.gardenor.ccgsocle.utils.comparators

import com.bratadex.model.interfaces.IOrder
import java.util.Comparator

class OrderDateComparator : Comparator<IOrder> {

    override fun compare(order1: IOrder, order2: IOrder): Int {
        return when {
            order1.startDateLng < order2.startDateLng -> -1
            order1.startDateLng == order2.startDateLng -> 0
            else -> 1
        }
    }
}
