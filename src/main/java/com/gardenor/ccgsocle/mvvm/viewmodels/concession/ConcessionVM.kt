/*
 * Concession screen view model that adds fixed promotional content to the selector fragment
 * behaviour; both getters return the same constants on every call.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.concession

import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM

class ConcessionVM(hasSelector: Boolean) :
    BaseSelectorFragmentVM(hasSelector) {

    fun getPromotionalImageUrl(): String =
        "https://media.architecturaldigest.com/photos/572a34ffe50e09d42bdfb5e0/master/pass/japanese-restaurants-la-01.jpg"

    fun getPromotionalText() = "Promotional text"
}
