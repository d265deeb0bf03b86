/*
 * Flattens the collection values in an attribute Bundle into comma-separated strings, changing the
 * Bundle that was passed in rather than returning a new one. Int, double, float, short, long and
 * char arrays, String arrays and any List are each joined with "," through TextUtils.join. Every
 * other value, including single primitives, Strings and boolean or byte arrays, is left as it was.
 * A null Bundle is ignored.
 */
package com.gardenor.analytics.krux;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility to format the attributes
 */
public class KruxFormater {

	/**
	 * Replaces array and list values with comma-separated strings
	 *
	 * @param attrs: the attributes to work on
	 */
	public static void formatAttributes(final Bundle attrs) {

		if (attrs == null) {
			return;
		}

		// The loop reads from attrs and writes only to copy, so the key set of attrs does not
		// change while it is being walked.
		final Bundle copy = new Bundle();
		copy.putAll(attrs);

		for (String key : attrs.keySet()) {

			// Primitive arrays are boxed one element at a time into a List because TextUtils.join
			// takes an Iterable or Object[], not a primitive array; for example int[]{1, 2, 3}
			// becomes "1,2,3" and an empty array becomes the empty string.
			if (attrs.get(key) instanceof int[]) {
				int[] copyValue = (int[]) attrs.get(key);
				final List<Integer> valueList = new ArrayList<>(copyValue.length);
				for (int value : copyValue) {
					valueList.add(value);
				}
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", valueList));
			} else if (attrs.get(key) instanceof double[]) {
				double[] copyValue = (double[]) attrs.get(key);
				final List<Double> valueList = new ArrayList<>(copyValue.length);
				for (double value : copyValue) {
					valueList.add(value);
				}
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", valueList));
			} else if (attrs.get(key) instanceof float[]) {
				float[] copyValue = (float[]) attrs.get(key);
				final List<Float> valueList = new ArrayList<>(copyValue.length);
				for (float value : copyValue) {
					valueList.add(value);
				}
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", valueList));
			} else if (attrs.get(key) instanceof short[]) {
				short[] copyValue = (short[]) attrs.get(key);
				final List<Short> valueList = new ArrayList<>(copyValue.length);
				for (short value : copyValue) {
					valueList.add(value);
				}
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", valueList));
			} else if (attrs.get(key) instanceof long[]) {
				long[] copyValue = (long[]) attrs.get(key);
				final List<Long> valueList = new ArrayList<>(copyValue.length);
				for (long value : copyValue) {
					valueList.add(value);
				}
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", valueList));
			} else if (attrs.get(key) instanceof char[]) {
				char[] copyValue = (char[]) attrs.get(key);
				final List<Character> valueList = new ArrayList<>(copyValue.length);
				for (char value : copyValue) {
					valueList.add(value);
				}
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", valueList));
			} else if (attrs.get(key) instanceof String[]) {
				String[] copyValue = (String[]) attrs.get(key);
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", copyValue));
			} else if (attrs.get(key) instanceof List<?>) {
				List<?> copyValue = (List<?>) attrs.get(key);
				copy.remove(key);
				copy.putString(key, TextUtils.join(",", copyValue));
			}
		}

		// Clearing and refilling attrs keeps the caller's reference valid, so a tag that holds
		// this same Bundle sends the formatted values.
		attrs.clear();
		attrs.putAll(copy);
		copy.clear();
	}
}
