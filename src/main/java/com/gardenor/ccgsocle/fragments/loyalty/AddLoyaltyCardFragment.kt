/*
 * Lets the user type or scan a loyalty card number, then swaps in the screen that shows the card
 * once the view model reports it stored. onCreateView puts two fragment-scoped view models into
 * one binding. The scan view model's click starts a barcode scan, and its result comes back
 * through onActivityResult into the add-card view model's cardNumber. The add-card view model's
 * events either navigate or open an error dialog. The binding field is set in onCreateView and
 * read again in onActivityResult, so a scan result needs the view to exist.
 */
package com.gardenor.ccgsocle.fragments.loyalty

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.integration.android.IntentIntegrator
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.cardholder.ScanFidelityCardActivity
import com.gardenor.ccgsocle.activities.loyalty.AddLoyaltyCardActivity
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.databinding.FragmentAddFidelityCardBinding
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddLoyaltyCardVM
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM

class AddLoyaltyCardFragment : BaseFragment(), OrientableDialogFragment.OrientableDialogButtonListener {
    var binding: FragmentAddFidelityCardBinding? = null
 /**
  * A second request code, accepted alongside the scanner library's own; results under either code
  * are parsed the same way in onActivityResult.
  */
 val CUSTOMIZED_REQUEST_CODE = 4584

    companion object {
        fun getInstance(): AddLoyaltyCardFragment {
         return AddLoyaltyCardFragment()
     }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentAddFidelityCardBinding>(inflater, R.layout.fragment_add_fidelity_card, container, false)
        // Both view models come from ViewModelProviders scoped to this fragment, so the same
        // instances are reused if the view is recreated while the fragment lives.
        val addCardVM = ViewModelProviders.of(this).get(AddLoyaltyCardVM::class.java)
        val scanCardVM = ViewModelProviders.of(this).get(ScanFidelityCardVM::class.java)
        this.binding = binding
        if (binding != null) {
            this.binding?.viewModelAddCard = addCardVM
            this.binding?.viewModelScanCard = scanCardVM
            // Hides the key and name parts of the form on this screen.
            binding.viewModelAddCard?.let {
                it.keyVisibility.set(View.GONE)
                it.nameVisibility.set(View.GONE)
            }

            binding.viewModelScanCard!!.scanClick.observe(this, Observer {
                if (it) {
                    scanFidelityCard()
                }
            })

            binding.viewModelAddCard?.let {
                // Prefills from a saved number: a stored number lands in cardNumber and the
                // validate button starts enabled, while with none stored the field stays as the
                // view model built it.
                val numberCard = UserPreferences.getNumberCard(requireContext())
                if (numberCard != null) {
                    it.cardNumber = numberCard
                    it.validateButtonEnabled.set(true)
                    it.notifyChange()
                }

                (it as AddLoyaltyCardVM).onCardStored.observe(this, Observer {
                    if (it) {
                        // Uses the container passed to onCreateView as the target of the fragment
                        // swap.
                        goToShowCardFragment(container, addCardVM.cardNumber)
                    }
                })

                // Every error shows the same letters-only message.
                (it as AddLoyaltyCardVM).errorLiveDataUs.observe(this, Observer<Boolean> {
                    val dialog = OrientableDialogFragment.getInstance(
                        getString(R.string.error)
                        , getString(R.string.field_contains_only_alpha)
                        , getString(R.string.ok)
                        , null
                        , R.style.DialogStyle
                    )
                    // Registering this fragment as the listener routes the OK press to
                    // onDialogPositiveButtonClicked, which dismisses the dialog.
                    dialog.orientableDialogButtonListener = this
                    dialog.show(childFragmentManager, "dialog")
                })
            }
        }

        return this.binding!!.root
    }

    fun scanFidelityCard(){
        // The scan runs in ScanFidelityCardActivity with the beep off, and its result returns to
        // this fragment's onActivityResult under IntentIntegrator.REQUEST_CODE.
        val integrator = IntentIntegrator.forSupportFragment(this)
        integrator.setBeepEnabled(false)
        integrator.captureActivity = ScanFidelityCardActivity::class.java
        integrator.initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CUSTOMIZED_REQUEST_CODE, IntentIntegrator.REQUEST_CODE ->
                // Parse qr code results
                run {
                    val scanResult = IntentIntegrator.parseActivityResult(resultCode, data)
                    if (scanResult.contents != null) {
                        // A cancelled scan leaves contents null, so the current number is kept;
                        // otherwise notifyChange pushes the new number to bound views.
                        binding!!.viewModelAddCard!!.cardNumber = scanResult.contents
                        binding!!.viewModelAddCard!!.notifyChange()
                    }
                    return
                }
            else -> {
                // Other request codes fall through to the base fragment's handling.
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
        }
    }

    /**
     * Needs a non-null container and an AddLoyaltyCardActivity host; the fragment in the
     * container's id is replaced by one showing the given number.
     */
    fun goToShowCardFragment(container: ViewGroup?, cardNumber: String) {
        (requireActivity() as AddLoyaltyCardActivity)
            .replaceFragment(container!!.id, ShowLoyaltyCardFragment.getInstance(cardNumber))
    }

    override fun onDialogPositiveButtonClicked(dialog: DialogInterface) {
        dialog.dismiss()
   }

    override fun onDialogNegativeButtonClicked(dialog: DialogInterface) {
  }
}
