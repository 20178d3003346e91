/*
 * Sets the three injectable fields of a CenterSearchBrforeLocationBoundService: its
 * LocationManager, DataManager and Jackson ObjectMapper. injectMembers takes one value from each
 * Dagger provider in a fixed order (location manager, data manager, object mapper) and passes it
 * to the matching static setter. The static setters can also be called on their own with a value
 * that is already built. Each setter writes the field directly, so those fields must stay visible
 * to this package.
 */
package dorvotec.smartamcu.lite.services;

import android.location.LocationManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;

public final class CenterSearchBrforeLocationBoundService_MembersInjector implements MembersInjector<CenterSearchBrforeLocationBoundService> {
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public CenterSearchBrforeLocationBoundService_MembersInjector(
      Provider<LocationManager> locationManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Only stores the three providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<CenterSearchBrforeLocationBoundService> create(
      Provider<LocationManager> locationManagerProvider,
      Provider<DataManager> dataManagerProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new CenterSearchBrforeLocationBoundService_MembersInjector(locationManagerProvider, dataManagerProvider, objectMapperProvider);
  }

  @Override
  public void injectMembers(CenterSearchBrforeLocationBoundService instance) {
    injectLocationManager(instance, locationManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  /**
   * Plain field write with no null check; a null argument leaves the service's field null.
   */
  public static void injectLocationManager(CenterSearchBrforeLocationBoundService instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectDataManager(CenterSearchBrforeLocationBoundService instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectObjectMapper(CenterSearchBrforeLocationBoundService instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
