/*
 * Builds, in its constructor, a graph of object providers in which each provider is made from
 * providers assigned before it, then hands some of them to an AxelApplication through
 * injectMembers. Most providers are factories that take earlier providers as arguments, and some
 * are wrapped by DoubleCheckedProvider.wrap or SingleCheckedProvider.wrap. Many differently named
 * fields alias the one shared SharedProviders.contextProvider. Some providers are gathered into
 * sets with BindingUtils and into maps keyed by strings or InitializerType values. The sixteen
 * MembersInjectorFactoryProvider fields are collected by createRegistry into a fresh
 * InjectorRegistry keyed by class name, and injectMembers stores that registry on the application.
 */
package unnamed;

import android.content.Context;

import com.google.android.tv.axel.AxelApplication;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

/**
 * Implements MembersInjector through injectMembers, which accepts only AxelApplication instances.
 */
public final class AxelComponent implements MembersInjector {
  /**
   * Set to this as the first step of the constructor; it is public, so code holding the component
   * can reach it through this field.
   */
  public final AxelComponent self;
  /**
   * Each of the sixteen fields from here to trainingInputActivityProvider is a
   * MembersInjectorFactoryProvider built from this component and one index from 0 to 15, with each
   * index used once; createRegistry maps each of them to a class name.
   */
  private final ObjectProvider a2dpReceiverProvider;
  private final ObjectProvider irServiceProvider;
  private final ObjectProvider configurationReceiverProvider;
  private final ObjectProvider settingsSliceProvider;
  private final ObjectProvider settingsComponentProvider;
  private final ObjectProvider settingsScreenProvider;
  private final ObjectProvider addDeviceActivityProvider;
  private final ObjectProvider configureDeviceActivityProvider;
  private final ObjectProvider oobeActivityProvider;
  private final ObjectProvider wizardComponentProvider;
  private final ObjectProvider wizardScreenProvider;
  private final ObjectProvider resetButtonActivityProvider;
  private final ObjectProvider wizardPageProvider;
  private final ObjectProvider trainingVolumeActivityProvider;
  private final ObjectProvider trainingPowerActivityProvider;
  private final ObjectProvider trainingInputActivityProvider;
  /**
   * Assigned SharedProviders.contextProvider, the static provider built from
   * ValueHolder.of(AbsentValue.INSTANCE); many fields below, whatever their names, are assigned
   * this same object.
   */
  private final ObjectProvider contextProvider;
  /**
   * The only provider built from the Context passed to the constructor; the factories below that
   * take the application context take this one.
   */
  private final ObjectProvider applicationContextProvider;
  private final ObjectProvider preferencesProvider;
  private final ObjectProvider defaultProvider;
  private final ObjectProvider lifecycleCallbacksProvider;
  private final ObjectProvider lifecycleCallbacksMapProvider;
  private final ObjectProvider wrappedConfigProvider;
  private final ObjectProvider baseProvider;
  private final ObjectProvider baseAliasProvider;
  private final ObjectProvider baseAliasProvider2;
  private final ObjectProvider baseAliasProvider3;
  private final ObjectProvider dataStoreProvider;
  private final ObjectProvider storageProvider;
  private final ObjectProvider mergedListProvider;
  private final ObjectProvider cachedListProvider;
  private final ObjectProvider nullListProvider;
  private final ObjectProvider listHolderProvider;
  private final ObjectProvider contextSupplierProvider;
  private final ObjectProvider cacheProvider;
  private final ObjectProvider factoryProvider;
  private final ObjectProvider zeroProvider;
  private final ObjectProvider zeroWrapperProvider;
  private final ObjectProvider nullScopeProvider;
  private final ObjectProvider scopeHolderProvider;
  private final ObjectProvider sessionStoreProvider;
  private final ObjectProvider viewModelProvider;
  private final ObjectProvider viewModelFactoryProvider;
  private final ObjectProvider repositoryProvider;
  private final ObjectProvider repositoryCacheProvider;
  private final ObjectProvider dispatcherProvider;
  private final ObjectProvider executorProvider;
  private final ObjectProvider clockProvider;
  private final ObjectProvider timeProvider;
  private final ObjectProvider deviceRegistryProvider;
  private final ObjectProvider deviceSetProvider;
  private final ObjectProvider deviceCacheProvider;
  private final ObjectProvider deviceLookupProvider;
  private final ObjectProvider remoteProvider;
  private final ObjectProvider irDispatchProvider;
  private final ObjectProvider nullDeviceProvider;
  private final ObjectProvider commandProvider;
  private final ObjectProvider networkProvider;
  private final ObjectProvider networkDefaultProvider;
  private final ObjectProvider networkStateProvider;
  private final ObjectProvider networkClientProvider;
  private final ObjectProvider inputProvider;
  private final ObjectProvider inputHandlerProvider;
  private final ObjectProvider volumeProvider;
  private final ObjectProvider powerProvider;
  private final ObjectProvider remoteControllerProvider;
  private final ObjectProvider remoteEventProvider;
  private final ObjectProvider eventNullProvider;
  private final ObjectProvider eventHandlerProvider;
  private final ObjectProvider eventSourceProvider;
  private final ObjectProvider eventAdapterProvider;
  private final ObjectProvider eventBusProvider;
  private final ObjectProvider eventRouterProvider;
  private final ObjectProvider logProvider;
  private final ObjectProvider commandRouterProvider;
  private final ObjectProvider commandHolderProvider;
  private final ObjectProvider settingsStoreProvider;
  private final ObjectProvider settingsHandlerProvider;
  /**
   * Created empty and handed to other providers before its target is set, so they can depend on a
   * provider that is built later in the constructor.
   */
  private final ObjectProvider deferredBindingHolder;
  private final ObjectProvider deferredProvider;
  private final ObjectProvider nullDeferredProvider;
  private final ObjectProvider deferredInjectorProvider;
  private final ObjectProvider deferredFactoryProvider;
  private final ObjectProvider ioProvider;
  private final ObjectProvider ioDefaultProvider;
  private final ObjectProvider ioStreamProvider;
  private final ObjectProvider ioBufferProvider;
  private final ObjectProvider ioWriterProvider;
  private final ObjectProvider ioReaderProvider;
  private final ObjectProvider codecNullProvider;
  private final ObjectProvider codecProvider;
  private final ObjectProvider codecWrapperProvider;
  /**
   * Fields from here on are not final, so the compiler does not check that each is assigned before
   * use; reading one in the constructor before its assignment passes null into the factory.
   */
  private  ObjectProvider codecHolderProvider;
  private  ObjectProvider pairingProvider;
  private  ObjectProvider pairingHandlerProvider;
  private  ObjectProvider pairingNullProvider;
  private  ObjectProvider pairingStoreProvider;
  private  ObjectProvider pairingDefaultProvider;
  private  ObjectProvider pairingCacheProvider;
  private  ObjectProvider pairingServiceProvider;
  private  ObjectProvider pairingWrapperProvider;
  private  ObjectProvider bluetoothNullProvider;
  private  ObjectProvider bluetoothProvider;
  private  ObjectProvider bluetoothDispatchProvider;
  private  ObjectProvider bluetoothAdapterProvider;
  private  ObjectProvider bluetoothServiceProvider;
  private  ObjectProvider bluetoothWrapperProvider;
  private  ObjectProvider nullBluetoothProvider;
  private  ObjectProvider bluetoothHolderProvider;
  private  ObjectProvider audioProvider;
  private  ObjectProvider audioFactoryProvider;
  private  ObjectProvider audioServiceProvider;
  private  ObjectProvider audioWrapperProvider;
  private  ObjectProvider nullAudioProvider;
  private  ObjectProvider audioHandlerProvider;
  private  ObjectProvider audioRouteProvider;
  private  ObjectProvider audioFocusProvider;
  private  ObjectProvider audioSessionProvider;
  private  ObjectProvider audioSessionWrapperProvider;
  private  ObjectProvider nullSessionProvider;
  private  ObjectProvider sessionHolderProvider;
  private  ObjectProvider sessionRefProvider;
  private  ObjectProvider sessionHandlerProvider;
  private  ObjectProvider sessionCacheProvider;
  private  ObjectProvider sessionListProvider;
  private  ObjectProvider sessionServiceProvider;
  private  ObjectProvider sessionAdapterProvider;
  private  ObjectProvider uiHandlerProvider;
  private  ObjectProvider uiEventProvider;
  private  ObjectProvider uiControllerProvider;
  private  ObjectProvider uiWrapperProvider;
  private  ObjectProvider uiPresenterProvider;
  private  ObjectProvider uiBinderProvider;
  private  ObjectProvider displayProvider;
  private  ObjectProvider nullDisplayProvider;
  private  ObjectProvider displayHandlerProvider;
  private  ObjectProvider displayManagerProvider;
  private  ObjectProvider displayServiceProvider;
  private  ObjectProvider displayControllerProvider;
  private  ObjectProvider nullWindowProvider;
  private  ObjectProvider windowHandlerProvider;
  private  ObjectProvider windowProvider;
  private  ObjectProvider windowServiceProvider;
  private  ObjectProvider manifestProvider;
  private  ObjectProvider metricsProvider;
  private  ObjectProvider metricsModuleProvider;
  private  ObjectProvider startupProvider;
  private  ObjectProvider loggingProvider;
  private  ObjectProvider loggingWrapperProvider;
  private  ObjectProvider loggingSetProvider;
  private  ObjectProvider loggingWrapper2Provider;
  private  ObjectProvider uncaughtNullProvider;
  private  ObjectProvider loggingProviderHolder;
  private  ObjectProvider uncaughtHandlerProvider;
  private  ObjectProvider componentMapProvider;
  private  ObjectProvider componentRegistryProvider;
  private  ObjectProvider serviceLocatorProvider;
  private  ObjectProvider serviceLocatorWrapperProvider;
  private  ObjectProvider serviceLocatorHolderProvider;
  private  ObjectProvider serviceLocatorCacheProvider;
  /**
   * Public, like cacheLayerProvider, sessionProvider, notifierProvider and settingsProvider, so
   * code outside the class can read or overwrite it.
   */
  public  ObjectProvider sharedPrefsProvider;
  private  ObjectProvider preferenceStoreProvider;
  private  ObjectProvider preferenceCacheProvider;
  private  ObjectProvider preferenceEditorProvider;
  private  ObjectProvider preferenceWrapperProvider;
  private  ObjectProvider clockFactoryProvider;
  private  ObjectProvider clockProviderHolder;
  private  ObjectProvider timerProvider;
  private  ObjectProvider timerServiceProvider;
  public  ObjectProvider cacheLayerProvider;
  public  ObjectProvider sessionProvider;
  public  ObjectProvider notifierProvider;
  private  ObjectProvider notifierWrapperProvider;
  public  ObjectProvider settingsProvider;

  
  /**
   * Assigns the fields in dependency order, creating each provider after every provider passed to
   * its factory. Moving a read of a final field ahead of its assignment fails to compile, and
   * moving a read of a non-final field ahead of its assignment passes null. The one circular need,
   * where deferredTarget needs deferredInjectorProvider and that provider needs the deferred
   * binding, is resolved through the LateBoundProvider.
   */
  public AxelComponent(Context context) {
    // Set before any provider receives this.
    this.self = this;
    // These factories receive this while the constructor is still running, before any field below
    // them is assigned.
    this.a2dpReceiverProvider = new MembersInjectorFactoryProvider(this, 7);
    this.irServiceProvider = new MembersInjectorFactoryProvider(this, 8);
    this.configurationReceiverProvider = new MembersInjectorFactoryProvider(this, 9);
    this.settingsSliceProvider = new MembersInjectorFactoryProvider(this, 10);
    this.settingsComponentProvider = new MembersInjectorFactoryProvider(this, 11);
    this.settingsScreenProvider = new MembersInjectorFactoryProvider(this, 12);
    this.addDeviceActivityProvider = new MembersInjectorFactoryProvider(this, 13);
    this.configureDeviceActivityProvider = new MembersInjectorFactoryProvider(this, 14);
    this.oobeActivityProvider = new MembersInjectorFactoryProvider(this, 15);
    // Indices are assigned out of field order here: 7 to 15 above, then 1, 0, 2, 3, 4, 5, 6.
    this.wizardComponentProvider = new MembersInjectorFactoryProvider(this, 1);
    this.wizardScreenProvider = new MembersInjectorFactoryProvider(this, 0);
    this.resetButtonActivityProvider = new MembersInjectorFactoryProvider(this, 2);
    this.wizardPageProvider = new MembersInjectorFactoryProvider(this, 3);
    this.trainingVolumeActivityProvider = new MembersInjectorFactoryProvider(this, 4);
    this.trainingPowerActivityProvider = new MembersInjectorFactoryProvider(this, 5);
    this.trainingInputActivityProvider = new MembersInjectorFactoryProvider(this, 6);
    // Every later alias of contextProvider copies this reference, so all of those aliases are the
    // same object.
    this.contextProvider = SharedProviders.contextProvider;
    // Built from the constructor's Context argument; this class does no null check on it.
    this.applicationContextProvider = ValueHolder.of(context);
    // Takes MapProvider.EMPTY rather than one of the maps built below.
    this.preferencesProvider = new PreferencesFactory(applicationContextProvider, MapProvider.EMPTY);
    this.defaultProvider = contextProvider;
    // The cast null last argument decides which MultiProvider constructor overload is called.
    // Changing its array type, here or in the similar calls below, changes the overload.
    this.lifecycleCallbacksProvider = new MultiProvider(applicationContextProvider, (ObjectProvider) EmptyFactory.INSTANCE, (ObjectProvider) EmptyFactory.INSTANCE, defaultProvider, 2, (char[]) null);
    // Capacity 1 matches the single put that follows; the resulting map is later passed to
    // startupProvider.
    ProviderMapBuilder lifecycleCallbacks = new ProviderMapBuilder(1);
    lifecycleCallbacks.put("ActivityLifecycleCallbacks", lifecycleCallbacksProvider);
    this.lifecycleCallbacksMapProvider = BindingUtils.buildMap(lifecycleCallbacks);
    // wrap sets DelegatingProvider mode 1, so each get calls BaseConfigFactory.INSTANCE.get() and
    // returns the result in an OptionalValue.
    this.wrappedConfigProvider = DelegatingProvider.wrap(BaseConfigFactory.INSTANCE);
    // baseProvider and its three aliases are a chain of plain assignments that ends at
    // contextProvider, so all four are the same object.
    this.baseProvider = contextProvider;
    this.baseAliasProvider = baseProvider;
    this.baseAliasProvider2 = baseAliasProvider;
    this.baseAliasProvider3 = baseAliasProvider2;
    // All four trailing arguments are that same object, because baseAliasProvider3 traces back
    // through baseAliasProvider2, baseAliasProvider and baseProvider to contextProvider.
    this.dataStoreProvider = new DataStoreFactory(applicationContextProvider, baseAliasProvider3, baseAliasProvider3, baseAliasProvider3, baseAliasProvider3);
    this.storageProvider = DoubleCheckedProvider.wrap(new TripleFactory(applicationContextProvider, wrappedConfigProvider, dataStoreProvider, 6));
    // One slot for the single individual provider and none for collections; buildSet then combines
    // both lists into mergedListProvider.
    List storageProviders = BindingUtils.newList(1);
    List storageCollections = BindingUtils.newList(0);
    BindingUtils.addIndividual(storageProvider, storageProviders);
    this.mergedListProvider = BindingUtils.buildSet(storageProviders, storageCollections);
    // Reads the one-element set mergedListProvider; cachedListProvider is later the first argument
    // of commandProvider.
    this.cachedListProvider = SingleCheckedProvider.wrap(new ServiceFactory(mergedListProvider, 15));
    this.nullListProvider = contextProvider;
    // nullListProvider is again contextProvider; listHolderProvider is passed to both
    // cacheProvider and commandProvider.
    this.listHolderProvider = new ListHolderFactory(nullListProvider);
    this.contextSupplierProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 16));
    this.cacheProvider = DoubleCheckedProvider.wrap(new TripleFactory(applicationContextProvider, listHolderProvider, contextSupplierProvider, 0));
    this.factoryProvider = DoubleCheckedProvider.wrap(FactoryHolder.INSTANCE);
    this.zeroProvider = contextProvider;
    // zeroProvider is contextProvider; zeroWrapperProvider is used by both sessionStoreProvider
    // and executorProvider.
    this.zeroWrapperProvider = DoubleCheckedProvider.wrap(new CoreFactory(zeroProvider, 5));
    this.nullScopeProvider = contextProvider;
    this.scopeHolderProvider = new ScopeHolderFactory(nullScopeProvider);
    // sessionStoreProvider is shared by later factories including dispatcherProvider,
    // executorProvider, commandRouterProvider, sessionServiceProvider and the bluetooth, audio and
    // display factories.
    this.sessionStoreProvider = DoubleCheckedProvider.wrap(new PairedFactory(zeroWrapperProvider, scopeHolderProvider, 2, (byte[]) null));
    // Each of the next three providers takes the one built just before it: viewModelProvider feeds
    // viewModelFactoryProvider, which feeds repositoryProvider, which repositoryCacheProvider
    // pairs with the application context.
    this.viewModelProvider = SingleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 9));
    this.viewModelFactoryProvider = DoubleCheckedProvider.wrap(new ServiceFactory(viewModelProvider, 13));
    this.repositoryProvider = DoubleCheckedProvider.wrap(new ServiceFactory(viewModelFactoryProvider, 14));
    this.repositoryCacheProvider = DoubleCheckedProvider.wrap(new PairedFactory(applicationContextProvider, repositoryProvider, 3));
    this.dispatcherProvider = DoubleCheckedProvider.wrap(new PairedFactory(sessionStoreProvider, repositoryCacheProvider, 0));
    // executorProvider depends on dispatcherProvider, sessionStoreProvider and
    // zeroWrapperProvider, so those three must exist first; it is then passed to many factories
    // below.
    this.executorProvider = DoubleCheckedProvider.wrap(new TripleFactory(dispatcherProvider, sessionStoreProvider, zeroWrapperProvider, 1));
    this.clockProvider = SingleCheckedProvider.wrap(TimeSourceFactory.INSTANCE);
    // timeProvider wraps clockProvider in DelegatingProvider mode 1, so each get returns
    // clockProvider's current value in an OptionalValue; uncaughtHandlerProvider uses
    // clockProvider directly.
    this.timeProvider = DelegatingProvider.wrap(clockProvider);
    // The registry takes timeProvider and deviceSetProvider takes the registry;
    // deviceRegistryProvider is reused by the event router, deferred factory, io buffer, audio and
    // display factories.
    this.deviceRegistryProvider = SingleCheckedProvider.wrap(new CoreFactory(timeProvider, 12));
    this.deviceSetProvider = SingleCheckedProvider.wrap(new CoreFactory(deviceRegistryProvider, 10));
    this.deviceCacheProvider = DoubleCheckedProvider.wrap(new FeatureFactory(deviceSetProvider, 2));
    // Built from all three device providers above and, unlike deviceCacheProvider, not wrapped.
    this.deviceLookupProvider = new TripleFactory(deviceSetProvider, deviceCacheProvider, deviceRegistryProvider, 5, (int[]) null);
    // Takes RemoteDefaults.FACTORY in the fourth slot and no trailing array, so a different
    // MultiProvider constructor is used than for lifecycleCallbacksProvider.
    this.remoteProvider = new MultiProvider(applicationContextProvider, executorProvider, deviceLookupProvider, RemoteDefaults.FACTORY, 0);
    this.irDispatchProvider = DoubleCheckedProvider.wrap(IrDispatchFactory.INSTANCE);
    this.nullDeviceProvider = contextProvider;
    // Takes seven providers built above, so it comes after all of them; it is then the first
    // argument of the remote controller, command router, deferred target, pairing, bluetooth,
    // audio, session, ui and display factories.
    this.commandProvider = new MetricStoreFactoryProvider(cachedListProvider, cacheProvider, factoryProvider, remoteProvider, listHolderProvider, irDispatchProvider, nullDeviceProvider);
    this.networkProvider = new TextLookupProvider(applicationContextProvider);
    // networkDefaultProvider aliases nullDeviceProvider, which aliases contextProvider.
    this.networkDefaultProvider = nullDeviceProvider;
    this.networkStateProvider = new OptionalStoreProvider(networkDefaultProvider, applicationContextProvider);
    // networkClientProvider is reused by remoteControllerProvider, eventSourceProvider and
    // audioRouteProvider.
    this.networkClientProvider = DoubleCheckedProvider.wrap(new PairedFactory(applicationContextProvider, networkStateProvider, 1));
    this.inputProvider = contextProvider;
    this.inputHandlerProvider = new CoreFactory(inputProvider, 1);
    this.volumeProvider = DoubleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 15));
    this.powerProvider = DoubleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 16));
    // Takes eight providers followed by 1 and null; bluetoothServiceProvider uses ProviderFactory
    // with seven providers followed by 0.
    this.remoteControllerProvider = DoubleCheckedProvider.wrap(new ProviderFactory(commandProvider, applicationContextProvider, executorProvider, networkProvider, networkClientProvider, inputHandlerProvider, volumeProvider, powerProvider, 1, null));
    // remoteEventProvider is one of the nine collection contributions added to manifestProvider.
    this.remoteEventProvider = new ServiceFactory(remoteControllerProvider, 18);
    this.eventNullProvider = contextProvider;
    this.eventHandlerProvider = new EventHandlerFactory(eventNullProvider);
    this.eventSourceProvider = new PersistentStorageProvider(applicationContextProvider, networkClientProvider);
    this.eventAdapterProvider = new EventAdapterFactory(eventSourceProvider);
    this.eventBusProvider = new EventBusFactory(applicationContextProvider);
    this.eventRouterProvider = new EventRouterFactory(contextSupplierProvider, eventBusProvider, deviceRegistryProvider, eventHandlerProvider);
    this.logProvider = DoubleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 17));
    // Needs nine providers, all assigned above, including the three event providers built just
    // before it.
    this.commandRouterProvider = DoubleCheckedProvider.wrap(new CommandRouterFactory(commandProvider, applicationContextProvider, repositoryCacheProvider, sessionStoreProvider, eventHandlerProvider, eventAdapterProvider, eventRouterProvider, logProvider, executorProvider));
    // Pairs contextProvider, through eventNullProvider, with the router; commandHolderProvider is
    // a manifest collection contribution.
    this.commandHolderProvider = new PairedFactory(eventNullProvider, commandRouterProvider, 4, (char[]) null);
    this.settingsStoreProvider = contextProvider;
    this.settingsHandlerProvider = new CoreFactory(settingsStoreProvider, 3);
    // Created with no target; deferredInjectorProvider and codecHolderProvider receive it before
    // the target is assigned further down.
    this.deferredBindingHolder = new LateBoundProvider();
    this.deferredProvider = DoubleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 19));
    this.nullDeferredProvider = contextProvider;
    // deferredInjectorProvider holds the still-empty deferredBindingHolder, while deferredTarget
    // below needs deferredInjectorProvider; the holder lets the constructor build this injector
    // before the target that depends on it.
    this.deferredInjectorProvider = DoubleCheckedProvider.wrap(new MultiProvider(deferredBindingHolder, deferredProvider, nullDeferredProvider, executorProvider, 1, (byte[]) null));
    this.deferredFactoryProvider = new RegistryAdapterFactory(deviceRegistryProvider);
    this.ioProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 2));
    this.ioDefaultProvider = contextProvider;
    this.ioStreamProvider = DoubleCheckedProvider.wrap(new ServiceFactory(ioDefaultProvider, 19));
    this.ioBufferProvider = SingleCheckedProvider.wrap(new CoreFactory(deviceRegistryProvider, 13));
    this.ioWriterProvider = DoubleCheckedProvider.wrap(new ServiceFactory(ioBufferProvider, 17));
    this.ioReaderProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 0));
    this.codecNullProvider = contextProvider;
    this.codecProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 6));
    this.codecWrapperProvider = new CodecFactory(codecNullProvider, codecProvider);
    // Takes twelve providers and is kept in a local rather than a field, so in this class it is
    // reached only through deferredBindingHolder.
    ObjectProvider deferredTarget = DoubleCheckedProvider.wrap(new DeferredTargetFactory(commandProvider, applicationContextProvider, repositoryCacheProvider, settingsHandlerProvider, deferredInjectorProvider, deferredFactoryProvider, ioProvider, executorProvider, ioStreamProvider, ioWriterProvider, ioReaderProvider, codecWrapperProvider));
    // The deferred binding may only be bound once.
    LateBoundProvider deferredHolder = (LateBoundProvider) deferredBindingHolder;
    if (deferredHolder.target != null) {
      throw new IllegalStateException();
    }
    // Assigning the target after the holder has been passed to other providers closes the cycle,
    // since those providers reach deferredTarget through this field.
    deferredHolder.target = deferredTarget;
    // Pairs contextProvider, through settingsStoreProvider, with the holder rather than with
    // deferredTarget directly.
    this.codecHolderProvider = new PairedFactory(settingsStoreProvider, deferredBindingHolder, 7, (boolean[]) null);
    // Mode 0, unlike wrap, makes get return OptionalValue.of(PairingDefaults.FACTORY) without
    // calling that factory's get.
    this.pairingProvider = new DelegatingProvider(PairingDefaults.FACTORY, 0);
    this.pairingHandlerProvider = new CoreFactory(pairingProvider, 2);
    this.pairingNullProvider = contextProvider;
    // pairingStoreProvider is reused by sessionServiceProvider and uiControllerProvider.
    this.pairingStoreProvider = new StoreProvider(deviceSetProvider);
    // pairingDefaultProvider is contextProvider, through pairingNullProvider; it is also passed to
    // displayControllerProvider, metricsProvider and serviceLocatorProvider.
    this.pairingDefaultProvider = pairingNullProvider;
    this.pairingCacheProvider = SingleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 5));
    // EmptyFactory.INSTANCE fills the eighth argument, as it fills two slots of
    // lifecycleCallbacksProvider and the first slot of uncaughtHandlerProvider.
    this.pairingServiceProvider = DoubleCheckedProvider.wrap(new PairingServiceFactory(commandProvider, applicationContextProvider, executorProvider, pairingHandlerProvider, pairingNullProvider, repositoryCacheProvider, pairingStoreProvider, EmptyFactory.INSTANCE, pairingDefaultProvider, pairingCacheProvider));
    // The manifest contribution pairs the mode 0 pairingProvider with pairingServiceProvider.
    this.pairingWrapperProvider = new PairedFactory(pairingProvider, pairingServiceProvider, 6, (int[]) null);
    this.bluetoothNullProvider = contextProvider;
    // bluetoothProvider feeds both bluetoothDispatchProvider and bluetoothServiceProvider, and
    // bluetoothWrapperProvider below is the manifest contribution.
    this.bluetoothProvider = new BluetoothFactory(bluetoothNullProvider);
    this.bluetoothDispatchProvider = new ServiceFactory(bluetoothProvider, 20);
    this.bluetoothAdapterProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 4));
    this.bluetoothServiceProvider = DoubleCheckedProvider.wrap(new ProviderFactory(commandProvider, applicationContextProvider, repositoryCacheProvider, sessionStoreProvider, bluetoothProvider, bluetoothDispatchProvider, bluetoothAdapterProvider, executorProvider, 0));
    this.bluetoothWrapperProvider = new PairedFactory(bluetoothNullProvider, bluetoothServiceProvider, 9, (float[]) null);
    this.nullBluetoothProvider = contextProvider;
    // bluetoothHolderProvider is used by audioFactoryProvider and audioServiceProvider.
    this.bluetoothHolderProvider = new CoreFactory(nullBluetoothProvider, 0);
    this.audioProvider = DoubleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 18));
    this.audioFactoryProvider = new AudioFactory(deviceRegistryProvider, bluetoothHolderProvider, applicationContextProvider);
    this.audioServiceProvider = DoubleCheckedProvider.wrap(new HandlerFactory(commandProvider, applicationContextProvider, sessionStoreProvider, bluetoothHolderProvider, audioProvider, deviceRegistryProvider, audioFactoryProvider, 1, null));
    // audioWrapperProvider and audioSessionWrapperProvider are the two audio contributions to the
    // manifest set.
    this.audioWrapperProvider = new PairedFactory(nullBluetoothProvider, audioServiceProvider, 5, (short[]) null);
    this.nullAudioProvider = contextProvider;
    this.audioHandlerProvider = new CoreFactory(nullAudioProvider, 4);
    this.audioRouteProvider = new PersistentRateLimiterProvider(applicationContextProvider, deviceRegistryProvider, networkClientProvider);
    this.audioFocusProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 8));
    this.audioSessionProvider = DoubleCheckedProvider.wrap(new HandlerFactory(commandProvider, applicationContextProvider, repositoryCacheProvider, executorProvider, audioHandlerProvider, audioRouteProvider, audioFocusProvider, 0));
    this.audioSessionWrapperProvider = new PairedFactory(nullAudioProvider, audioSessionProvider, 10, (byte[][]) null);
    this.nullSessionProvider = contextProvider;
    // sessionHolderProvider and sessionRefProvider both alias contextProvider through
    // nullSessionProvider, so the CoreFactory calls with 6 and 8 get the same argument.
    this.sessionHolderProvider = nullSessionProvider;
    this.sessionRefProvider = sessionHolderProvider;
    this.sessionHandlerProvider = new CoreFactory(sessionRefProvider, 6);
    this.sessionCacheProvider = new CoreFactory(sessionHolderProvider, 8);
    this.sessionListProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 10));
    // sessionServiceProvider is shared by sessionAdapterProvider and uiBinderProvider.
    this.sessionServiceProvider = DoubleCheckedProvider.wrap(new ServiceComponentProvider(commandProvider, sessionStoreProvider, sessionHandlerProvider, sessionCacheProvider, sessionListProvider, pairingStoreProvider));
    this.sessionAdapterProvider = new SessionAdapterFactory(sessionHolderProvider, sessionRefProvider, sessionServiceProvider);
    this.uiHandlerProvider = new CoreFactory(nullSessionProvider, 7);
    this.uiEventProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 9));
    this.uiControllerProvider = DoubleCheckedProvider.wrap(new ListenerFactory(commandProvider, executorProvider, uiHandlerProvider, uiEventProvider, pairingStoreProvider, 2, null));
    // uiWrapperProvider needs uiControllerProvider and sessionAdapterProvider, and
    // uiPresenterProvider needs uiWrapperProvider, which fixes this order.
    this.uiWrapperProvider = DoubleCheckedProvider.wrap(new PairedFactory(uiControllerProvider, sessionAdapterProvider, 11));
    this.uiPresenterProvider = new ListenerFactory(nullSessionProvider, sessionHolderProvider, sessionAdapterProvider, uiControllerProvider, uiWrapperProvider, 0);
    this.uiBinderProvider = new TripleFactory(sessionHolderProvider, sessionRefProvider, sessionServiceProvider, 4, (short[]) null);
    this.displayProvider = DoubleCheckedProvider.wrap(new PairedFactory(repositoryCacheProvider, sessionStoreProvider, 8));
    this.nullDisplayProvider = contextProvider;
    this.displayHandlerProvider = new CoreFactory(nullDisplayProvider, 14);
    this.displayManagerProvider = new MetricsExtensionFactory(applicationContextProvider);
    this.displayServiceProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 3));
    // Takes eleven providers and is one of the two individual elements of manifestProvider.
    this.displayControllerProvider = DoubleCheckedProvider.wrap(new AppStartupInitializer_Factory(commandProvider, deviceRegistryProvider, applicationContextProvider, displayProvider, sessionStoreProvider, displayHandlerProvider, displayManagerProvider, factoryProvider, displayServiceProvider, executorProvider, pairingDefaultProvider));
    this.nullWindowProvider = contextProvider;
    this.windowHandlerProvider = new FeatureFactory(nullWindowProvider, 1);
    this.windowProvider = DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 7));
    DoubleCheckedProvider.wrap(new ListenerFactory(commandProvider, sessionStoreProvider, executorProvider, windowHandlerProvider, windowProvider, 1));
    DoubleCheckedProvider.wrap(new CoreFactory(applicationContextProvider, 20));
    DoubleCheckedProvider.wrap(new ServiceFactory(applicationContextProvider, 1));
    // The second individual manifest element, depending only on repositoryCacheProvider.
    this.windowServiceProvider = new FeatureFactory(repositoryCacheProvider, 0);
    // Capacities 2 and 9 match the two addIndividual and nine addCollection calls below.
    List individualProviders = BindingUtils.newList(2);
    List collectionProviders = BindingUtils.newList(9);
    BindingUtils.addCollection(remoteEventProvider, collectionProviders);
    BindingUtils.addCollection(commandHolderProvider, collectionProviders);
    BindingUtils.addCollection(codecHolderProvider, collectionProviders);
    BindingUtils.addCollection(pairingWrapperProvider, collectionProviders);
    BindingUtils.addCollection(bluetoothWrapperProvider, collectionProviders);
    BindingUtils.addCollection(audioWrapperProvider, collectionProviders);
    BindingUtils.addCollection(audioSessionWrapperProvider, collectionProviders);
    BindingUtils.addCollection(uiPresenterProvider, collectionProviders);
    BindingUtils.addCollection(uiBinderProvider, collectionProviders);
    BindingUtils.addIndividual(displayControllerProvider, individualProviders);
    BindingUtils.addIndividual(windowServiceProvider, individualProviders);
    // Combines both lists; metricsProvider and serviceLocatorProvider both read it.
    this.manifestProvider = BindingUtils.buildSet(individualProviders, collectionProviders);
    this.metricsProvider = new TripleFactory(manifestProvider, pairingDefaultProvider, applicationContextProvider, 2, (byte[]) null);
    // A single-entry map built like the lifecycle callbacks map; startupProvider takes both maps.
    ProviderMapBuilder metricServices = new ProviderMapBuilder(1);
    metricServices.put("PrimesMetricServices", metricsProvider);
    this.metricsModuleProvider = BindingUtils.buildMap(metricServices);
    // startupProvider becomes the STARTUP_LISTENERS initializer below.
    this.startupProvider = new TripleFactory(preferencesProvider, lifecycleCallbacksMapProvider, metricsModuleProvider, 7);
    // loggingProvider builds on irDispatchProvider, and loggingWrapperProvider builds on
    // loggingProvider.
    this.loggingProvider = DoubleCheckedProvider.wrap(new ServiceFactory(irDispatchProvider, 11));
    this.loggingWrapperProvider = DoubleCheckedProvider.wrap(new ServiceFactory(loggingProvider, 12));
    List loggingProviders = BindingUtils.newList(2);
    List loggingCollections = BindingUtils.newList(0);
    // Adds the static executor from BackgroundExecutorHolder, which every instance of this
    // component shares, as the first of the two set elements.
    BindingUtils.addIndividual(BackgroundExecutorHolder.executor, loggingProviders);
    BindingUtils.addIndividual(loggingWrapperProvider, loggingProviders);
    this.loggingSetProvider = BindingUtils.buildSet(loggingProviders, loggingCollections);
    this.loggingWrapper2Provider = new LoggingSetFactory(loggingSetProvider);
    this.uncaughtNullProvider = contextProvider;
    // loggingProviderHolder becomes the LOGGING initializer.
    this.loggingProviderHolder = new PairedFactory(loggingWrapper2Provider, uncaughtNullProvider, 14);
    // Built from clockProvider directly, not from timeProvider.
    this.uncaughtHandlerProvider = new PairedFactory((ObjectProvider) EmptyFactory.INSTANCE, clockProvider, 13, (char[][]) null);
    // Capacity 3 matches the three InitializerType entries put next.
    ProviderMapBuilder initializers = new ProviderMapBuilder(3);
    initializers.put(InitializerType.STARTUP_LISTENERS, startupProvider);
    initializers.put(InitializerType.LOGGING, loggingProviderHolder);
    initializers.put(InitializerType.UNCAUGHT_EXCEPTION_HANDLER, uncaughtHandlerProvider);
    // Wraps the builder's map directly rather than going through BindingUtils.buildMap.
    // componentRegistryProvider reads it, and injectMembers hands that provider to the
    // application.
    this.componentMapProvider = new MapProvider((Map) initializers.map);
    // Pairs contextProvider itself, not an alias of it, with the initializer map.
    this.componentRegistryProvider = DoubleCheckedProvider.wrap(new PairedFactory(contextProvider, componentMapProvider, 12));
    DoubleCheckedProvider.wrap(new TripleFactory(executorProvider, displayControllerProvider, deviceRegistryProvider, 3, (char[]) null));
    // Reads manifestProvider, pairingServiceProvider and viewModelProvider, so it comes after the
    // manifest set; three more layers wrap it before injectMembers receives
    // serviceLocatorCacheProvider.
    this.serviceLocatorProvider = new ServiceLocatorFactory(applicationContextProvider, factoryProvider, manifestProvider, pairingServiceProvider, pairingDefaultProvider, viewModelProvider);
    this.serviceLocatorWrapperProvider = new ServiceLocatorWrapperFactory(serviceLocatorProvider);
    this.serviceLocatorHolderProvider = new ServiceLocatorHolderFactory(serviceLocatorWrapperProvider);
    this.serviceLocatorCacheProvider = DoubleCheckedProvider.wrap(new CoreFactory(serviceLocatorHolderProvider, 11));
    // Built before clockProviderHolder and settingsProvider, which take it. It is also injected as
    // the application's eventLoggerProvider.
    this.sharedPrefsProvider = DoubleCheckedProvider.wrap(new FeatureFactory(applicationContextProvider, 4));
    // The next three providers form a chain of store, cache and editor, each taking the one before
    // it; preferenceWrapperProvider wraps the editor and is injected as irDbCertificateProvider.
    this.preferenceStoreProvider = DoubleCheckedProvider.wrap(new FeatureFactory(applicationContextProvider, 3));
    this.preferenceCacheProvider = DoubleCheckedProvider.wrap(new FeatureFactory(preferenceStoreProvider, 8));
    this.preferenceEditorProvider = DoubleCheckedProvider.wrap(new FeatureFactory(preferenceCacheProvider, 7));
    this.preferenceWrapperProvider = new IrDbFactory(preferenceEditorProvider);
    this.clockFactoryProvider = DoubleCheckedProvider.wrap(new FeatureFactory(applicationContextProvider, 9));
    // clockFactoryProvider goes into clockProviderHolder here and directly into notifierProvider.
    this.clockProviderHolder = new SessionConfigFactory(applicationContextProvider, clockFactoryProvider, sharedPrefsProvider);
    this.timerProvider = DoubleCheckedProvider.wrap(new FeatureFactory(applicationContextProvider, 6));
    this.timerServiceProvider = new TvAudioManagerProvider(applicationContextProvider);
    // cacheLayerProvider needs timerProvider and timerServiceProvider, and sessionProvider then
    // builds on cacheLayerProvider.
    this.cacheLayerProvider = DoubleCheckedProvider.wrap(new TripleFactory(applicationContextProvider, timerProvider, timerServiceProvider, 8));
    this.sessionProvider = DoubleCheckedProvider.wrap(new FeatureFactory(cacheLayerProvider, 5));
    // Combines clockProviderHolder, clockFactoryProvider and sessionProvider, so all three come
    // before it.
    this.notifierProvider = DoubleCheckedProvider.wrap(new MultiProvider(applicationContextProvider, clockProviderHolder, clockFactoryProvider, sessionProvider, 3, (short[]) null));
    this.notifierWrapperProvider = new ChannelFactory(preferenceCacheProvider);
    // Assigned last, after notifierWrapperProvider, preferenceEditorProvider and
    // sharedPrefsProvider, which it needs.
    this.settingsProvider = DoubleCheckedProvider.wrap(new TripleFactory(notifierWrapperProvider, preferenceEditorProvider, sharedPrefsProvider, 9, (boolean[]) null));
  }

  /**
   * The cast throws ClassCastException for anything but an AxelApplication; a null arg passes the
   * cast and then fails with NullPointerException on the first field write. Each call stores a new
   * registry from createRegistry, while the four provider fields receive the same provider objects
   * on every call.
   */
  @Override
  public void injectMembers(Object arg) {
    AxelApplication application = (AxelApplication) arg;
    application.registry = createRegistry();
    application.startupListenerRegistryProvider = componentRegistryProvider;
    application.startupTaskProvider = serviceLocatorCacheProvider;
    application.eventLoggerProvider = sharedPrefsProvider;
    application.irDbCertificateProvider = preferenceWrapperProvider;
  }

  /**
   * Builds a new registry on every call. The builder is sized for its sixteen entries, and the
   * first map given to InjectorRegistry is empty. Every key is the fully qualified name of the class
   * it injects.
   */
  public InjectorRegistry createRegistry() {
    ImmutableMap emptyInjectors = ImmutableMap.of();
    // ImmutableMap's build() throws IllegalArgumentException if the same key is put twice, so each
    // class name here must be unique.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
    builder.put("com.google.android.tv.axel.remote.A2dpConnectionStateChangeReceiver", a2dpReceiverProvider);
    builder.put("com.google.android.tv.axel.remote.IrService", irServiceProvider);
    builder.put("com.google.android.tv.axel.ui.settings.ConfigurationBroadcastReceiver", configurationReceiverProvider);
    builder.put("com.google.android.tv.axel.ui.settings.SettingsSliceProvider", settingsSliceProvider);
    // The RenameFragment, ForgetFragment, DeviceConfirmFragment, OobeLoadingFragment and
    // SelectBrandFragment keys name classes in package unnamed, unlike the other eleven keys.
    builder.put("unnamed.RenameFragment", settingsComponentProvider);
    builder.put("unnamed.ForgetFragment", settingsScreenProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.AddDeviceActivity", addDeviceActivityProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.ConfigureDeviceActivity", configureDeviceActivityProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.OobeActivity", oobeActivityProvider);
    builder.put("unnamed.DeviceConfirmFragment", wizardComponentProvider);
    builder.put("unnamed.OobeLoadingFragment", wizardScreenProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.ResetButtonActivity", resetButtonActivityProvider);
    builder.put("unnamed.SelectBrandFragment", wizardPageProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.TrainingVolumeActivity", trainingVolumeActivityProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.TrainingPowerActivity", trainingPowerActivityProvider);
    builder.put("com.google.android.tv.axel.ui.wizard.TrainingInputActivity", trainingInputActivityProvider);
    ImmutableMap injectors = builder.build();
    InjectorRegistry registry = new InjectorRegistry(emptyInjectors, injectors);
    return registry;
  }
}
