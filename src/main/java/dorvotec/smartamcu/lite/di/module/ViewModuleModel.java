/*
 * Builds each screen's ViewModel from the collaborators passed in, and builds a ViewModelFactory
 * from a map that pairs each ViewModel class with a Provider. The module holds no state, and every
 * builder method constructs a new object on each call. The factory classes in this package call
 * these methods. The ViewModelKey annotation on each method names the concrete class behind the
 * plain ViewModel return type.
 */
package dorvotec.smartamcu.lite.di.module;

import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Map;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.home.HomeViewModel;
import dorvotec.smartamcu.lite.ui.login.LoginViewModel;
import dorvotec.smartamcu.lite.ui.org_details.OrgViewModel;
import dorvotec.smartamcu.lite.ui.report.ReportViewModel;
import dorvotec.smartamcu.lite.ui.splash.SplashViewModel;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDpnConfigViewModel;
import dorvotec.smartamcu.lite.ui.tab_location.TabLocationCaptureViewModel;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import dorvotec.smartamcu.lite.utils.ConnManager;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Stateless, so one instance can serve every factory that holds it.
 */
public class ViewModuleModel {
    /**
     * Passes the map through without touching it, so this method invokes none of the providers. No
     * ViewModel gets built here; that happens only when something later calls a Provider taken
     * from the map.
     */
    ViewModelFactory viewModelFactory(Map<Class<? extends ViewModel>,
            Provider<ViewModel>> providerMap) {
        return new ViewModelFactory(providerMap);
    }


    /**
     * The return type is plain ViewModel, so only this key states which class the method yields.
     * The key must match the class constructed in the body, or the map would file a
     * SplashViewModel under the wrong class.
     */
    @ViewModelKey(SplashViewModel.class)
    ViewModel splashViewModel(DataManager dataManager) {
        return new SplashViewModel(dataManager);
    }

    /**
     * The four arguments go to the constructor in the same order they arrive, so reordering either
     * list means changing the other to match.
     */
    @ViewModelKey(LoginViewModel.class)
    ViewModel loginViewModel(DataManager dataManager, SchedulerProvider schedulerProvider,
                             DeviceUtils deviceUtils, ObjectMapper objectMapper) {
        return new LoginViewModel(dataManager,
                schedulerProvider, deviceUtils, objectMapper);
    }

    /**
     * Takes twelve collaborators, more than any other builder here. Only four of them fit the
     * constructor; the rest are attached afterwards through setters.
     */
    @ViewModelKey(HomeViewModel.class)
    ViewModel homeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider,
                            ConnectivityManager connectivityManager, ObjectMapper objectMapper,
                            WifiManager wifiManager,
                            AMCUWifiConnector amcuWifiConnector, DBFileUtils dbFileUtils,
                            RecordsDao recordsDao, BluetoothAdapter bluetoothAdapter,
                            DeviceUtils deviceUtils, DefaultHelper defaultHelper,
                            ConnManager connManager) {
        // The constructor takes dataManager, schedulerProvider, connectivityManager and
        // deviceUtils. deviceUtils is the tenth parameter of this method but the fourth
        // constructor argument, so its position differs between the two lists.
        HomeViewModel homeViewModel = new HomeViewModel(dataManager,
                schedulerProvider, connectivityManager, deviceUtils);
        // All eight setters run before the instance is returned, so any caller gets an object
        // whose mapper, Wi-Fi, Bluetooth, database and helper references have already been
        // assigned.
        homeViewModel.setObjectMapper(objectMapper);
        homeViewModel.setWifiManager(wifiManager);
        homeViewModel.setAMCUWifiConnector(amcuWifiConnector);
        homeViewModel.setDbFileUtils(dbFileUtils);
        homeViewModel.setRecordsDao(recordsDao);
        homeViewModel.setBluetoothAdapter(bluetoothAdapter);
        homeViewModel.setDefaultHelper(defaultHelper);
        homeViewModel.setConnManager(connManager);
        return homeViewModel;
    }

    /**
     * dbFileUtils and objectMapper are passed straight into the constructor here, whereas
     * HomeViewModel receives the same two types through setters.
     */
    @ViewModelKey(TabDpnConfigViewModel.class)
    ViewModel tabDpnConfigViewModel(DataManager dataManager, SchedulerProvider schedulerProvider,
                                    DBFileUtils dbFileUtils, ObjectMapper objectMapper) {
        return new TabDpnConfigViewModel(dataManager,
                schedulerProvider, dbFileUtils, objectMapper);
    }

    /**
     * Needs no arguments, so its factory holds only the module and has no providers to read.
     */
    @ViewModelKey(TabLocationCaptureViewModel.class)
    ViewModel tabLocationCaptureViewModel() {
        return new TabLocationCaptureViewModel();
    }

    /**
     * Same shape as the login builder minus DeviceUtils; the three values go to the constructor
     * unchanged.
     */
    @ViewModelKey(OrgViewModel.class)
    ViewModel orgViewModel(DataManager dataManager,
                           SchedulerProvider schedulerProvider, ObjectMapper objectMapper) {
        return new OrgViewModel(dataManager, schedulerProvider, objectMapper);
    }

    /**
     * Takes the smallest dependency set that includes a SchedulerProvider: just the data manager
     * and the scheduler.
     */
    @ViewModelKey(ReportViewModel.class)
    ViewModel reportViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        return new ReportViewModel(dataManager, schedulerProvider);
    }
    /**
     * Limited to methods and kept at run time, so the key can be read through reflection on the
     * builder methods. The bounded value type means only ViewModel subclasses can be named as
     * keys.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface ViewModelKey {
        Class<? extends ViewModel> value();
    }
}
