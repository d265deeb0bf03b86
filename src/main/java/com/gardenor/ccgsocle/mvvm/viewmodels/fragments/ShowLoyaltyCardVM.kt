/*
 * Shows a stored loyalty card number and turns edit and delete taps into one-shot events that
 * start false and become true on each tap.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

class ShowLoyaltyCardVM(var cardNumberStr: String) : BaseViewModel() {

    var deleteCard = SingleLiveEvent<Boolean>().also {
        it.value = false
    }
    var updateCard = SingleLiveEvent<Boolean>().also {
        it.value = false
    }

    val cardNumber: String
        get() = getString(R.string.fidelity_card_number, cardNumberStr)

    fun onEditButton() {
        updateCard.value = true
    }

    fun onDeleteButton() {
        deleteCard.value = true
    }
}
