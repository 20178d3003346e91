/*
 * Holds the injector types for HomeActivity: a subcomponent interface inheriting
 * inject(HomeActivity) and a factory inheriting create(HomeActivity).
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ActivityBuilder_BindDashboardActivity {
  private ActivityBuilder_BindDashboardActivity() {}

  /**
   * The argument already is an AndroidInjector.Factory<HomeActivity>, so it fits the wildcard
   * return type with no cast.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
