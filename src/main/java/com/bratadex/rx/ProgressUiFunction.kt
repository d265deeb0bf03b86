/*
 * Maps an API result to a one-item Observable of ProgressUiModel that shows progress only while
 * the query is not at its end and the result is not an error, and that carries the error label
 * when there is one.
 */
package com.bratadex.rx

import com.bratadex.model.interfaces.IApiResult
import com.bratadex.model.interfaces.IFeed
import com.bratadex.model.ui_models.ProgressUi
import com.bratadex.model.ui_models.ProgressUiModel
import rx.Observable
import rx.functions.Func1

open class ProgressUiFunction<U : IApiResult<out IFeed>> @JvmOverloads constructor(val isEndOfQuery: Boolean, val errorMessage:  String ="") : Func1<U, Observable<ProgressUi>> {
    override fun call(result: U): Observable<ProgressUi> {
        // Example: with isEndOfQuery false and a successful result with an empty label, this gives
        // ProgressUiModel(true); a non-empty label also sets isError and uses the label as the
        // message.
        return if (result.error.getLabel().isNullOrEmpty()) {
            Observable.just(ProgressUiModel(!isEndOfQuery && !result.isError))
        } else {

            Observable.just(ProgressUiModel(!isEndOfQuery && !result.isError, isError = result.isError, errorMessage = result.error.getLabel()))
        }
    }
}
