package com.bratadex.model.interfaces

/**
 * The movie of an order.
 */
interface IOrderMovie {
    val title: String
    val poster: String
    val code: String
}
