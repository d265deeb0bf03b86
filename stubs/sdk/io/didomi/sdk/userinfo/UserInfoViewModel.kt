// Stand-in for the Didomi consent SDK: texts of the "user information" sheet (the user's id).
package io.didomi.sdk.userinfo

import androidx.lifecycle.ViewModel
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.resources.LanguagesHelper
import io.didomi.sdk.user.UserRepository

class UserInfoViewModel(
    private val contextHelper: ContextHelper,
    private val languagesHelper: LanguagesHelper,
    private val userRepository: UserRepository
) : ViewModel() {
    fun getAppTitle(): String = contextHelper.applicationName

    fun getContentTitle(): String = languagesHelper.getTranslation("user_information_title")

    fun getContentText(): String = userRepository.userId

    fun getCopiedLabel(): String = languagesHelper.getTranslation("user_information_copied")
}
