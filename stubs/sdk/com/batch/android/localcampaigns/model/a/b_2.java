// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android.localcampaigns.model.a;

/** An event that local campaign triggers are checked against. */
public interface b_2 {
    /** The event's type, e.g. "NOW" or "EVENT". */
    String k();
}
