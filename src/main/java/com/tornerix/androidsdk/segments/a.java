package com.tornerix.androidsdk.segments;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser to interact with json data that is returned by the Krux tracking request
 */
public class a {
	/**
	 * Returns body.segments, or an empty array when either key is missing or any lookup throws, so
	 * it never returns null.
	 */
	public static JSONArray a(JSONObject json) {
		JSONArray segments = new JSONArray();
		try {
			if (json.has("body")) {
				JSONObject body = json.getJSONObject("body");
				if (body.has("segments")) {
					segments = body.getJSONArray("segments");
				}
			}
		} catch (JSONException e) {
		} catch (Exception e) {
		}
		return segments;
	}
}
