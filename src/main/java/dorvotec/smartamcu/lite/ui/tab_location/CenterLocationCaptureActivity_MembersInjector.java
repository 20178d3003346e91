package dorvotec.smartamcu.lite.ui.tab_location;

import android.net.ConnectivityManager;

import d.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Fills the activity's injected fields from their providers. The fields are package-private, so
 * these static setters can assign them directly.
 */
public final class CenterLocationCaptureActivity_MembersInjector implements a_2<CenterLocationCaptureActivity> {
  private final f.a.a_2<ViewModelFactory> factoryProvider;

  private final f.a.a_2<SchedulerProvider> schedulerProvider;

  private final f.a.a_2<DataManager> dataManagerProvider;

  private final f.a.a_2<DefaultHelper> defaultHelperProvider;

  private final f.a.a_2<ConnectivityManager> connectivityManagerProvider;

  public CenterLocationCaptureActivity_MembersInjector(
      f.a.a_2<ViewModelFactory> factoryProvider,
      f.a.a_2<SchedulerProvider> schedulerProvider,
      f.a.a_2<DataManager> dataManagerProvider,
      f.a.a_2<DefaultHelper> defaultHelperProvider,
      f.a.a_2<ConnectivityManager> connectivityManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.defaultHelperProvider = defaultHelperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static a_2<CenterLocationCaptureActivity> create(
      f.a.a_2<ViewModelFactory> factoryProvider,
      f.a.a_2<SchedulerProvider> schedulerProvider,
      f.a.a_2<DataManager> dataManagerProvider,
      f.a.a_2<DefaultHelper> defaultHelperProvider,
      f.a.a_2<ConnectivityManager> connectivityManagerProvider) {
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
    // Each provider is asked once per injection, in this order. factory is read by getViewModel,
    // so injection has to happen before that runs.
    injectFactory(instance, factoryProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectDefaultHelper(instance, defaultHelperProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
  }
}
