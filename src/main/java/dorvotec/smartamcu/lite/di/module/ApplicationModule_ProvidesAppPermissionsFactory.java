package dorvotec.smartamcu.lite.di.module;

import d.c.c_2;
import d.c.f_2;

import java.util.Set;

/**
 * Each get() yields a separate mutable set, so changes made by one consumer do not reach another.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesAppPermissionsFactory implements c_2<Set<String>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAppPermissionsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Set<String> get() {
    return providesAppPermissions(module);
  }

  public static ApplicationModule_ProvidesAppPermissionsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAppPermissionsFactory(module);
  }

  // The set from the module goes to f_2.c with a null message before it is returned.
  public static Set<String> providesAppPermissions(ApplicationModule instance) {
    Set<String> permissions = instance.providesAppPermissions();
    f_2.c(permissions, "Cannot return null from a non-@Nullable @Provides method");
    return permissions;
  }
}
