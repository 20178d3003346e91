/*
 * Holds the injector types for CenterSearchBrforeLocationBoundService: a subcomponent inheriting
 * inject for that service and a factory inheriting create for it.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService;

/**
 * Named after bindLocationCaptureBoundService but holds the CenterSearchBrforeLocationBoundService
 * subcomponent.
 */
public abstract class ServiceBuilder_BindLocationCaptureBoundService {
  private ServiceBuilder_BindLocationCaptureBoundService() {}

  /**
   * The parameter is a subtype of the wildcard return type, so the factory passes through as is;
   * with a private constructor, only a nested class could implement this.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterSearchBrforeLocationBoundServiceSubcomponent.Factory builder);

  public interface CenterSearchBrforeLocationBoundServiceSubcomponent extends AndroidInjector<CenterSearchBrforeLocationBoundService> {
    interface Factory extends AndroidInjector.Factory<CenterSearchBrforeLocationBoundService> {}
  }
}
