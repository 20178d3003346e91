package dorvotec.smartamcu.lite.ui.home;

import c.a.a.c.s;

import d.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

/**
 * Fills HomeActivity's four injected fields. Those fields must stay non-private for these direct
 * assignments to compile.
 */
public final class HomeActivity_MembersInjector implements a_2<HomeActivity> {
  private final f.a.a_2<ViewModelFactory> factoryProvider;

  private final f.a.a_2<DataManager> dataManagerProvider;

  private final f.a.a_2<s> objectMapperProvider;

  private final f.a.a_2<DeviceUtils> deviceUtilsProvider;

  public HomeActivity_MembersInjector(f.a.a_2<ViewModelFactory> factoryProvider,
      f.a.a_2<DataManager> dataManagerProvider, f.a.a_2<s> objectMapperProvider,
      f.a.a_2<DeviceUtils> deviceUtilsProvider) {
    this.factoryProvider = factoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static a_2<HomeActivity> create(f.a.a_2<ViewModelFactory> factoryProvider,
      f.a.a_2<DataManager> dataManagerProvider, f.a.a_2<s> objectMapperProvider,
      f.a.a_2<DeviceUtils> deviceUtilsProvider) {
    return new HomeActivity_MembersInjector(factoryProvider, dataManagerProvider, objectMapperProvider, deviceUtilsProvider);}
  
  /**
   * Calls get() on each provider once per injection, in the order factory, dataManager,
   * objectMapper, deviceUtils.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * The static setters let callers inject a single field without a full injector instance.
   */
  public static void injectFactory(HomeActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectDataManager(HomeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectObjectMapper(HomeActivity instance, s objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectDeviceUtils(HomeActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

}
