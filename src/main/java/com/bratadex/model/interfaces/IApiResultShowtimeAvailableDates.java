/*
 * Result of the available-dates calls; the feed's own date type is left open.
 */
package com.bratadex.model.interfaces;

public interface IApiResultShowtimeAvailableDates extends IApiResult<IFeedShowtimeAvailableDates<?>> {
}
