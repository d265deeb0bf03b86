package com.bratadex.model.interfaces

import android.os.Parcelable

/**
 * Login credentials of a user, with the password in clear.
 */
interface ICredentials : Parcelable {
    val username: String
    val email: String
    val decryptedPassword: String
    val siteId: Int
}
