/*
 * Feed carrying one user; IApiResultUser wraps it for account calls.
 */
package com.bratadex.model

import com.bratadex.model.interfaces.IFeed
import com.bratadex.model.interfaces.IUser

interface IFeedUser : IFeed {
    val user: IUser
}
