/*
 * Runs the splash screen: it binds a delegate service at creation, asks that service to manage the
 * token once a launch is requested, and then routes the user to the home screen, the locality
 * selector or a deep link, depending on the current locality and the intent's data Uri. The launch
 * request and the service binding can happen in either order; mLaunchRequested and
 * onServiceConnected cover both orders. Interstitial ad callbacks share state with the routing: an
 * ad click that opens a link beginning with "ccg" sets mHasInterstitialOpened, and the routing
 * then finishes without opening the home screen. Open events are tagged once per routing, and
 * whether the last launch was offline is kept in UserPreferences.
 */
package com.gardenor.ccgsocle.activities.home;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.INetwork;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.batch.android.Batch;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.Category;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.analytics.ga.HelperGA;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.fragments.errors.SitesApiErrorDialog;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.errors.SiteApiErrorDialogVM;
import com.gardenor.ccgsocle.services.SplashDelegateService;
import com.gardenor.ccgsocle.utils.ReachabilityHelper;
import com.gardenor.ccgsocle.utils.SmartHelper;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.smart.adapters.EasySmartInterstitialAdapter;
import com.gardenor.core.ads.smart.models.EasySmartArgs;
import com.gardenor.core.splash.activities.EasySplashActivity;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Agglomeration;
import com.gardenor.util.collection.IterUtil;

import java.util.concurrent.TimeUnit;

/**
 * Abstract splash base; onServiceConnected registers it as the delegate service's Callbacks
 * target, so the service can reach goToNext and sendNextActivityIntent through this instance.
 */
public abstract class BaseSplashActivity extends EasySplashActivity implements SplashDelegateService.Callbacks {

    private final static String TAG = "SplashActivity";

    /**
     * Any Context works because FLAG_ACTIVITY_NEW_TASK is added; CLEAR_TOP clears activities above
     * an existing SplashActivity. The Uri becomes the intent data, which isDeeplinkAsked and
     * getDeeplink read.
     */
    public static void openMe(Context pContext, Uri pUri) {
        Intent lIntent = new Intent(pContext, SplashActivity.class);
        // The extras of the opener (a push: "from", LOCALYTICS_PUSH) give the open type.
        if (pContext instanceof Activity) {
            lIntent.putExtras(((Activity) pContext).getIntent());
        }
        lIntent.setData(pUri);
        lIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        pContext.startActivity(lIntent);
    }

    /**
     * Binding is local: the cast below holds only if the service returns its LocalBinder, and
     * would throw ClassCastException otherwise.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            SplashDelegateService.LocalBinder lLocalBinder = (SplashDelegateService.LocalBinder) binder;
            mService = lLocalBinder.getServiceInstance();
            mService.setCallbacks(BaseSplashActivity.this);
            // goToNext may have come first: the main flow waited for the service.
            if (mLaunchRequested) {
                mService.manageToken();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    private EasySmartInterstitialAdapter mInterstialAdapter;

    private SplashDelegateService mService;
    private INetwork mNetwork;
    private ILocality mLocalitySelected;

    /**
     * Link from the last ad click, read again by onInterstitialClicked.
     */
    private String mOverridenLink = null;
    /**
     * True once an ad click opened an in-app link; routing then skips MainHomeActivity but still
     * finishes.
     */
    private boolean mHasInterstitialOpened = false;

    private boolean canShowInterstitial = true;
    /**
     * Records that a launch was requested before or after binding, so manageToken runs exactly
     * when both have happened.
     */
    private boolean mLaunchRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        canShowInterstitial = true;

        // Static application flag, cleared on every splash creation.
        BaseMainApplication.sShouldRequestTokenUserAndStuff = false;
        // Batch messages stay in do-not-disturb while the splash lives; onDestroy turns it off
        // again.
        Batch.Messaging.setDoNotDisturbEnabled(true);

        // Bound first thing so the service is likely connected by the time a launch is requested.
        SplashDelegateService.startAndBindMe(this, mConnection);
        // A deep link turns off the delegate's interstitial.
        if (isDeeplinkAsked()) {
            getEasyDelegate().setInterstitialEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bind done in onCreate.
        unbindService(mConnection);
        Batch.Messaging.setDoNotDisturbEnabled(false);
    }

    /**
     * Set to true only when an Open event is actually tagged; nothing here resets it.
     */
    public static boolean sOpenTagSent = false;

    /**
     * The permission check only gates tagging: it passes when READ_PHONE_STATE is granted or
     * denied without a rationale to show, and fails while a rationale should be shown. When
     * offline, only the offline flag is stored and nothing is tagged.
     */
    private void tagOpening() {
        final boolean lReadPhonePermissionsState;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                lReadPhonePermissionsState = true;
            } else {
                // No tag while a rationale should be shown
                lReadPhonePermissionsState = false;
            }
        } else {
            // Permission's been granted
            lReadPhonePermissionsState = true;
        }

        if (lReadPhonePermissionsState) {
            if (!ReachabilityHelper.isConnected(this)) {
                UserPreferences.INSTANCE.setWasOfflineLastTime(this, true);
            } else if (UserPreferences.INSTANCE.wasOfflineLastTime(this)) {
                // Example: last launch offline, now connected: two Open events go out, with
                // session dimensions built with false and then true, and the flag is cleared. A
                // normal online launch sends just the second one.
                TagManager.ga()
                        .event(Category.UX, "Open").label("Open")
                        .customDimens(11, HelperGA.getOpenType(getIntent()))
                        .customDimens(HelperGA.getSessionCustomDims(this, false)).tag();

                TagManager.ga()
                        .event(Category.UX, "Open").label("Open")
                        .customDimens(11, HelperGA.getOpenType(getIntent()))
                        .customDimens(HelperGA.getSessionCustomDims(this, true)).tag();
                UserPreferences.INSTANCE.setWasOfflineLastTime(this, false);

                sOpenTagSent = true;
            } else {
                TagManager.ga()
                        .event(Category.UX, "Open").label("Open")
                        .customDimens(11, HelperGA.getOpenType(getIntent()))
                        .customDimens(HelperGA.getSessionCustomDims(this, true)).tag();
                UserPreferences.INSTANCE.setWasOfflineLastTime(this, false);

                sOpenTagSent = true;
            }
        }
    }

    @Override
    protected void launchMainActivity(boolean pIsInterstitialShown) {
        // mService is set only in onServiceConnected. If the service is not bound yet,
        // onServiceConnected calls manageToken.
        mLaunchRequested = true;
        if (mService != null) {
            mService.manageToken();
        }
    }

    @Override
    public void sendNextActivityIntent() {
        // Tagging happens on every routing, before any branch is chosen.
        tagOpening();
        if (LocalityManager.get().getCurrentLocality() == null && TextUtils.isEmpty("")) {
            // The deep link is saved for later, since the activity finishes before it could be
            // opened here.
            if (isDeeplinkAsked()) {
                UserPreferences.INSTANCE.addUriToOpen(BaseSplashActivity.this, getDeeplink());
            }
            ApiRequestParams.Builder builder = new ApiRequestParams.Builder();
            builder.theaterCode("null");

            // On failure, a known secondary locality still lets the home open; otherwise the error
            // dialog keeps the splash alive.
            ApiObservableCache.INSTANCE.localities(builder.build()).subscribe(new BaseSubscriber<INetwork>() {
                @Override
                public void onFailure(Throwable pThrowable) {
                    if (LocalityManager.get().getCurrentSecondaryLocality() == null) {
                        showErrorDialog();
                    } else {
                        MainHomeActivity.openMe(BaseSplashActivity.this);
                        finish();
                    }
                }

                @Override
                public void next(INetwork lINetwork) {
                    LocalityManager lLocalityManager = LocalityManager.get();
                    if (!IterUtil.isEmpty(lINetwork.getLocalities())) {
                        // Example: if the first locality is an agglomeration with theaters [A, B],
                        // A becomes current; an agglomeration with no theaters stays current
                        // itself. An empty list leaves the current locality unchanged.
                        ILocality lILocality = lINetwork.getLocalities().get(0);
                        if (lILocality instanceof Agglomeration) {
                            Agglomeration lAgglomeration = (Agglomeration) lILocality;
                            if (!IterUtil.isEmpty(lAgglomeration.getTheaters())) {
                                lILocality = lAgglomeration.getTheaters().get(0);
                            }
                        }
                        lLocalityManager.updateCurrentLocality(lILocality);
                    }

                    // Avoids stacking home over a link an ad click already opened; the splash
                    // finishes either way.
                    if (!mHasInterstitialOpened) {
                        MainHomeActivity.openMe(BaseSplashActivity.this);
                    }
                    finish();
                }
            });

        } else if (LocalityManager.get().getCurrentLocality() == null) {
            if (isDeeplinkAsked()) {
                UserPreferences.INSTANCE.addUriToOpen(BaseSplashActivity.this, getDeeplink());
            }
            LocalitySelectorActivity.openFirstTimeEver(BaseSplashActivity.this);
            finish();
        } else {
            if (isDeeplinkAsked()) {
                Uri lUri = getDeeplink();
                // A "theaters" query parameter means the locality list must be refreshed before
                // the link opens; without it the link opens at once.
                if (lUri.getQueryParameter("theaters") == null) {
                    DeepLinkResolver.openFromUri(this, lUri);
                    finish();
                } else {
                    updateLocalityAndOpenDeeplink(lUri);
                }

            } else {
                if (!mHasInterstitialOpened) {
                    MainHomeActivity.openMe(this);
                }
                finish();

            }
        }
    }

    private void showErrorDialog() {
        // commitAllowingStateLoss lets the add go through even when it runs from an async callback
        // after the state was saved.
        getSupportFragmentManager().beginTransaction().add(SitesApiErrorDialog.getInstance(this), "ERROR_DIALOG").commitAllowingStateLoss();
        // Scoped to this activity, so any component that uses this activity as owner gets the same
        // view model and can push progress and cancel events here.
        SiteApiErrorDialogVM vm = ViewModelProviders.of(this).get(SiteApiErrorDialogVM.class);

        vm.getRequestUiModelLD().observe(this, new Observer<ProgressUiModel>() {
            @Override
            public void onChanged(@Nullable ProgressUiModel pProgressUiModel) {
                if (pProgressUiModel != null) {
                    // Done without error opens the home; done with error shows the dialog again
                    // for another try. In-progress updates are ignored.
                    if (pProgressUiModel.getInProgress() == false && !pProgressUiModel.isError()) {
                        MainHomeActivity.openMe(BaseSplashActivity.this);
                        BaseSplashActivity.this.finish();
                    } else if (pProgressUiModel.getInProgress() == false && pProgressUiModel.isError()) {
                        SitesApiErrorDialog.getInstance(BaseSplashActivity.this).show(getSupportFragmentManager(), "ERROR_DIALOG");
                    }
                }
            }

        });
        vm.getCancelLD().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean pBoolean) {
                // Only an explicit true finishes; null or false is ignored.
                if (pBoolean != null && pBoolean) {
                    finish();
                }
            }
        });
    }

    /**
     * The deep link opens whatever the request outcome, so the user is never left on the splash.
     */
    private void updateLocalityAndOpenDeeplink(final Uri deeplink) {
        ApiRequestParams.Builder builder = new ApiRequestParams.Builder();
        builder.theaterCode("null");
        ApiObservableCache.INSTANCE.localities(builder.build())
                .subscribe(new BaseSubscriber<INetwork>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        DeepLinkResolver.openFromUri(BaseSplashActivity.this, deeplink);
                        finish();
                    }

                    @Override
                    public void next(INetwork iNetwork) {
                        LocalityManager lLocalityManager = LocalityManager.get();
                        lLocalityManager.setLocalityList(iNetwork.getLocalities());

                        // Example: with theaters=X and X in the fetched list, X becomes current
                        // before the link opens; with an unknown code the current locality stays
                        // as it was.
                        ILocality lILocality = lLocalityManager.getLocalityWithCode(deeplink.getQueryParameter("theaters"));
                        if (lILocality != null) {
                            lLocalityManager.updateCurrentLocality(lILocality);
                        }
                        DeepLinkResolver.openFromUri(BaseSplashActivity.this, deeplink);
                        finish();
                    }
                });
    }

    @Override
    public void goToNext(boolean isInterstitialShown, boolean pIsFromSuccessTokenUserRequest) {
        // When an interstitial is shown, nothing is launched from here.
        if (!isInterstitialShown) {
            launchMainActivity(pIsFromSuccessTokenUserRequest);
        }
    }

    public Uri getDeeplink() {
        return getIntent().getData();
    }

    /**
     * True only when the intent carries a data Uri, as openMe sets.
     */
    public boolean isDeeplinkAsked() {
        return getIntent() != null && getIntent().getData() != null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        canShowInterstitial = false;
    }

    @Override
    public EasyInterstitialBaseAdapter getInterstitialAdapter() {

        // A new adapter is built on each call and kept in mInterstialAdapter.
        EasySmartArgs args = EasySmartArgs.Builder
                .with(SmartHelper.getInterstitialId(), getResources().getInteger(R.integer.inter_format_id))
                .target("1.4.1")
                .build();
        mInterstialAdapter = new EasySmartInterstitialAdapter(this, args);
        // 15 minutes is 900,000 ms.
        mInterstialAdapter.setIgnoreTimeout(TimeUnit.MINUTES.toMillis(15));

        // Stores every clicked link, but handles in-app only links starting with "ccg" and returns
        // true for those alone, false for others.
        mInterstialAdapter.setAdClickHandler((view, link, pIsDeeplink) -> {
            mOverridenLink = link;
            boolean lIsOurDeeplnk = link.startsWith("ccg");
            if (lIsOurDeeplnk) {
                view.beforeOpen();
                onInterstitialClicked();
            }
            return lIsOurDeeplnk;
        });

        return mInterstialAdapter;
    }

    @Override
    public void onNoInterstitialToLoad() {

    }

    @Override
    public void onInterstitialFailed(Exception pE) {

    }

    @Override
    public Boolean canShowInterstitial() {
        return true;
    }


    @Override
    public boolean canLaunchInterstitial() {
        // False only when all three hold: a deep link is present, its scheme contains "pub", and a
        // current locality exists. Example: scheme "ccgpub" with a locality set gives false; the
        // same link with no locality gives true.
        return !isDeeplinkAsked() || !getDeeplink().getScheme().contains("pub") || LocalityManager.get().getCurrentLocality() == null;
    }

    @Override
    public void onInterstitialLoaded() {
        canShowInterstitial = false;
    }

    @Override
    public void onInterstitialDismissed(int pAnimationDuration) {

    }


    @Override
    public void onInterstitialClicked() {
        // Opening the link here and setting the flag makes the later routing finish without
        // opening the home on top.
        if (mOverridenLink.startsWith("ccg")) {
            mHasInterstitialOpened = true;
            DeepLinkResolver.openFromUri(this, Uri.parse(mOverridenLink));
        }
    }
}
