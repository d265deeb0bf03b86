package com.gardenor.local_sdk.api.base

import com.bratadex.BuildConfig
import com.bratadex.model.interfaces.IApiError
import com.gardenor.local_sdk.api.classic.WmpMovieApiCalls
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import java.io.File
import java.lang.reflect.Type

/**
 * Builds the client of the movie API.
 */
object WmpMovieApiBuilder {

    private const val CACHE_SIZE = 10L * 1024 * 1024

    /**
     * Base URL of the API (ends with '/'): the setting BuildConfig.API_BASE_URL, or the JVM property
     * "api.base.url" when a run (the tests) points the app at another server. Set it before the
     * first API call: WmpApi.WMP_MOVIE_API_CALLS is built once, with the value it has then.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("api.base.url") ?: BuildConfig.API_BASE_URL

    fun createWmpApi(cacheDirectory: File?): WmpMovieApiCalls =
        createRetrofit(baseUrl, cacheDirectory).create(WmpMovieApiCalls::class.java)

    /**
     * Retrofit with Gson, RxJava 1 observables and OkHttp (with an HTTP cache when a directory is
     * given). Each request carries "Authorization: Bearer <token>" once SdkApi has a token, and an
     * answer whose PeachCode is not 0 reaches subscribers as an ApiException with its Message.
     */
    internal fun createRetrofit(baseUrl: String, cacheDirectory: File?): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SdkApi.getToken()
                val request = if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .apply { if (cacheDirectory != null) cache(Cache(cacheDirectory, CACHE_SIZE)) }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiErrorCallAdapterFactory)
            .build()
    }

    /**
     * The RxJava adapter, with refused answers turned into errors.
     */
    private object ApiErrorCallAdapterFactory : CallAdapter.Factory() {
        private val rxFactory = RxJavaCallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val delegate = rxFactory.get(returnType, annotations, retrofit) ?: return null
            if (getRawType(returnType) != Observable::class.java) {
                return delegate
            }
            @Suppress("UNCHECKED_CAST")
            val observableAdapter = delegate as CallAdapter<Any, Observable<Any>>
            return object : CallAdapter<Any, Observable<Any>> {
                override fun responseType(): Type = observableAdapter.responseType()

                override fun adapt(call: Call<Any>): Observable<Any> =
                    observableAdapter.adapt(call).flatMap { answer ->
                        if (answer is IApiError && answer.isError) {
                            Observable.error(ApiException(answer.error.getLabel(), answer.error.code))
                        } else {
                            Observable.just(answer)
                        }
                    }
            }
        }
    }
}
