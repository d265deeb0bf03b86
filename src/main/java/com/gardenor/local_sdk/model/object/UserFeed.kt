package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.IFeedUser
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.model.container.ApiFeed

class UserFeed : ApiFeed<User>(), IFeedUser {

    /**
     * Reading user requires feed to be set; a null feed fails the cast.
     */
    override val user: IUser
        get() = feed as IUser
}
