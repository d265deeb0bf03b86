package com.bratadex.model.interfaces

/**
 * Answer of a removal.
 */
interface IDelete : IFeed {
    val isDeleted: Boolean
}
