/*
 * Feed holding movies; the list is var, so it can be replaced.
 */
package com.bratadex.model.interfaces

interface IFeedTheaterShowtimeList : IFeed {
    var movies: List<IMovie>
}
