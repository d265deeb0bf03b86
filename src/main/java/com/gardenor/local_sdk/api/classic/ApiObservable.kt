package com.gardenor.local_sdk.api.classic

import com.bratadex.api.IApiObservable
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultCardInfo
import com.bratadex.model.IApiResultRemoveCard
import com.bratadex.model.IApiResultUser
import com.bratadex.model.interfaces.IApiResultOrder
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.api.apimodel.LoginRequest
import com.gardenor.local_sdk.api.base.SdkApi
import com.gardenor.local_sdk.model.`object`.ApiResultCardInfo
import com.gardenor.local_sdk.model.`object`.ApiResultOrder
import com.gardenor.local_sdk.model.`object`.ApiResultRemoveCard
import com.gardenor.local_sdk.model.`object`.ApiResultUser
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.PostCard
import com.gardenor.local_sdk.model.`object`.User
import com.gardenor.local_sdk.model.`object`.UserFeed

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The account calls. Each request runs on the io scheduler and its answer comes on the main
 * thread; a refused request (PeachCode other than 0) reaches onError with the API's message.
 */
object ApiObservable : IApiObservable {
    const val TAG = "ApiObservable"

    /**
     * Logs the session in with e-mail and password.
     */
    fun login(email: String, password: String): Observable<out IApiResultUser> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.login(SdkApi.getCircuitId(), LoginRequest(email, password))
            .map { ApiResultUser(initOrders(it)) })
    }

    /**
     * Creates the account of params.user; the session is then logged in as that user.
     */
    override fun createUser(ccgApiRequestParams: ApiRequestParams): Observable<out IUser> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.createUser(SdkApi.getCircuitId(), ccgApiRequestParams.user as User)
            .map { initOrders(it).user })
    }

    /**
     * Adds params.postCard to the logged-in user.
     */
    override fun addCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultUser> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.addCard(SdkApi.getCircuitId(), ccgApiRequestParams.postCard as PostCard)
            .map { ApiResultUser(initOrders(it)) })
    }

    /**
     * Removes the card of params.postCard (by its number) from the logged-in user.
     */
    override fun removeCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultRemoveCard> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.removeCard(SdkApi.getCircuitId(), ccgApiRequestParams.postCard as PostCard)
            .map { ApiResultRemoveCard(it) })
    }

    override fun updateUser(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultUser> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.updateUser(SdkApi.getCircuitId(), ccgApiRequestParams.user as User)
            .map { ApiResultUser(initOrders(it)) })
    }

    /**
     * Attaches params.order to the logged-in user.
     */
    override fun addOrder(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultOrder> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.addOrder(SdkApi.getCircuitId(), ccgApiRequestParams.order as Order)
            .map { orderFeed ->
                (orderFeed.feed ?: orderFeed.bookingOrder).let {
                    it.initFields()
                    it.setOfAnonymousUser(false)
                }
                ApiResultOrder(orderFeed)
            })
    }

    /**
     * The logged-in user, fresh from the API.
     */
    override fun getUser(): Observable<out IApiResultUser> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.getUser(SdkApi.getCircuitId())
            .map { ApiResultUser(initOrders(it)) })
    }

    override fun checkCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultCardInfo> {
        return onMainThread(WmpApi.WMP_MOVIE_API_CALLS.checkCard(SdkApi.getCircuitId(), ccgApiRequestParams.postCard as PostCard)
            .map { ApiResultCardInfo(it) })
    }

    /**
     * Orders read from JSON have not run their init; the orders of a user are not anonymous.
     */
    private fun initOrders(userFeed: UserFeed): UserFeed {
        userFeed.feed?.getOrders()?.forEach {
            (it as Order).initFields()
            it.setOfAnonymousUser(false)
        }
        return userFeed
    }

    private fun <T> onMainThread(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
