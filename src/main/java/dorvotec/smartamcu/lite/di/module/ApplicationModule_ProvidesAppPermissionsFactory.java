/*
 * Wraps ApplicationModule.providesAppPermissions as a Factory of the permission set; get() and the
 * static method both end in the module call, with a null result rejected by
 * Preconditions.checkNotNull.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesAppPermissionsFactory implements Factory<Set<String>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAppPermissionsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Set<String> get() {
    // Each get() returns a new five-entry HashSet from the module, so a caller that changes its
    // set does not affect later calls.
    return providesAppPermissions(module);
  }

  public static ApplicationModule_ProvidesAppPermissionsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAppPermissionsFactory(module);
  }

  // The set from the module goes to Preconditions.checkNotNull with a null message before it is returned.
  public static Set<String> providesAppPermissions(ApplicationModule instance) {
    Set<String> permissions = instance.providesAppPermissions();
    Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
    return permissions;
  }
}
