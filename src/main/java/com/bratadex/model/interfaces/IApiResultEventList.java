/*
 * Result of the event, upfront-event and special-offer calls, wrapping an event list.
 */
package com.bratadex.model.interfaces;

public interface IApiResultEventList extends IApiResult<IFeedEventList> {
}
