/*
 * Builds and holds the application-wide object graph. The builder fills in default modules or
 * demands the required ones. The constructor keeps the two modules its getters read at call time,
 * and initialize wires everything else into a chain of providers. Nearly every provider is wrapped
 * with DoubleCheck, so its object is created on the first request and then reused for the life of
 * this component. Getters call get() on the matching provider, except getApiClient and getClient,
 * which ask their module on each call. The provider fields stay null until initialize has run.
 */
package inappmessaging.component;

import android.app.Application;

import com.google.firebase.inappmessaging.dagger.internal.DoubleCheck;
import com.google.firebase.inappmessaging.dagger.internal.Preconditions;

import io.grpc.f_2;

import javax.inject.Provider;

import core.Analytics;
import core.AnalyticsFactory;
import core.Config;
import core.ConfigFactory;
import core.Firebase;
import core.FirebaseFactory;
import core.ImpressionManager;
import core.ProtoStore;
import core.RateLimiter;
import core.RateLimiterFactory;
import core.Settings;
import core.Storage;
import core.TriggerService;
import core.TriggerServiceFactory;

import modules.AppModule;
import modules.CacheFactory;
import modules.ChannelFactory;
import modules.ClientModule;
import modules.ClientProviderFactory;
import modules.ClockFactory;
import modules.ContextModuleProvider;
import modules.DataModule;
import modules.DispatcherFactory;
import modules.DisplayFactory;
import modules.FileFactory;
import modules.HolderModule;
import modules.IdFactory;
import modules.ImageLoaderFactory;
import modules.ImageModule;
import modules.ImpressionFactory;
import modules.KeyFactory;
import modules.NetworkModule;
import modules.NetworkProvider;
import modules.OverrideModule;
import modules.ProtoStoreFactory;
import modules.RateLimitModule;
import modules.SchedulerFactory;
import modules.StorageFactory;
import modules.StorageModule;
import modules.TimerFactory;
import modules.TokenFactory;
import modules.TriggerModule;
import modules.UrlFactory;

import timing.Timer;

import model.Client;
import model.Sdk;
import model.SdkFactory;

import api.ApiClient;

import images.ImageLoader;

import time.Clock;

import streams.Supplier;

public final class AppComponentImpl implements AppComponent {
  public Provider<f_2> channelProvider;

  public Provider<Settings> displayProvider;

  public Provider<Application> applicationProvider;

  /**
   * Backs getAppKey, and is built from dataModule and the Application provider.
   */
  public Provider<Supplier<String>> tokenProvider;

  /**
   * Holds the Clock that getClock returns, built by DispatcherFactory from imageModule.
   */
  public Provider<Clock> dispatcherProvider;

  /**
   * A Timer from storageModule. It and the next two Timer providers are passed to FirebaseFactory,
   * in that order.
   */
  public Provider<Timer> clockProvider;

  /**
   * Kept as a field because getApiClient passes it to HolderModule.provide on every call rather
   * than using a cached provider.
   */
  public final OverrideModule module;

  public Provider<Config> configProvider;

  public Provider<Analytics> analyticsProvider;

  public Provider<TriggerService> triggerServiceProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<Firebase> firebaseProvider;

  public Provider<RateLimiter> rateLimiterProvider;

  /**
   * Backs getToken, and is built from triggerModule alone.
   */
  public Provider<Supplier<String>> urlProvider;

  public Provider<Supplier<String>> idProvider;

  /**
   * Created once in initialize and not wrapped in DoubleCheck. The same instance is handed to both
   * the rate limiter factory and the config factory.
   */
  public HolderModule holder;

  /**
   * Kept as a field because getClient asks ClientProviderFactory for a Client from it on every
   * call.
   */
  public final ContextModuleProvider contextModule;

  public Provider<Sdk> sdkProvider;

  public Provider<Timer> timerProvider;

  public Provider<Timer> schedulerProvider;

  public Provider<ImpressionManager> impressionProvider;

  /**
   * The three Storage providers all come from rateLimitModule and the Application. cacheProvider
   * feeds the rate limiter, fileProvider feeds Config, and storageProvider feeds Analytics.
   */
  public Provider<Storage> cacheProvider;

  public Provider<ProtoStore> storeProvider;

  public Provider<Storage> fileProvider;

  public Provider<Storage> storageProvider;

  /**
   * Built from appModule and consumed only by ChannelFactory; no getter exposes it.
   */
  public Provider<String> keyProvider;

  /**
   * Only module and contextModule are stored, for later getter calls. The other eight modules are
   * used during wiring and then dropped.
   */
  public AppComponentImpl(
      AppModule appModule,
      StorageModule storageModule,
      NetworkModule networkModule,
      DataModule dataModule,
      TriggerModule triggerModule,
      ClientModule clientModule,
      RateLimitModule rateLimitModule,
      OverrideModule module,
      ContextModuleProvider contextModule,
      ImageModule imageModule) {

    this.module = module;
    this.contextModule = contextModule;
    initialize(
        appModule,
        storageModule,
        networkModule,
        dataModule,
        triggerModule,
        clientModule,
        rateLimitModule,
        module,
        contextModule,
        imageModule);
  }

  /**
   * Entry point for assembly; AppComponentBuilder.build decides which modules are defaulted and
   * which are mandatory.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public Clock getClock() {
    return dispatcherProvider.get();
  }

  @Override
  public RateLimiter getRateLimiter() {
    return rateLimiterProvider.get();
  }

  @Override
  public Supplier<String> getToken() {
    // Served by urlProvider, so the value originates in triggerModule.
    return urlProvider.get();
  }

  @Override
  public f_2 getChannel() {
    return channelProvider.get();
  }

  @Override
  public TriggerService getTriggerService() {
    return triggerServiceProvider.get();
  }

  @Override
  public Sdk getSdk() {
    return sdkProvider.get();
  }

  @Override
  public Firebase getFirebase() {
    return firebaseProvider.get();
  }

  @Override
  public ApiClient getApiClient() {
    // Not cached by this component. Whether repeated calls return the same ApiClient depends on
    // what HolderModule.provide returns each time.
    return HolderModule.provide(module);
  }

  @Override
  public Settings getSettings() {
    return displayProvider.get();
  }

  @Override
  public ProtoStore getProtoStore() {
    return storeProvider.get();
  }

  @Override
  public Config getConfig() {
    return configProvider.get();
  }

  @Override
  public Supplier<String> getAppKey() {
    // Served by tokenProvider, the supplier built from dataModule and the Application.
    return tokenProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public Client getClient() {
    // Like getApiClient, this skips provider caching and asks the context module again on each
    // call.
    return ClientProviderFactory.provide(contextModule);
  }

  @Override
  public ImpressionManager getImpressionManager() {
    return impressionProvider.get();
  }

  @Override
  public Supplier<String> getProjectId() {
    return idProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    return analyticsProvider.get();
  }

  /**
   * Order matters because each factory receives the provider fields it depends on as arguments. A
   * provider must be assigned before any line that passes it. Moving a line above its inputs would
   * hand a null reference to that factory.
   */
  private void initialize(
      final AppModule appModule,
      final StorageModule storageModule,
      final NetworkModule networkModule,
      final DataModule dataModule,
      final TriggerModule triggerModule,
      final ClientModule clientModule,
      final RateLimitModule rateLimitModule,
      final OverrideModule module,
      final ContextModuleProvider contextModule,
      final ImageModule imageModule) {
    // Assigned first because the trigger service, app-key supplier, rate limiter and all three
    // Storage providers read the Application through it.
    this.applicationProvider =
        DoubleCheck.provider(NetworkProvider.create(networkModule));
    this.triggerServiceProvider =
        DoubleCheck.provider(
            TriggerServiceFactory.create(applicationProvider));
    // Must precede channelProvider, whose factory takes it.
    this.keyProvider =
        DoubleCheck.provider(KeyFactory.create(appModule));
    this.channelProvider =
        DoubleCheck.provider(ChannelFactory.create(appModule, keyProvider));
    this.clockProvider = DoubleCheck.provider(ClockFactory.create(storageModule));
    this.timerProvider = DoubleCheck.provider(TimerFactory.create(storageModule));
    this.schedulerProvider =
        DoubleCheck.provider(SchedulerFactory.create(storageModule));
    // Depends on the three Timer providers assigned just above; reordering those lines below this
    // one would pass nulls.
    this.firebaseProvider =
        DoubleCheck.provider(FirebaseFactory.create(clockProvider, timerProvider, schedulerProvider));
    this.tokenProvider =
        DoubleCheck.provider(TokenFactory.create(dataModule, applicationProvider));
    this.urlProvider =
        DoubleCheck.provider(UrlFactory.create(triggerModule));
    this.storeProvider =
        DoubleCheck.provider(ProtoStoreFactory.create(triggerModule));
    // imageLoaderProvider feeds impressionProvider, which in turn feeds idProvider, so these three
    // assignments must keep this sequence.
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoaderFactory.create(imageModule));
    this.impressionProvider =
        DoubleCheck.provider(ImpressionFactory.create(clientModule, imageLoaderProvider));
    this.idProvider =
        DoubleCheck.provider(IdFactory.create(clientModule, impressionProvider));
    this.dispatcherProvider =
        DoubleCheck.provider(DispatcherFactory.create(imageModule));
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(rateLimitModule, applicationProvider));
    // Must come before the rate limiter and config providers that both take this holder.
    this.holder = HolderModule.create(module);
    this.rateLimiterProvider =
        DoubleCheck.provider(
            RateLimiterFactory.create(cacheProvider, applicationProvider, holder));
    this.fileProvider = DoubleCheck.provider(FileFactory.create(rateLimitModule, applicationProvider));
    this.storageProvider = DoubleCheck.provider(StorageFactory.create(rateLimitModule, applicationProvider));
    this.analyticsProvider =
        DoubleCheck.provider(
            AnalyticsFactory.create(storageProvider));
    // Takes no inputs, so its place in the sequence is unconstrained.
    this.sdkProvider = DoubleCheck.provider(SdkFactory.create());
    this.configProvider = DoubleCheck.provider(ConfigFactory.create(fileProvider, holder));
    // Settings come from networkModule, the same module that supplies the Application.
    this.displayProvider = DoubleCheck.provider(DisplayFactory.create(networkModule));
  }

  /**
   * Collects modules before build. The fields start null, and build treats null as unset.
   */
  public static final class AppComponentBuilder {
    public AppModule appModule;

    public StorageModule storageModule;

    public NetworkModule networkModule;

    public DataModule dataModule;

    public TriggerModule triggerModule;

    public ClientModule clientModule;

    public RateLimitModule rateLimitModule;

    public OverrideModule overrideModule;

    public ContextModuleProvider contextModule;

    public ImageModule imageModule;

    /**
     * Each setter rejects null immediately through checkNotNull, then returns this so calls can be
     * chained.
     */
    public AppComponentBuilder setClientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public AppComponentBuilder setImageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public AppComponentBuilder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Seven modules fall back to fresh default instances when unset. networkModule, triggerModule
     * and imageModule have no default, and build fails if any of them was never set. Example:
     * setting only the network and image modules still fails, at the triggerModule check, before
     * any component is created.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      Preconditions.checkBuilderRequirement(triggerModule, TriggerModule.class);
      if (clientModule == null) {
        this.clientModule = new ClientModule();
      }
      if (rateLimitModule == null) {
        this.rateLimitModule = new RateLimitModule();
      }
      if (overrideModule == null) {
        this.overrideModule = new OverrideModule();
      }
      if (contextModule == null) {
        this.contextModule = new ContextModuleProvider();
      }
      Preconditions.checkBuilderRequirement(imageModule, ImageModule.class);
      return new AppComponentImpl(
          appModule,
          storageModule,
          networkModule,
          dataModule,
          triggerModule,
          clientModule,
          rateLimitModule,
          overrideModule,
          contextModule,
          imageModule);
    }

    public AppComponentBuilder setDataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder setTriggerModule(TriggerModule triggerModule) {
      this.triggerModule = Preconditions.checkNotNull(triggerModule);
      return this;
    }

    public AppComponentBuilder setRateLimitModule(RateLimitModule rateLimitModule) {
      this.rateLimitModule = Preconditions.checkNotNull(rateLimitModule);
      return this;
    }

    public AppComponentBuilder setContextModule(ContextModuleProvider contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public AppComponentBuilder setStorageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public AppComponentBuilder setOverrideModule(OverrideModule overrideModule) {
      this.overrideModule = Preconditions.checkNotNull(overrideModule);
      return this;
    }
  }
}
