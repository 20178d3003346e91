/*
 * Assigns the six @Inject fields of TabDPNConfigActivity from Dagger providers through
 * MembersInjector. create builds an injector holding one provider per dependency. injectMembers
 * calls each provider's get once and passes the value to a static inject method, which writes the
 * field directly. Those writes need the activity fields to be package-visible, which they are
 * because both classes share this package. The fields must be set before the activity's onCreate
 * reads factory in getViewModel or dataManager in initPage.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class TabDPNConfigActivity_MembersInjector implements MembersInjector<TabDPNConfigActivity> {
  /**
   * One provider per injected field, kept for every later injectMembers call.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public TabDPNConfigActivity_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<ViewModelFactory> factoryProvider, Provider<ObjectMapper> objectMapperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.factoryProvider = factoryProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<TabDPNConfigActivity> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider, Provider<ViewModelFactory> factoryProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new TabDPNConfigActivity_MembersInjector(dataManagerProvider, schedulerProvider,
        dbFileUtilsProvider, factoryProvider, objectMapperProvider, deviceUtilsProvider);
  }

  @Override
  public void injectMembers(TabDPNConfigActivity instance) {
    // Each call gets a value from its provider. Whether that value is new or shared depends on how
    // the provider is bound.
    injectDataManager(instance, dataManagerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectDbFileUtils(instance, dbFileUtilsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * These static methods also let a single field be set on its own, for example when injecting
   * just one dependency.
   */
  public static void injectDataManager(TabDPNConfigActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSchedulerProvider(TabDPNConfigActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDbFileUtils(TabDPNConfigActivity instance, DBFileUtils dbFileUtils) {
    instance.dbFileUtils = dbFileUtils;
  }

  public static void injectFactory(TabDPNConfigActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectObjectMapper(TabDPNConfigActivity instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectDeviceUtils(TabDPNConfigActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
