/*
 * Builds and holds the object graph for the whole app. One Application becomes a Context, and from
 * it come the database, preferences, HTTP client and cloud API, which are joined into a single
 * DataManager and handed with many helpers to the application, its activities, its services and
 * its receiver. The constructor runs initialize once to fill the Provider fields in dependency
 * order. Providers wrapped in DoubleCheck build their object on the first get() and return that
 * same object afterwards; the others build a new one on every get(). inject(MooLiteApplication)
 * installs a DispatchingAndroidInjector whose string-keyed map routes each of thirteen Android
 * classes to a nested factory and subcomponent, and each subcomponent fills that instance's fields
 * from the shared providers.
 */
package dorvotec.smartamcu.lite.di.component;

import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModel;
import androidx.room.migration.Migration;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.internal.AndroidInjectionKeys;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dorvotec.smartamcu.lite.MooLiteApplication;
import dorvotec.smartamcu.lite.MooLiteApplication_MembersInjector;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.DataManagerImpl;
import dorvotec.smartamcu.lite.data.DataManagerImpl_Factory;
import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.database.DBManagerImpl;
import dorvotec.smartamcu.lite.data.local.database.DBManagerImpl_Factory;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils_Factory;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.retrofit.ApiService;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.AddCookiesInterceptor;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.AddCookiesInterceptor_Factory;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.ReceivedCookiesInterceptor;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.ReceivedCookiesInterceptor_Factory;
import dorvotec.smartamcu.lite.data.remote.ApiManager;
import dorvotec.smartamcu.lite.data.remote.ApiManagerImpl;
import dorvotec.smartamcu.lite.data.remote.ApiManagerImpl_Factory;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindDashboardActivity.HomeActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindLoginActivity.LoginActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindOrgDetailsActivity.OrgDetailsActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindPendingListActivity.RecordListActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindSplashActivity2.SplashActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindTabConfigActivity.CenterLocationCaptureActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.ActivityBuilder_BindTabDpnConfigActivity.TabDPNConfigActivitySubcomponent;
import dorvotec.smartamcu.lite.di.builder.BroadcastReceiverBuilder_BindInternetReceiver.InternetReceiverSubcomponent;
import dorvotec.smartamcu.lite.di.builder.ServiceBuilder_BindForegroundService.ForegroundServiceSubcomponent;
import dorvotec.smartamcu.lite.di.builder.ServiceBuilder_BindForegroundServicePreLollipop.ForegroundServiceKSubcomponent;
import dorvotec.smartamcu.lite.di.builder.ServiceBuilder_BindLocationCaptureBoundService.CenterSearchBrforeLocationBoundServiceSubcomponent;
import dorvotec.smartamcu.lite.di.builder.ServiceBuilder_BindLocationJobService.LocationCaptureIntentServiceSubcomponent;
import dorvotec.smartamcu.lite.di.builder.ServiceBuilder_BindPushToCloudJobService.PushToCloudJobServiceSubcomponent;
import dorvotec.smartamcu.lite.di.module.ApplicationModule;
import dorvotec.smartamcu.lite.di.module.ApplicationModule_ProvideContextFactory;
import dorvotec.smartamcu.lite.di.module.ApplicationModule_ProvideSchedulerProviderFactory;
import dorvotec.smartamcu.lite.di.module.ApplicationModule_ProvidesAppPermissionsFactory;
import dorvotec.smartamcu.lite.di.module.ApplicationModule_ProvidesObjectMapperFactory;
import dorvotec.smartamcu.lite.di.module.ApplicationModule_ProvidesPWDListFactory;
import dorvotec.smartamcu.lite.di.module.ApplicationModule_ProvidesSSIDListFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesBluetoothAdapterFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesConnectivityManagerFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesInputMethodManagerFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesLayoutInflaterFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesLocationManagerFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesNotificationManagerFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesTelephonyManagerFactory;
import dorvotec.smartamcu.lite.di.module.CoreManagerModule_ProvidesWifiManagerFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidePreferenceNameFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesApiHelperFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesDBManagerFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesDataManagerFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_1_2Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_2_3Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_3_4Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_4_5Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_5_6Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesPrefManagerFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesRecordDAOFactory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory;
import dorvotec.smartamcu.lite.di.module.RetrofitModule;
import dorvotec.smartamcu.lite.di.module.RetrofitModule_ProvideBaseUrlFactory;
import dorvotec.smartamcu.lite.di.module.RetrofitModule_ProvidesOkHttpClientFactory;
import dorvotec.smartamcu.lite.di.module.RetrofitModule_ProvidesRetrofitFactory;
import dorvotec.smartamcu.lite.di.module.RetrofitModule_ProvidesSmartAmcuCloudServiceFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_HomeViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_LoginViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_OrgViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_ReportViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_SplashViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_TabDpnConfigViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_TabLocationCaptureViewModelFactory;
import dorvotec.smartamcu.lite.di.module.ViewModuleModel_ViewModelFactoryFactory;
import dorvotec.smartamcu.lite.receiver.InternetReceiver;
import dorvotec.smartamcu.lite.receiver.InternetReceiver_MembersInjector;
import dorvotec.smartamcu.lite.scheduler.PushToCloudJobService;
import dorvotec.smartamcu.lite.scheduler.PushToCloudJobService_MembersInjector;
import dorvotec.smartamcu.lite.services.BackwardGenericBTWaitRunnable;
import dorvotec.smartamcu.lite.services.BackwardGenericBTWaitRunnable_Factory;
import dorvotec.smartamcu.lite.services.BackwardPcamcuBTWaitRunnable;
import dorvotec.smartamcu.lite.services.BackwardPcamcuBTWaitRunnable_Factory;
import dorvotec.smartamcu.lite.services.BaseForegroundService_MembersInjector;
import dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService;
import dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService_MembersInjector;
import dorvotec.smartamcu.lite.services.CommonBTWaitRunnable;
import dorvotec.smartamcu.lite.services.CommonBTWaitRunnable_Factory;
import dorvotec.smartamcu.lite.services.ForegroundService;
import dorvotec.smartamcu.lite.services.ForegroundServiceK;
import dorvotec.smartamcu.lite.services.ForegroundServiceK_MembersInjector;
import dorvotec.smartamcu.lite.services.ForegroundService_MembersInjector;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService_MembersInjector;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForGenericBC;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForGenericBC_Factory;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForPcamcuBC;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForPcamcuBC_Factory;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter_Factory;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter_MembersInjector;
import dorvotec.smartamcu.lite.task.DataTransferIO;
import dorvotec.smartamcu.lite.task.DataTransferIO_Factory;
import dorvotec.smartamcu.lite.task.DataTransferIO_MembersInjector;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission_Factory;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.task.PushToCloudTask_Factory;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.home.HomeActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.home.HomeViewModel;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.ui.login.LoginActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.login.LoginViewModel;
import dorvotec.smartamcu.lite.ui.login.MobileNumberWatcher;
import dorvotec.smartamcu.lite.ui.login.OTPWatcher;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.org_details.OrgViewModel;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.report.ReportViewModel;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.splash.SplashViewModel;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDpnConfigViewModel;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity_MembersInjector;
import dorvotec.smartamcu.lite.ui.tab_location.TabLocationCaptureViewModel;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector_Factory;
import dorvotec.smartamcu.lite.utils.ConnManager;
import dorvotec.smartamcu.lite.utils.ConnManager_Factory;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DefaultHelper_Factory;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.DeviceUtils_Factory;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * The raw (Provider) casts used to fill the injector map and the view-model map need these
 * suppressions. The provider fields are declared with narrower element types than the map value
 * types they are stored under.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Wraps the Application given to the builder. It is the root of the graph: the scoped Context
  // comes from it, and most other providers depend on that Context.
  private Provider<Application> applicationProvider;

  // Each of the thirteen subcomponent-factory provider fields holds an anonymous Provider whose
  // get() builds a new factory object, with no caching. These fields are read only when the
  // injector map is assembled, so a factory is created only when the dispatching injector asks for
  // one.
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<RecordListActivitySubcomponent.Factory> recordListActivitySubcomponentFactoryProvider;

  private Provider<OrgDetailsActivitySubcomponent.Factory> orgDetailsActivitySubcomponentFactoryProvider;

  private Provider<CenterLocationCaptureActivitySubcomponent.Factory> centerLocationCaptureActivitySubcomponentFactoryProvider;

  private Provider<TabDPNConfigActivitySubcomponent.Factory> tabDPNConfigActivitySubcomponentFactoryProvider;

  // This provider is scoped, so the one interceptor object goes both to the OkHttpClient factory
  // and into MooLiteApplication. The application therefore holds the same instance that the HTTP
  // client uses.
  private Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  private Provider<ForegroundServiceSubcomponent.Factory> foregroundServiceSubcomponentFactoryProvider;

  private Provider<ForegroundServiceKSubcomponent.Factory> foregroundServiceKSubcomponentFactoryProvider;

  private Provider<LocationCaptureIntentServiceSubcomponent.Factory> locationCaptureIntentServiceSubcomponentFactoryProvider;

  private Provider<CenterSearchBrforeLocationBoundServiceSubcomponent.Factory> centerSearchBrforeLocationBoundServiceSubcomponentFactoryProvider;

  private Provider<PushToCloudJobServiceSubcomponent.Factory> pushToCloudJobServiceSubcomponentFactoryProvider;

  private Provider<InternetReceiverSubcomponent.Factory> internetReceiverSubcomponentFactoryProvider;

  // This provider is unscoped and is built from the scoped PrefManager. It is passed only to the
  // OkHttpClient factory, and that client is scoped, so along this path the interceptor is created
  // for the single client.
  private Provider<AddCookiesInterceptor> addCookiesInterceptorProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  // The seven view-model providers starting here are unscoped. Every get() runs the matching
  // ViewModuleModel method again, so no view model is cached at this level.
  private Provider<ViewModel> homeViewModelProvider;

  private Provider<ViewModel> loginViewModelProvider;

  private Provider<ViewModel> orgViewModelProvider;

  private Provider<ViewModel> reportViewModelProvider;

  private Provider<ViewModel> splashViewModelProvider;

  private Provider<ViewModel> tabDpnConfigViewModelProvider;

  private Provider<ViewModel> tabLocationCaptureViewModelProvider;

  // This provider is scoped, so there is one MooLiteDatabase per component. DBManager, RecordsDao,
  // the record transmitters, PushToCloudTask, LocationCaptureIntentService and both foreground
  // services all share that instance.
  private Provider<MooLiteDatabase> providesSmartAMCULiteDatabaseProvider;

  private Provider<PrefManager> providesPrefManagerProvider;

  // This provider is unscoped: each get() asks RetrofitModule for the base URL again. It is passed
  // only to the Retrofit factory, and Retrofit is scoped.
  private Provider<String> provideBaseUrlProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  // The ApiManagerImpl, DBManagerImpl and DataManagerImpl providers build a new object on every
  // get(). Each is passed only into a scoped interface provider, though, so the graph keeps one
  // instance of each, reached through ApiManager, DBManager and DataManager.
  private Provider<ApiManagerImpl> apiManagerImplProvider;

  // This provider is unscoped and feeds only the scoped PrefManager provider, so the preference
  // name is read when that PrefManager is first built.
  private Provider<String> providePreferenceNameProvider;

  // The five migration providers are scoped. They go to the database factory in order, from 1→2
  // through 5→6.
  private Provider<Migration> providesMigration_1_2Provider;

  private Provider<Migration> providesMigration_2_3Provider;

  private Provider<Migration> providesMigration_3_4Provider;

  private Provider<Migration> providesMigration_4_5Provider;

  private Provider<Migration> providesMigration_5_6Provider;

  private Provider<DBManagerImpl> dBManagerImplProvider;

  private Provider<DBManager> providesDBManagerProvider;

  private Provider<ApiService.MooLiteApiService> providesSmartAmcuCloudServiceProvider;

  private Provider<ApiManager> providesApiHelperProvider;

  private Provider<DataManagerImpl> dataManagerImplProvider;

  private Provider<DataManager> providesDataManagerProvider;

  // This is an unscoped scheduler factory used as a dependency by other factories. The injection
  // methods skip this field and call
  // ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider directly, which
  // likewise runs the module method on every call.
  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<DBFileUtils> dBFileUtilsProvider;

  private Provider<TelephonyManager> providesTelephonyManagerProvider;

  private Provider<LayoutInflater> providesLayoutInflaterProvider;

  private Provider<LocationManager> providesLocationManagerProvider;

  private Provider<ConnectivityManager> providesConnectivityManagerProvider;

  private Provider<WifiManager> providesWifiManagerProvider;

  private Provider<InputMethodManager> providesInputMethodManagerProvider;

  // This provider is scoped and is built from the Context. DeviceUtils, AMCUWifiConnector, both
  // foreground services and InternetReceiver all receive the same List object from it.
  private Provider<List<String>> providesSSIDListProvider;

  // This provider is unscoped, so each factory that depends on it gets a new DeviceUtils.
  // getDeviceUtils builds DeviceUtils by hand from the same ten scoped dependencies.
  private Provider<DeviceUtils> deviceUtilsProvider;

  private Provider<CollectionRecordTransmitterForGenericBC> collectionRecordTransmitterForGenericBCProvider;

  private Provider<ObjectMapper> providesObjectMapperProvider;

  private Provider<DataTransferIO> dataTransferIOProvider;

  private Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider;

  private Provider<PushToCloudTask> pushToCloudTaskProvider;

  // This provider is scoped, so every SplashActivity injection receives the same permission Set
  // object.
  private Provider<Set<String>> providesAppPermissionsProvider;

  private Provider<AMCUWifiConnector> aMCUWifiConnectorProvider;

  private Provider<RecordsDao> providesRecordDAOProvider;

  // This is the only core manager provider here built without the Context. It is scoped and shared
  // by the home view model, the foreground services and the Bluetooth wait runnables.
  private Provider<BluetoothAdapter> providesBluetoothAdapterProvider;

  private Provider<DefaultHelper> defaultHelperProvider;

  private Provider<ConnManager> connManagerProvider;

  private Provider<NotificationManager> providesNotificationManagerProvider;

  private Provider<List<String>> providesPWDListProvider;

  private Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider;

  // The three Bluetooth wait-runnable providers are scoped. ForegroundService and
  // ForegroundServiceK therefore receive the very same runnable objects whenever both are injected
  // from this component.
  private Provider<CommonBTWaitRunnable> commonBTWaitRunnableProvider;

  private Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider;

  private Provider<CollectionRecordTransmitterForPcamcuBC> collectionRecordTransmitterForPcamcuBCProvider;

  private Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider;

  // Only this module and viewModuleModel are kept after construction. applicationModule serves the
  // direct scheduler calls, and viewModuleModel serves getViewModelFactory. The other three
  // modules are used only inside initialize.
  private final ApplicationModule applicationModule;

  private final ViewModuleModel viewModuleModel;

  // This constructor is called only from Builder.build. Every provider field is assigned in
  // initialize, so none of them is still null when inject or getPushToCloud can first be called.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      RetrofitModule retrofitModuleParam, CoreManagerModule coreManagerModuleParam,
      DataProviderModule dataProviderModuleParam, ViewModuleModel viewModuleModelParam,
      Application applicationParam) {
    this.applicationModule = applicationModuleParam;
    this.viewModuleModel = viewModuleModelParam;
    initialize(applicationModuleParam, retrofitModuleParam, coreManagerModuleParam, dataProviderModuleParam, viewModuleModelParam, applicationParam);

  }

  // This is the only way to obtain the component: call application(...) with a non-null
  // Application, then build().
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Assembles the table the DispatchingAndroidInjector uses, with 13 entries: 7 activities, 5
  // services and 1 broadcast receiver. Keys are fully qualified class names written as literals,
  // so renaming or moving one of these classes without editing its string leaves it with no
  // injector. Example: injecting a HomeActivity looks up
  // "dorvotec.smartamcu.lite.ui.home.HomeActivity" and reaches
  // homeActivitySubcomponentFactoryProvider, whose get() returns a new
  // HomeActivitySubcomponentFactory.
  private Map<String, Provider<AndroidInjector.Factory<?>>> getMapOfStringAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The 13 is the expected size and matches the thirteen put calls below. An extra put still
    // works; the backing map just grows past the hint.
    MapBuilder<String, Provider<AndroidInjector.Factory<?>>> mapBuilder = MapBuilder.<String, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13);
    // Each AndroidInjectionKeys.of call discards its return value, and the following put uses the
    // same literal string as the key.
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.splash.SplashActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.splash.SplashActivity", (Provider) splashActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.login.LoginActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.login.LoginActivity", (Provider) loginActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.home.HomeActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.home.HomeActivity", (Provider) homeActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.report.RecordListActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.report.RecordListActivity", (Provider) recordListActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity", (Provider) orgDetailsActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity", (Provider) centerLocationCaptureActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity");
    mapBuilder.put("dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity", (Provider) tabDPNConfigActivitySubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.services.ForegroundService");
    mapBuilder.put("dorvotec.smartamcu.lite.services.ForegroundService", (Provider) foregroundServiceSubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.services.ForegroundServiceK");
    mapBuilder.put("dorvotec.smartamcu.lite.services.ForegroundServiceK", (Provider) foregroundServiceKSubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.services.LocationCaptureIntentService");
    mapBuilder.put("dorvotec.smartamcu.lite.services.LocationCaptureIntentService", (Provider) locationCaptureIntentServiceSubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService");
    mapBuilder.put("dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService", (Provider) centerSearchBrforeLocationBoundServiceSubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.scheduler.PushToCloudJobService");
    mapBuilder.put("dorvotec.smartamcu.lite.scheduler.PushToCloudJobService", (Provider) pushToCloudJobServiceSubcomponentFactoryProvider);
    AndroidInjectionKeys.of("dorvotec.smartamcu.lite.receiver.InternetReceiver");
    mapBuilder.put("dorvotec.smartamcu.lite.receiver.InternetReceiver", (Provider) internetReceiverSubcomponentFactoryProvider);
    return mapBuilder.build();
  }

  // Builds a new DispatchingAndroidInjector each time it is called. Its class-keyed map is empty,
  // so every lookup goes through the string keys. When asked to inject an object whose class name
  // is missing from that map, the dagger-android injector throws IllegalArgumentException.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(), getMapOfStringAndProviderOfAndroidInjectorFactoryOf());
  }

  // Builds a new generic-BC transmitter from the scoped Context, DBFileUtils, database and
  // PrefManager. One is made for each CollectionRecordTransmitter assembled by hand.
  private CollectionRecordTransmitterForGenericBC getCollectionRecordTransmitterForGenericBC(
      ) {
    return new CollectionRecordTransmitterForGenericBC(provideContextProvider.get(), dBFileUtilsProvider.get(), providesSmartAMCULiteDatabaseProvider.get(), providesPrefManagerProvider.get());
  }

  // Builds in two steps. The constructor receives only the Context and a new DeviceUtils, and
  // injectDataTransferIO then sets the DataManager, DBFileUtils, PrefManager and ObjectMapper
  // fields. Those four fields are therefore still unset while the constructor body runs.
  private DataTransferIO getDataTransferIO() {
    return injectDataTransferIO(DataTransferIO_Factory.newInstance(provideContextProvider.get(), getDeviceUtils()));
  }

  // Returns a new DeviceUtils on every call, but all ten arguments come from scoped providers, so
  // separate DeviceUtils objects share the same managers, the same DataManager and the same SSID
  // list. Example: one LoginActivity injection calls this four times, once each for the activity,
  // MobileNumberWatcher, OTPWatcher and the DataTransferIO inside its CollectionRecordTransmitter.
  private DeviceUtils getDeviceUtils() {
    return new DeviceUtils(provideContextProvider.get(), providesDataManagerProvider.get(), dBFileUtilsProvider.get(), providesTelephonyManagerProvider.get(), providesLayoutInflaterProvider.get(), providesLocationManagerProvider.get(), providesConnectivityManagerProvider.get(), providesWifiManagerProvider.get(), providesInputMethodManagerProvider.get(), providesSSIDListProvider.get());
  }

  // The constructor gets only a scheduler from ApplicationModule.
  // injectCollectionRecordTransmitter then adds the scoped DataManager, a new generic-BC
  // transmitter and a new DataTransferIO. Each call yields a separate transmitter tree.
  // PushToCloudTask does not use this method; it obtains its transmitter through
  // collectionRecordTransmitterProvider.
  private CollectionRecordTransmitter getCollectionRecordTransmitter() {
    return injectCollectionRecordTransmitter(CollectionRecordTransmitter_Factory.newInstance(ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule)));
  }

  // ForegroundServiceKSubcomponentImpl calls this method, while ForegroundServiceSubcomponentImpl
  // declares its own with identical arguments. The PushToCloudTask, RecordsDao, DataManager and
  // ObjectMapper are scoped and shared, but each transmission object gets a new DeviceUtils.
  private PcamcuBluetoothTransmission getPcamcuBluetoothTransmission() {
    return new PcamcuBluetoothTransmission(providesConnectivityManagerProvider.get(), providesDataManagerProvider.get(), pushToCloudTaskProvider.get(), providesRecordDAOProvider.get(), dBFileUtilsProvider.get(), providesObjectMapperProvider.get(), getDeviceUtils());
  }

  // Every call builds a new provider map and a new ViewModelFactory, so each injected activity
  // holds its own factory. The map holds providers, so no view model is created at this point.
  private ViewModelFactory getViewModelFactory() {
    return ViewModuleModel_ViewModelFactoryFactory.viewModelFactory(viewModuleModel, getMapOfClassOfAndProviderOfViewModel());
  }

  // Builds a new DefaultHelper on each call. The scheduler comes straight from the module method,
  // and the DataManager, ConnectivityManager and Context are the shared scoped objects.
  private DefaultHelper getDefaultHelper() {
    return new DefaultHelper(providesDataManagerProvider.get(), ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule), providesConnectivityManagerProvider.get(), provideContextProvider.get());
  }

  // Builds a new ConnManager with its own new DeviceUtils. Only ForegroundService injection calls
  // this method.
  private ConnManager getConnManager() {
    return new ConnManager(providesConnectivityManagerProvider.get(), providesWifiManagerProvider.get(), getDeviceUtils());
  }

  // Maps each of the seven view-model classes to its unscoped provider. A view-model class with no
  // entry here has no provider for ViewModelFactory to look up.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(7).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(OrgViewModel.class, (Provider) orgViewModelProvider).put(ReportViewModel.class, (Provider) reportViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(TabDpnConfigViewModel.class, (Provider) tabDpnConfigViewModelProvider).put(TabLocationCaptureViewModel.class, (Provider) tabLocationCaptureViewModelProvider).build();
  }

  // Order here is load-bearing. Each create() receives whatever provider object its argument field
  // holds at that moment, and unassigned fields are null. Moving the Context assignment below the
  // database assignment, for instance, would hand the database factory a null Context provider.
  // The chain runs Application → Context → migrations → database → DBManager; then PrefManager →
  // cookie interceptors → OkHttpClient → Retrofit → cloud service → ApiManager; then DataManager;
  // then the helpers and view models that depend on it.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final RetrofitModule retrofitModuleParam,
      final CoreManagerModule coreManagerModuleParam,
      final DataProviderModule dataProviderModuleParam,
      final ViewModuleModel viewModuleModelParam, final Application applicationParam) {
    // The thirteen subcomponent-factory providers capture nothing, so they can be assigned first.
    // Each get() constructs a new inner factory that holds no state of its own.
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
      @Override
      public LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.homeActivitySubcomponentFactoryProvider = new Provider<HomeActivitySubcomponent.Factory>() {
      @Override
      public HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    this.recordListActivitySubcomponentFactoryProvider = new Provider<RecordListActivitySubcomponent.Factory>() {
      @Override
      public RecordListActivitySubcomponent.Factory get() {
        return new RecordListActivitySubcomponentFactory();
      }
    };
    this.orgDetailsActivitySubcomponentFactoryProvider = new Provider<OrgDetailsActivitySubcomponent.Factory>() {
      @Override
      public OrgDetailsActivitySubcomponent.Factory get() {
        return new OrgDetailsActivitySubcomponentFactory();
      }
    };
    this.centerLocationCaptureActivitySubcomponentFactoryProvider = new Provider<CenterLocationCaptureActivitySubcomponent.Factory>() {
      @Override
      public CenterLocationCaptureActivitySubcomponent.Factory get() {
        return new CenterLocationCaptureActivitySubcomponentFactory();
      }
    };
    this.tabDPNConfigActivitySubcomponentFactoryProvider = new Provider<TabDPNConfigActivitySubcomponent.Factory>() {
      @Override
      public TabDPNConfigActivitySubcomponent.Factory get() {
        return new TabDPNConfigActivitySubcomponentFactory();
      }
    };
    this.foregroundServiceSubcomponentFactoryProvider = new Provider<ForegroundServiceSubcomponent.Factory>() {
      @Override
      public ForegroundServiceSubcomponent.Factory get() {
        return new ForegroundServiceSubcomponentFactory();
      }
    };
    this.foregroundServiceKSubcomponentFactoryProvider = new Provider<ForegroundServiceKSubcomponent.Factory>() {
      @Override
      public ForegroundServiceKSubcomponent.Factory get() {
        return new ForegroundServiceKSubcomponentFactory();
      }
    };
    this.locationCaptureIntentServiceSubcomponentFactoryProvider = new Provider<LocationCaptureIntentServiceSubcomponent.Factory>() {
      @Override
      public LocationCaptureIntentServiceSubcomponent.Factory get() {
        return new LocationCaptureIntentServiceSubcomponentFactory();
      }
    };
    this.centerSearchBrforeLocationBoundServiceSubcomponentFactoryProvider = new Provider<CenterSearchBrforeLocationBoundServiceSubcomponent.Factory>() {
      @Override
      public CenterSearchBrforeLocationBoundServiceSubcomponent.Factory get() {
        return new CenterSearchBrforeLocationBoundServiceSubcomponentFactory();
      }
    };
    this.pushToCloudJobServiceSubcomponentFactoryProvider = new Provider<PushToCloudJobServiceSubcomponent.Factory>() {
      @Override
      public PushToCloudJobServiceSubcomponent.Factory get() {
        return new PushToCloudJobServiceSubcomponentFactory();
      }
    };
    this.internetReceiverSubcomponentFactoryProvider = new Provider<InternetReceiverSubcomponent.Factory>() {
      @Override
      public InternetReceiverSubcomponent.Factory get() {
        return new InternetReceiverSubcomponentFactory();
      }
    };
    // This provider is assigned before the OkHttpClient provider, which takes it as a dependency.
    this.receivedCookiesInterceptorProvider = DoubleCheck.provider(ReceivedCookiesInterceptor_Factory.create());
    // InstanceFactory returns the builder's Application object itself on every get().
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // This provider is scoped, so every consumer of Context in this graph receives the one object
    // the module derives from the Application.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider));
    this.providesMigration_1_2Provider = DoubleCheck.provider(DataProviderModule_ProvidesMigration_1_2Factory.create(dataProviderModuleParam));
    this.providesMigration_2_3Provider = DoubleCheck.provider(DataProviderModule_ProvidesMigration_2_3Factory.create(dataProviderModuleParam));
    this.providesMigration_3_4Provider = DoubleCheck.provider(DataProviderModule_ProvidesMigration_3_4Factory.create(dataProviderModuleParam));
    this.providesMigration_4_5Provider = DoubleCheck.provider(DataProviderModule_ProvidesMigration_4_5Factory.create(dataProviderModuleParam));
    this.providesMigration_5_6Provider = DoubleCheck.provider(DataProviderModule_ProvidesMigration_5_6Factory.create(dataProviderModuleParam));
    // The database factory takes the Context and all five migration providers, so those six fields
    // must already be assigned at this point.
    this.providesSmartAMCULiteDatabaseProvider = DoubleCheck.provider(DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory.create(dataProviderModuleParam, provideContextProvider, providesMigration_1_2Provider, providesMigration_2_3Provider, providesMigration_3_4Provider, providesMigration_4_5Provider, providesMigration_5_6Provider));
    // This provider is unscoped and is wrapped by the scoped DBManager provider on the next line,
    // which keeps the single instance.
    this.dBManagerImplProvider = DBManagerImpl_Factory.create(providesSmartAMCULiteDatabaseProvider);
    this.providesDBManagerProvider = DoubleCheck.provider(DataProviderModule_ProvidesDBManagerFactory.create(dataProviderModuleParam, dBManagerImplProvider));
    this.providePreferenceNameProvider = DataProviderModule_ProvidePreferenceNameFactory.create(dataProviderModuleParam);
    // This provider is scoped. The AddCookiesInterceptor, DataManager, DataTransferIO, the record
    // transmitters and the foreground services all share this PrefManager.
    this.providesPrefManagerProvider = DoubleCheck.provider(DataProviderModule_ProvidesPrefManagerFactory.create(dataProviderModuleParam, provideContextProvider, providePreferenceNameProvider));
    this.provideBaseUrlProvider = RetrofitModule_ProvideBaseUrlFactory.create(retrofitModuleParam);
    this.addCookiesInterceptorProvider = AddCookiesInterceptor_Factory.create(providesPrefManagerProvider);
    // The OkHttpClient is scoped and receives both cookie interceptors, so each outgoing request
    // and each response pass through the same pair of interceptor objects.
    this.providesOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvidesOkHttpClientFactory.create(retrofitModuleParam, addCookiesInterceptorProvider, receivedCookiesInterceptorProvider));
    this.providesRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvidesRetrofitFactory.create(retrofitModuleParam, provideBaseUrlProvider, providesOkHttpClientProvider));
    // This is scoped on top of the scoped Retrofit, so there is one MooLiteApiService per
    // component. ApiManagerImpl wraps it on the next line.
    this.providesSmartAmcuCloudServiceProvider = DoubleCheck.provider(RetrofitModule_ProvidesSmartAmcuCloudServiceFactory.create(retrofitModuleParam, providesRetrofitProvider));
    this.apiManagerImplProvider = ApiManagerImpl_Factory.create(providesSmartAmcuCloudServiceProvider);
    this.providesApiHelperProvider = DoubleCheck.provider(DataProviderModule_ProvidesApiHelperFactory.create(dataProviderModuleParam, apiManagerImplProvider));
    // DataManagerImpl combines the three scoped pieces: DBManager, PrefManager and ApiManager. The
    // scoped wrapper on the next line makes it the one DataManager seen everywhere.
    this.dataManagerImplProvider = DataManagerImpl_Factory.create(providesDBManagerProvider, providesPrefManagerProvider, providesApiHelperProvider);
    this.providesDataManagerProvider = DoubleCheck.provider(DataProviderModule_ProvidesDataManagerFactory.create(dataProviderModuleParam, dataManagerImplProvider));
    this.provideSchedulerProvider = ApplicationModule_ProvideSchedulerProviderFactory.create(applicationModuleParam);
    this.dBFileUtilsProvider = DoubleCheck.provider(DBFileUtils_Factory.create(provideContextProvider));
    this.providesTelephonyManagerProvider = DoubleCheck.provider(CoreManagerModule_ProvidesTelephonyManagerFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesLayoutInflaterProvider = DoubleCheck.provider(CoreManagerModule_ProvidesLayoutInflaterFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesLocationManagerProvider = DoubleCheck.provider(CoreManagerModule_ProvidesLocationManagerFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesConnectivityManagerProvider = DoubleCheck.provider(CoreManagerModule_ProvidesConnectivityManagerFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesWifiManagerProvider = DoubleCheck.provider(CoreManagerModule_ProvidesWifiManagerFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesInputMethodManagerProvider = DoubleCheck.provider(CoreManagerModule_ProvidesInputMethodManagerFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesSSIDListProvider = DoubleCheck.provider(ApplicationModule_ProvidesSSIDListFactory.create(applicationModuleParam, provideContextProvider));
    // This uses the same ten dependencies in the same order as getDeviceUtils, so the factory path
    // and the hand-built path produce equivalent objects.
    this.deviceUtilsProvider = DeviceUtils_Factory.create(provideContextProvider, providesDataManagerProvider, dBFileUtilsProvider, providesTelephonyManagerProvider, providesLayoutInflaterProvider, providesLocationManagerProvider, providesConnectivityManagerProvider, providesWifiManagerProvider, providesInputMethodManagerProvider, providesSSIDListProvider);
    this.collectionRecordTransmitterForGenericBCProvider = CollectionRecordTransmitterForGenericBC_Factory.create(provideContextProvider, dBFileUtilsProvider, providesSmartAMCULiteDatabaseProvider, providesPrefManagerProvider);
    this.providesObjectMapperProvider = DoubleCheck.provider(ApplicationModule_ProvidesObjectMapperFactory.create(applicationModuleParam));
    // The six providers are the two constructor arguments plus the four injected fields, matching
    // getDataTransferIO followed by injectDataTransferIO.
    this.dataTransferIOProvider = DataTransferIO_Factory.create(provideContextProvider, deviceUtilsProvider, providesDataManagerProvider, dBFileUtilsProvider, providesPrefManagerProvider, providesObjectMapperProvider);
    // This provider is unscoped and needs the generic-BC transmitter and DataTransferIO providers
    // above. PushToCloudTask, on the next line, depends on it.
    this.collectionRecordTransmitterProvider = CollectionRecordTransmitter_Factory.create(provideSchedulerProvider, providesDataManagerProvider, collectionRecordTransmitterForGenericBCProvider, dataTransferIOProvider);
    // This provider is scoped, so getPushToCloud, both foreground services, the PCAMCU
    // transmission objects and CommonBTWaitRunnable all share one PushToCloudTask. It must follow
    // the collection-record-transmitter provider it takes.
    this.pushToCloudTaskProvider = DoubleCheck.provider(PushToCloudTask_Factory.create(provideContextProvider, providesSmartAMCULiteDatabaseProvider, providesDataManagerProvider, provideSchedulerProvider, dBFileUtilsProvider, deviceUtilsProvider, collectionRecordTransmitterProvider, providesObjectMapperProvider));
    this.providesAppPermissionsProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppPermissionsFactory.create(applicationModuleParam));
    // This provider is scoped and is built from the WifiManager and SSID list. The home view model
    // and both foreground services receive the same connector.
    this.aMCUWifiConnectorProvider = DoubleCheck.provider(AMCUWifiConnector_Factory.create(providesWifiManagerProvider, providesSSIDListProvider));
    // This provider is scoped and derived from the scoped database, so every holder of RecordsDao
    // uses one DAO object.
    this.providesRecordDAOProvider = DoubleCheck.provider(DataProviderModule_ProvidesRecordDAOFactory.create(dataProviderModuleParam, providesSmartAMCULiteDatabaseProvider));
    this.providesBluetoothAdapterProvider = DoubleCheck.provider(CoreManagerModule_ProvidesBluetoothAdapterFactory.create(coreManagerModuleParam));
    this.defaultHelperProvider = DefaultHelper_Factory.create(providesDataManagerProvider, provideSchedulerProvider, providesConnectivityManagerProvider, provideContextProvider);
    this.connManagerProvider = ConnManager_Factory.create(providesConnectivityManagerProvider, providesWifiManagerProvider, deviceUtilsProvider);
    // The home view model has twelve dependencies, including the unscoped defaultHelperProvider
    // and connManagerProvider. Those two must be assigned before this line, and each new view
    // model receives a new DefaultHelper and ConnManager.
    this.homeViewModelProvider = ViewModuleModel_HomeViewModelFactory.create(viewModuleModelParam, providesDataManagerProvider, provideSchedulerProvider, providesConnectivityManagerProvider, providesObjectMapperProvider, providesWifiManagerProvider, aMCUWifiConnectorProvider, dBFileUtilsProvider, providesRecordDAOProvider, providesBluetoothAdapterProvider, deviceUtilsProvider, defaultHelperProvider, connManagerProvider);
    this.loginViewModelProvider = ViewModuleModel_LoginViewModelFactory.create(viewModuleModelParam, providesDataManagerProvider, provideSchedulerProvider, deviceUtilsProvider, providesObjectMapperProvider);
    this.orgViewModelProvider = ViewModuleModel_OrgViewModelFactory.create(viewModuleModelParam, providesDataManagerProvider, provideSchedulerProvider, providesObjectMapperProvider);
    this.reportViewModelProvider = ViewModuleModel_ReportViewModelFactory.create(viewModuleModelParam, providesDataManagerProvider, provideSchedulerProvider);
    this.splashViewModelProvider = ViewModuleModel_SplashViewModelFactory.create(viewModuleModelParam, providesDataManagerProvider);
    this.tabDpnConfigViewModelProvider = ViewModuleModel_TabDpnConfigViewModelFactory.create(viewModuleModelParam, providesDataManagerProvider, provideSchedulerProvider, dBFileUtilsProvider, providesObjectMapperProvider);
    // Only the module is passed here, so this view model receives nothing else from the graph.
    this.tabLocationCaptureViewModelProvider = ViewModuleModel_TabLocationCaptureViewModelFactory.create(viewModuleModelParam);
    this.providesNotificationManagerProvider = DoubleCheck.provider(CoreManagerModule_ProvidesNotificationManagerFactory.create(coreManagerModuleParam, provideContextProvider));
    this.providesPWDListProvider = DoubleCheck.provider(ApplicationModule_ProvidesPWDListFactory.create(applicationModuleParam, provideContextProvider));
    // This provider is unscoped and needs the scoped PushToCloudTask, which is why it comes after
    // that provider. CommonBTWaitRunnable, on the next line, depends on it.
    this.pcamcuBluetoothTransmissionProvider = PcamcuBluetoothTransmission_Factory.create(providesConnectivityManagerProvider, providesDataManagerProvider, pushToCloudTaskProvider, providesRecordDAOProvider, dBFileUtilsProvider, providesObjectMapperProvider, deviceUtilsProvider);
    // CommonBTWaitRunnable is scoped and depends on eight providers. Every one of them must be
    // assigned above this line.
    this.commonBTWaitRunnableProvider = DoubleCheck.provider(CommonBTWaitRunnable_Factory.create(provideContextProvider, providesBluetoothAdapterProvider, providesObjectMapperProvider, pcamcuBluetoothTransmissionProvider, dataTransferIOProvider, providesPrefManagerProvider, pushToCloudTaskProvider, deviceUtilsProvider));
    this.backwardGenericBTWaitRunnableProvider = DoubleCheck.provider(BackwardGenericBTWaitRunnable_Factory.create(provideContextProvider, providesBluetoothAdapterProvider));
    this.collectionRecordTransmitterForPcamcuBCProvider = CollectionRecordTransmitterForPcamcuBC_Factory.create(provideContextProvider, dBFileUtilsProvider, providesSmartAMCULiteDatabaseProvider, providesPrefManagerProvider, deviceUtilsProvider);
    // The PCAMCU-BC transmitter provider above is unscoped, but its only consumer is this scoped
    // runnable, so one transmitter is made along this path.
    this.backwardPcamcuBTWaitRunnableProvider = DoubleCheck.provider(BackwardPcamcuBTWaitRunnable_Factory.create(provideContextProvider, providesBluetoothAdapterProvider, collectionRecordTransmitterForPcamcuBCProvider));
  }

  // Sets the application's four fields: a newly built DispatchingAndroidInjector, the scoped
  // cookie interceptor, the scoped DataManager and a scheduler. The injector set here is what
  // later routes activity, service and receiver injection through the thirteen subcomponent
  // factories.
  private MooLiteApplication injectMooLiteApplication(MooLiteApplication instance) {
    MooLiteApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    MooLiteApplication_MembersInjector.injectReceivedCookiesInterceptor(instance, receivedCookiesInterceptorProvider.get());
    MooLiteApplication_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    MooLiteApplication_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
    return instance;
  }

  // Fills the three injected fields of a transmitter whose constructor received only a scheduler.
  // Each call adds a new generic-BC transmitter and a new DataTransferIO, while the DataManager is
  // shared.
  private CollectionRecordTransmitter injectCollectionRecordTransmitter(
      CollectionRecordTransmitter instance) {
    CollectionRecordTransmitter_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    CollectionRecordTransmitter_MembersInjector.injectCollectionRecordTransmitterForGenericBC(instance, getCollectionRecordTransmitterForGenericBC());
    CollectionRecordTransmitter_MembersInjector.injectDataTransferIO(instance, getDataTransferIO());
    return instance;
  }

  // Sets the four fields that DataTransferIO's constructor does not take. Every value comes from a
  // scoped provider, so all DataTransferIO objects share them.
  private DataTransferIO injectDataTransferIO(DataTransferIO instance) {
    DataTransferIO_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
    DataTransferIO_MembersInjector.injectDbFileUtils(instance, dBFileUtilsProvider.get());
    DataTransferIO_MembersInjector.injectPrefManager(instance, providesPrefManagerProvider.get());
    DataTransferIO_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
    return instance;
  }

  // This is the public entry that wires the application. It returns nothing, and the work is done
  // on the instance passed in.
  @Override
  public void inject(MooLiteApplication arg0) {
    injectMooLiteApplication(arg0);
  }

  // Returns the scoped PushToCloudTask, the same object on every call. It is also the one injected
  // into both foreground services.
  @Override
  public PushToCloudTask getPushToCloud() {
    return pushToCloudTaskProvider.get();
  }

  // Holds the single required input. Every module is created inside build(), so modules cannot be
  // swapped through this builder.
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException when application(...) was never called, so a component cannot
      // exist without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every module is instantiated with its no-argument constructor, each time build() runs. Two
      // build() calls produce two independent graphs, each with its own scoped singletons.
      return new DaggerApplicationComponent(new ApplicationModule(), new RetrofitModule(), new CoreManagerModule(), new DataProviderModule(), new ViewModuleModel(), application);
    }

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException at once. A later call replaces the stored
      // Application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Each subcomponent factory rejects a null instance with NullPointerException and then returns a
  // new subcomponent. The subcomponent constructor ignores the instance; it is passed in again
  // through inject().
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  private final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(arg0);
    }
  }

  private final class HomeActivitySubcomponentFactory implements HomeActivitySubcomponent.Factory {
    @Override
    public HomeActivitySubcomponent create(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeActivitySubcomponentImpl(arg0);
    }
  }

  private final class RecordListActivitySubcomponentFactory implements RecordListActivitySubcomponent.Factory {
    @Override
    public RecordListActivitySubcomponent create(RecordListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RecordListActivitySubcomponentImpl(arg0);
    }
  }

  private final class OrgDetailsActivitySubcomponentFactory implements OrgDetailsActivitySubcomponent.Factory {
    @Override
    public OrgDetailsActivitySubcomponent create(OrgDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrgDetailsActivitySubcomponentImpl(arg0);
    }
  }

  private final class CenterLocationCaptureActivitySubcomponentFactory implements CenterLocationCaptureActivitySubcomponent.Factory {
    @Override
    public CenterLocationCaptureActivitySubcomponent create(CenterLocationCaptureActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CenterLocationCaptureActivitySubcomponentImpl(arg0);
    }
  }

  private final class TabDPNConfigActivitySubcomponentFactory implements TabDPNConfigActivitySubcomponent.Factory {
    @Override
    public TabDPNConfigActivitySubcomponent create(TabDPNConfigActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TabDPNConfigActivitySubcomponentImpl(arg0);
    }
  }

  private final class ForegroundServiceSubcomponentFactory implements ForegroundServiceSubcomponent.Factory {
    @Override
    public ForegroundServiceSubcomponent create(ForegroundService arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForegroundServiceSubcomponentImpl(arg0);
    }
  }

  private final class ForegroundServiceKSubcomponentFactory implements ForegroundServiceKSubcomponent.Factory {
    @Override
    public ForegroundServiceKSubcomponent create(ForegroundServiceK arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForegroundServiceKSubcomponentImpl(arg0);
    }
  }

  private final class LocationCaptureIntentServiceSubcomponentFactory implements LocationCaptureIntentServiceSubcomponent.Factory {
    @Override
    public LocationCaptureIntentServiceSubcomponent create(LocationCaptureIntentService arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationCaptureIntentServiceSubcomponentImpl(arg0);
    }
  }

  private final class CenterSearchBrforeLocationBoundServiceSubcomponentFactory implements CenterSearchBrforeLocationBoundServiceSubcomponent.Factory {
    @Override
    public CenterSearchBrforeLocationBoundServiceSubcomponent create(
        CenterSearchBrforeLocationBoundService arg0) {
      Preconditions.checkNotNull(arg0);
      return new CenterSearchBrforeLocationBoundServiceSubcomponentImpl(arg0);
    }
  }

  private final class PushToCloudJobServiceSubcomponentFactory implements PushToCloudJobServiceSubcomponent.Factory {
    @Override
    public PushToCloudJobServiceSubcomponent create(PushToCloudJobService arg0) {
      Preconditions.checkNotNull(arg0);
      return new PushToCloudJobServiceSubcomponentImpl(arg0);
    }
  }

  // InternetReceiver follows the same pattern as the other factories: a new subcomponent is made
  // for each injection request routed here.
  private final class InternetReceiverSubcomponentFactory implements InternetReceiverSubcomponent.Factory {
    @Override
    public InternetReceiverSubcomponent create(InternetReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      return new InternetReceiverSubcomponentImpl(arg0);
    }
  }

  // Each subcomponent is an inner, non-static class that reads the outer component's providers
  // directly. It has no scoped objects of its own and shares every singleton with the application
  // graph.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {
    }

    /**
     * Gives the activity the scoped permission set and DataManager, plus a new ViewModelFactory, a
     * scheduler and a new DeviceUtils.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAppNeededPermission(instance, providesAppPermissionsProvider.get());
      SplashActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      SplashActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      SplashActivity_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      SplashActivity_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {
    }

    /**
     * A new watcher is built per injection with its own DeviceUtils. OTPWatcher below is built the
     * same way, so the two watchers never share a DeviceUtils.
     */
    private MobileNumberWatcher getMobileNumberWatcher() {
      return new MobileNumberWatcher(DaggerApplicationComponent.this.getDeviceUtils());
    }

    private OTPWatcher getOTPWatcher() {
      return new OTPWatcher(DaggerApplicationComponent.this.getDeviceUtils());
    }

    /**
     * This is the heaviest activity injection. Besides the shared ConnectivityManager and
     * DataManager, it builds a full CollectionRecordTransmitter tree, a ViewModelFactory, a
     * scheduler, two watchers and, in total, four DeviceUtils objects.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectConnectivityManager(instance, providesConnectivityManagerProvider.get());
      LoginActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      LoginActivity_MembersInjector.injectCollectionRecordTransmitter(instance, getCollectionRecordTransmitter());
      LoginActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      LoginActivity_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      LoginActivity_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      LoginActivity_MembersInjector.injectMobileNumberWatcher(instance, getMobileNumberWatcher());
      LoginActivity_MembersInjector.injectOtpWatcher(instance, getOTPWatcher());
      return instance;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }
  }

  private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity homeActivity) {
    }

    /**
     * Gives the activity a new ViewModelFactory and DeviceUtils, plus the scoped DataManager and
     * ObjectMapper.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      HomeActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      HomeActivity_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
      HomeActivity_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      return instance;
    }

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }
  }

  private final class RecordListActivitySubcomponentImpl implements RecordListActivitySubcomponent {
    private RecordListActivitySubcomponentImpl(RecordListActivity recordListActivity) {
    }

    /**
     * This activity receives no DataManager. It gets the scoped RecordsDao and DBFileUtils
     * directly, alongside a new ViewModelFactory.
     */
    private RecordListActivity injectRecordListActivity(RecordListActivity instance) {
      RecordListActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      RecordListActivity_MembersInjector.injectRecordsDao(instance, providesRecordDAOProvider.get());
      RecordListActivity_MembersInjector.injectDbFileUtils(instance, dBFileUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(RecordListActivity arg0) {
      injectRecordListActivity(arg0);
    }
  }

  private final class OrgDetailsActivitySubcomponentImpl implements OrgDetailsActivitySubcomponent {
    private OrgDetailsActivitySubcomponentImpl(OrgDetailsActivity orgDetailsActivity) {
    }

    /**
     * Only three fields are set: a new ViewModelFactory and the scoped DataManager and
     * ObjectMapper.
     */
    private OrgDetailsActivity injectOrgDetailsActivity(OrgDetailsActivity instance) {
      OrgDetailsActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      OrgDetailsActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      OrgDetailsActivity_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
      return instance;
    }

    @Override
    public void inject(OrgDetailsActivity arg0) {
      injectOrgDetailsActivity(arg0);
    }
  }

  private final class CenterLocationCaptureActivitySubcomponentImpl implements CenterLocationCaptureActivitySubcomponent {
    private CenterLocationCaptureActivitySubcomponentImpl(
        CenterLocationCaptureActivity centerLocationCaptureActivity) {
    }

    /**
     * Each injection gives this activity a new DefaultHelper, while the DataManager and
     * ConnectivityManager are the shared scoped objects.
     */
    private CenterLocationCaptureActivity injectCenterLocationCaptureActivity(
        CenterLocationCaptureActivity instance) {
      CenterLocationCaptureActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      CenterLocationCaptureActivity_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      CenterLocationCaptureActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      CenterLocationCaptureActivity_MembersInjector.injectDefaultHelper(instance, getDefaultHelper());
      CenterLocationCaptureActivity_MembersInjector.injectConnectivityManager(instance, providesConnectivityManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(CenterLocationCaptureActivity arg0) {
      injectCenterLocationCaptureActivity(arg0);
    }
  }

  private final class TabDPNConfigActivitySubcomponentImpl implements TabDPNConfigActivitySubcomponent {
    private TabDPNConfigActivitySubcomponentImpl(TabDPNConfigActivity tabDPNConfigActivity) {
    }

    /**
     * The six fields are independent of one another, so the order of these calls does not matter;
     * all values except the factory, scheduler and DeviceUtils are scoped.
     */
    private TabDPNConfigActivity injectTabDPNConfigActivity(TabDPNConfigActivity instance) {
      TabDPNConfigActivity_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      TabDPNConfigActivity_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      TabDPNConfigActivity_MembersInjector.injectDbFileUtils(instance, dBFileUtilsProvider.get());
      TabDPNConfigActivity_MembersInjector.injectFactory(instance, getViewModelFactory());
      TabDPNConfigActivity_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
      TabDPNConfigActivity_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      return instance;
    }

    @Override
    public void inject(TabDPNConfigActivity arg0) {
      injectTabDPNConfigActivity(arg0);
    }
  }

  private final class ForegroundServiceSubcomponentImpl implements ForegroundServiceSubcomponent {
    private ForegroundServiceSubcomponentImpl(ForegroundService foregroundService) {
    }

    /**
     * This is an inner copy that shadows the outer getPcamcuBluetoothTransmission with the same
     * arguments. Only this subcomponent's injection uses it.
     */
    private PcamcuBluetoothTransmission getPcamcuBluetoothTransmission() {
      return new PcamcuBluetoothTransmission(providesConnectivityManagerProvider.get(), providesDataManagerProvider.get(), pushToCloudTaskProvider.get(), providesRecordDAOProvider.get(), dBFileUtilsProvider.get(), providesObjectMapperProvider.get(), DaggerApplicationComponent.this.getDeviceUtils());
    }

    /**
     * Fills the base-class fields first and then the three declared by ForegroundService. Per
     * injection, getDeviceUtils runs five times: in the CollectionRecordTransmitter's
     * DataTransferIO, in the PCAMCU transmission, for the base field, in ConnManager and for the
     * subclass field. The two DeviceUtils fields set on the instance are therefore separate
     * objects.
     */
    private ForegroundService injectForegroundService(ForegroundService instance) {
      BaseForegroundService_MembersInjector.injectWifiManager(instance, providesWifiManagerProvider.get());
      BaseForegroundService_MembersInjector.injectConnectivityManager(instance, providesConnectivityManagerProvider.get());
      BaseForegroundService_MembersInjector.injectNotificationManager(instance, providesNotificationManagerProvider.get());
      BaseForegroundService_MembersInjector.injectSsidList(instance, providesSSIDListProvider.get());
      BaseForegroundService_MembersInjector.injectPwdList(instance, providesPWDListProvider.get());
      BaseForegroundService_MembersInjector.injectBluetoothAdapter(instance, providesBluetoothAdapterProvider.get());
      BaseForegroundService_MembersInjector.injectDatabase(instance, providesSmartAMCULiteDatabaseProvider.get());
      BaseForegroundService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      BaseForegroundService_MembersInjector.injectPrefManager(instance, providesPrefManagerProvider.get());
      BaseForegroundService_MembersInjector.injectPushToCloudTask(instance, pushToCloudTaskProvider.get());
      BaseForegroundService_MembersInjector.injectCollectionRecordTransmitter(instance, getCollectionRecordTransmitter());
      BaseForegroundService_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
      BaseForegroundService_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      BaseForegroundService_MembersInjector.injectPcamcuBluetoothTransmission(instance, getPcamcuBluetoothTransmission());
      // These three runnables come from scoped providers, so the service receives the same objects
      // that ForegroundServiceK would.
      BaseForegroundService_MembersInjector.injectCommonBtWaitRunnable(instance, commonBTWaitRunnableProvider.get());
      BaseForegroundService_MembersInjector.injectDefaultHelper(instance, getDefaultHelper());
      BaseForegroundService_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      BaseForegroundService_MembersInjector.injectBackwardGenericBTWaitRunnable(instance, backwardGenericBTWaitRunnableProvider.get());
      BaseForegroundService_MembersInjector.injectBackwardPcamcuBTWaitRunnable(instance, backwardPcamcuBTWaitRunnableProvider.get());
      // These three fields belong to ForegroundService itself rather than to its base class.
      // ConnManager is new per injection, while AMCUWifiConnector is scoped.
      ForegroundService_MembersInjector.injectConnManager(instance, getConnManager());
      ForegroundService_MembersInjector.injectAMCUWifiConnector(instance, aMCUWifiConnectorProvider.get());
      ForegroundService_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      return instance;
    }

    @Override
    public void inject(ForegroundService arg0) {
      injectForegroundService(arg0);
    }
  }

  private final class ForegroundServiceKSubcomponentImpl implements ForegroundServiceKSubcomponent {
    private ForegroundServiceKSubcomponentImpl(ForegroundServiceK foregroundServiceK) {
    }

    /**
     * Sets the same nineteen base-class fields as ForegroundService, but the only subclass field
     * is the scoped AMCUWifiConnector. With no ConnManager or second DeviceUtils, getDeviceUtils
     * runs three times here.
     */
    private ForegroundServiceK injectForegroundServiceK(ForegroundServiceK instance) {
      BaseForegroundService_MembersInjector.injectWifiManager(instance, providesWifiManagerProvider.get());
      BaseForegroundService_MembersInjector.injectConnectivityManager(instance, providesConnectivityManagerProvider.get());
      BaseForegroundService_MembersInjector.injectNotificationManager(instance, providesNotificationManagerProvider.get());
      BaseForegroundService_MembersInjector.injectSsidList(instance, providesSSIDListProvider.get());
      BaseForegroundService_MembersInjector.injectPwdList(instance, providesPWDListProvider.get());
      BaseForegroundService_MembersInjector.injectBluetoothAdapter(instance, providesBluetoothAdapterProvider.get());
      BaseForegroundService_MembersInjector.injectDatabase(instance, providesSmartAMCULiteDatabaseProvider.get());
      BaseForegroundService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      BaseForegroundService_MembersInjector.injectPrefManager(instance, providesPrefManagerProvider.get());
      BaseForegroundService_MembersInjector.injectPushToCloudTask(instance, pushToCloudTaskProvider.get());
      BaseForegroundService_MembersInjector.injectCollectionRecordTransmitter(instance, getCollectionRecordTransmitter());
      BaseForegroundService_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
      BaseForegroundService_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      // No inner override exists in this subcomponent, so this call resolves to the outer
      // component's getPcamcuBluetoothTransmission.
      BaseForegroundService_MembersInjector.injectPcamcuBluetoothTransmission(instance, getPcamcuBluetoothTransmission());
      BaseForegroundService_MembersInjector.injectCommonBtWaitRunnable(instance, commonBTWaitRunnableProvider.get());
      BaseForegroundService_MembersInjector.injectDefaultHelper(instance, getDefaultHelper());
      BaseForegroundService_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      BaseForegroundService_MembersInjector.injectBackwardGenericBTWaitRunnable(instance, backwardGenericBTWaitRunnableProvider.get());
      BaseForegroundService_MembersInjector.injectBackwardPcamcuBTWaitRunnable(instance, backwardPcamcuBTWaitRunnableProvider.get());
      ForegroundServiceK_MembersInjector.injectAMCUWifiConnector(instance, aMCUWifiConnectorProvider.get());
      return instance;
    }

    @Override
    public void inject(ForegroundServiceK arg0) {
      injectForegroundServiceK(arg0);
    }
  }

  private final class LocationCaptureIntentServiceSubcomponentImpl implements LocationCaptureIntentServiceSubcomponent {
    private LocationCaptureIntentServiceSubcomponentImpl(
        LocationCaptureIntentService locationCaptureIntentService) {
    }

    /**
     * Gives the service the shared DataManager and database, a scheduler from the module and a new
     * DeviceUtils.
     */
    private LocationCaptureIntentService injectLocationCaptureIntentService(
        LocationCaptureIntentService instance) {
      LocationCaptureIntentService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      LocationCaptureIntentService_MembersInjector.injectDatabase(instance, providesSmartAMCULiteDatabaseProvider.get());
      LocationCaptureIntentService_MembersInjector.injectSchedulerProvider(instance, ApplicationModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(applicationModule));
      LocationCaptureIntentService_MembersInjector.injectDeviceUtils(instance, getDeviceUtils());
      return instance;
    }

    @Override
    public void inject(LocationCaptureIntentService arg0) {
      injectLocationCaptureIntentService(arg0);
    }
  }

  private final class CenterSearchBrforeLocationBoundServiceSubcomponentImpl implements CenterSearchBrforeLocationBoundServiceSubcomponent {
    private CenterSearchBrforeLocationBoundServiceSubcomponentImpl(
        CenterSearchBrforeLocationBoundService centerSearchBrforeLocationBoundService) {
    }

    /**
     * The LocationManager, DataManager and ObjectMapper set here are all scoped, so this service
     * creates no new objects through injection.
     */
    private CenterSearchBrforeLocationBoundService injectCenterSearchBrforeLocationBoundService(
        CenterSearchBrforeLocationBoundService instance) {
      CenterSearchBrforeLocationBoundService_MembersInjector.injectLocationManager(instance, providesLocationManagerProvider.get());
      CenterSearchBrforeLocationBoundService_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      CenterSearchBrforeLocationBoundService_MembersInjector.injectObjectMapper(instance, providesObjectMapperProvider.get());
      return instance;
    }

    @Override
    public void inject(CenterSearchBrforeLocationBoundService arg0) {
      injectCenterSearchBrforeLocationBoundService(arg0);
    }
  }

  private final class PushToCloudJobServiceSubcomponentImpl implements PushToCloudJobServiceSubcomponent {
    private PushToCloudJobServiceSubcomponentImpl(PushToCloudJobService pushToCloudJobService) {
    }

    /**
     * Only a new DefaultHelper is injected. Its scheduler comes from the module and its other
     * three dependencies are scoped.
     */
    private PushToCloudJobService injectPushToCloudJobService(PushToCloudJobService instance) {
      PushToCloudJobService_MembersInjector.injectDefaultHelper(instance, getDefaultHelper());
      return instance;
    }

    @Override
    public void inject(PushToCloudJobService arg0) {
      injectPushToCloudJobService(arg0);
    }
  }

  private final class InternetReceiverSubcomponentImpl implements InternetReceiverSubcomponent {
    private InternetReceiverSubcomponentImpl(InternetReceiver internetReceiver) {
    }

    /**
     * Besides the scoped ConnectivityManager, DataManager and SSID list, every injection of the
     * receiver builds a new DefaultHelper.
     */
    private InternetReceiver injectInternetReceiver(InternetReceiver instance) {
      InternetReceiver_MembersInjector.injectConnectivityManager(instance, providesConnectivityManagerProvider.get());
      InternetReceiver_MembersInjector.injectDataManager(instance, providesDataManagerProvider.get());
      InternetReceiver_MembersInjector.injectSsidList(instance, providesSSIDListProvider.get());
      InternetReceiver_MembersInjector.injectDefaultHelper(instance, getDefaultHelper());
      return instance;
    }

    @Override
    public void inject(InternetReceiver arg0) {
      injectInternetReceiver(arg0);
    }
  }
}
