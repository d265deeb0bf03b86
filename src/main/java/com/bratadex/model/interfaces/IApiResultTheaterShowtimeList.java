/*
 * Result wrapping a list of movies, as showtime and coming-soon calls return.
 */
package com.bratadex.model.interfaces;

public interface IApiResultTheaterShowtimeList extends IApiResult<IFeedTheaterShowtimeList> {
}
