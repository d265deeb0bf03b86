/*
 * Single-method test that decides whether a given b_2 event satisfies a trigger.
 */
package app.trigger;

import com.batch.android.localcampaigns.model.a.b_2;

public interface Trigger {
    boolean matches(b_2 event);
}
