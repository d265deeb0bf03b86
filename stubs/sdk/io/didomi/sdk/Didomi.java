// Stand-in for the Didomi consent SDK entry point: no consent notice service here. initialize()
// builds the SDK's own pieces of the first commit (the Dagger graph under core/injection); where the
// notice would show (setupUI), nothing is shown: the consent is given by default, kept in the shared
// preferences, and the first time the listeners hear that the consent changed. The preferences
// (showPreferences) are a plain dialog: accept all or refuse all.
package io.didomi.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.TCF.TCFRepository;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.core.injection.DaggerDidomiComponent;
import io.didomi.sdk.core.injection.module.ApiEventModule;
import io.didomi.sdk.core.injection.module.ContextModule;
import io.didomi.sdk.core.injection.module.ParameterModule;
import io.didomi.sdk.core.injection.module.SyncModule;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.EventsRepository;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.location.CountryHelper;
import io.didomi.sdk.receivers.LanguageReceiver;
import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.remote.RemoteFilesHelper;
import io.didomi.sdk.resources.LanguagesHelper;
import io.didomi.sdk.resources.ResourcesHelper;
import io.didomi.sdk.ui.UIProvider;
import io.didomi.sdk.ui.UIStateRepository;
import io.didomi.sdk.user.OrganizationUserRepository;
import io.didomi.sdk.user.UserRepository;
import io.didomi.sdk.user.sync.SyncRepository;
import io.didomi.sdk.utils.UserChoicesInfoProvider;

public class Didomi {
    private static Didomi sInstance;

    // Filled by Didomi_MembersInjector (same package).
    ContextHelper contextHelper;
    ConnectivityHelper connectivityHelper;
    HttpRequestHelper httpRequestHelper;
    RemoteFilesHelper remoteFilesHelper;
    DidomiInitializeParameters didomiInitializeParameters;
    ConfigurationRepository configurationRepository;
    CountryHelper countryHelper;
    SharedPreferences sharedPreferences;
    ResourcesHelper resourcesHelper;
    LanguagesHelper languagesHelper;
    VendorRepository vendorRepository;
    TCFRepository tcfRepository;
    ConsentRepository consentRepository;
    UserRepository userRepository;
    ApiEventsRepository apiEventsRepository;
    LanguageReceiver languageReceiver;
    SyncRepository syncRepository;
    UIStateRepository uiStateRepository;
    UIProvider uiProvider;
    UserChoicesInfoProvider userChoicesInfoProvider;
    UserConsentRepository userConsentRepository;

    private final EventsRepository eventsRepository = new EventsRepository();
    private volatile boolean ready;

    public static synchronized Didomi getInstance() {
        if (sInstance == null) {
            sInstance = new Didomi();
        }
        return sInstance;
    }

    /** Builds the SDK's object graph and injects it here. */
    public synchronized void initialize(Application application, DidomiInitializeParameters parameters) {
        if (ready) {
            return;
        }
        DaggerDidomiComponent.builder()
                .apiEventModule(new ApiEventModule(new OrganizationUserRepository()))
                .contextModule(new ContextModule(application))
                .parameterModule(new ParameterModule(parameters))
                .syncModule(new SyncModule(eventsRepository))
                .build()
                .inject(this);
        ready = true;
        Log.i("SDK ready (no consent notice service in this build)");
    }

    public boolean isReady() {
        return ready;
    }

    public void addEventListener(EventListener listener) {
        eventsRepository.addEventListener(listener);
    }

    public void removeEventListener(EventListener listener) {
        eventsRepository.removeEventListener(listener);
    }

    /**
     * No notice is shown (the SDK is started with the activity's application if it was not yet).
     * While no consent is stored, the default consent is recorded and the listeners are told, on the
     * main thread.
     */
    public void setupUI(FragmentActivity activity) {
        if (!ready && activity != null) {
            initialize(activity.getApplication(), new DidomiInitializeParameters(activity.getPackageName()));
        }
        if (ready && consentRepository.createDefaultConsentIfMissing()) {
            final ConsentChangedEvent event = new ConsentChangedEvent();
            new Handler(Looper.getMainLooper()).post(() -> eventsRepository.triggerConsentChanged(event));
        }
    }

    /**
     * A plain preferences screen: "accept all" or "refuse all" stores that choice for every vendor
     * and tells the listeners that the consent changed, on the main thread.
     */
    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.didomi_preferences_title)
                .setMessage(R.string.didomi_preferences_message)
                .setPositiveButton(R.string.didomi_agree_to_all, (dialog, which) -> setConsentForAllVendors(true))
                .setNegativeButton(R.string.didomi_disagree_to_all, (dialog, which) -> setConsentForAllVendors(false))
                .show();
    }

    private void setConsentForAllVendors(boolean enabled) {
        consentRepository.setConsentForAllVendors(enabled);
        final ConsentChangedEvent event = new ConsentChangedEvent();
        new Handler(Looper.getMainLooper()).post(() -> eventsRepository.triggerConsentChanged(event));
    }

    public Boolean getUserConsentStatusForVendor(String vendorId) throws DidomiNotReadyException {
        checkReady();
        return consentRepository.getUserConsentStatusForVendor(vendorId);
    }

    public Boolean getUserConsentStatusForVendorAndRequiredPurposes(String vendorId) throws DidomiNotReadyException {
        checkReady();
        return consentRepository.getUserConsentStatusForVendor(vendorId);
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
    }
}
