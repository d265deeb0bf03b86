/*
 * Stores orders that failed to sync, grouped under User entries kept in one mutable list, which
 * getFailedUsers hands out directly. put adds an order to every stored entry whose getId() equals
 * the given user's. If no entry matches, it creates one: the instance from
 * User.getAnonymousUserInstance() for anonymous users, otherwise a User built from the given user.
 * remove strips orders by ccgId and drops entries left empty. getSynchFailedOrdersForUser returns
 * an entry's own orders list, so edits to the result change stored state; the combined
 * user-plus-anonymous lookup builds a new list.
 */
package com.gardenor.ccgsocle.data

import com.bratadex.data.ISynchFailedOrderList
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.model.`object`.User

/**
 * Keeps failed-to-sync orders grouped per user. Users are matched by getId() and orders by ccgId,
 * never by object identity.
 */
abstract class BaseSynchFailedOrderList(
    private val users: MutableList<User> = mutableListOf()
) : ISynchFailedOrderList {

    /**
     * Returns the orders list of the first stored entry with a matching id. A null user or no
     * match yields a fresh empty list, so the caller cannot tell "no entry" from "entry with no
     * orders".
     */
    override fun getSynchFailedOrdersForUser(user: IUser?): MutableList<IOrder> {
        if (user == null) {
            return mutableListOf()
        }

        for (u in users) {
            if (user.getId() == u.getId()) {
                return u.orders as MutableList<IOrder>
            }
        }

        return mutableListOf()
    }

    /**
     * A null user gets only the anonymous user's orders, and an anonymous user gets only its own.
     * Otherwise the user's orders are copied with toMutableList before the anonymous ones are
     * appended, so the stored list is untouched; e.g. 2 user orders plus 1 anonymous order give a
     * new list of 3.
     */
    override fun getSynchFailedOrdersForUserAndAnonymousUser(user: IUser?): MutableList<IOrder> {
        if (user == null) {
            return getSynchFailedOrdersForUser(getAnonymousUser())
        }

        if (user.isAnonymous()) {
            return getSynchFailedOrdersForUser(user)
        }

        val synchFailedOrdersForUser = getSynchFailedOrdersForUser(user).toMutableList()
        synchFailedOrdersForUser.addAll(getSynchFailedOrdersForUser(getAnonymousUser()))
        return synchFailedOrdersForUser
    }

    /**
     * Matches by ccgId only, so a different IOrder object with the same ccgId counts as already
     * present.
     */
    override fun hasOrderForUser(order: IOrder, user: IUser): Boolean {
        val synchFailedOrdersForUser = getSynchFailedOrdersForUser(user)
        for (o in synchFailedOrdersForUser) {
            if (o.ccgId == order.ccgId) {
                return true
            }
        }
        return false
    }

    /**
     * Adds the order to every stored entry with the same id, skipping any entry that already holds
     * that ccgId. A new entry is created only when no stored user matched.
     */
    override fun put(user: IUser, order: IOrder) {
        // Becomes true once any stored entry matches; it stays false when users is empty.
        var userAdded = false

        for (u in users) {
            if (user.getId() == u.getId()) {
                var orderAdded = false

                // Scans the whole list even after a hit; one matching ccgId is enough to skip the
                // add.
                for (o in u.orders) {
                    if (o.ccgId == order.ccgId) {
                        orderAdded = true
                    }
                }

                if (!orderAdded) {
                    (u.orders as MutableList<IOrder>).add(order)
                }

                // Set even when the order was already present, so a duplicate put never creates a
                // second entry for the same id.
                userAdded = true
            }
        }

        if (!userAdded) {
            val u = if (user.isAnonymous()) {
                getAnonymousUser()
            } else {
                getUserInstance(user)
            }

            (u.orders as MutableList<IOrder>).add(order)
            users.add(u)
        }
    }

    /**
     * Removes every order with the same ccgId. An entry left with no orders is dropped from users.
     */
    override fun remove(user: IUser, order: IOrder) {
        // Iterating with an explicit iterator lets entries be removed mid-loop; removing through
        // users directly would throw ConcurrentModificationException.
        val iterator = users.iterator()

        while (iterator.hasNext()) {
            val u = iterator.next()

            if (user.getId() == u.getId()) {
                val orderIterator = (u.orders as MutableList<IOrder>).iterator()
                while (orderIterator.hasNext()) {
                    val o = orderIterator.next()
                    if (o.ccgId == order.ccgId) {
                        orderIterator.remove()
                    }
                }

                // Checked only for matching entries, so an empty entry for some other user is left
                // in place.
                if (u.orders.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Returns the backing list itself, so changes made by the caller alter this object's state.
     */
    override fun getFailedUsers(): MutableList<IUser> {
        return users as MutableList<IUser>
    }

    private fun getAnonymousUser(): User {
        return User.getAnonymousUserInstance()
    }

    private fun getUserInstance(user: IUser): User {
        return User(user)
    }

}
