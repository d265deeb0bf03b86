package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.errors

import android.app.Application

import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.ui_models.ProgressUiModel
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent
import com.gardenor.local_sdk.api.base.SdkApi
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.gardenor.local_sdk.model.`object`.Agglomeration

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SiteApiErrorDialogVM(application: Application) : BaseViewModel(application)
{
	val requestUiModelLD = SingleLiveEvent<ProgressUiModel>()
	val cancelLD = SingleLiveEvent<Boolean>()
	
	fun onClickRetry()
	{	
		// The session token the start could not get is asked for again too.
		SdkApi.init(getApplication<Application>())
		val params = ApiRequestParams()
		params.theaterCode = "null"
		ApiObservableCache.localities(params)
			.subscribeOn(Schedulers.io())
			.doOnNext {
									 val localityManager = LocalityManager.get()
									 // A null or empty list returns early and keeps the current
									 // locality. The first entry may be an agglomeration or a theater.
									 val locality = (it.localities?.takeIf { it.isNotEmpty() } ?: return@doOnNext).firstOrNull() as ILocality
									 // Prefer the agglomeration's first theater when it has any
									 val localityLocation: ILocality = if (locality is Agglomeration && locality.theaters.isNotEmpty()) locality.theaters.first() else locality
									 localityManager.updateCurrentLocality(localityLocation)
								 }
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ requestUiModelLD.value = ProgressUiModel(false, it.localities == null) },
								 { requestUiModelLD.value = ProgressUiModel(false, true, it.message ?: "") })
	}
	
	fun onClickCancel()
	{
		cancelLD.value = true	
	}
}
