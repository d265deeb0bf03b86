package com.bratadex.data;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IUser;

import java.util.List;

/**
 * Per-user store of orders whose synch failed; the lookups of orders accept a null user.
 */
public interface ISynchFailedOrderList {

    /**
     * Puts an order for a given user
     */
    void put(IUser user, IOrder order);

    boolean hasOrderForUser(IOrder order, IUser user);

    void remove(IUser user, IOrder order);

    /**
     * Gets the synch-failed orders of the given user and of the anonymous user
     */
    List<IOrder> getSynchFailedOrdersForUserAndAnonymousUser(IUser user);

    /**
     * Unlike the method above, this leaves out the anonymous user's orders.
     */
    List<IOrder> getSynchFailedOrdersForUser(IUser user);

    /**
     * Get all users whose orders failed to synch; callers may remove users from it while iterating
     */
    List<IUser> getFailedUsers();
}
