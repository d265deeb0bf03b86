/*
 * Dagger component that wires an object graph and fills a Didomi instance with it. Builder
 * collects the modules, defaulting the ones that need no arguments, and the constructor hands them
 * to initialize, which wraps factories in DoubleCheck providers stored in fields. Nothing is built
 * there: each field's object is created on its first get() and reused afterwards, so every Didomi
 * injected through one component shares the same instances. inject then calls
 * Didomi_MembersInjector once per dependency, and those get() calls are what trigger construction.
 */
package io.didomi.sdk.core.injection;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.didomi.sdk.ConsentRepository;
import io.didomi.sdk.ContextHelper;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.Didomi_MembersInjector;
import io.didomi.sdk.TCF.TCFRepository;
import io.didomi.sdk.UserConsentRepository;
import io.didomi.sdk.UserConsentRepository_Factory;
import io.didomi.sdk.VendorRepository;
import io.didomi.sdk.apiEvents.ApiEventsRepository;
import io.didomi.sdk.config.ConfigurationRepository;
import io.didomi.sdk.core.injection.module.ApiEventModule;
import io.didomi.sdk.core.injection.module.ApiEventModule_ProvideApiEventsRepository$android_releaseFactory;
import io.didomi.sdk.core.injection.module.ConfigurationModule;
import io.didomi.sdk.core.injection.module.ConfigurationModule_ProvideConfigurationRepositoryFactory;
import io.didomi.sdk.core.injection.module.ConsentModule;
import io.didomi.sdk.core.injection.module.ConsentModule_ProvideConsentRepositoryFactory;
import io.didomi.sdk.core.injection.module.ContextModule;
import io.didomi.sdk.core.injection.module.ContextModule_ProvideContextFactory;
import io.didomi.sdk.core.injection.module.ContextModule_ProvideLanguageReceiverFactory;
import io.didomi.sdk.core.injection.module.ContextModule_ProvideSharedPreferencesFactory;
import io.didomi.sdk.core.injection.module.HelperModule;
import io.didomi.sdk.core.injection.module.HelperModule_ProvideConnectivityHelperFactory;
import io.didomi.sdk.core.injection.module.HelperModule_ProvideContextHelperFactory;
import io.didomi.sdk.core.injection.module.HelperModule_ProvideHttpRequestHelperFactory;
import io.didomi.sdk.core.injection.module.HelperModule_ProvideRemoteFilesHelperFactory;
import io.didomi.sdk.core.injection.module.HelperModule_ProvideResourcesHelperFactory;
import io.didomi.sdk.core.injection.module.ParameterModule;
import io.didomi.sdk.core.injection.module.ParameterModule_ProvideDidomiInitializeParameters$android_releaseFactory;
import io.didomi.sdk.core.injection.module.ProviderModule;
import io.didomi.sdk.core.injection.module.ProviderModule_ProvideUIProvider$android_releaseFactory;
import io.didomi.sdk.core.injection.module.ProviderModule_ProvideUserChoicesInfoProvider$android_releaseFactory;
import io.didomi.sdk.core.injection.module.RepositoryModule;
import io.didomi.sdk.core.injection.module.RepositoryModule_ProvideTcfRepositoryFactory;
import io.didomi.sdk.core.injection.module.RepositoryModule_ProvideUIStateRepositoryFactory;
import io.didomi.sdk.core.injection.module.RepositoryModule_ProvideVendorRepositoryFactory;
import io.didomi.sdk.core.injection.module.SyncModule;
import io.didomi.sdk.core.injection.module.SyncModule_ProvideSyncRepository$android_releaseFactory;
import io.didomi.sdk.location.CountryHelper;
import io.didomi.sdk.location.CountryHelper_Factory;
import io.didomi.sdk.location.LocationHelper_Factory;
import io.didomi.sdk.receivers.LanguageReceiver;
import io.didomi.sdk.remote.ConnectivityHelper;
import io.didomi.sdk.remote.HttpRequestHelper;
import io.didomi.sdk.remote.RemoteFilesHelper;
import io.didomi.sdk.resources.LanguagesHelper;
import io.didomi.sdk.resources.LanguagesHelper_Factory;
import io.didomi.sdk.resources.ResourcesHelper;
import io.didomi.sdk.ui.UIProvider;
import io.didomi.sdk.ui.UIStateRepository;
import io.didomi.sdk.user.UserRepository;
import io.didomi.sdk.user.UserRepository_Factory;
import io.didomi.sdk.user.sync.SyncRepository;
import io.didomi.sdk.utils.UserChoicesInfoProvider;

import javax.inject.Provider;

public final class DaggerDidomiComponent implements DidomiComponent {
  /**
   * Android Context from ContextModule. It is never injected into Didomi itself and only feeds
   * other factories.
   */
  private Provider<Context> context;

  /**
   * Cached parameters from ParameterModule, shared by the contextHelper and
   * configurationRepository factories and by Didomi itself.
   */
  private Provider<DidomiInitializeParameters> initializeParameters;

  private Provider<ContextHelper> contextHelper;

  private Provider<ConnectivityHelper> connectivityHelper;

  private Provider<HttpRequestHelper> httpRequestHelper;

  private Provider<RemoteFilesHelper> remoteFilesHelper;

  private Provider<ConfigurationRepository> configurationRepository;

  private Provider<CountryHelper> countryHelper;

  /**
   * Built from ContextModule alone, not from the context provider; consentRepository and
   * userRepository read it.
   */
  private Provider<SharedPreferences> sharedPreferences;

  private Provider<ResourcesHelper> resourcesHelper;

  private Provider<LanguagesHelper> languagesHelper;

  private Provider<VendorRepository> vendorRepository;

  private Provider<TCFRepository> tcfRepository;

  private Provider<ConsentRepository> consentRepository;

  private Provider<UserRepository> userRepository;

  private Provider<ApiEventsRepository> apiEventsRepository;

  private Provider<LanguageReceiver> languageReceiver;

  private Provider<SyncRepository> syncRepository;

  private Provider<UIStateRepository> uiStateRepository;

  private Provider<UIProvider> uIProvider;

  private Provider<UserChoicesInfoProvider> userChoicesInfoProvider;

  /**
   * Assigned last, because its factory needs consentRepository, userRepository and
   * vendorRepository to be assigned first.
   */
  private Provider<UserConsentRepository> userConsentRepository;

  /**
   * Private, so instances come only from Builder.build(), which has already checked or defaulted
   * all nine modules.
   */
  private DaggerDidomiComponent(ApiEventModule apiEventModuleParam,
      HelperModule helperModuleParam, ContextModule contextModuleParam,
      ParameterModule parameterModuleParam, RepositoryModule repositoryModuleParam,
      ConfigurationModule configurationModuleParam, ConsentModule consentModuleParam,
      ProviderModule providerModuleParam, SyncModule syncModuleParam) {

    initialize(apiEventModuleParam, helperModuleParam, contextModuleParam, parameterModuleParam, repositoryModuleParam, configurationModuleParam, consentModuleParam, providerModuleParam, syncModuleParam);

  }

  /**
   * Entry point: the four required modules must be set on the returned Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields it depends on, so those fields
   * must already be assigned, or the factory is handed null. For example, contextHelper at the
   * third step needs context and initializeParameters from the two steps before it, and
   * apiEventsRepository needs seven providers assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApiEventModule apiEventModuleParam,
      final HelperModule helperModuleParam, final ContextModule contextModuleParam,
      final ParameterModule parameterModuleParam, final RepositoryModule repositoryModuleParam,
      final ConfigurationModule configurationModuleParam, final ConsentModule consentModuleParam,
      final ProviderModule providerModuleParam, final SyncModule syncModuleParam) {
    // DoubleCheck.provider makes each field a lazy, thread-safe singleton: the wrapped factory
    // runs on the first get() only.
    this.context = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    this.initializeParameters = DoubleCheck.provider(ParameterModule_ProvideDidomiInitializeParameters$android_releaseFactory.create(parameterModuleParam));
    this.contextHelper = DoubleCheck.provider(HelperModule_ProvideContextHelperFactory.create(helperModuleParam, context, initializeParameters));
    this.connectivityHelper = DoubleCheck.provider(HelperModule_ProvideConnectivityHelperFactory.create(helperModuleParam, context));
    this.httpRequestHelper = DoubleCheck.provider(HelperModule_ProvideHttpRequestHelperFactory.create(helperModuleParam, contextHelper));
    // Depends on three providers assigned above it: context, connectivityHelper and
    // httpRequestHelper.
    this.remoteFilesHelper = DoubleCheck.provider(HelperModule_ProvideRemoteFilesHelperFactory.create(helperModuleParam, context, connectivityHelper, httpRequestHelper));
    // configurationRepository feeds many later steps (country, languages, vendor, TCF, consent,
    // API events and sync), so it must come before all of them.
    this.configurationRepository = DoubleCheck.provider(ConfigurationModule_ProvideConfigurationRepositoryFactory.create(configurationModuleParam, context, contextHelper, initializeParameters, remoteFilesHelper));
    // LocationHelper_Factory is passed in directly without a DoubleCheck wrapper, unlike every
    // other dependency in this method.
    this.countryHelper = DoubleCheck.provider(CountryHelper_Factory.create(configurationRepository, connectivityHelper, httpRequestHelper, LocationHelper_Factory.create(context)));
    // It sits here only because consentRepository and userRepository need it; it depends on no
    // other provider.
    this.sharedPreferences = DoubleCheck.provider(ContextModule_ProvideSharedPreferencesFactory.create(contextModuleParam));
    this.resourcesHelper = DoubleCheck.provider(HelperModule_ProvideResourcesHelperFactory.create(helperModuleParam, context));
    // languagesHelper must come before vendorRepository and consentRepository, which both take it.
    this.languagesHelper = DoubleCheck.provider(LanguagesHelper_Factory.create(configurationRepository, resourcesHelper));
    this.vendorRepository = DoubleCheck.provider(RepositoryModule_ProvideVendorRepositoryFactory.create(repositoryModuleParam, configurationRepository, languagesHelper));
    this.tcfRepository = DoubleCheck.provider(RepositoryModule_ProvideTcfRepositoryFactory.create(repositoryModuleParam, configurationRepository));
    // consentRepository combines five providers, so sharedPreferences, vendorRepository,
    // configurationRepository, tcfRepository and languagesHelper must all be assigned first.
    this.consentRepository = DoubleCheck.provider(ConsentModule_ProvideConsentRepositoryFactory.create(consentModuleParam, sharedPreferences, vendorRepository, configurationRepository, tcfRepository, languagesHelper));
    this.userRepository = DoubleCheck.provider(UserRepository_Factory.create(sharedPreferences));
    // API events depend on consentRepository and userRepository, so this step cannot move above
    // the two lines before it.
    this.apiEventsRepository = DoubleCheck.provider(ApiEventModule_ProvideApiEventsRepository$android_releaseFactory.create(apiEventModuleParam, contextHelper, countryHelper, connectivityHelper, httpRequestHelper, configurationRepository, consentRepository, userRepository));
    this.languageReceiver = DoubleCheck.provider(ContextModule_ProvideLanguageReceiverFactory.create(contextModuleParam));
    this.syncRepository = DoubleCheck.provider(SyncModule_ProvideSyncRepository$android_releaseFactory.create(syncModuleParam, configurationRepository, httpRequestHelper, consentRepository));
    // uiStateRepository and userChoicesInfoProvider take nothing but their module, so they can sit
    // anywhere in this method.
    this.uiStateRepository = DoubleCheck.provider(RepositoryModule_ProvideUIStateRepositoryFactory.create(repositoryModuleParam));
    this.uIProvider = DoubleCheck.provider(ProviderModule_ProvideUIProvider$android_releaseFactory.create(providerModuleParam, contextHelper));
    this.userChoicesInfoProvider = DoubleCheck.provider(ProviderModule_ProvideUserChoicesInfoProvider$android_releaseFactory.create(providerModuleParam));
    // Uses the same cached consent, user and vendor providers as the fields Didomi receives, so
    // the injected objects are shared instances, not separate ones.
    this.userConsentRepository = DoubleCheck.provider(UserConsentRepository_Factory.create(consentRepository, userRepository, vendorRepository));
  }

  /**
   * Every call reruns the full injection; because the providers are DoubleCheck, a second Didomi
   * receives the same instances as the first.
   */
  @Override
  public void inject(Didomi didomi) {
    injectDidomi(didomi);
  }

  /**
   * Calls every setter of Didomi_MembersInjector with the matching provider's cached value. The
   * first get() on each provider triggers its construction, so the first injection is where the
   * objects are actually built.
   */
  private Didomi injectDidomi(Didomi instance) {
    Didomi_MembersInjector.injectContextHelper(instance, contextHelper.get());
    Didomi_MembersInjector.injectConnectivityHelper(instance, connectivityHelper.get());
    Didomi_MembersInjector.injectHttpRequestHelper(instance, httpRequestHelper.get());
    Didomi_MembersInjector.injectRemoteFilesHelper(instance, remoteFilesHelper.get());
    // The parameters come from the same cached provider that was handed to the contextHelper and
    // configurationRepository factories.
    Didomi_MembersInjector.injectDidomiInitializeParameters(instance, initializeParameters.get());
    Didomi_MembersInjector.injectConfigurationRepository(instance, configurationRepository.get());
    Didomi_MembersInjector.injectCountryHelper(instance, countryHelper.get());
    Didomi_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    Didomi_MembersInjector.injectResourcesHelper(instance, resourcesHelper.get());
    Didomi_MembersInjector.injectLanguagesHelper(instance, languagesHelper.get());
    Didomi_MembersInjector.injectVendorRepository(instance, vendorRepository.get());
    Didomi_MembersInjector.injectTcfRepository(instance, tcfRepository.get());
    Didomi_MembersInjector.injectConsentRepository(instance, consentRepository.get());
    Didomi_MembersInjector.injectUserRepository(instance, userRepository.get());
    Didomi_MembersInjector.injectApiEventsRepository(instance, apiEventsRepository.get());
    Didomi_MembersInjector.injectLanguageReceiver(instance, languageReceiver.get());
    Didomi_MembersInjector.injectSyncRepository(instance, syncRepository.get());
    Didomi_MembersInjector.injectUiStateRepository(instance, uiStateRepository.get());
    Didomi_MembersInjector.injectUiProvider(instance, uIProvider.get());
    Didomi_MembersInjector.injectUserChoicesInfoProvider(instance, userChoicesInfoProvider.get());
    Didomi_MembersInjector.injectUserConsentRepository(instance, userConsentRepository.get());
    // Returns the same instance it was given, now with all its fields filled.
    return instance;
  }

  /**
   * Collects the nine modules: four are required, and the other five fall back to new default
   * instances in build().
   */
  public static final class Builder {
    private ApiEventModule apiEventModule;

    private HelperModule helperModule;

    private ContextModule contextModule;

    private ParameterModule parameterModule;

    private RepositoryModule repositoryModule;

    private ConfigurationModule configurationModule;

    private ConsentModule consentModule;

    private ProviderModule providerModule;

    private SyncModule syncModule;

    /**
     * Private, so the only way in is DaggerDidomiComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull instead of leaving the check to
     * build().
     */
    public Builder apiEventModule(ApiEventModule apiEventModule) {
      this.apiEventModule = Preconditions.checkNotNull(apiEventModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder parameterModule(ParameterModule parameterModule) {
      this.parameterModule = Preconditions.checkNotNull(parameterModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder consentModule(ConsentModule consentModule) {
      this.consentModule = Preconditions.checkNotNull(consentModule);
      return this;
    }

    /**
     * There is no setter for providerModule, so build() always creates a fresh ProviderModule.
     */
    public Builder syncModule(SyncModule syncModule) {
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    /**
     * The required modules are apiEvent, context, parameter and sync; a missing one makes
     * checkBuilderRequirement throw IllegalStateException naming that module class. The rest are
     * defaulted through their no-argument constructors.
     */
    public DidomiComponent build() {
      Preconditions.checkBuilderRequirement(apiEventModule, ApiEventModule.class);
      // Defaults only fill in nulls, so a module the caller set is never replaced.
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(parameterModule, ParameterModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (consentModule == null) {
        this.consentModule = new ConsentModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      Preconditions.checkBuilderRequirement(syncModule, SyncModule.class);
      // build() can be called more than once, and each call creates a new component with its own
      // DoubleCheck caches, so instances are not shared across components.
      return new DaggerDidomiComponent(apiEventModule, helperModule, contextModule, parameterModule, repositoryModule, configurationModule, consentModule, providerModule, syncModule);
    }
  }
}
