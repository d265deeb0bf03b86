/*
 * Loads Smart ads either through the Smart SDK (native ads and banners) or by a direct HTTP call
 * whose JSON is parsed into a caller-chosen response type. init() marks setup as started,
 * configures the SDK and base URLs, and restores the advertising id or looks it up on a background
 * thread; finishInit() then marks setup as done and replays queued requests. While setup is
 * running, request() queues its arguments and callback under INIT_LOCK instead of sending. Every
 * path first adds the app version and immersive targets to the arguments. HTTP results are parsed
 * off the main thread, and SDK and HTTP results alike reach the caller on the main thread.
 */
package com.gardenor.core.ads.smart.managers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASNativeAdElement;
import com.smartadserver.android.library.model.SASNativeAdManager;
import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASBannerView;
import com.smartadserver.android.library.util.SASConfiguration;
import com.gardenor.core.ads.immersive.utils.EasyImmersiveManager;
import com.gardenor.core.ads.smart.exceptions.EasyInsufficientDataException;
import com.gardenor.core.ads.smart.exceptions.EasyNoAdvertisingInfoIdAvailable;
import com.gardenor.core.ads.smart.exceptions.EasyNoSmartAdAvailable;
import com.gardenor.core.ads.smart.helpers.EasySASBannerListener;
import com.gardenor.core.ads.smart.interfaces.EasyOnSASNativeResult;
import com.gardenor.core.ads.smart.interfaces.EasyOnSmartNativeResult;
import com.gardenor.core.ads.smart.models.EasyBasicSmartResponse;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.ads.smart.models.EasySmartLibConstant;
import com.gardenor.core.ads.smart.models.EasySmartSharedPreferences;
import com.gardenor.util.application.AppsUtil;
import com.gardenor.util.collection.IterUtil;
import com.gardenor.util.math.CryptoUtil;
import com.gardenor.util.thread.ThreadUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Process-wide singleton obtained through get(); init() must run before request() or
 * requestSASNativeAdElement() will send anything.
 */
public class EasySmartQueriesManager {
  private static final String TAG = EasySmartQueriesManager.class.getSimpleName();

  /**
   * Setup states held in mInitState: not started, lookup running, finished.
   */
  private static final int NO_INIT       = 0;
  private static final int INIT_STARTED  = 1;
  private static final int INIT_DONE     = 2;

  private static EasySmartQueriesManager sInstance;
  /**
   * Guards mInitState and mQueuedRequests so that a request cannot be queued after finishInit()
   * has already drained the queue.
   */
  private static final Object INIT_LOCK = new Object();

  /**
   * Shared across instances and mutated on each parse, so parseJsonResponse() only touches it
   * inside a synchronized block.
   */
  private static GsonBuilder sGsonBuilder = new GsonBuilder();

  private Context context;

  private OkHttpClient mOkHttpClient;

  private EasyImmersiveManager mImmersiveManager;

  private String mVersionName;

  private Uri    mSmartBaseUrlForCusto;

  private int mInitState = NO_INIT;

  /**
   * Requests made while setup is running, with their callbacks, replayed first in first out by
   * finishInit().
   */
  private Queue<Pair<EasySmartArgs, EasyOnSmartNativeResult<?>>> mQueuedRequests = new ArrayDeque<>();

  private SASNativeAdManager mSASNativeAdManager;

  private EasySmartQueriesManager() {
    // Connect and read timeouts are 15 seconds each for the direct HTTP calls made by request().
    mOkHttpClient =
        new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
  }

  /**
   * Synchronized on the class, so concurrent first calls still create a single instance.
   */
  synchronized public static EasySmartQueriesManager get() {
    if (sInstance == null) {
      sInstance = new EasySmartQueriesManager();
    }
    return sInstance;
  }

  /**
   * Singleton Object != Singleton Dependencies
   * If for any reason our Singleton Object is used
   * without init it will crash
   */
  @SuppressWarnings("UnnecessaryInitCause")
  synchronized public void init(final Context context, int siteId) {

    synchronized (INIT_LOCK) {
      // The state is set before the slow work, so any request arriving from here on is queued
      // rather than dropped.
      mInitState = INIT_STARTED;
    }

    // Only the application context is kept, so the singleton does not keep the caller's context
    // alive.
    this.context = context.getApplicationContext();

    mImmersiveManager = EasyImmersiveManager.get(context);
    mVersionName = AppsUtil.getVersionName(context);
    String baseUrl = context.getResources().getString(EasySmartLibConstant.SMART_BASE_URL_RESOURCE_ID);
    // Configures the shared SDK instance with the site id; buildUri() falls back to this id when
    // the arguments define no other one.
    SASConfiguration.getSharedInstance().configure(context, siteId);
    SASConfiguration.getSharedInstance().setManualBaseUrl(baseUrl);

    mSmartBaseUrlForCusto =
        Uri.parse(context.getResources().getString(EasySmartLibConstant.SMART_BASE_URL_CUSTO_RESOURCE_ID));

    // Trying to restore advertising info id if possible
    if (EasySmartSharedPreferences.isAdvertisingIdInfoStored(context)) {
      // A stored id skips the lookup entirely, and init then finishes on the calling thread.
      mUUID = EasySmartSharedPreferences.getAdvertisingIdInfo(context);
    }

    // AdvertisingIdClient.getAdvertisingIdInfo(context) cannot be called from the main thread
    if (TextUtils.isEmpty(mUUID)) {
      new Thread(new Runnable() {
        @Override public void run() {
          try {
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (idInfo != null && !TextUtils.isEmpty(idInfo.getId())) {
              // When the user limits ad tracking the id is neither kept nor stored, so later URLs
              // carry an empty id segment.
              if (!idInfo.isLimitAdTrackingEnabled()) {
                mUUID = idInfo.getId();

                // Storing advertising info id
                EasySmartSharedPreferences.storeAdvertisingIdInfo(context, mUUID);
              }
            } else {
              // Caught by the catch below, so a missing id is handled the same way as a Play
              // services or I/O failure.
              throw new EasyNoAdvertisingInfoIdAvailable();
            }
          } catch (EasyNoAdvertisingInfoIdAvailable | IOException | GooglePlayServicesNotAvailableException |
              GooglePlayServicesRepairableException ignored) {
            // If not available, no cookie support so we do nothing
          } finally {
            // Runs on success and failure alike, so setup always reaches INIT_DONE and queued
            // requests are always replayed.
            finishInit();
          }
        }
      }).start();
    } else {
      finishInit();
    }
  }

  private void finishInit() {
    synchronized (INIT_LOCK) {
      // Done here as we now have everything
      mInitState = INIT_DONE;

      // Queued requests are sent in the same order that they were requested
      Pair<EasySmartArgs, EasyOnSmartNativeResult<?>> queuedRequest;
      // The caller already holds INIT_LOCK; Java locks are reentrant, so request() can take it
      // again, and it now sees INIT_DONE and sends right away.
      while ((queuedRequest = mQueuedRequests.poll()) != null) {
        request(queuedRequest.first, (EasyOnSmartNativeResult) queuedRequest.second);
      }
    }
  }

  /**
   * Registers SmartAdResponseDeserializer for the target class on the shared builder and parses
   * with the resulting Gson, so the top-level "ad" object is what fills the type.
   */
  public <T extends EasyBasicSmartResponse> T parseJsonResponse(String rawJson, Class<T> type) {
    Gson                                 gson;
    synchronized (sGsonBuilder) {
      sGsonBuilder.registerTypeAdapter(type, new SmartAdResponseDeserializer());
      // To rework with a TypeToken
      gson = sGsonBuilder.create();
    }
    return gson.fromJson(rawJson, type);
  }

  @SuppressWarnings("Convert2Diamond")
  private <T extends EasyBasicSmartResponse> boolean checkInitBeforeRequest(EasySmartArgs args,
                                                                            EasyOnSmartNativeResult<T> easyOnSmartNativeResult) {
    synchronized (INIT_LOCK) {
      switch (mInitState) {
        // Might be already done
        case INIT_DONE:
          // Or at least started -> request put in queue
        case INIT_STARTED:
          // Request put in queue
          if (mInitState == INIT_STARTED) {
            // Case INIT_DONE falls through to here; only the INIT_STARTED case queues the pair.
            mQueuedRequests.add(new Pair<EasySmartArgs, EasyOnSmartNativeResult<?>>(args, easyOnSmartNativeResult));
          }
          // True only when setup is done. A queued request returns false here and is sent later by
          // finishInit().
          return mInitState == INIT_DONE;
      }

      // NO_INIT ends here: the request is not queued, and request() neither sends it nor calls its
      // callback.
      return false;
    }
  }

  public void requestSASNativeAdElement(EasySmartArgs args, final EasyOnSASNativeResult<SASNativeAdElement> listener) {
    // Checks the state without the lock and does not queue; any state other than INIT_DONE is
    // reported to the listener as an error at once.
    if (mInitState != INIT_DONE) {
      listener.onSmartNativeError(new IllegalStateException("EasySmartQueriesManager not initialized yet"));
      return;
    }

    if (!args.isRequiredDataSet()) {
      listener.onSmartNativeError(new EasyInsufficientDataException());
      return;
    }

    completeArgsTargets(args);

    SASAdPlacement                    sasAdPlacementNative = args.toSASAdPlacement();
    SASNativeAdManager.NativeAdListener nativeAdListener   =
        new SASNativeAdManager.NativeAdListener() {
          @Override public void onNativeAdLoaded(final SASNativeAdElement nativeAdElement) {
            ThreadUtil.postInMainThread(new Runnable() {
              @Override public void run() {
                listener.onSmartNativeSuccess(nativeAdElement);
              }
            });
          }

          @Override public void onNativeAdFailedToLoad(final Exception e) {
            ThreadUtil.postInMainThread(new Runnable() {
              @Override public void run() {
                listener.onSmartNativeError(e);
              }
            });
          }
        };

    // A new SDK manager is made on each call and replaces the field's previous one.
    mSASNativeAdManager = new SASNativeAdManager(context, sasAdPlacementNative);
    // Sets the 5000 ms ad call timeout on the shared SDK configuration, which is global and not
    // scoped to this request.
    SASConfiguration.getSharedInstance().setAdCallTimeout(5000);
    mSASNativeAdManager.setNativeAdListener(nativeAdListener);
    mSASNativeAdManager.loadNativeAd();
  }

  /**
   * Sends the HTTP call only once setup is done; the parsed type comes from the callback's
   * getGenericClass().
   */
  public <T extends EasyBasicSmartResponse> void request(EasySmartArgs args,
                                                         final EasyOnSmartNativeResult<T> easyOnSmartNativeResult) {
    if (checkInitBeforeRequest(args, easyOnSmartNativeResult)) {
      if (!args.isRequiredDataSet()) {
        easyOnSmartNativeResult.onSmartNativeError(new EasyInsufficientDataException());
        return;
      }

      completeArgsTargets(args);

      Uri uri = buildUri(args);

      // enqueue() runs the call asynchronously on OkHttp's threads, so this method returns before
      // any result.
      mOkHttpClient.newCall(new Request.Builder().url(uri.toString()).build())
          .enqueue(new Callback() {
            @Override public void onFailure(Call call, final IOException e) {
              ThreadUtil.postInMainThread(new Runnable() {
                @Override
                public void run() {
                  easyOnSmartNativeResult.onSmartNativeError(e);
                }
              });
            }

            @Override public void onResponse(Call call, final Response response) throws IOException {
              // Reading and parsing the body happen on a separate thread, and results are posted
              // back to the main thread.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    if (response.isSuccessful()) {
                      // string() reads the whole body and closes it, so this branch needs no
                      // separate close().
                      String rawJson = response.body().string();

                      if (TextUtils.isEmpty(rawJson)) {
                        // An empty body counts as "no ad" and goes through the catch below to
                        // onSmartNativeError.
                        throw new EasyNoSmartAdAvailable();
                      }

                      final T nativeAd = parseJsonResponse(rawJson,
                          easyOnSmartNativeResult.getGenericClass());
                      // If the JSON has no "ad" member the parse yields null; the call then throws
                      // and the catch below reports it as an error.
                      nativeAd.setRawJson(rawJson);

                      ThreadUtil.postInMainThread(new Runnable() {
                        @Override
                        public void run() {
                          easyOnSmartNativeResult.onSmartNativeSuccess(nativeAd);
                        }
                      });
                    } else {
                      response.close();
                      throw new EasyNoSmartAdAvailable();
                    }
                  } catch(final Exception e) {
                    ThreadUtil.postInMainThread(new Runnable() {
                      @Override
                      public void run() {
                        easyOnSmartNativeResult.onSmartNativeError(e);
                      }
                    });
                  }
                }
              }).start();
            }
          });
    }
  }

  /**
   * Builds the path from the segments below in order. For example, site 1234, page "home" and
   * format 56 give base/1234/home/56/master/millis/targets/id.
   */
  protected Uri buildUri(EasySmartArgs args) {
    Uri.Builder       builder        = mSmartBaseUrlForCusto.buildUpon();

    // Site
    if (args.isDifferentSiteIdDefined()) {
      // The site id from the arguments takes priority over the SDK's configured one.
      builder.appendPath(String.valueOf(args.getSiteId()));
    } else {
      builder.appendPath(String.valueOf(SASConfiguration.getSharedInstance().getSiteId()));
    }

    // Page
    builder.appendPath(args.getPageId());
    // Format
    builder.appendPath(String.valueOf(args.getFormatId()));
    // Master
    builder.appendPath(args.getMasterValue());
    // Cache bust
    builder.appendPath(String.valueOf(System.currentTimeMillis()));
    // Targets
    builder.appendPath(args.getJoinedTargets());
    // AdvertisingInfoId
    builder.appendPath(getAdvertisingIdInfo());

    // The current-time segment makes each URL unique, so no cached answer can be reused.
    return builder.build();
  }

  @SuppressWarnings({ "TryFinallyCanBeTryWithResources", "TryFinallyCanBeTryWithResources", "TryFinallyCanBeTryWithResources" })
  class SmartAdResponseDeserializer implements JsonDeserializer<EasyBasicSmartResponse> {
    @Override
    public EasyBasicSmartResponse deserialize(JsonElement json, Type typeOfT, final JsonDeserializationContext context)
        throws JsonParseException {
      JsonObject  jsonObject = json.getAsJsonObject();
      JsonElement pageElem   = jsonObject.get("ad");
      // To rework with a TypeToken
      Gson gson = new Gson();
      return gson.fromJson(pageElem, typeOfT);
    }
  }

  /**
   * Unlike the other two entry points, this one does not wait for setup; it loads the banner right
   * away through the SDK.
   */
  public void loadAd(final SASBannerView adBanner, EasySmartArgs args, final SASAdView.AdResponseHandler handler) {
    synchronized (INIT_LOCK) {
      // Before setup is done, the version name and immersive manager are filled in from the
      // banner's context so targets can still be added.
      if (mInitState != INIT_DONE && adBanner.getContext() != null) {
        mVersionName = AppsUtil.getVersionName(adBanner.getContext());
        try {
          // If the immersive manager cannot be obtained, the previous value (possibly null) is
          // kept and immersive targets are skipped.
          mImmersiveManager = EasyImmersiveManager.get(adBanner.getContext());
        } catch (IllegalStateException ignored) {
        }
      }
    }

    completeArgsTargets(args);

    // Default BannerListener is overridden
    EasySASBannerListener adBannerListener = new EasySASBannerListener() {
      @Override
      public void onBannerAdLoaded(SASBannerView pView, SASAdElement pAdElement) {
        if (handler != null) {
          handler.adLoadingCompleted(pAdElement);
        }
      }

      @Override
      public void onBannerAdFailedToLoad(SASBannerView pBanner, Exception pException) {
        if (handler != null) {
          handler.adLoadingFailed(pException);
        }
      }
    };
    adBanner.setBannerListener(adBannerListener);
    adBanner.loadAd(args.toSASAdPlacement());
  }

  /**
   * Adds the version name first, then any immersive targets; null arguments and empty values are
   * skipped.
   */
  public void completeArgsTargets(EasySmartArgs args) {
    if (args != null) {
      //Add targets

      if (!TextUtils.isEmpty(mVersionName)) {
        args.addTarget(mVersionName);
      }

      if (mImmersiveManager != null) {
        List<String> immersiveTargets = mImmersiveManager.getSmartTargets();
        if (!IterUtil.isEmpty(immersiveTargets)) {
          args.addTargets(immersiveTargets);
        }
      }
    }
  }

  public int getSiteId() {
    return SASConfiguration.getSharedInstance().getSiteId();
  }

  /**
   * Set from stored preferences or the background id lookup; stays null if neither gives an id.
   */
  private String mUUID;

  public String getAdvertisingIdInfo() {
    // Null becomes an empty string so the value can always be used as a URL segment.
    return mUUID == null ? "" : mUUID;
  }

  public String getAdvertisingIdInfoMD5() {
    // Hashes the same string that getAdvertisingIdInfo() returns.
    return CryptoUtil.md5(getAdvertisingIdInfo());
  }

  public boolean isAdvertisingInfoIdAvailable() {
    // False both when no id was found and when the id is empty.
    return !TextUtils.isEmpty(mUUID);
  }

  public Uri getSmartBaseUrlForCusto() {
    return mSmartBaseUrlForCusto;
  }

  public void setSmartBaseUrlForCusto(Uri smartBaseUrlForCusto) {
    // Changes the base that buildUri() uses for later requests; a later init() overwrites it with
    // the resource value.
    mSmartBaseUrlForCusto = smartBaseUrlForCusto;
  }
}
