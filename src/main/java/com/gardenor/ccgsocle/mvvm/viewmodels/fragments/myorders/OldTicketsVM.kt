/*
 * Removes an order from UserPreferences, then emits it once on orderDeletedEvent so observers
 * react only after removal; selectedOrder holds the chosen order.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

class OldTicketsVM(application: Application) : BaseViewModel(application)
{
	val orderDeletedEvent = SingleLiveEvent<IOrder>()
	val selectedOrder = MutableLiveData<IOrder>()
	
	fun deleteOrder(order: IOrder){
		UserPreferences.removeOrder(getApplication(), order)
		// Set only after removal, so observers see stored data already updated.
		orderDeletedEvent.value = order
	}
}
