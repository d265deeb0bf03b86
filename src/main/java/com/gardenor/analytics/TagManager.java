/*
 * Holds one process-wide hub that other analytics code uses to reach configured providers: Google
 * Analytics trackers keyed by ID, a Firebase Analytics handle, Krux segments delivered by
 * callback, and Localytics and Estat setup. init must run before get, which otherwise throws
 * IllegalStateException. Each init call replaces the earlier instance, so trackers added before it
 * are lost. The static factory methods return a fresh feature object on each call, and a separate
 * static hook forwards log text once a logger is set.
 */
package com.gardenor.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tornerix.androidsdk.aggregator.KruxEventAggregator;
import com.tornerix.androidsdk.aggregator.KruxSegments;
import com.localytics.android.Localytics;
import com.gardenor.analytics.firebase.FAFeature;
import com.gardenor.analytics.ga.GAFeature;
import com.gardenor.analytics.krux.KruxFeature;
import com.gardenor.analytics.loca.LocaFeature;
import com.gardenor.analytics.logging.AnalyticsLogging;
import com.gardenor.analytics.logging.Logging;
import com.gardenor.analytics.evdevio.EStatFeature;

import fr.evdevio.mesure.library.android.Estat;

import java.util.Map;

public class TagManager {

	/**
	 * Overwritten by every init call and passed to Krux initialization.
	 */
	public static boolean DEBUG = false;
	
	private static TagManager INSTANCE;

	private final Context mContext;
	private Map<String, Tracker> mTrackers;
	private FirebaseAnalytics mFirebaseAnalytics;
	
	private boolean mEstatEnabled = true;
	/**
	 * Set to the first ID given to addGATrackerId and never replaced, so getTracker() returns the
	 * first tracker added.
	 */
	private String mMainTrackerId;
	private String mKruxSegments;

	public Tracker getTracker() {
		// Returns null both before any tracker is added and for an unknown ID.
		return mTrackers == null ? null : mTrackers.get(mMainTrackerId);
	}

	public Tracker getTracker(String trackerId) {
		return mTrackers == null ? null : mTrackers.get(trackerId);
	}
	
	public String getKruxSegments() {
		return mKruxSegments;
	}

	public FirebaseAnalytics getFirebaseAnalytics() {
		return mFirebaseAnalytics;
	}

	private TagManager(Context context) {
		mContext = context.getApplicationContext();
	}

	public static TagManager init(Context context, boolean debug) {
		INSTANCE = new TagManager(context);
		DEBUG = debug;
		// In debug mode, a host saved under "analyticsServer" in the "analytics" preferences
		// overrides the logging host; with no saved value the current host is kept.
		if (debug)
			Logging.setHost(context.getSharedPreferences("analytics", Context.MODE_PRIVATE).getString("analyticsServer",
					Logging.getHost()));
		return INSTANCE;
	}

	/**
	 * Returns initialized instance, or will throw {@link java.lang.IllegalStateException}
	 */
	public static TagManager get() {
		checkInit();
		return INSTANCE;
	}

	public static void checkInit() throws IllegalStateException {
		if (INSTANCE == null)
			throw new IllegalStateException("No TagManager initialization. Did you call TagManager#init?");
	}
	
	public static GAFeature ga() {
		return new GAFeature();
	}

	public static GAFeature ga(String gaTrackerId) {
		return new GAFeature(gaTrackerId);
	}

	public static LocaFeature loca() {
		return new LocaFeature();
	}

	public static KruxFeature krux() {
		return new KruxFeature();
	}

	public static EStatFeature estat() {
		return new EStatFeature();
	}

	public static FAFeature fa() {
		return new FAFeature();
	}

	public synchronized void addGATrackerId(String trackerId) {
		if (mMainTrackerId == null)
			mMainTrackerId = trackerId;
		if (mTrackers == null) {
			mTrackers = new ArrayMap<String, Tracker>();
		}
		// Adding the same ID again creates a new tracker that replaces the earlier map entry.
		Tracker t = GoogleAnalytics.getInstance(mContext).newTracker(trackerId);
		t.enableAdvertisingIdCollection(true);
		mTrackers.put(trackerId, t);
	}

	public synchronized void addLocalytics() {
		Localytics.integrate(mContext);
	}

	public synchronized void addKruxId(String kruxId) {
		// getKruxSegments returns null until Krux calls this callback.
		KruxSegments kruxSegments = new KruxSegments() {
			@Override
			public void getSegments(String s) {
				mKruxSegments = s;
			}
		};
		KruxEventAggregator.initialize(mContext, kruxId, kruxSegments, DEBUG);
	}

	public synchronized void initEstat(boolean estatDebug, boolean log) {
		Estat.init(getContext(), estatDebug);
		Estat.setLog(log);
	}

	public void setEstatEnabled(boolean enabled) {
		mEstatEnabled = enabled;
	}

	public boolean isEstatEnabled() {
		return mEstatEnabled;
	}

	/**
	 * Uses the passed context, not the stored application context.
	 */
	public synchronized void initFA(Context context) {
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	public Context getContext() {
		return mContext;
	}

	public static void setDebugServerHost(String host) {
		Logging.setHost(host);
	}

	private static AnalyticsLogging sLogging;

	public static boolean isAnalyticsLoggingSet() {
		return sLogging != null;
	}

	public static void setAnalyticsLogging(AnalyticsLogging logging) {
		sLogging = logging;
	}

	public static void log(String log) {
		// Drops null or empty messages, and drops every message while no logger is set.
		if (isAnalyticsLoggingSet() && !TextUtils.isEmpty(log)) {
			sLogging.log(log);
		}
	}
}
