/*
 * Removal answer whose isDeleted comes from its feed, the parsed Deleted object.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.IDelete
import com.gardenor.local_sdk.model.container.ApiFeed
import com.google.gson.annotations.SerializedName

/**
 * Answer of a removal: Result is {"deleted": true|false}.
 */
class DeleteFeed : ApiFeed<DeleteFeed.Deleted>(), IDelete {

    class Deleted(@SerializedName("deleted") val deleted: Boolean = false)

    /**
     * A missing feed reads as not deleted instead of throwing.
     */
    override val isDeleted: Boolean
        get() = feed?.deleted ?: false
}
