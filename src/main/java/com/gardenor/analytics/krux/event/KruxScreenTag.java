/*
 * Describes one page view to report through KruxEventAggregator.trackPageView: a builder gathers a
 * page URL plus separate page and user attribute Bundles, build() wraps them in a KruxScreenTag,
 * and tag() sends it. Sending first calls TagManager.checkInit and then rewrites array and list
 * values in both Bundles as comma-separated strings in place. The tag holds the same references as
 * the builder, so the builder's Bundles change as well. Unlike the event tag, build() does not
 * create empty Bundles, so either one may be null when nothing was added. The tag is Parcelable,
 * so its three fields can be written to a Parcel and restored from it.
 */
package com.gardenor.analytics.krux.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tornerix.androidsdk.aggregator.KruxEventAggregator;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.krux.KruxFormater;
import com.gardenor.analytics.logging.KruxLogging;

import java.util.ArrayList;

public class KruxScreenTag implements Parcelable {

	/**
	 * Android uses CREATOR to rebuild tags from a Parcel. createFromParcel delegates to the Parcel
	 * constructor, which must read fields in the same order that writeToParcel writes them.
	 */
	public static final Parcelable.Creator<KruxScreenTag> CREATOR = new Parcelable.Creator<KruxScreenTag>() {
		@Override
		public KruxScreenTag createFromParcel(Parcel in) {
			return new KruxScreenTag(in);
		}

		@Override
		public KruxScreenTag[] newArray(int size) {
			return new KruxScreenTag[size];
		}
	};
	private String pageUrl;
	private Bundle pageAttributes;
	private Bundle userAttributes;

	/**
	 * Copies only references, so the tag and its builder share the same Bundle objects, or null.
	 */
	public KruxScreenTag(KruxScreenTagBuilder builder) {
		pageUrl = builder.getPageUrl();
		pageAttributes = builder.getPageAttributes();
		userAttributes = builder.getUserAttributes();
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public Bundle getPageAttributes() {
		return pageAttributes;
	}

	public Bundle getUserAttributes() {
		return userAttributes;
	}

	/**
	 * formatAttributes returns at once for a null Bundle, so a tag with no page or user attributes
	 * passes null for that argument to trackPageView. Both Bundles are formatted before the call
	 * so that the aggregator sees joined strings.
	 */
	protected void tag() {
		TagManager.checkInit();
		KruxFormater.formatAttributes(pageAttributes);
		KruxFormater.formatAttributes(userAttributes);
		KruxEventAggregator.trackPageView(pageUrl, pageAttributes, userAttributes);
		if (TagManager.DEBUG) {
			KruxLogging.logScreen(this);
		}
	}

	@Override
	public int describeContents() {
		// 0 reports that no file descriptors are among the written contents.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is pageUrl, pageAttributes, userAttributes. Adding or reordering a field
		// needs the same change in the Parcel constructor, or the restored fields come back
		// shifted.
		dest.writeString(pageUrl);
		dest.writeBundle(pageAttributes);
		dest.writeBundle(userAttributes);
	}

	protected KruxScreenTag(Parcel in) {
		// Reads in exactly the order writeToParcel wrote; a Bundle that was written as null is
		// read back as null.
		pageUrl = in.readString();
		pageAttributes = in.readBundle();
		userAttributes = in.readBundle();
	}

	/**
	 * Every setter returns this for chaining. Page and user values go into two separate lazily
	 * created Bundles, so the same key can hold different values in each, while within one Bundle
	 * a later value for a key replaces an earlier one.
	 */
	public static class KruxScreenTagBuilder {

		private String pageUrl;
		private Bundle pageAttributes;
		private Bundle userAttributes;

		/**
		 * Create a new Krux ScreenTag Builder.
		 *
		 * @param pageUrl The page's url to track
		 */
		public KruxScreenTagBuilder(String pageUrl) {
			this.pageUrl = pageUrl;
		}

		/**
		 * Adds page attributes to this screen
		 *
		 * @param pageAttributes a bundle of attributes. Put any other parameters you want to attach to this pageView. A null
		 *                       bundle is ignored
		 *
		 * @return the builder
		 */
		public KruxScreenTagBuilder pageAttributes(Bundle pageAttributes) {
			// Merges entries from the given Bundle; keys added to the argument afterwards are not
			// seen by this builder.
			if (pageAttributes != null) {
				getAndInitPageAttributes().putAll(pageAttributes);
			}
			return this;
		}

		/**
		 * In every page and user attribute overload the first parameter is used as the key. A null
		 * key drops the entry, and so does a null value for reference types.
		 */
		public KruxScreenTagBuilder pageAttribute(String pageAttributes, String value) {
			if (pageAttributes != null && value != null) {
				getAndInitPageAttributes().putString(pageAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder pageAttribute(String pageAttributes, int value) {
			if (pageAttributes != null) {
				getAndInitPageAttributes().putInt(pageAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder pageAttribute(String pageAttributes, boolean value) {
			if (pageAttributes != null) {
				getAndInitPageAttributes().putBoolean(pageAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder pageAttribute(String pageAttributes, float value) {
			if (pageAttributes != null) {
				getAndInitPageAttributes().putFloat(pageAttributes, value);
			}
			return this;
		}

		/**
		 * Arrays and ArrayLists are stored as given and are joined into comma-separated strings
		 * only when the tag is sent.
		 */
		public KruxScreenTagBuilder pageAttribute(String pageAttributes, int[] value) {
			if (pageAttributes != null && value != null) {
				getAndInitPageAttributes().putIntArray(pageAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder pageAttribute(String pageAttributes, String[] value) {
			if (pageAttributes != null && value != null) {
				getAndInitPageAttributes().putStringArray(pageAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder pageAttributeIntArray(String pageAttributes, ArrayList<Integer> value) {
			if (pageAttributes != null && value != null) {
				getAndInitPageAttributes().putIntegerArrayList(pageAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder pageAttributeStringArray(String pageAttributes, ArrayList<String> value) {
			if (pageAttributes != null && value != null) {
				getAndInitPageAttributes().putStringArrayList(pageAttributes, value);
			}
			return this;
		}

		/**
		 * Initializes the pageAttributes object if necessary
		 *
		 * @return The page attributes object
		 */
		private Bundle getAndInitPageAttributes() {
			// pageAttributes stays null until the first page attribute is accepted, which is why a
			// tag can carry a null page Bundle.
			if (pageAttributes == null) {
				pageAttributes = new Bundle();
			}
			return pageAttributes;
		}

		/**
		 * Adds user attributes to this screen
		 *
		 * @param userAttributes a bundle of attributes. Put any other parameters you want to attach to this pageView. A null
		 *                       bundle is ignored
		 *
		 * @return the builder
		 */
		public KruxScreenTagBuilder userAttributes(Bundle userAttributes) {
			// The same merge rule as pageAttributes, applied to the user Bundle.
			if (userAttributes != null) {
				getAndInitUserAttributes().putAll(userAttributes);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttribute(String userAttributes, String value) {
			if (userAttributes != null && value != null) {
				getAndInitUserAttributes().putString(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttribute(String userAttributes, int value) {
			if (userAttributes != null) {
				getAndInitUserAttributes().putInt(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttribute(String userAttributes, boolean value) {
			if (userAttributes != null) {
				getAndInitUserAttributes().putBoolean(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttribute(String userAttributes, float value) {
			if (userAttributes != null) {
				getAndInitUserAttributes().putFloat(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttribute(String userAttributes, int[] value) {
			if (userAttributes != null && value != null) {
				getAndInitUserAttributes().putIntArray(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttribute(String userAttributes, String[] value) {
			if (userAttributes != null && value != null) {
				getAndInitUserAttributes().putStringArray(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttributeIntArray(String userAttributes, ArrayList<Integer> value) {
			if (userAttributes != null && value != null) {
				getAndInitUserAttributes().putIntegerArrayList(userAttributes, value);
			}
			return this;
		}

		public KruxScreenTagBuilder userAttributeStringArray(String userAttributes, ArrayList<String> value) {
			if (userAttributes != null && value != null) {
				getAndInitUserAttributes().putStringArrayList(userAttributes, value);
			}
			return this;
		}

		/**
		 * Initializes the userAttributes object if necessary
		 *
		 * @return The user attributes object
		 */
		private Bundle getAndInitUserAttributes() {
			// Like the page Bundle, this is created only when the first user attribute is
			// accepted.
			if (userAttributes == null) {
				userAttributes = new Bundle();
			}
			return userAttributes;
		}

		/**
		 * Creates a new KruxScreenTag object and tags it
		 */
		public void tag() {
			// Builds and sends in one call; the tag's protected tag() can be called here because
			// this builder is nested in KruxScreenTag.
			build().tag();
		}

		/**
		 * Creates a new KruxScreenTag object with the data from the builder
		 *
		 * @return a KruxScreenTag object
		 */
		public KruxScreenTag build() {
			// Missing Bundles are left null. Each call returns a new tag that shares this
			// builder's Bundles, so sending one tag formats the data that the others see.
			return new KruxScreenTag(this);
		}

		public String getPageUrl() {
			return pageUrl;
		}

		public Bundle getPageAttributes() {
			return pageAttributes;
		}

		public Bundle getUserAttributes() {
			return userAttributes;
		}
	}
}
