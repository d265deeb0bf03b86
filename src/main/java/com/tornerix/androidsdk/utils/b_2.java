/*
 * Appends each non-null, non-empty Bundle value to a URL as a query parameter, using the value's
 * toString form.
 */
package com.tornerix.androidsdk.utils;

import android.net.Uri;
import android.os.Bundle;

/**
 * Utility class for appending url parameters to a url request
 */
public class b_2 {
	public static String a(String baseUrl, Bundle params) {
		Uri.Builder builder = null;
		try {
			builder = Uri.parse(baseUrl).buildUpon();

			if (params != null && params.keySet().size() > 0) {
				for(String key : params.keySet()) {
					Object rawValue = params.get(key);
					String value = rawValue == null ? null : rawValue.toString();
					// Null values and values whose text is empty are skipped, so their keys never
					// appear in the URL.
					if (value != null) {
						if (!value.isEmpty()) {
							builder.appendQueryParameter(key, value);
						}
					}
				}
			}

		} catch (Exception e) {
			// If parsing or building throws, an empty string is returned instead of the URL.
			return "";
		}
		Uri uri = builder.build();
		return uri.toString();
	}

}
