package com.bratadex.model.interfaces

/**
 * An API error: its code and the message to show.
 */
interface IError {
    val code: Int
    fun getLabel(): String
}
