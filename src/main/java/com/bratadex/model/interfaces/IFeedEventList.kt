/*
 * Feed page holding the events of an event-list result.
 */
package com.bratadex.model.interfaces

interface IFeedEventList : IFeed {
    val events: List<IEvent>
}
