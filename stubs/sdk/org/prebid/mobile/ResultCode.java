// Stand-in for the Prebid Mobile SDK (1.x API): no Prebid server here, every demand request
// answers "no bids" on the main thread, and no Prebid creative is ever found in an ad view.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    INVALID_ACCOUNT_ID,
    INVALID_CONFIG_ID,
    INVALID_SIZE,
    INVALID_CONTEXT,
    INVALID_AD_OBJECT,
    NETWORK_ERROR,
    TIMEOUT,
    NO_BIDS,
    PREBID_SERVER_ERROR
}
