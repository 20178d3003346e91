package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only a
 * SplashActivity.
 */
public abstract class ActivityBuilder_BindSplashActivity2 {
  private ActivityBuilder_BindSplashActivity2() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  public interface SplashActivitySubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
