package com.gardenor.local_sdk.api.classic

import com.bratadex.api.IApiObservable
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultCardInfo
import com.bratadex.model.IApiResultRemoveCard
import com.bratadex.model.IApiResultUser
import com.bratadex.model.interfaces.IApiResultOrder
import com.bratadex.model.interfaces.IUser

import rx.Observable

/**
 * Every call returns an Observable that completes without emitting, so subscribers get onCompleted
 * but never onNext or onError.
 */
class ApiObservable : IApiObservable {

    override fun createUser(ccgApiRequestParams: ApiRequestParams): Observable<out IUser> {
        return Observable.empty<IUser>()
    }

    override fun addCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultUser> {
        return Observable.empty<IApiResultUser>()
    }

    override fun removeCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultRemoveCard> {
        return Observable.empty<IApiResultRemoveCard>()
    }

    override fun updateUser(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultUser> {
        return Observable.empty<IApiResultUser>()
    }

    override fun addOrder(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultOrder> {
        return Observable.empty<IApiResultOrder>()
    }

    override fun getUser(): Observable<out IApiResultUser> {
        return Observable.empty<IApiResultUser>()
    }

    override fun checkCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultCardInfo> {
        return Observable.empty<IApiResultCardInfo>()
    }

    companion object {
        const val TAG = "ApiObservable"

        @JvmField
        val INSTANCE = ApiObservable()
    }
}
