/*
 * Base wrapper for native ads shown in the square inside layout: it gets its view provider from
 * the factory and reports no cover. It also lets the title move between the top and the center
 * depending on whether a description is present.
 */
package com.gardenor.core.ads.easy.nativead.square

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory
import com.gardenor.core.ads.easy.nativead.EasyNativeAdWrapper

abstract class EasySquareInsideNativeAdWrapper<AdType> : EasyNativeAdWrapper<AdType, EasySquareInsideNativeAdViewProvider> {
    final override var adViewProvider: EasySquareInsideNativeAdViewProvider
    override val coverUrl: String? = null
    override val coverType: Int = -1

    constructor(context: Context, ad: AdType, adViewProviderFactory: EasyNativeAdViewProviderFactory)
            : super(context, ad) {
        // Built once per wrapper; the final override keeps subclasses from replacing this
        // provider.
        adViewProvider = adViewProviderFactory.buildSquareInsideNativeAdViewProvider(context)
    }

    override fun bindDescription(textView: TextView, description: String?) {
        super.bindDescription(textView, description)
        // TextUtils.isEmpty is true for both null and "", so a missing description centers the
        // title and any text keeps it at the top.
        adViewProvider.centerTitle(TextUtils.isEmpty(description))
    }

}
