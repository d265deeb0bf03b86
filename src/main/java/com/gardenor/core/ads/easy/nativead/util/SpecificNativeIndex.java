package com.gardenor.core.ads.easy.nativead.util;

/**
 * One specific position of a native ad in a list, for configurations built with
 * {@link EasyNativeAdRecyclerConfiguration#specific(SpecificNativeIndex, SpecificNativeIndex...)}.
 */
public class SpecificNativeIndex {

    private final int mIndex;

    public SpecificNativeIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
