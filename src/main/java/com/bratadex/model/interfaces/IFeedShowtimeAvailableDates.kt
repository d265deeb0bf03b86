package com.bratadex.model.interfaces

/**
 * @param T the implementation's own date type
 */
interface IFeedShowtimeAvailableDates<T : IShowtimeAvailableDate> : IFeed {
    val showtimesAvailableDates: List<IShowtimeAvailableDate>
}
