package com.gardenor.ccgsocle.data

import com.gardenor.local_sdk.model.`object`.User

/**
 * The app's store of orders whose synch failed, per user (kept as JSON in the preferences).
 */
class SynchFailedOrderList(users: MutableList<User> = mutableListOf()) : BaseSynchFailedOrderList(users)
