/*
 * Shows one loyalty card number and goes back to the add-card screen when its view model signals
 * delete or update. getInstance stores the number in the fragment's arguments through
 * BundleManager, and onCreateView reads it back, so the fragment must be made through getInstance.
 */
package com.gardenor.ccgsocle.fragments.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.loyalty.AddLoyaltyCardActivity
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.databinding.FragmentShowLoyaltyCardBinding
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ShowLoyaltyCardVM
import com.gardenor.ccgsocle.utils.BundleManager

class ShowLoyaltyCardFragment : BaseFragment() {
    private var binding: FragmentShowLoyaltyCardBinding? = null
    var mNumber = ""

    companion object {
        fun getInstance(cardNumber: String): ShowLoyaltyCardFragment {
            val fragment = ShowLoyaltyCardFragment()
            BundleManager().attachString(cardNumber).into(fragment)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The non-null assertion means a fragment built without getInstance fails here.
        mNumber =  BundleManager().from(this).extractString()!!
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_loyalty_card, container, false)
        // The view model is created directly, not through a provider, so each onCreateView builds
        // a fresh one from mNumber.
        binding!!.viewModel = ShowLoyaltyCardVM(mNumber)

        binding!!.viewModel!!.deleteCard.observe(this, Observer {
            if (it) {
                // Delete overwrites the saved number before leaving, so AddLoyaltyCardFragment's
                // prefill no longer finds the old card; update leaves it saved, so it is prefilled
                // again.
                UserPreferences.setNumberCard(context!!, "")
                goToAddCardFragment(container)
            }
        })
        binding!!.viewModel!!.updateCard.observe(this, Observer {
            if (it) {
                goToAddCardFragment(container)
            }
        })

        return binding!!.root
    }

    fun goToAddCardFragment(container: ViewGroup?) {
        (requireActivity() as AddLoyaltyCardActivity)
            .replaceFragment(container!!.id, AddLoyaltyCardFragment.getInstance())
    }

}
