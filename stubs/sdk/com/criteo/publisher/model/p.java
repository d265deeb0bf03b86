// Stand-in for the Criteo publisher SDK: no bidder here, every bid request answers "no bid".
package com.criteo.publisher.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds the body of a bid request for some ad units. */
public class p {
    private final String criteoPublisherId;

    public p(String criteoPublisherId) {
        this.criteoPublisherId = criteoPublisherId;
    }

    public String a(List<n> adUnits) {
        try {
            JSONArray slots = new JSONArray();
            for (n adUnit : adUnits) {
                slots.put(new JSONObject().put("placementId", adUnit.a()).put("format", adUnit.b()));
            }
            return new JSONObject().put("publisherId", criteoPublisherId).put("slots", slots).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
