// Stand-in for the Smart AdServer display SDK: no ad server here, every load answers no ad
// (SASNoAdToDeliverException, told on the main thread shortly after the load).
package com.smartadserver.android.library.model;

/** A delivered native video ad. */
public class SASNativeVideoAdElement extends SASAdElement {
}
