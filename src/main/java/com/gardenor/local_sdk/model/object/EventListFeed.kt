/*
 * List feed of Event items that serves its list as the events of IFeedEventList.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IEvent
import com.bratadex.model.interfaces.IFeedEventList
import com.gardenor.local_sdk.model.container.ApiListFeed

class EventListFeed : ApiListFeed<Event>(), IFeedEventList {

    override val events: List<IEvent>
        get() = feed
}
