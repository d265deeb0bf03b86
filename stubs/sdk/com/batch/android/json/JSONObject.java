// Stand-in for the Batch push SDK: no push service here; opt-in state, installation id and user
// tags are kept on the device (shared preferences), nothing is sent.
package com.batch.android.json;

import java.util.LinkedHashMap;
import java.util.Map;

/** The SDK's JSON object: named values. */
public class JSONObject {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public JSONObject() {
    }

    public JSONObject(Map<String, ?> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public JSONObject put(String name, Object value) {
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
        return this;
    }

    /** The value of that name, or null. */
    public Object opt(String name) {
        return name == null ? null : values.get(name);
    }

    @Override
    public String toString() {
        return new org.json.JSONObject(values).toString();
    }
}
