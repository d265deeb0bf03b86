package com.gardenor.core.ads.immersive.model;

import java.util.List;

/**
 * The campaign list answered by the immersive campaigns URL: {"ads": [...]}.
 */
public class AdList {

    private List<EasyImmersiveAd> ads;

    public List<EasyImmersiveAd> getAds() {
        return ads;
    }
}
