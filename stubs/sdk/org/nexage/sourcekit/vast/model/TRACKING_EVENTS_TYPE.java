// Stand-in for the VAST parser (org.nexage.sourcekit, the variant the player library uses): reads
// VAST 2/3 XML for real (InLine ads, Wrapper chains, impressions, errors, tracking events, ad
// parameters); nothing else.
package org.nexage.sourcekit.vast.model;

/** Linear tracking events of a VAST creative ("progress" events are kept apart). */
public enum TRACKING_EVENTS_TYPE {
    start,
    firstQuartile,
    midpoint,
    thirdQuartile,
    complete,
    skip
}
