/*
 * Maps each native ad format to a view provider through one open builder per layout family, which
 * a subclass can override to supply its own views. The factory is stored by configure on the
 * native ad.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat.INTER_ARTICLE
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat.RECTANGLE_INSIDE
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat.RECTANGLE_LIST
import com.gardenor.core.ads.easy.nativead.EasyNativeAdFormat.SQUARE_INSIDE
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.interarticle.EasyInterArticleNativeAdViewProviderImpl
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.rectangle.EasyRectangleNativeAdViewProviderImpl
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProvider
import com.gardenor.core.ads.easy.nativead.square.EasySquareInsideNativeAdViewProviderImpl

/**
 * autoMargin is read when the native ad first adds its view; false leaves the ad view without the
 * default margins.
 */
open class EasyNativeAdViewProviderFactory(val autoMargin: Boolean = true) {

    /**
     * The when covers every format, so a new format will not compile until it gets a branch;
     * RECTANGLE_INSIDE and RECTANGLE_LIST share the rectangle provider.
     */
    fun buildNativeAdViewProvider(context: Context, format: EasyNativeAdFormat): EasyNativeAdViewProvider = when (format) {
        SQUARE_INSIDE -> buildSquareInsideNativeAdViewProvider(context)
        RECTANGLE_INSIDE, RECTANGLE_LIST -> buildEasyRectangleNativeAdViewProvider(context)
        INTER_ARTICLE -> buildEasyInterArticleNativeAdViewProvider(context)
    }

    open fun buildSquareInsideNativeAdViewProvider(context: Context): EasySquareInsideNativeAdViewProvider = EasySquareInsideNativeAdViewProviderImpl(context)
    open fun buildEasyRectangleNativeAdViewProvider(context: Context): EasyRectangleNativeAdViewProvider = EasyRectangleNativeAdViewProviderImpl(context)
    open fun buildEasyInterArticleNativeAdViewProvider(context: Context): EasyInterArticleNativeAdViewProvider = EasyInterArticleNativeAdViewProviderImpl(context)
}
