/*
 * Dagger members injector that fills the five @Inject fields of CenterLocationCaptureActivity.
 * create wraps the five providers in a new injector, and injectMembers calls get on each provider
 * once and writes the result through the matching static inject method. Those methods assign the
 * package-private fields directly, so this class must stay in the activity's package and the
 * fields cannot become private. The factory field has to be set before the activity's getViewModel
 * runs, because that method builds the view model from it.
 */
package dorvotec.smartamcu.lite.ui.tab_location;

import android.net.ConnectivityManager;

import dagger.MembersInjector;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class CenterLocationCaptureActivity_MembersInjector implements MembersInjector<CenterLocationCaptureActivity> {
  private final javax.inject.Provider<ViewModelFactory> factoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<DefaultHelper> defaultHelperProvider;

  private final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  public CenterLocationCaptureActivity_MembersInjector(
      javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<DefaultHelper> defaultHelperProvider,
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.defaultHelperProvider = defaultHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<CenterLocationCaptureActivity> create(
      javax.inject.Provider<ViewModelFactory> factoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<DefaultHelper> defaultHelperProvider,
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider) {
    return new CenterLocationCaptureActivity_MembersInjector(factoryProvider, schedulerProvider, dataManagerProvider, defaultHelperProvider, connectivityManagerProvider);
  }

  public static void injectFactory(CenterLocationCaptureActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectSchedulerProvider(CenterLocationCaptureActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDataManager(CenterLocationCaptureActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectDefaultHelper(CenterLocationCaptureActivity instance,
      DefaultHelper defaultHelper) {
    instance.defaultHelper = defaultHelper;
  }

  public static void injectConnectivityManager(CenterLocationCaptureActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  @Override
  public void injectMembers(CenterLocationCaptureActivity instance) {
    // No injected value depends on another, so the order simply follows the order of the fields.
    injectFactory(instance, factoryProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectDefaultHelper(instance, defaultHelperProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }
}
