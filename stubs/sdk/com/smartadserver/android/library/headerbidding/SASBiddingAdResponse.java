// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.headerbidding;

import com.smartadserver.android.library.model.SASAdPlacement;

/** A header-bidding answer to show through the Smart SDK. */
public class SASBiddingAdResponse {
    private final SASAdPlacement adPlacement;
    private final String biddingAdMarkup;

    public SASBiddingAdResponse(SASAdPlacement adPlacement, String biddingAdMarkup) {
        this.adPlacement = adPlacement;
        this.biddingAdMarkup = biddingAdMarkup;
    }

    public SASAdPlacement getAdPlacement() {
        return adPlacement;
    }

    public String getBiddingAdMarkup() {
        return biddingAdMarkup;
    }
}
