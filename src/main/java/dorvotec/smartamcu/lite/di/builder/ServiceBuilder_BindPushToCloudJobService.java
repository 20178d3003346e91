/*
 * Holds the injector types for PushToCloudJobService: a subcomponent inheriting
 * inject(PushToCloudJobService) and a factory inheriting create(PushToCloudJobService).
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.scheduler.PushToCloudJobService;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ServiceBuilder_BindPushToCloudJobService {
  private ServiceBuilder_BindPushToCloudJobService() {}

  /**
   * The parameter already is an AndroidInjector.Factory<PushToCloudJobService>, so it fits the
   * wildcard return type unchanged.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PushToCloudJobServiceSubcomponent.Factory builder);

  public interface PushToCloudJobServiceSubcomponent extends AndroidInjector<PushToCloudJobService> {
    interface Factory extends AndroidInjector.Factory<PushToCloudJobService> {}
  }
}
