package dorvotec.smartamcu.lite.di.builder;

import d.b.b_2;

/**
 * The private constructor blocks instantiation. inject and create accept any Object, not only an
 * OrgDetailsActivity.
 */
public abstract class ActivityBuilder_BindOrgDetailsActivity {
  private ActivityBuilder_BindOrgDetailsActivity() {}

  abstract b_2.a_2<?> bindAndroidInjectorFactory(
      OrgDetailsActivitySubcomponent.Factory builder);

  public interface OrgDetailsActivitySubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    interface Factory extends b_2.a_2 {
      @Override
      b_2 create(Object instance);
    }
  }
}
