/*
 * Each call packs its inputs into one ApiRequestParams, except getUser, which takes none, and
 * answers with an rx Observable of the API's result type; createUser answers with the user itself
 * rather than a result wrapper.
 */
package com.bratadex.api

import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultCardInfo
import com.bratadex.model.IApiResultRemoveCard
import com.bratadex.model.IApiResultUser
import com.bratadex.model.interfaces.IApiResultOrder
import com.bratadex.model.interfaces.IUser
import rx.Observable

/**
 * The account calls of the API: user, fidelity cards and orders of the logged-in user.
 */
interface IApiObservable {

    fun createUser(ccgApiRequestParams: ApiRequestParams): Observable<out IUser>

    fun getUser(): Observable<out IApiResultUser>

    fun updateUser(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultUser>

    fun checkCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultCardInfo>

    /**
     * Answers with a user result, not a card result.
     */
    fun addCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultUser>

    fun removeCard(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultRemoveCard>

    fun addOrder(ccgApiRequestParams: ApiRequestParams): Observable<out IApiResultOrder>
}
