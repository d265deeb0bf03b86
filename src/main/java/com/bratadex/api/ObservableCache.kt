package com.bratadex.api

import com.bratadex.model.ApiRequestParams
import com.bratadex.rx.CacheCache
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Base of the API facades that cache their answers per request parameters.
 */
abstract class ObservableCache {

    interface ObservableMaker<T> {
        fun createObservable(): Observable<T>
    }

    /**
     * Returns the cached answer for these parameters, or (when there is none or eraseCache is set)
     * the maker's new request, cached and replayed to later subscribers. A failed request is
     * dropped from the cache, so the next call asks again.
     */
    fun <T> process(cache: CacheCache<T>, params: ApiRequestParams?, eraseCache: Boolean, maker: ObservableMaker<T>): Observable<T> {
        if (!eraseCache) {
            cache.get(params)?.let { return it }
        }
        lateinit var cached: Observable<T>
        cached = maker.createObservable()
            .doOnError { cache.remove(params, cached) }
            .cache()
        cache.put(params, cached)
        return cached
    }

    /**
     * The request runs on the io scheduler and its answer is delivered on the main thread.
     */
    fun <T> commonObservable(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
