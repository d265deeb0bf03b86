package com.bratadex.model.interfaces;

/**
 * Ratings of a movie.
 */
public interface IStatistics {

    double getPressRating();

    double getUserRating();
}
