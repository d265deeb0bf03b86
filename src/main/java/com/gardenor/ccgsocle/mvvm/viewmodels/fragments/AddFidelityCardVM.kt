/*
 * Submits the fidelity card form to the server: when the form is valid it swaps the button for the
 * loader, posts the card through ApiObservable.addCard, and publishes either the returned user or
 * the error.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import android.view.View
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.ccgsocle.R
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.model.`object`.PostCard

class AddFidelityCardVM(application: Application) : AddFidelityCardParentVM(application) {

    override fun onClickValidate(view: View) {
        if (validateButtonEnabled.get()) {
            validateButtonVisibility.set(View.GONE)
            loaderVisibility.set(View.VISIBLE)
            val apiRequestParams = ApiRequestParams()
            val postCard = PostCard(cardNumber,
                    cardPassword,
                    cardName,
                    view.context.getString(R.string.rechargeable),
                    true)
            apiRequestParams.postCard = postCard
            ApiObservable.addCard(apiRequestParams).subscribe(object : BaseSubscriber<IApiResultUser>() {
                @Throws(Exception::class)
                override fun next(resultUser: IApiResultUser) {
                    // On success the loader stays visible and the button stays hidden; only a
                    // failure restores them.
                    cardLiveData.value = resultUser.feed.user
                }

                override fun onFailure(e: Throwable) {
                    validateButtonVisibility.set(View.VISIBLE)
                    loaderVisibility.set(View.GONE)
                    errorLiveData.value = e
                }
            })
        }
    }
}
