/*
 * Feed holding one movie, wrapped by getSingleMovie's result.
 */
package com.bratadex.model.interfaces

interface IFeedMovie : IFeed {
    val movie: IMovie
}
