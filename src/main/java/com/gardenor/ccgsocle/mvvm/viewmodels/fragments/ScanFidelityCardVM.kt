/*
 * Turns a scan button tap into a one-shot scanClick event that starts false and is set to true on
 * each tap.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

class ScanFidelityCardVM(application: Application) : BaseViewModel(application) {

    val scanClick = SingleLiveEvent<Boolean>().also {
        it.value = false
    }

    fun onClickScan() {
        scanClick.value = true
    }
}
