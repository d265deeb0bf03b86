/*
 * Keeps a process-wide registry of immersive ad campaigns, the media files already downloaded for
 * them, and a per-ad flag telling whether all of an ad's assets are cached. On construction, the
 * saved campaign JSON is restored on a single background thread and the cached download rows are
 * read from the content provider. A receiver then keeps the url-to-file cache current as download
 * and delete broadcasts arrive. updateCampaigns fetches a fresh list over HTTP, saves it, stores
 * newer ads and chains one WorkManager job per asset for ads that are not fully downloaded.
 * Callers query files, image target sizes, targeting strings and whether an immersive URL can be
 * opened.
 */
package com.gardenor.core.ads.immersive.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.collection.ArrayMap;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.GAFeature;
import com.gardenor.core.R;
import com.gardenor.core.ads.immersive.activities.EasyImmersiveActivity;
import com.gardenor.core.ads.immersive.model.AdList;
import com.gardenor.core.ads.immersive.model.DownloadableAsset;
import com.gardenor.core.ads.immersive.model.DownloadedAsset;
import com.gardenor.core.ads.immersive.model.DownloadedImage;
import com.gardenor.core.ads.immersive.model.DownloadedVideo;
import com.gardenor.core.ads.immersive.model.EasyImmersiveAd;
import com.gardenor.core.ads.immersive.model.Panel;
import com.gardenor.core.ads.immersive.providers.EasyImmersiveContentProvider;
import com.gardenor.core.ads.immersive.services.EasyImmersiveDeleteWorker;
import com.gardenor.core.ads.immersive.services.EasyImmersiveDownloadWorker;
import com.gardenor.util.collection.IterUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@link EasyImmersiveManager} provides methods to get information about current EasyImmersive ads.
 * @see #get(android.content.Context)
 */

public final class EasyImmersiveManager {

    private static final String IMMERSIVE_SCHEME = "immersive";
    private static final String TAG = "EasyImmersiveManager";

    /**
     * Preferences key holding the last non-empty response body, stored as received before it is
     * parsed; retrieveSavedCampaigns reads it back at startup.
     */
    private static final String JSON = "json";
    private static final String PREFS_NAME = "easy_immersive";


    /**
     * Unique work name for every download chain; with APPEND, a new ad's chain queues behind
     * pending ones rather than replacing them.
     */
    public static final String WORK_TAG = "com.gardenor.core.immersive";

    /**
     * Sent when the saved-campaign restore ends, whether or not it parsed anything, so listeners
     * know isInitialized may now return true.
     */
    public static final String ACTION_RETRIEVED_CACHED = "com.gardenor.core.ACTION_RETRIEVED_CACHED";
    public static final String EXTRA_NB_DOWNLOADS = "com.gardenor.core.EXTRA_NB_DOWNLOAD";

    /**
     * CREATION_LOCK guards sInstance; DOWNLOADED_LOCK guards mUrlCache; STATUS_LOCK guards mAds
     * and mDownloadStatus. Where both of the last two are held, STATUS_LOCK is taken first.
     */
    private static final Object CREATION_LOCK = new Object();
    private static final Object DOWNLOADED_LOCK = new Object();
    private static final Object STATUS_LOCK = new Object();

    private static final Object INIT_LOCK = new Object();

    /**
     * Plain instance used inside the custom deserializer; calling GSON there would re-enter the
     * same adapter without end.
     */
    private static final Gson DEFAULT_GSON = new Gson();
    private static final Gson GSON;
    static {
        final GsonBuilder builder = new GsonBuilder();
        // Parses the ad with the plain Gson, then gives each panel its list index as its position,
        // so three panels get positions 0, 1 and 2 whatever the JSON holds.
        builder.registerTypeAdapter(EasyImmersiveAd.class, new JsonDeserializer<EasyImmersiveAd>() {
            @Override
            public EasyImmersiveAd deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                final EasyImmersiveAd ad = DEFAULT_GSON.fromJson(json, typeOfT);
                if (ad != null && !IterUtil.isEmpty(ad.getPanels())) {
                    for (int i = 0; i < ad.getPanels().size(); i++) {
                        final Panel panel = ad.getPanels().get(i);
                        panel.setPosition(i);
                    }
                }
                return ad;
            }
        });
        GSON = builder.create();
    }

    @SuppressLint("StaticFieldLeak")
    private static EasyImmersiveManager sInstance;

    /**
     * Creates the single instance lazily under CREATION_LOCK. Only the first caller's context is
     * used. The constructor starts the restore in the background, so the first call returns before
     * saved ads are loaded.
     */
    public static EasyImmersiveManager get(Context context) throws IllegalStateException {
        synchronized (CREATION_LOCK) {
            if (sInstance == null) {
                sInstance = new EasyImmersiveManager(context);
            }
            return sInstance;
        }
    }

    /**
     * True from construction until both the constructor and the background restore have finished.
     */
    public static boolean isInitializing() {
        synchronized (CREATION_LOCK) {
            return sInstance != null && sInstance.mInitializing.get();
        }
    }

    /**
     * Needs the constructor done, the restore done, and mInitializing cleared; before the first
     * get call it is false.
     */
    public static boolean isInitialized() {
        synchronized (CREATION_LOCK) {
            return sInstance != null && !sInstance.mInitializing.get() && sInstance.mInitialized.get() && sInstance.mCacheRetrievalDone.get();
        }
    }

    /**
     * Application context held weakly; it is used only to send ACTION_RETRIEVED_CACHED after the
     * restore.
     */
    private WeakReference<Context> mContextRef;
    private Resources mResources;
    private ContentResolver mContentResolver;
    private OkHttpClient mHttpClient;
    private ExecutorService mBackgroundExecutor;
    private SharedPreferences mSharedPreferences;
    /**
     * Display density divided by 3, so it equals 1 at density 3.0; at density 2.0 it is about
     * 0.667.
     */
    private float mScaleFactor;

    private Uri mDownloadUri;
    /**
     * Ads by id. Only ads whose period end lies in the future are added, by restore or by update.
     */
    private SparseArray<EasyImmersiveAd> mAds;
    /**
     * Maps asset url to its downloaded file. It is filled from provider rows and download
     * broadcasts, and entries are removed on delete broadcasts.
     */
    private Map<String, DownloadedAsset> mUrlCache;

    /**
     * Per ad id, true when every asset url of the ad is in mUrlCache. Entries are overwritten,
     * never removed.
     */
    private SparseBooleanArray mDownloadStatus;

    private String mImmersiveScheme;
    private String mTrackerId;

    /**
     * Starts true. The constructor and the restore each set their own flag and then check the
     * other's, so whichever finishes second clears this.
     */
    private AtomicBoolean mInitializing = new AtomicBoolean(true);
    private AtomicBoolean mInitialized = new AtomicBoolean(false);
    private AtomicBoolean mCacheRetrievalDone = new AtomicBoolean(false);

    {
        // Runs before the constructor body, so the default scheme is in place before any URL is
        // matched.
        mImmersiveScheme = IMMERSIVE_SCHEME;
    }

    /**
     * The finally block marks the constructor finished even when a step throws; mInitializing is
     * cleared here only if the restore already completed.
     */
    private EasyImmersiveManager(Context context) throws IllegalStateException {
        try {
            mContextRef = new WeakReference<>(context.getApplicationContext());
            mResources = context.getResources();
            mContentResolver = context.getContentResolver();
            mHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            mBackgroundExecutor = Executors.newSingleThreadExecutor();
            mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            mScaleFactor = context.getResources().getDisplayMetrics().density / 3.0f;
            mDownloadUri = EasyImmersiveContentProvider.getDownloadUri(context);
            mAds = new SparseArray<>();
            mUrlCache = new ArrayMap<>();
            mDownloadStatus = new SparseBooleanArray();

            // Restore runs on the single-thread executor that also merges fetched campaigns, so a
            // merge can never interleave with the restore.
            mBackgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    retrieveSavedCampaigns();
                }
            });
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.gardenor.core.ACTION_DOWNLOADED");
            intentFilter.addAction("com.gardenor.core.ACTION_DELETED");
            // The receiver is not exported (from API 33, where the flag exists), so only this app's
            // own download and delete broadcasts reach it. It lives as long as the manager, so it
            // goes on the application context.
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Defaults to -1 when missing; mAds then yields null and status -1 is recorded
                    // as false.
                    final int adId = intent.getIntExtra("adId", -1);
                    if ("com.gardenor.core.ACTION_DOWNLOADED".equals(intent.getAction())) {
                        synchronized (DOWNLOADED_LOCK) {
                            final String path = intent.getStringExtra("path");
                            final int assetType = intent.getIntExtra("assetType", 0);
                            final String url = intent.getStringExtra("url");
                            final DownloadedAsset downloadedAsset;
                            // Type 0 is an image with pixel dimensions; any other value is a video
                            // with a thumbnail path. refreshDownloaded reads provider rows by the
                            // same rule.
                            if (assetType == 0) {
                                final int width = intent.getIntExtra("width", 0);
                                final int height = intent.getIntExtra("height", 0);
                                downloadedAsset = new DownloadedImage(path, width, height);
                            } else {
                                final String thumbnailPath = intent.getStringExtra("thumb_path");
                                downloadedAsset = new DownloadedVideo(path, thumbnailPath);
                            }
                            mUrlCache.put(url, downloadedAsset);
                        }
                    } else {
                        synchronized (DOWNLOADED_LOCK) {
                            final String url = intent.getStringExtra("url");
                            mUrlCache.remove(url);
                        }
                    }
                    // Each cache change recomputes the status of the ad named in the intent, which
                    // canOpenImmersiveAd and the targeting methods read.
                    synchronized (STATUS_LOCK) {
                        checkDownloadStatus(adId, mAds.get(adId));
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(receiver, intentFilter);
            }
            // Registers the tracker id read from resources with TagManager; ga() later returns the
            // feature for the same id.
            TagManager.checkInit();
            mTrackerId = context.getString(R.string.easy_immersive_ga_id);
            TagManager.get().addGATrackerId(mTrackerId);
            TagManager.get().getTracker();
            TagManager.get().getTracker(mTrackerId);
        } finally {
            mInitialized.set(true);
            if (mCacheRetrievalDone.get()) {
                mInitializing.set(false);
            }
        }
    }

    /**
     * Holds STATUS_LOCK while isFullyDownloaded takes DOWNLOADED_LOCK, keeping the lock order used
     * everywhere both are held. A null ad is stored as false.
     */
    private void checkDownloadStatus(final int adId, final EasyImmersiveAd ad) {
        synchronized (STATUS_LOCK) {
            mDownloadStatus.put(adId, ad != null && isFullyDownloaded(ad));
        }
    }

    /**
     * Restores ads saved by the last fetch. Period ends are compared in seconds: with now at 1000,
     * an end of 1001 keeps the ad and an end of 1000 enqueues its deletion. Kept ads get their
     * cached rows loaded and status computed. Malformed JSON restores nothing. The finally block
     * always marks the restore done and broadcasts.
     */
    private void retrieveSavedCampaigns() {
        try {
            final long currentTimeInSeconds = System.currentTimeMillis() / 1000;
            final String json = mSharedPreferences.getString(JSON, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    final AdList list = GSON.fromJson(json, AdList.class);
                    if (list != null && !IterUtil.isEmpty(list.getAds())) {
                        for (EasyImmersiveAd ad : list.getAds()) {
                            final int id = ad.getId();
                            if (ad.getPeriod() != null && ad.getPeriod().getEnd() > currentTimeInSeconds) {
                                synchronized (STATUS_LOCK) {
                                    mAds.put(id, ad);
                                }
                                refreshDownloaded(id);
                                checkDownloadStatus(id, ad);
                            } else {
                                removeDownload(id);
                            }
                        }
                    }
                } catch (JsonSyntaxException | IncompatibleClassChangeError e) {
                    // Invalid saved campaign list is ignored
                }
            }
        } finally {
            mCacheRetrievalDone.set(true);
            if (mInitialized.get()) {
                mInitializing.set(false);
            }
            if (mContextRef.get() != null) {
                mContextRef.get().sendBroadcast(new Intent(ACTION_RETRIEVED_CACHED));
            }
        }
    }

    private void refreshDownloaded(int adId) {
        Cursor cursor = null;
        try {
            // Selects only rows with status 1 for this ad and reads the columns by name, so their
            // order in the projection does not matter.
            cursor = mContentResolver.query(
                    mDownloadUri,
                    new String[] {
                            "url",
                            "path",
                            "thumb_path",
                            "assetType",
                            "width",
                            "height",
                    },
                    "status = ? AND adId = ?",
                    new String[] {
                            Integer.toString(1),
                            Integer.toString(adId)
                    },
                    null);
            if (cursor != null) {
                final int urlCol = cursor.getColumnIndex("url");
                final int pathCol = cursor.getColumnIndex("path");
                final int thumbPathCol = cursor.getColumnIndex("thumb_path");
                final int typeCol = cursor.getColumnIndex("assetType");
                final int widthCol = cursor.getColumnIndex("width");
                final int heightCol = cursor.getColumnIndex("height");

                // This is the lock the broadcast receiver takes, so the cache is never rebuilt
                // while an intent is writing to it. The rows of this ad are added to those of the
                // ads restored before it.
                synchronized (DOWNLOADED_LOCK) {
                    while (cursor.moveToNext()) {
                        final String path = cursor.getString(pathCol);
                        final DownloadedAsset asset;
                        if (cursor.getInt(typeCol) == 0) {
                            asset = new DownloadedImage(path, cursor.getInt(widthCol), cursor.getInt(heightCol));
                        } else {
                            asset = new DownloadedVideo(path, cursor.getString(thumbPathCol));
                        }
                        mUrlCache.put(cursor.getString(urlCol), asset);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Enqueues a delete job for the ad id. mUrlCache changes only when a delete broadcast arrives.
     */
    private void removeDownload(int adId) {
        EasyImmersiveDeleteWorker.enqueue(adId);
    }

    /**
     * Null gives false. An ad with no assets gives true, because the loop finds nothing missing.
     */
    private boolean isFullyDownloaded(EasyImmersiveAd ad) {
        synchronized (DOWNLOADED_LOCK) {
            if (ad == null) return false;
            for (DownloadableAsset asset : ad.getAssets()) {
                if (mUrlCache.get(asset.getUrl()) == null) {
                    return false;
                }
            }
            return true;
        }
    }

    @SuppressWarnings("unchecked")
    private OneTimeWorkRequest toRequest(EasyImmersiveAd ad, DownloadableAsset asset) {
        return new OneTimeWorkRequest.Builder(EasyImmersiveDownloadWorker.class)
                .setInputData(new Data.Builder()
                        .putInt("adId", ad.getId())
                        .putString("url", asset.getUrl())
                        .putInt("assetType", asset.getAssetType())
                        .build())
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();
    }

    /**
     * The first asset begins the unique work with APPEND; each later asset is chained with then,
     * so assets A, B and C run one after another. An empty asset list enqueues nothing.
     */
    private void downloadAll(EasyImmersiveAd ad) {
        if (ad != null) {
            WorkContinuation continuation = null;
            for (DownloadableAsset asset : ad.getAssets()) {
                if (continuation == null) {
                    continuation = WorkManager.getInstance()
                            .beginUniqueWork(WORK_TAG, ExistingWorkPolicy.APPEND, toRequest(ad, asset));
                } else {
                    continuation = continuation.then(toRequest(ad, asset));
                }
            }
            if (continuation != null) {
                continuation.enqueue();
            }
        }
    }

    /**
     * An empty url is ignored, and network failures are dropped. On success, the body is saved
     * before parsing, so even an unparseable body replaces the saved list. Parsing runs on the
     * HTTP callback thread and merging on the background executor. The response is closed after
     * handling.
     */
    public void updateCampaigns(String url) {
        if (!TextUtils.isEmpty(url)) {
            final Request request = new Request.Builder()
                    .url(url)
                    .build();
            mHttpClient.newCall(request)
                    .enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful() && response.body() != null) {
                                AdList ads = null;
                                try {
                                    final String json = response.body().string();
                                    if (!TextUtils.isEmpty(json)) {
                                        mSharedPreferences.edit().putString(JSON, json).apply();
                                        ads = GSON.fromJson(json, AdList.class);
                                    }
                                } catch (Exception | Error e) {
                                    // Unparseable campaign list is ignored
                                }
                                if (ads != null && !IterUtil.isEmpty(ads.getAds())) {
                                    final List<EasyImmersiveAd> finalAds = ads.getAds();
                                    mBackgroundExecutor.submit(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateCampaigns(finalAds);
                                        }
                                    });
                                }
                            }
                            response.close();
                        }
                    });
        }
    }

    /**
     * An ad is taken only when it is new or its lastModified is strictly greater: with a stored
     * value of 100, an incoming 100 is ignored and 101 replaces it. On replacement, status is
     * reset, then recomputed. If any asset is missing from the cache, downloads are queued for all
     * of the ad's assets. Expired ads get a delete job.
     */
    private void updateCampaigns(List<EasyImmersiveAd> ads) {
        final long currentTimeInSeconds = System.currentTimeMillis() / 1000;
        for (EasyImmersiveAd ad : ads) {
            final int id = ad.getId();
            if (ad.getPeriod() != null && ad.getPeriod().getEnd() > currentTimeInSeconds) {
                final EasyImmersiveAd existing = mAds.get(id);
                if (existing == null || ad.getPeriod().getLastModified() > existing.getPeriod().getLastModified()) {
                    synchronized (STATUS_LOCK) {
                        mAds.put(id, ad);
                        mDownloadStatus.put(id, false);
                        checkDownloadStatus(id, ad);
                        if (!mDownloadStatus.get(id)) {
                            downloadAll(ad);
                        }
                    }
                }
            } else {
                removeDownload(id);
            }
        }
    }

    /**
     * Returns the cached file only when its path is non-empty and the file exists and is readable;
     * otherwise null, including for an empty url.
     */
    public File getDownloadedFile(String url) {
        if (!TextUtils.isEmpty(url)) {
            final DownloadedAsset asset;
            synchronized (DOWNLOADED_LOCK) {
                asset = mUrlCache.get(url);
            }
            if (asset != null && !TextUtils.isEmpty(asset.getPath())) {
                final File file = new File(asset.getPath());
                if (file.exists() && file.canRead()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Only images with positive dimensions get a size, scaled by mScaleFactor and truncated: at
     * density 1.5 the factor is 0.5, so 1080x1920 becomes 540x960. Videos and unknown urls give
     * null.
     */
    public Point getDownloadedImageTargetSize(String url) {
        final DownloadedAsset asset;
        synchronized (DOWNLOADED_LOCK) {
            asset = mUrlCache.get(url);
        }
        if (asset instanceof DownloadedImage) {
            final DownloadedImage image = (DownloadedImage) asset;
            if (image.getWidth() > 0 && image.getHeight() > 0) {
                final int targetWidth = (int) (mScaleFactor * image.getWidth());
                final int targetHeight = (int) (mScaleFactor * image.getHeight());
                return new Point(targetWidth, targetHeight);
            }
        }
        return null;
    }

    /**
     * Gives a file only for cached videos whose thumbnail path exists and is readable; images and
     * unknown urls give null.
     */
    public File getDownloadedThumbnailFile(String url) {
        final DownloadedAsset asset;
        synchronized (DOWNLOADED_LOCK) {
            asset = mUrlCache.get(url);
        }
        if (asset instanceof DownloadedVideo) {
            final DownloadedVideo video = (DownloadedVideo) asset;
            if (!TextUtils.isEmpty(video.getThumbPath())) {
                final File file = new File(video.getThumbPath());
                if (file.exists() && file.canRead()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * Later URL matching compares the scheme exactly with TextUtils.equals, so a null scheme
     * matches only URLs without one.
     */
    public void setImmersiveScheme(String scheme) {
        mImmersiveScheme = scheme;
    }

    /**
     * All four must hold: the URL resolves to a stored ad, that ad's status is true, the helper
     * class passes isHelperValid, and the easy_is_tablet resource is false.
     */
    public boolean canOpenImmersiveAd(String url, Class<? extends EasyImmersiveFragmentCreator> helperClass) {
        final EasyImmersiveAd ad = getAdFromUrl(url);
        synchronized (STATUS_LOCK) {
            return ad != null
                    && mDownloadStatus.get(ad.getId())
                    && isHelperValid(helperClass)
                    && !mResources.getBoolean(R.bool.easy_is_tablet);
        }
    }

    /**
     * Accepts only a public class that is not anonymous and that is either static or not local;
     * null is rejected.
     */
    private boolean isHelperValid(Class<? extends EasyImmersiveFragmentCreator> helperClass) {
        boolean valid = false;
        if (helperClass != null) {
            final int modifiers = helperClass.getModifiers();
            valid = !helperClass.isAnonymousClass()
                    && (Modifier.isStatic(modifiers) || !helperClass.isLocalClass())
                    && Modifier.isPublic(modifiers);
        }
        return valid;
    }

    /**
     * isDigitsOnly rules out signs, so "-3" never matches. An authority too large for an int, such
     * as "99999999999", fails parseInt and yields null.
     */
    private EasyImmersiveAd getAdFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            final Uri uri = Uri.parse(url);
            if (TextUtils.equals(mImmersiveScheme, uri.getScheme())
                    && !TextUtils.isEmpty(uri.getAuthority())
                    && TextUtils.isDigitsOnly(uri.getAuthority())) {
                try {
                    final int id = Integer.parseInt(uri.getAuthority());
                    synchronized (STATUS_LOCK) {
                        return mAds.get(id);
                    }
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Passes the looked-up ad to the activity even when the URL matched nothing and the ad is
     * null.
     */
    public Intent getImmersiveIntent(Context context, String url, Class<? extends EasyImmersiveFragmentCreator> helperClass) {
        return EasyImmersiveActivity.getIntent(context, getAdFromUrl(url), helperClass);
    }

    /**
     * Lists ids whose status is true, in ascending order, because sparse array keys are kept
     * sorted.
     */
    public List<Integer> getDownloadedIds() {
        synchronized (STATUS_LOCK) {
            final List<Integer> downloaded = new ArrayList<>();
            for (int i = 0; i < mDownloadStatus.size(); i++) {
                if (mDownloadStatus.valueAt(i)) {
                    downloaded.add(mDownloadStatus.keyAt(i));
                }
            }
            return downloaded;
        }
    }

    /**
     * Each fully downloaded id becomes "immersive_" plus the id, so id 7 gives "immersive_7".
     */
    public List<String> getSmartTargets() {
        synchronized (STATUS_LOCK) {
            final List<String> targets = new ArrayList<>();
            for (int i = 0; i < mDownloadStatus.size(); i++) {
                if (mDownloadStatus.valueAt(i)) {
                    targets.add("immersive_" + mDownloadStatus.keyAt(i));
                }
            }
            return targets;
        }
    }

    /**
     * Joins the fully downloaded ids with '|': statuses 3 true, 5 false and 9 true give
     * ("immersive", "3|9"). Returns null when there are no entries or none is true.
     */
    public Pair<String, String> getWebediadsTarget() {
        synchronized (STATUS_LOCK) {
            if (mDownloadStatus == null || mDownloadStatus.size() == 0) return null;
            final StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for (int i = 0; i < mDownloadStatus.size(); i++) {
                if (mDownloadStatus.valueAt(i)) {
                    if (first) {
                        first = false;
                    } else {
                        stringBuilder.append('|');
                    }
                    stringBuilder.append(mDownloadStatus.keyAt(i));
                }
            }
            return !TextUtils.isEmpty(stringBuilder) ? new Pair<>("immersive", stringBuilder.toString()) : null;
        }
    }

    /**
     * Uses the tracker id registered in the constructor.
     */
    public GAFeature ga() {
        return TagManager.ga(mTrackerId);
    }

    /**
     * Dimension 1 is always "Android"; dimensions 2 and 3, the id and name, are added only when
     * the ad is stored.
     */
    public SparseArray<String> getCustomDimens(int adId) {
        SparseArray<String> customDims = new SparseArray<>(3);
        customDims.put(1, "Android");
        final EasyImmersiveAd ad = mAds.get(adId);
        if (ad != null) {
            customDims.put(2, Integer.toString(adId));
            customDims.put(3, ad.getName());
        }
        return customDims;
    }

    /**
     * Adds dimension 4, the bottom asset type, only when panelIndex is within the ad's panel list
     * and that panel has a bottom asset; otherwise the base dimensions are returned unchanged.
     */
    public SparseArray<String> getChildCustomDims(int adId, int panelIndex) {
        final SparseArray<String> customDims = getCustomDimens(adId);
        final EasyImmersiveAd ad = mAds.get(adId);
        if (ad != null && ad.getPanels() != null && panelIndex >= 0 && panelIndex < ad.getPanels().size()) {
            final Panel p = ad.getPanels().get(panelIndex);
            if (p.getBottomAsset() != null) {
                customDims.put(4, p.getBottomAsset().getType());
            }
        }
        return customDims;
    }
}
