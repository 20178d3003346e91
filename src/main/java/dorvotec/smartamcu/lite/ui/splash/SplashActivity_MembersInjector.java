/*
 * Copies five dependencies into a SplashActivity's package-private fields. Each field gets a
 * javax.inject.Provider when the injector is built. Each injectMembers call asks every provider
 * for a value once and writes it into the matching field through a static inject method. create
 * does the same as the constructor. The static inject methods can also be called on their own with
 * ready values. Injection has to finish before SplashActivity.onCreate, which reads dataManager
 * and schedulerProvider.
 */
package dorvotec.smartamcu.lite.ui.splash;

import java.util.Set;

import dagger.MembersInjector;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Fills the package-private fields of SplashActivity, which is why they cannot be private.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final javax.inject.Provider<Set<String>> appNeededPermissionProvider;

  private final javax.inject.Provider<ViewModelFactory> factoryProvider;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  /**
   * The field has the same name as the constructor parameter, so the assignment below needs the
   * this. prefix.
   */
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<DeviceUtils> deviceUtilsProvider;

  public SplashActivity_MembersInjector(javax.inject.Provider<Set<String>> appNeededPermissionProvider,
      javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
    this.appNeededPermissionProvider = appNeededPermissionProvider;
    this.factoryProvider = factoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<SplashActivity> create(
      javax.inject.Provider<Set<String>> appNeededPermissionProvider,
      javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
    return new SplashActivity_MembersInjector(appNeededPermissionProvider, factoryProvider, dataManagerProvider, schedulerProvider, deviceUtilsProvider);
  }

  /**
   * Fields are filled in the order written. If a provider's get throws, the fields after it stay
   * unset on the instance.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    // get is called again on each injectMembers call, so whether two activities share an object
    // depends on what the provider returns.
    injectAppNeededPermission(instance, appNeededPermissionProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * No null check here: a null is stored as is, and SplashActivity.getNotGrantedPermissions then
   * treats it as no permission needed.
   */
  public static void injectAppNeededPermission(SplashActivity instance, Set<String> appNeededPermission) {
    instance.appNeededPermission = appNeededPermission;
  }

  public static void injectFactory(SplashActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectDataManager(SplashActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSchedulerProvider(SplashActivity instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDeviceUtils(SplashActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
