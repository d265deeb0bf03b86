// Stand-in for the Didomi consent SDK: builds the SDK's view models for its fragments.
package io.didomi.sdk.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.didomi.sdk.ConsentRepository
import io.didomi.sdk.ContextHelper
import io.didomi.sdk.config.ConfigurationRepository
import io.didomi.sdk.resources.LanguagesHelper
import io.didomi.sdk.user.UserRepository
import io.didomi.sdk.userinfo.UserInfoViewModel

class ViewModelsFactory private constructor(
    private val modelClass: Class<out ViewModel>,
    private val builder: () -> ViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = builder() as T

    /** The fragment's instance of the model (made once per fragment). */
    fun getModel(fragment: Fragment): ViewModel = ViewModelProvider(fragment, this).get(modelClass)

    companion object {
        @JvmStatic
        fun createUserInfoViewModelFactory(
            configurationRepository: ConfigurationRepository,
            consentRepository: ConsentRepository,
            contextHelper: ContextHelper,
            languagesHelper: LanguagesHelper,
            userRepository: UserRepository
        ) = ViewModelsFactory(UserInfoViewModel::class.java) {
            UserInfoViewModel(contextHelper, languagesHelper, userRepository)
        }
    }
}
