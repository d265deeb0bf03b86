// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.model;

/** An ad unit as the bid cache keys it: its id and size ("interstitial"/"native" when sizeless). */
public class n {
    private final String adUnitId;
    private final String format;

    public n(AdUnit adUnit) {
        this.adUnitId = adUnit.getAdUnitId();
        if (adUnit instanceof BannerAdUnit) {
            this.format = String.valueOf(((BannerAdUnit) adUnit).getSize());
        } else if (adUnit instanceof InterstitialAdUnit) {
            this.format = "interstitial";
        } else {
            this.format = "native";
        }
    }

    public String a() {
        return adUnitId;
    }

    public String b() {
        return format;
    }
}
