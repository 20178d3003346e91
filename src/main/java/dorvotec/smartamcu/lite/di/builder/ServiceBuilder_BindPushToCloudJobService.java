package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only a
 * PushToCloudJobService.
 */
public abstract class ServiceBuilder_BindPushToCloudJobService {
  private ServiceBuilder_BindPushToCloudJobService() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      PushToCloudJobServiceSubcomponent.Factory builder);

  public interface PushToCloudJobServiceSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
