// Stand-in for the Prebid Mobile SDK (1.x API): no Prebid server here, every demand request
// answers "no bids" on the main thread, and no Prebid creative is ever found in an ad view.
package org.prebid.mobile;

import java.util.ArrayList;
import java.util.List;

public class BannerAdUnit extends AdUnit {
    private final List<int[]> sizes = new ArrayList<>();

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        sizes.add(new int[]{width, height});
    }

    public void addAdditionalSize(int width, int height) {
        sizes.add(new int[]{width, height});
    }
}
