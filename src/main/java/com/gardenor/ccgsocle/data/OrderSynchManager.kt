/*
 * Sends one order to the API and reports the outcome through the base manager's failed-order store
 * and its notifications.
 */
package com.gardenor.ccgsocle.data

import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IApiResultOrder
import com.bratadex.model.interfaces.IFeedOrder
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.IUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.local_sdk.api.classic.ApiObservable

 object OrderSynchManager :BaseOrderSynchManager() {

     override fun synchOrder(order: IOrder, user: IUser) {
         val requestParams = ApiRequestParams()
         requestParams.order = order
         // On failure, the order is recorded as synch-failed for this user before the error is
         // notified. On success, the order returned by the server, not the one sent, is removed
         // from the failed list and passed on.
         ApiObservable.addOrder(requestParams).subscribe(object :BaseSubscriber<IApiResultOrder>(){
             override fun onFailure(e: Throwable) {
                 addSynchFailedOrder(user, order)
                 notifyError()
             }

             override fun next(o: IApiResultOrder) {
                 val freshOrder = o.getSpecificWrapper().order
                 removeSynchFailedOrder(user, freshOrder)
                 notifySuccess(freshOrder)            }

         })
     }

}
