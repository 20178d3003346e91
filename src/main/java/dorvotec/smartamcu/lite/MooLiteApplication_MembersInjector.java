/*
 * Fills the four injectable fields of MooLiteApplication from providers. injectMembers asks each
 * provider once, in a fixed order, and hands each value to a static setter. Those setters can also
 * be called alone to set a single field. They can assign the fields directly because the fields
 * are package-private and this class shares their package.
 */
package dorvotec.smartamcu.lite;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.ReceivedCookiesInterceptor;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class MooLiteApplication_MembersInjector implements MembersInjector<MooLiteApplication> {
  /**
   * The provider fields are final and set once in the constructor. A value is drawn from each
   * provider on every injectMembers call, so whether the same object comes back depends on that
   * provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MooLiteApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static alternative to the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<MooLiteApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MooLiteApplication_MembersInjector(dispatchingAndroidInjectorProvider, receivedCookiesInterceptorProvider, dataManagerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(MooLiteApplication instance) {
    // Each call overwrites all four fields with freshly drawn values. If a provider throws, the
    // fields set before it keep their new values and the ones after it stay unchanged.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectReceivedCookiesInterceptor(instance, receivedCookiesInterceptorProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MooLiteApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectReceivedCookiesInterceptor(MooLiteApplication instance,
      ReceivedCookiesInterceptor receivedCookiesInterceptor) {
    instance.receivedCookiesInterceptor = receivedCookiesInterceptor;
  }

  public static void injectDataManager(MooLiteApplication instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectSchedulerProvider(MooLiteApplication instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
