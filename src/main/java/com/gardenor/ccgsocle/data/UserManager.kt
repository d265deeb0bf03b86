package com.gardenor.ccgsocle.data

import com.bratadex.model.IApiResultUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.model.`object`.WmpCredentials

object UserManager :BaseUserManager() {
    /**
     * Logout needs no extra cleanup in this app.
     */
    override fun doOnLogout() {
    }

    /**
     * Logs in on the API. On success the user and the credentials are stored and the login
     * broadcast follows; a refused login (or a failed request) sends the login error broadcast.
     */
    override fun connectWithEmail(email: String, password: String, siteId: Int, afterRegister: Boolean) {
        ApiObservable.login(email, password).subscribe(object : BaseSubscriber<IApiResultUser>() {
            override fun next(result: IApiResultUser) {
                setUser(result.feed.user)
                storeCredentials(WmpCredentials(email = email, decryptedPassword = password, siteId = siteId))
                notifyLoginDone(afterRegister)
            }

            override fun onFailure(e: Throwable) {
                notifyLoginError()
            }
        })
    }

}
