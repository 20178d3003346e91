/*
 * Holds the injector types for LocationCaptureIntentService: a subcomponent that injects one
 * service and a factory that builds that subcomponent from it.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;

/**
 * Named after bindLocationJobService but holds the LocationCaptureIntentService subcomponent.
 */
public abstract class ServiceBuilder_BindLocationJobService {
  private ServiceBuilder_BindLocationJobService() {}

  /**
   * Widens the specific factory to AndroidInjector.Factory<?> with no cast.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationCaptureIntentServiceSubcomponent.Factory builder);

  public interface LocationCaptureIntentServiceSubcomponent extends AndroidInjector<LocationCaptureIntentService> {
    interface Factory extends AndroidInjector.Factory<LocationCaptureIntentService> {}
  }
}
