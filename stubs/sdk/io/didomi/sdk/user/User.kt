// Stand-in for the Didomi consent SDK user stores: the user's id is a random UUID made once and
// kept in the shared preferences; no organization user and no remote sync here.
package io.didomi.sdk.user

import android.content.SharedPreferences
import java.util.UUID

class OrganizationUserRepository

class UserRepository(private val sharedPreferences: SharedPreferences) {
    val userId: String
        get() = sharedPreferences.getString(KEY_USER_ID, null)
            ?: UUID.randomUUID().toString().also {
                sharedPreferences.edit().putString(KEY_USER_ID, it).apply()
            }

    private companion object {
        const val KEY_USER_ID = "didomi_user_id"
    }
}
