/*
 * Sorts events by descending order value, so the highest order comes first, and equal orders
 * compare as 0.
 */
package com.gardenor.ccgsocle.utils.comparators

import com.bratadex.model.interfaces.IEvent
import java.util.Comparator

class EventOrderComparator : Comparator<IEvent>{

    override fun compare(event1: IEvent, event2: IEvent): Int = when {
        event1.order > event2.order -> -1
        event1.order== event2.order -> 0
        else    -> 1
    }
}
