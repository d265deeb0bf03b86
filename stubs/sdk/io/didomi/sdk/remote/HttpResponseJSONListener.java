// Stand-in for the Didomi consent SDK: callback of HttpRequestHelper.doGetCall.
package io.didomi.sdk.remote;

import org.json.JSONObject;

public interface HttpResponseJSONListener {
    void onSuccess(JSONObject jsonObject);

    void onFailure(JSONObject jsonObject);
}
