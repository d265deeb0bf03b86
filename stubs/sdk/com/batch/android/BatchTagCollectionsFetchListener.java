// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android;

import java.util.Map;
import java.util.Set;

public interface BatchTagCollectionsFetchListener {
    void onSuccess(Map<String, Set<String>> tagCollections);

    void onError();
}
