/*
 * Caches a Google Play services InstanceID token in the default shared preferences so that
 * InstanceID is asked only when no token is stored. getToken reads the stored preference and falls
 * back to getFreshInstanceId, which fetches a token, saves it with apply and returns it.
 */
package com.bratadex.instanceid

import android.content.Context
import android.preference.PreferenceManager

import com.google.android.gms.iid.InstanceID

object InstanceIdManager {

    const val INSTANCE_ID_PREF = "INSTANCE_ID_PREF"

    fun getToken(context: Context): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        var id = sharedPreferences.getString(INSTANCE_ID_PREF, "")
        // The read uses an empty-string default, so an empty stored value is treated the same as a
        // missing token.
        if (id!!.length > 0) {
            return id
        }

        return getFreshInstanceId(context)
    }

    fun getFreshInstanceId(context: Context): String {
        val instanceID = InstanceID.getInstance(context)
        val id = instanceID.getToken("null", null)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putString(InstanceIdManager.INSTANCE_ID_PREF, id).apply()

        return id
    }
}
