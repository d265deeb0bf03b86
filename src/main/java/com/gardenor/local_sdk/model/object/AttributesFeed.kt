/*
 * List feed whose items are WmpAttribute entries, adding no members.
 */
package com.gardenor.local_sdk.model.`object`

import com.gardenor.local_sdk.model.container.ApiListFeed

class AttributesFeed : ApiListFeed<WmpAttribute>()
