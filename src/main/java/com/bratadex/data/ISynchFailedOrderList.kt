package com.bratadex.data

import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IUser

/**
 * Per-user store of orders whose synch failed; every lookup and mutation accepts a null user.
 */
interface ISynchFailedOrderList {

    /**
     * Puts an order for a given user
     */
    fun put(user: IUser?, order: IOrder)

    fun hasOrderForUser(order: IOrder, user: IUser?): Boolean

    fun remove(user: IUser?, order: IOrder)

    /**
     * Gets the synch-failed orders of the given user and of the anonymous user
     */
    fun getSynchFailedOrdersForUserAndAnonymousUser(user: IUser?): List<IOrder>

    /**
     * Unlike the method above, this leaves out the anonymous user's orders.
     */
    fun getSynchFailedOrdersForUser(user: IUser?): List<IOrder>

    /**
     * Get all users whose orders failed to synch
     */
    val failedUsers: List<IUser>
}
