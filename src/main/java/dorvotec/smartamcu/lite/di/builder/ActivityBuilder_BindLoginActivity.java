/*
 * Holds the injector types for LoginActivity and a method that exposes its specific factory as a
 * plain AndroidInjector.Factory<?>.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ActivityBuilder_BindLoginActivity {
  private ActivityBuilder_BindLoginActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * Its nested Factory's create(LoginActivity) returns the injector that fills that one activity.
   */
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
