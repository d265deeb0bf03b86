package com.bratadex.data;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;

import java.util.List;

/**
 * Sends booked orders to the user's account, and keeps those that could not be sent.
 */
public interface IOrderSynchManager {

    String SYNCH_SUCCESS_ACTION = "synch_success";
    String SYNCH_ERROR_ACTION = "synch_error";
    String ORDER_KEY = "order_key";

    void init(Application context);

    void synchOrder(IOrder order, IUser user);

    void cacheAsCurrentUser(IOrder order, IUser user);

    void cacheAsNoUser(IOrder order);

    void addSynchFailedOrder(IUser user, IOrder order);

    void removeSynchFailedOrder(IUser user, IOrder order);

    void setSynchFailedOrders(List<IUser> failedOrders);

    ISynchFailedOrderList getSynchFailedOrders();

    /**
     * Stored orders merged with the unsent ones of the user (the anonymous user when null).
     */
    IOrderList getOrderList(IUser user);

    void sendSynchFailedOrders();

    void registerListener(OnOrderSynchListener receiver);

    void unregisterListener(OnOrderSynchListener receiver);

    /**
     * Receives the synch broadcasts: SYNCH_SUCCESS_ACTION with the order under ORDER_KEY, or
     * SYNCH_ERROR_ACTION.
     */
    abstract class OnOrderSynchListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SYNCH_SUCCESS_ACTION.equals(intent.getAction())) {
                onSynchSuccess(intent.getParcelableExtra(ORDER_KEY));
            } else if (SYNCH_ERROR_ACTION.equals(intent.getAction())) {
                onSynchError();
            }
        }

        protected abstract void onSynchSuccess(IOrder order);

        protected abstract void onSynchError();
    }
}
