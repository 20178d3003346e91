/*
 * Holds the injector types for OrgDetailsActivity: a subcomponent that injects one
 * OrgDetailsActivity and a factory that makes that subcomponent from the activity.
 */
package dorvotec.smartamcu.lite.di.builder;

import dagger.android.AndroidInjector;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity;

/**
 * The private constructor blocks instantiation.
 */
public abstract class ActivityBuilder_BindOrgDetailsActivity {
  private ActivityBuilder_BindOrgDetailsActivity() {}

  /**
   * Since the constructor is private, only a nested class could implement this abstract method.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrgDetailsActivitySubcomponent.Factory builder);

  public interface OrgDetailsActivitySubcomponent extends AndroidInjector<OrgDetailsActivity> {
    interface Factory extends AndroidInjector.Factory<OrgDetailsActivity> {}
  }
}
