/*
 * Builds the messaging-level graph on top of an AppComponent. Each app-level object is reached
 * through a small adapter Provider that calls the matching AppComponent getter and rejects null.
 * initialize chains those adapters with module-derived factories into SDK options, SDK context and
 * SDK client, then the trigger manager, the bindings and finally the display manager, each cached
 * with DoubleCheck. getDisplayManager returns that cached manager, while getDependencies assembles
 * a fresh Dependencies bundle on every call. The builder demands all five inputs before
 * construction.
 */
package inappmessaging.component;

import android.app.Application;

import com.google.firebase.inappmessaging.dagger.internal.DoubleCheck;
import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.InstanceFactory;
import com.google.firebase.inappmessaging.dagger.internal.Preconditions;

import io.grpc.f_2;

import javax.inject.Provider;

import api.ApiClient;

import core.Analytics;
import core.Bindings;
import core.Config;
import core.ContextFactory;
import core.Dependencies;
import core.DisplayDependencies;
import core.Firebase;
import core.ImpressionManager;
import core.ProtoStore;
import core.RateLimiter;
import core.SdkClient;
import core.SdkContext;
import core.SdkModule;
import core.Settings;
import core.TriggerManager;
import core.TriggerManagerFactory;
import core.TriggerService;

import display.DisplayManager;
import display.DisplayManagerFactory;

import http.HttpModule;

import images.ImageLoader;

import model.Client;

import modules.AppStateModule;
import modules.BindingFactory;
import modules.ContextModule;
import modules.ContextRefFactory;
import modules.EventsModule;
import modules.FiamModule;
import modules.GtmModule;
import modules.InAppModule;
import modules.InAppSdkFactory;
import modules.NotificationModule;
import modules.SdkOptionsFactory;

import service.ChannelOptions;

import streams.Supplier;

import time.Clock;

public final class DaggerMessagingComponent implements MessagingComponent {
  /**
   * Adapter over getImpressionManager, passed to TriggerManagerFactory.
   */
  public ImpressionProvider appComponent;

  /**
   * Adapter over getAppKey; it is the first TriggerManagerFactory input.
   */
  public AppIdProvider appIdProvider;

  /**
   * Adapter over getFirebase, shared by the trigger manager and the display dependencies.
   */
  public FirebaseProvider analyticsFactory;

  public AppStateModule appStateModule;

  public ApiClientProvider apiClientProvider;

  public Provider<SdkContext> contextProvider;

  /**
   * Adapter over getAnalytics, shared by the trigger manager and the display dependencies.
   */
  public AnalyticsProvider displayFactory;

  public EventsModule eventsModule;

  /**
   * Adapter over getConfig, shared by the trigger manager and the display dependencies.
   */
  public ConfigProvider eventFactory;

  public FiamModule fiamModule;

  public GtmModule gtmModule;

  public Provider<DisplayManager> inAppMessageProvider;

  public ChannelProvider channelProvider;

  public Provider<ChannelOptions.SdkOptions> sdkOptionsProvider;

  public Provider<SdkClient> sdkProvider;

  public NotificationModule notificationModule;

  /**
   * Adapter over getToken; it is the second TriggerManagerFactory input.
   */
  public ProjectIdProvider projectIdProvider;

  public RateLimiterProvider rateLimiterProvider;

  public Provider<Bindings> bindingProvider;

  public Provider<TriggerManager> triggerProvider;

  /**
   * Adapter yielding the Client from getClient, shared by the trigger manager and the display
   * dependencies.
   */
  public ExecutorProvider schedulerFactory;

  public SettingsProvider settingsProvider;

  public ProtoStoreProvider resourceProvider;

  /**
   * Kept because getDependencies queries it directly on every call.
   */
  public final AppComponent component;

  /**
   * Kept because getDependencies passes it to FiamModule.provide and AppStateModule.provide on
   * every call.
   */
  public final InAppModule module;

  /**
   * contextModule, sdkModule and httpModule are used only while wiring and are not stored.
   */
  public DaggerMessagingComponent(
      InAppModule module,
      ContextModule contextModule,
      AppComponent component,
      SdkModule sdkModule,
      HttpModule httpModule) {
    this.component = component;

    this.module = module;
    initialize(module, contextModule, component, sdkModule, httpModule);
  }

  public static MessagingComponentBuilder builder() {
    // Returns the concrete builder typed as the interface, so callers see only the setter
    // contract.
    return new DaggerMessagingComponentBuilder();
  }

  @Override
  public DisplayManager getDisplayManager() {
    // The first call creates the display manager and whatever it pulls in through DoubleCheck.
    // Later calls return the same instance.
    return inAppMessageProvider.get();
  }

  @Override
  public Dependencies getDependencies() {
    // Builds a new Dependencies on each call. Arguments are evaluated left to right, so a null
    // from getAnalytics fails with the given message before getApiClient is even called.
    // bindingProvider.get() reuses the cached Bindings. The final argument calls
    // AppStateModule.provide directly instead of using the appStateModule field.
    return new Dependencies(
        Preconditions.checkNotNull(
            component.getAnalytics(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            component.getApiClient(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            component.getFirebase(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            component.getConfig(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            component.getRateLimiter(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            component.getClient(), "Cannot return null from a non-@Nullable component method"),
        bindingProvider.get(),
        FiamModule.provide(
            module,
            AppStateModule.provide(module),
            Preconditions.checkNotNull(
                component.getClock(), "Cannot return null from a non-@Nullable component method")));
  }

  /**
   * Order follows dependencies: a provider field or local must be assigned before the factory that
   * takes it, or that factory would capture null.
   */
  private void initialize(
      InAppModule module,
      ContextModule contextModule,
      AppComponent component,
      SdkModule sdkModule,
      HttpModule httpModule) {
    // These adapters do no caching of their own. Each get() goes back to the AppComponent, so
    // reuse depends entirely on that component.
    this.appIdProvider = new AppIdProvider(component);
    this.projectIdProvider = new ProjectIdProvider(component);
    this.rateLimiterProvider = new RateLimiterProvider(component);
    this.apiClientProvider = new ApiClientProvider(component);
    this.channelProvider = new ChannelProvider(component);
    // Local because only the SDK options factory uses it.
    ContextRefFactory contextReferenceProvider = ContextRefFactory.create(contextModule);
    // Start of the SDK chain. The options need the channel and the context reference, the
    // SdkContext needs the options, and the SdkClient needs the context, so these three
    // assignments must stay in this order.
    this.sdkOptionsProvider =
        DoubleCheck.provider(
            SdkOptionsFactory.create(contextModule, channelProvider, contextReferenceProvider));
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(sdkOptionsProvider));
    // The Application and TriggerService adapters are created inline because nothing else in this
    // graph uses them.
    this.sdkProvider =
        DoubleCheck.provider(
            InAppSdkFactory.create(
                module,
                contextProvider,
                new ApplicationProvider(component),
                new TriggerProvider(component)));
    this.appComponent = new ImpressionProvider(component);
    this.analyticsFactory = new FirebaseProvider(component);
    this.displayFactory = new AnalyticsProvider(component);
    this.eventFactory = new ConfigProvider(component);
    this.schedulerFactory = new ExecutorProvider(component);
    // Must precede eventsModule and fiamModule, which both take it.
    this.appStateModule = AppStateModule.create(module);
    this.eventsModule = EventsModule.create(module, appStateModule);
    this.gtmModule = GtmModule.create(module);
    // Local because only fiamModule receives it here; getDependencies fetches the clock straight
    // from the component instead.
    ClockProvider clockProvider = new ClockProvider(component);
    this.fiamModule = FiamModule.create(module, appStateModule, clockProvider);
    // The local named clock holds the SdkModule instance wrapped as a factory. It is the last
    // TriggerManagerFactory input.
    Factory<SdkModule> clock = InstanceFactory.create(sdkModule);
    // Takes fourteen inputs. sdkProvider must already be assigned, which is why the SDK chain is
    // built first.
    this.triggerProvider =
        DoubleCheck.provider(
            TriggerManagerFactory.create(
                appIdProvider,
                projectIdProvider,
                rateLimiterProvider,
                apiClientProvider,
                sdkProvider,
                appComponent,
                analyticsFactory,
                displayFactory,
                eventFactory,
                schedulerFactory,
                eventsModule,
                gtmModule,
                fiamModule,
                clock));
    // Only the display manager receives the ProtoStore adapter.
    this.resourceProvider = new ProtoStoreProvider(component);
    // Used only by BindingFactory below.
    this.notificationModule = NotificationModule.create(module);
    Factory<HttpModule> httpModuleProvider = InstanceFactory.create(httpModule);
    ImageLoaderProvider imageLoaderProvider = new ImageLoaderProvider(component);
    this.settingsProvider = new SettingsProvider(component);
    // Cached, so the display dependencies and getDependencies both see the same Bindings object.
    this.bindingProvider =
        DoubleCheck.provider(
            BindingFactory.create(
                notificationModule,
                httpModuleProvider,
                imageLoaderProvider,
                gtmModule,
                apiClientProvider,
                settingsProvider));
    // Kept local. It bundles eight providers, including bindingProvider, so it must follow that
    // assignment.
    DisplayDependencies displayDependencies =
        DisplayDependencies.create(
            displayFactory,
            apiClientProvider,
            analyticsFactory,
            eventFactory,
            rateLimiterProvider,
            schedulerFactory,
            bindingProvider,
            fiamModule);
    // Final step, needing the trigger manager and display dependencies built above. DoubleCheck
    // defers creating the display manager itself until the first getDisplayManager call.
    this.inAppMessageProvider =
        DoubleCheck.provider(
            DisplayManagerFactory.create(
                triggerProvider,
                resourceProvider,
                fiamModule,
                gtmModule,
                displayDependencies,
                settingsProvider));
  }

  /**
   * Every adapter below follows this pattern: hold the component, and on get() call one getter and
   * fail with a fixed message if it returns null.
   */
  public static final class AppIdProvider implements Provider<Supplier<String>> {
    public final AppComponent component;

    public AppIdProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Supplier<String> get() {
      return Preconditions.checkNotNull(
          component.getAppKey(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ProjectIdProvider implements Provider<Supplier<String>> {
    public final AppComponent component;

    public ProjectIdProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Supplier<String> get() {
      return Preconditions.checkNotNull(
          component.getToken(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the trigger manager and the display dependencies.
   */
  public static final class RateLimiterProvider implements Provider<RateLimiter> {
    public final AppComponent component;

    public RateLimiterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RateLimiter get() {
      return Preconditions.checkNotNull(
          component.getRateLimiter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the trigger manager, the bindings and the display dependencies.
   */
  public static final class ApiClientProvider implements Provider<ApiClient> {
    public final AppComponent component;

    public ApiClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(
          component.getApiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The channel it returns feeds SdkOptionsFactory.
   */
  public static final class ChannelProvider implements Provider<f_2> {
    public final AppComponent component;

    public ChannelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public f_2 get() {
      return Preconditions.checkNotNull(
          component.getChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the SdkClient factory alongside the trigger service adapter.
   */
  public static final class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class TriggerProvider implements Provider<TriggerService> {
    public final AppComponent component;

    public TriggerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TriggerService get() {
      return Preconditions.checkNotNull(
          component.getTriggerService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ImpressionProvider implements Provider<ImpressionManager> {
    public final AppComponent component;

    public ImpressionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImpressionManager get() {
      return Preconditions.checkNotNull(
          component.getImpressionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class FirebaseProvider implements Provider<Firebase> {
    public final AppComponent component;

    public FirebaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Firebase get() {
      return Preconditions.checkNotNull(
          component.getFirebase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AnalyticsProvider implements Provider<Analytics> {
    public final AppComponent component;

    public AnalyticsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(
          component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ConfigProvider implements Provider<Config> {
    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Config get() {
      return Preconditions.checkNotNull(
          component.getConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its ProtoStore is used only by the display manager factory.
   */
  public static final class ProtoStoreProvider implements Provider<ProtoStore> {
    public final AppComponent component;

    public ProtoStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProtoStore get() {
      return Preconditions.checkNotNull(
          component.getProtoStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its ImageLoader is used only by the bindings factory.
   */
  public static final class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns a Client, not an executor. With AppComponentImpl, each get() reaches
   * ClientProviderFactory again, because that getter is not cached.
   */
  public static final class ExecutorProvider implements Provider<Client> {
    public final AppComponent component;

    public ExecutorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Client get() {
      return Preconditions.checkNotNull(
          component.getClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds fiamModule, which the trigger manager, display dependencies and display manager all
   * receive.
   */
  public static final class ClockProvider implements Provider<Clock> {
    public final AppComponent component;

    public ClockProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Clock get() {
      return Preconditions.checkNotNull(
          component.getClock(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the bindings and the display manager.
   */
  public static final class SettingsProvider implements Provider<Settings> {
    public final AppComponent component;

    public SettingsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Settings get() {
      return Preconditions.checkNotNull(
          component.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike AppComponentImpl's builder, this one supplies no defaults: all five inputs must be set
   * explicitly.
   */
  public static final class DaggerMessagingComponentBuilder
      implements MessagingComponentBuilder {
    public SdkModule sdkModule;

    public InAppModule module;

    public ContextModule contextModule;

    public AppComponent component;

    public HttpModule httpModule;

    /**
     * Setters reject null immediately and return this for chaining.
     */
    @Override
    public DaggerMessagingComponentBuilder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DaggerMessagingComponentBuilder setModule(InAppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerMessagingComponentBuilder setContextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    @Override
    public DaggerMessagingComponentBuilder setSdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    @Override
    public DaggerMessagingComponentBuilder setHttpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    @Override
    public MessagingComponent build() {
      // The checks run in this order, so with nothing set the failure names SdkModule first.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      Preconditions.checkBuilderRequirement(module, InAppModule.class);
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      Preconditions.checkBuilderRequirement(httpModule, HttpModule.class);
      return new DaggerMessagingComponent(
          module,
          contextModule,
          component,
          sdkModule,
          httpModule);
    }
  }
}
