/*
 * A list feed of Theater objects with no members of its own.
 */
package com.gardenor.local_sdk.model.`object`

import com.gardenor.local_sdk.model.container.ApiListFeed

class NetworkFeed : ApiListFeed<Theater>()
