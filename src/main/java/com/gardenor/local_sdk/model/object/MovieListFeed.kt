/*
 * Holds a list of movies and reorders or filters it by replacing feed with a new list. The movies
 * property exposes the same list as IMovie values and expects Movie instances when set.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IFeedTheaterShowtimeList
import com.bratadex.model.interfaces.IMovie
import com.gardenor.local_sdk.model.container.ApiListFeed

class MovieListFeed : ApiListFeed<Movie>(), IFeedTheaterShowtimeList {
    override var movies: List<IMovie>
        get() = feed
        set(value) { feed = value as List<Movie> }

    fun sortMoviesForOnDisplay() {
        // Negating the release time puts the newest release first. Equal dates fall back to title
        // order, with null titles first.
        this.feed = feed.sortedWith(compareBy({ it.getReleaseDate().time * -1 }, { it.wmpTitle }))
    }

    fun sortMoviesForComingSoon() {
        this.feed = feed.sortedWith( Comparator { m1, m2 ->
            var compare = m1.firstWeekStartDate.compareTo(m2.firstWeekStartDate)
            if(compare == 0 ) {
                compare = m1.releaseDate.compareTo(m2.releaseDate)
            }
            if( compare == 0 ) {
                compare = m1.title.compareTo(m2.title)
            }
            compare
        })
    }

    fun sortByReleaseDate() {
        this.feed = feed.sortedWith(compareBy({ it.getReleaseDate().time }, { it.wmpTitle }))
    }

    fun sortByFirstSessionOrReleaseDate() {
        this.feed = feed.sortedBy { it.firstScheduleDate ?: it.getReleaseDate() }
    }

    fun filterForUpcomingMovies() {
        this.feed = feed.filter { it.shouldBeInComingSoonList() }
    }

}
