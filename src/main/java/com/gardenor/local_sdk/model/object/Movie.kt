package com.gardenor.local_sdk.model.`object`

import java.util.Date

/**
 * A movie is listed under every week it plays, in input order; an empty list gives an empty map.
 */
fun List<Movie>.mapMoviesPerWeek(): Map<Date,List<Movie>> {
    val movieMapping = mutableMapOf<Date, MutableList<Movie>>()
    forEach {movie ->
        movie.playingWeeks.forEach { week ->
            if(movieMapping.containsKey(week)) movieMapping[week]?.add(movie)
            else movieMapping[week] = mutableListOf(movie)
        }
    }
    return movieMapping
}
