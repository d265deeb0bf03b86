/*
 * Keeps the local store of orders and of orders that failed to synchronise, and republishes the
 * combined list for the current user. Every method that changes stored data ends by pushing a
 * fresh list into ordersObservable. sendSynchFailedOrders retries stored failures through the
 * abstract synchOrder. Subclasses report outcomes with notifySuccess or notifyError, and those
 * outcomes reach listeners as local broadcasts. init must run first, since every store access
 * needs mContext.
 */
package com.gardenor.ccgsocle.data

import android.app.Application
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bratadex.data.IOrderList
import com.bratadex.data.IOrderSynchManager
import com.bratadex.data.ISynchFailedOrderList
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.model.`object`.User

import java.util.Date

import rx.subjects.BehaviorSubject

abstract class BaseOrderSynchManager : IOrderSynchManager {
    abstract override fun synchOrder(order: IOrder, user: IUser)

    /**
     * mContext is lateinit and set only by init, so any call before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Application
    /**
     * A BehaviorSubject replays the latest order list to each new subscriber, so observers get the
     * current state at once.
     */
    val ordersObservable: BehaviorSubject<IOrderList> = BehaviorSubject.create()
    override fun init(context: Application) {
        mContext = context
        createCompleteOrderList()
    }

   override fun cacheAsCurrentUser(order: IOrder, user: IUser) {
        order.setOfAnonymousUser(false)
        userPreferences.addOrder(mContext, order)
        createCompleteOrderList()
    }

    override fun addSynchFailedOrder(user: IUser, order: IOrder) {
        val failedOrderList = getSynchFailedOrders()
        // && binds tighter than ||. The order is stored when there is no failed list yet, or when
        // it is held neither for this user nor for the anonymous user. Duplicates are therefore
        // skipped, but the list is republished anyway.
        if (failedOrderList == null
            || !failedOrderList.hasOrderForUser(order, user) && !failedOrderList.hasOrderForUser(order, anonymousUser)
        ) {
            userPreferences.addSynchFailedOrder(mContext, user, order)
        }
        createCompleteOrderList()
    }

    override fun removeSynchFailedOrder(user: IUser, order: IOrder) {
        userPreferences.removeSynchFailedOrder(mContext, user, order)
        createCompleteOrderList()
    }

    override fun setSynchFailedOrders(failedOrders: List<IUser>) {
        userPreferences.setSynchFailedOrderList(mContext, failedOrders)
        createCompleteOrderList()
    }

    /**
     * A null user is treated as the anonymous user. The result is the cached order list plus the
     * failed orders for that user and for the anonymous user.
     */
    override fun getOrderList(user: IUser?): IOrderList {
        val cUser = user ?: anonymousUser
        val orderList = userPreferences.getOrderList(mContext)
        orderList.addAll(
            userPreferences
                .getSynchFailedOrderList(mContext)
                .getSynchFailedOrdersForUserAndAnonymousUser(cUser)
        )
        return orderList
    }

    override fun getSynchFailedOrders(): ISynchFailedOrderList? {
        return userPreferences.getSynchFailedOrderList(mContext)
    }

    /**
     * An order without a user is marked anonymous and kept only as a failed order under the
     * anonymous user, so it still appears in every user's getOrderList.
     */
    override fun cacheAsNoUser(order: IOrder) {
        order.setOfAnonymousUser(true)
        addSynchFailedOrder(anonymousUser, order)
    }

    /**
     * Only orders whose showtime lies in the future are resent; past ones are dropped. For
     * example, a user with one future and one past order has the future one resent and keeps only
     * that one. Anonymous users are left untouched, and users left with no orders are removed. The
     * trimmed list is then saved.
     */
    override fun sendSynchFailedOrders() {
        val synchFailedOrderList = getSynchFailedOrders()
        if (synchFailedOrderList != null) {
            val currentDate = Date(System.currentTimeMillis())
            val failedUserIterator = synchFailedOrderList.failedUsers.iterator()
            var failedUser: IUser?
            while (failedUserIterator.hasNext()) {
                failedUser = failedUserIterator.next()
                if (failedUser.isAnonymous) {
                    continue
                }
                val orderIterator = failedUser.orders.iterator() as MutableIterator<IOrder>
                var order: IOrder
                while (orderIterator.hasNext()) {
                    order = orderIterator.next()
                    val orderShowtime = order.orderShowtime
                    if (orderShowtime.date.after(currentDate)) {
                        synchOrder(order, failedUser)
                    } else {
                        orderIterator.remove()
                    }
                }
                if (failedUser.orders.isEmpty()) {
                    failedUserIterator.remove()
                }
            }
            setSynchFailedOrders(synchFailedOrderList.failedUsers)
        }
    }

    /**
     * The order travels under the "order_key" extra of a "synch_success" broadcast. Errors go out
     * as "synch_error" with no extras.
     */
    protected fun notifySuccess(order: IOrder) {
        val broadCastManager = LocalBroadcastManager.getInstance(mContext)
        val successBroadCastIntent = Intent("synch_success")
        successBroadCastIntent.putExtra("order_key", order)
        broadCastManager.sendBroadcast(successBroadCastIntent)
    }

    protected fun notifyError() {
        val broadCastManager = LocalBroadcastManager.getInstance(mContext)
        val errorBroadCastIntent = Intent("synch_error")
        broadCastManager.sendBroadcast(errorBroadCastIntent)
    }

    override fun unregisterListener(receiver: IOrderSynchManager.OnOrderSynchListener?) {
        synchronized(this) {
            if (receiver != null) {
                val localBroadCastManager = LocalBroadcastManager.getInstance(mContext)
                localBroadCastManager.unregisterReceiver(receiver)
            }
        }
    }

    /**
     * One filter listens for both actions, so a listener receives successes and errors alike. A
     * null receiver throws here, while unregisterListener quietly ignores null.
     */
    override fun registerListener(receiver: IOrderSynchManager.OnOrderSynchListener?) {
        synchronized(this) {
            val localBroadCastManager = LocalBroadcastManager.getInstance(mContext)
            val successFilter = IntentFilter("synch_success")
            successFilter.addAction("synch_error")
            localBroadCastManager.registerReceiver(receiver!!, successFilter)
        }
    }

    /**
     * The list is built for whichever user UserManager holds at call time, or for the anonymous
     * user when there is none.
     */
    private fun createCompleteOrderList() {
        val user = UserManager.user
        ordersObservable.onNext(getOrderList(user))
    }

    /**
     * Both getters run on every access; userPreferences returns the UserPreferences object.
     */
    val anonymousUser: User
        get() = User.getAnonymousUserInstance()

    val userPreferences: UserPreferences
        get() = UserPreferences
}
