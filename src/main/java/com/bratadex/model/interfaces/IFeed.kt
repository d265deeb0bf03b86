package com.bratadex.model.interfaces

/**
 * A page of an API answer.
 */
interface IFeed {
    val count: Int
    val page: Int
    val totalResults: Int
}
