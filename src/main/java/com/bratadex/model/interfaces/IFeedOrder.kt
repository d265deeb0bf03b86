/*
 * Feed holding one order, declared non-null in this type.
 */
package com.bratadex.model.interfaces

interface IFeedOrder : IFeed {
    val order: IOrder
}
