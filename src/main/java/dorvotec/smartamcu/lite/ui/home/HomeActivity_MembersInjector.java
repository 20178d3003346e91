/*
 * Fills HomeActivity's four package-private fields (factory, dataManager, objectMapper,
 * deviceUtils) from the providers it was built with. injectMembers sets all four in one pass, and
 * the static inject methods set a single field each.
 */
package dorvotec.smartamcu.lite.ui.home;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final javax.inject.Provider<ViewModelFactory> factoryProvider;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<ObjectMapper> objectMapperProvider;

  private final javax.inject.Provider<DeviceUtils> deviceUtilsProvider;

  public HomeActivity_MembersInjector(javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<ObjectMapper> objectMapperProvider,
      javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
    this.factoryProvider = factoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static MembersInjector<HomeActivity> create(javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<ObjectMapper> objectMapperProvider,
      javax.inject.Provider<DeviceUtils> deviceUtilsProvider) {
    return new HomeActivity_MembersInjector(factoryProvider, dataManagerProvider, objectMapperProvider, deviceUtilsProvider);}
  
  /**
   * Pulls one value from each provider per call, in the fixed order factory, dataManager,
   * objectMapper, deviceUtils; whether values are shared depends on each provider.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectFactory(instance, factoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class shares HomeActivity's package.
   */
  public static void injectFactory(HomeActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectDataManager(HomeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectObjectMapper(HomeActivity instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectDeviceUtils(HomeActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

}
