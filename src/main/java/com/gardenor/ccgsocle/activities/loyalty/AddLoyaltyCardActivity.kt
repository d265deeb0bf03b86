/*
 * Hosts the loyalty card screen under a non-collapsing toolbar with up navigation.
 * getContentFragment picks the fragment from the card number stored in UserPreferences. With no
 * number saved it shows the add-card fragment; otherwise the show-card fragment receives that
 * number.
 */
package com.gardenor.ccgsocle.activities.loyalty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.data.BaseUserPreferences
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.fragments.loyalty.AddLoyaltyCardFragment
import com.gardenor.ccgsocle.fragments.loyalty.ShowLoyaltyCardFragment
import com.gardenor.core.coordinator.models.EasyToolbarParams

class AddLoyaltyCardActivity : BaseToolbarActivity(){

    companion object {
        fun openMe(context: Context) {
            val intent = Intent(context, AddLoyaltyCardActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activateHomeAsUp()
    }

    override fun getContentFragment(): Fragment {
        val userPreference: BaseUserPreferences = UserPreferences
        val numberCard: CharSequence? = userPreference.getNumberCard(this)

        // Null and empty both count as no card, so a stored empty string still leads to the
        // add-card fragment.
        return if (numberCard == null || numberCard.isEmpty()) {
            AddLoyaltyCardFragment.getInstance()
        } else {
            // The number is read from preferences a second time here, and the !! relies on it
            // still being non-null after the check above.
            ShowLoyaltyCardFragment.getInstance(
                userPreference.getNumberCard(
                    this
                )!!
            )
        }
    }

    override fun createToolbarParams(): EasyToolbarParams {
        val easyToolbarParams = EasyToolbarParams()
        // The title comes from a string resource, so it follows the device language.
        easyToolbarParams.title = resources.getString(R.string.my_fidelity_card)
        easyToolbarParams.isCollapsing = false
        return easyToolbarParams
    }
}
