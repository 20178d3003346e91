/*
 * Dagger members injector that fills LoginActivity's eight package-private fields. It keeps one
 * javax.inject.Provider per field, and injectMembers calls get on each provider and assigns the
 * result through the matching static inject method. LoginActivity reads several of these fields in
 * onCreate, so injection has to happen before that body runs. Whether get returns a shared or a
 * fresh object is decided by the bindings that supply the providers. The static methods can write
 * the fields directly because those fields are package-private and in this same package.
 */
package dorvotec.smartamcu.lite.ui.login;

import android.net.ConnectivityManager;

import dagger.MembersInjector;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  private final javax.inject.Provider<ViewModelFactory> factoryProvider;

  private final javax.inject.Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<DeviceUtils> deviceUtilsProvider;

  private final javax.inject.Provider<MobileNumberWatcher> mobileNumberWatcherProvider;

  private final javax.inject.Provider<OTPWatcher> otpWatcherProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public LoginActivity_MembersInjector(javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
      javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DeviceUtils> deviceUtilsProvider,
      javax.inject.Provider<MobileNumberWatcher> mobileNumberWatcherProvider,
      javax.inject.Provider<OTPWatcher> otpWatcherProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.factoryProvider = factoryProvider;
    this.collectionRecordTransmitterProvider = collectionRecordTransmitterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.mobileNumberWatcherProvider = mobileNumberWatcherProvider;
    this.otpWatcherProvider = otpWatcherProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; each parameter has a distinct
   * Provider type argument, so the compiler rejects a swapped position.
   */
  public static MembersInjector<LoginActivity> create(
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
      javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DeviceUtils> deviceUtilsProvider,
      javax.inject.Provider<MobileNumberWatcher> mobileNumberWatcherProvider,
      javax.inject.Provider<OTPWatcher> otpWatcherProvider) {
    return new LoginActivity_MembersInjector(connectivityManagerProvider, factoryProvider, collectionRecordTransmitterProvider, dataManagerProvider, schedulerProvider, deviceUtilsProvider, mobileNumberWatcherProvider, otpWatcherProvider);
  }

  /**
   * get is called once per field each time an activity is injected, so a provider that yields new
   * objects gives each activity instance its own.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectCollectionRecordTransmitter(instance, collectionRecordTransmitterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectMobileNumberWatcher(instance, mobileNumberWatcherProvider.get());
    injectOtpWatcher(instance, otpWatcherProvider.get());
  }

  /**
   * These static methods let a caller set a single field without building the injector; each is a
   * plain assignment with no null check, so a null from a provider lands in the field as it is.
   */
  public static void injectFactory(LoginActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectConnectivityManager(LoginActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectCollectionRecordTransmitter(LoginActivity instance,
      CollectionRecordTransmitter collectionRecordTransmitter) {
    instance.collectionRecordTransmitter = collectionRecordTransmitter;
  }

  public static void injectDataManager(LoginActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSchedulerProvider(LoginActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDeviceUtils(LoginActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  public static void injectMobileNumberWatcher(LoginActivity instance,
      MobileNumberWatcher mobileNumberWatcher) {
    instance.mobileNumberWatcher = mobileNumberWatcher;
  }

  public static void injectOtpWatcher(LoginActivity instance, OTPWatcher otpWatcher) {
    instance.otpWatcher = otpWatcher;
  }
}
