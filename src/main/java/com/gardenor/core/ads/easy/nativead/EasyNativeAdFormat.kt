package com.gardenor.core.ads.easy.nativead

/**
 * Layout a loaded native ad is wrapped into. Both rectangle formats share one layout.
 */
enum class EasyNativeAdFormat {
    SQUARE_INSIDE,
    RECTANGLE_INSIDE,
    RECTANGLE_LIST,
    INTER_ARTICLE
}
