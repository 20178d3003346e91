/*
 * Holds the injector types for SplashActivity and a method that widens its subcomponent factory to
 * AndroidInjector.Factory<?>.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ActivityBuilder_BindSplashActivity2 {
  private ActivityBuilder_BindSplashActivity2() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  /**
   * The generic argument fixes what it injects: SplashActivity, though the enclosing class name
   * ends in 2.
   */
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
