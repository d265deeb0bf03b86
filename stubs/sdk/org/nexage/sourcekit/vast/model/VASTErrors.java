// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.vast.model;

import java.util.ArrayList;
import java.util.List;

public final class VASTErrors {
    private VASTErrors() {
    }

    /** The error URLs with the [ERRORCODE] macro replaced by the code (never null). */
    public static List<String> format(List<String> errorUrls, int code) {
        List<String> urls = new ArrayList<>();
        if (errorUrls == null) {
            return urls;
        }
        for (String url : errorUrls) {
            if (url != null && !url.trim().isEmpty()) {
                urls.add(url.trim().replace("[ERRORCODE]", String.valueOf(code)));
            }
        }
        return urls;
    }
}
