// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.model;

public enum SASAdStatus {
    NOT_AVAILABLE,
    PENDING,
    READY,
    SHOWING,
    EXPIRED
}
