/*
 * Whenever Play services reports a token refresh, this fetches a new token and stores it in place
 * of the cached one.
 */
package com.bratadex.instanceid

import com.google.android.gms.iid.InstanceIDListenerService

class InstanceIdService : InstanceIDListenerService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        InstanceIdManager.getFreshInstanceId(this)
    }
}
