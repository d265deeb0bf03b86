/*
 * Static setters that write each dependency straight into a field of a Didomi instance, one setter
 * per field. DaggerDidomiComponent.injectDidomi calls all of them in turn, passing the objects its
 * providers return, so a Didomi is complete only after that whole sequence has run. The setters do
 * no checking and keep no state, so calling one again simply replaces the earlier reference.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import io.didomi.sdk.TCF.TCFRepository;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.location.CountryHelper;
import io.didomi.sdk.receivers.LanguageReceiver;
import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.remote.RemoteFilesHelper;
import io.didomi.sdk.resources.LanguagesHelper;
import io.didomi.sdk.resources.ResourcesHelper;
import io.didomi.sdk.ui.UIProvider;
import io.didomi.sdk.ui.UIStateRepository;
import io.didomi.sdk.user.UserRepository;
import io.didomi.sdk.user.sync.SyncRepository;
import io.didomi.sdk.utils.UserChoicesInfoProvider;

public final class Didomi_MembersInjector {
  /**
   * The field is assigned from another class, so it cannot be private in Didomi; making it private
   * would break this setter.
   */
  public static void injectContextHelper(Didomi instance, ContextHelper contextHelper) {
    instance.contextHelper = contextHelper;
  }

  public static void injectConnectivityHelper(Didomi instance,
      ConnectivityHelper connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  public static void injectHttpRequestHelper(Didomi instance, HttpRequestHelper httpRequestHelper) {
    instance.httpRequestHelper = httpRequestHelper;
  }

  public static void injectRemoteFilesHelper(Didomi instance,
      RemoteFilesHelper remoteFilesHelper) {
    instance.remoteFilesHelper = remoteFilesHelper;
  }

  /**
   * The value comes from the ParameterModule that DaggerDidomiComponent.Builder requires, through
   * a cached provider.
   */
  public static void injectDidomiInitializeParameters(Didomi instance,
      DidomiInitializeParameters didomiInitializeParameters) {
    instance.didomiInitializeParameters = didomiInitializeParameters;
  }

  public static void injectConfigurationRepository(Didomi instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectCountryHelper(Didomi instance, CountryHelper countryHelper) {
    instance.countryHelper = countryHelper;
  }

  /**
   * In DaggerDidomiComponent this is the same cached SharedPreferences that consentRepository and
   * userRepository were built from.
   */
  public static void injectSharedPreferences(Didomi instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectResourcesHelper(Didomi instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectLanguagesHelper(Didomi instance, LanguagesHelper languagesHelper) {
    instance.languagesHelper = languagesHelper;
  }

  /**
   * The VendorRepository given here is the one the component also hands to the consent and
   * user-consent repositories.
   */
  public static void injectVendorRepository(Didomi instance, VendorRepository vendorRepository) {
    instance.vendorRepository = vendorRepository;
  }

  public static void injectTcfRepository(Didomi instance, TCFRepository tcfRepository) {
    instance.tcfRepository = tcfRepository;
  }

  public static void injectConsentRepository(Didomi instance,
      ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }

  public static void injectUserRepository(Didomi instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The ApiEventsRepository passed in by the component was built from the consent, user, country
   * and HTTP providers whose values the other setters receive.
   */
  public static void injectApiEventsRepository(Didomi instance,
      ApiEventsRepository apiEventsRepository) {
    instance.apiEventsRepository = apiEventsRepository;
  }

  /**
   * The LanguageReceiver is only stored here; nothing in this setter registers it.
   */
  public static void injectLanguageReceiver(Didomi instance, LanguageReceiver languageReceiver) {
    instance.languageReceiver = languageReceiver;
  }

  public static void injectSyncRepository(Didomi instance, SyncRepository syncRepository) {
    instance.syncRepository = syncRepository;
  }

  public static void injectUiStateRepository(Didomi instance,
      UIStateRepository uiStateRepository) {
    instance.uiStateRepository = uiStateRepository;
  }

  /**
   * The component builds this UIProvider from the same ContextHelper that injectContextHelper
   * receives.
   */
  public static void injectUiProvider(Didomi instance, UIProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }

  public static void injectUserChoicesInfoProvider(Didomi instance,
      UserChoicesInfoProvider userChoicesInfoProvider) {
    instance.userChoicesInfoProvider = userChoicesInfoProvider;
  }

  /**
   * This is the last setter injectDidomi calls; the value shares its consent, user and vendor
   * repositories with the fields set earlier.
   */
  public static void injectUserConsentRepository(Didomi instance,
      UserConsentRepository userConsentRepository) {
    instance.userConsentRepository = userConsentRepository;
  }
}
