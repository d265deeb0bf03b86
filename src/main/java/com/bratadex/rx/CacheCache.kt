package com.bratadex.rx

import com.bratadex.model.ApiRequestParams
import rx.Observable

/**
 * The cached answers of one endpoint, one observable per set of request parameters.
 */
class CacheCache<T> {

    private val observables = HashMap<ApiRequestParams?, Observable<T>>()

    @Synchronized
    fun get(params: ApiRequestParams?): Observable<T>? = observables[params]

    @Synchronized
    fun put(params: ApiRequestParams?, observable: Observable<T>) {
        observables[params] = observable
    }

    /**
     * Drops the entry of these parameters only if it still is the given observable.
     */
    @Synchronized
    fun remove(params: ApiRequestParams?, observable: Observable<T>) {
        if (observables[params] === observable) {
            observables.remove(params)
        }
    }
}
