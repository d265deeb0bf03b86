/*
 * Stores a loyalty card number locally with no server call, either raising errorLiveDataUs or
 * saving to UserPreferences and signalling onCardStored.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import android.view.View
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

class AddLoyaltyCardVM(application: Application) : AddFidelityCardParentVM(application) {

    val errorLiveDataUs = SingleLiveEvent<Boolean>()
    val onCardStored = SingleLiveEvent<Boolean>().also {
        it.value = false
    }

    override fun onClickValidate(view: View) {
        // Accepts only letters, digits and spaces; for example, "AB 12" is saved, while "AB-12" or
        // "" raises the error.
        if (cardNumber.contains("[^A-Za-z0-9 ]".toRegex()) || cardNumber.isEmpty()) {
            errorLiveDataUs.value = true
        } else {
            UserPreferences.setNumberCard(getApplication(), cardNumber)
            onCardStored.value = true
        }
    }
}
