/*
 * Dagger members injector for OrgDetailsActivity. It holds one provider per injected field.
 * injectMembers pulls a value from each provider and writes it straight into the activity's
 * package-private field. The static inject methods set a single field each, and injectMembers is
 * just the three of them called in turn.
 */
package dorvotec.smartamcu.lite.ui.org_details;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;

public final class OrgDetailsActivity_MembersInjector implements MembersInjector<OrgDetailsActivity> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public OrgDetailsActivity_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<OrgDetailsActivity> create(
      Provider<ViewModelFactory> factoryProvider, Provider<DataManager> dataManagerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new OrgDetailsActivity_MembersInjector(factoryProvider, dataManagerProvider, objectMapperProvider);
  }

  @Override
  public void injectMembers(OrgDetailsActivity instance) {
    // get is called once per field on every injectMembers call; whether a fresh or shared object
    // comes back depends on how each provider is bound.
    injectFactory(instance, factoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  /**
   * Assigns the field directly, so it works only because this class shares the activity's package
   * and the field is not private.
   */
  public static void injectFactory(OrgDetailsActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectDataManager(OrgDetailsActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectObjectMapper(OrgDetailsActivity instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
