/*
 * Sets the single DefaultHelper field of PushToCloudJobService from a provider. injectMembers
 * fetches a value with get on each call and assigns it through the static injectDefaultHelper,
 * which can also be called directly.
 */
package dorvotec.smartamcu.lite.scheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.utils.DefaultHelper;

public final class PushToCloudJobService_MembersInjector implements MembersInjector<PushToCloudJobService> {
  private final Provider<DefaultHelper> defaultHelperProvider;

  public PushToCloudJobService_MembersInjector(Provider<DefaultHelper> defaultHelperProvider) {
    this.defaultHelperProvider = defaultHelperProvider;
  }

  public static MembersInjector<PushToCloudJobService> create(
      Provider<DefaultHelper> defaultHelperProvider) {
    return new PushToCloudJobService_MembersInjector(defaultHelperProvider);
  }

  @Override
  public void injectMembers(PushToCloudJobService instance) {
    // Calls get again for each injected service. Whether every service receives the same helper
    // depends on the binding's scope.
    injectDefaultHelper(instance, defaultHelperProvider.get());
  }

  public static void injectDefaultHelper(PushToCloudJobService instance,
      DefaultHelper defaultHelper) {
    instance.defaultHelper = defaultHelper;
  }
}
