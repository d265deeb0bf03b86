// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.model;

/** Where an ad is asked for: site, page, format, targeting. */
public class SASAdPlacement {
    private final long siteId;
    private final String pageName;
    private final long formatId;
    private final String keywordTargeting;
    private final String supplyChainObjectString;
    private final boolean master;

    public SASAdPlacement(long siteId, String pageName, long formatId, String keywordTargeting,
                          String supplyChainObjectString, boolean master) {
        this.siteId = siteId;
        this.pageName = pageName;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
        this.supplyChainObjectString = supplyChainObjectString;
        this.master = master;
    }

    public long getSiteId() {
        return siteId;
    }

    public String getPageName() {
        return pageName;
    }

    public long getFormatId() {
        return formatId;
    }

    public String getKeywordTargeting() {
        return keywordTargeting;
    }

    public String getSupplyChainObjectString() {
        return supplyChainObjectString;
    }

    public boolean isMaster() {
        return master;
    }

    @Override
    public String toString() {
        return "SASAdPlacement(" + siteId + "/" + pageName + "/" + formatId + ", targets=" + keywordTargeting + ", master=" + master + ")";
    }
}
