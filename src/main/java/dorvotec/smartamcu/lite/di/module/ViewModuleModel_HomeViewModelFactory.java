/*
 * Supplies HomeViewModel objects through Dagger's Factory interface. It stores the module plus one
 * Provider for each of the twelve collaborators the module's homeViewModel method needs. Each
 * get() call reads every provider once, in the method's parameter order, and passes the values to
 * the static homeViewModel helper. That helper delegates to the module and refuses a null result.
 * Nothing is resolved when the factory is constructed; all provider lookups wait until get().
 */
package dorvotec.smartamcu.lite.di.module;

import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import dorvotec.smartamcu.lite.utils.ConnManager;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Final and immutable: all thirteen fields are assigned once in the constructor and only read
 * afterwards.
 */
public final class ViewModuleModel_HomeViewModelFactory implements Factory<ViewModel> {
    /**
     * The module whose homeViewModel method does the actual construction; get() passes it to the
     * static helper as the instance.
     */
    private final ViewModuleModel module;

    /**
     * Read once per get(); the value becomes the first constructor argument of HomeViewModel.
     */
    private final Provider<DataManager> dataManagerProvider;

    /**
     * Holds a Provider of SchedulerProvider, which is why the field name itself ends in Provider.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Its value reaches the HomeViewModel constructor, unlike the later providers whose values go
     * through setters.
     */
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * Its value is applied through setObjectMapper after construction, not through the
     * constructor.
     */
    private final Provider<ObjectMapper> objectMapperProvider;

    private final Provider<WifiManager> wifiManagerProvider;

    private final Provider<AMCUWifiConnector> amcuWifiConnectorProvider;

    private final Provider<DBFileUtils> dbFileUtilsProvider;

    /**
     * Its value is applied through setRecordsDao.
     */
    private final Provider<RecordsDao> recordsDaoProvider;

    private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

    /**
     * Listed tenth, matching its position in the module method's parameters, even though the
     * module passes its value as the fourth constructor argument.
     */
    private final Provider<DeviceUtils> deviceUtilsProvider;

    private final Provider<DefaultHelper> defaultHelperProvider;

    /**
     * Last in every parameter list here; its value ends up in setConnManager, the final setter the
     * module calls.
     */
    private final Provider<ConnManager> connManagerProvider;

    /**
     * Only stores the references. No provider is called, so a missing binding does not show up
     * until the first get().
     */
    public ViewModuleModel_HomeViewModelFactory(ViewModuleModel module,
                                                Provider<DataManager> dataManagerProvider,
                                                Provider<SchedulerProvider>
                                                        schedulerProvider,
                                                Provider<ConnectivityManager>
                                                        connectivityManagerProvider,
                                                Provider<ObjectMapper> objectMapperProvider,
                                                Provider<WifiManager>
                                                        wifiManagerProvider,
                                                Provider<AMCUWifiConnector>
                                                        amcuWifiConnectorProvider,
                                                Provider<DBFileUtils>
                                                        dbFileUtilsProvider,
                                                Provider<RecordsDao> recordsDaoProvider,
                                                Provider<BluetoothAdapter>
                                                        bluetoothAdapterProvider,
                                                Provider<DeviceUtils> deviceUtilsProvider,
                                                Provider<DefaultHelper>
                                                        defaultHelperProvider,
                                                Provider<ConnManager>
                                                        connManagerProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider =
                schedulerProvider;
        this.connectivityManagerProvider =
                connectivityManagerProvider;
        this.objectMapperProvider =
                objectMapperProvider;
        this.wifiManagerProvider =
                wifiManagerProvider;
        this.amcuWifiConnectorProvider =
                amcuWifiConnectorProvider;
        this.dbFileUtilsProvider =
                dbFileUtilsProvider;
        this.recordsDaoProvider =
                recordsDaoProvider;
        this.bluetoothAdapterProvider =
                bluetoothAdapterProvider;
        this.deviceUtilsProvider =
                deviceUtilsProvider;
        this.defaultHelperProvider =
                defaultHelperProvider;
        this.connManagerProvider =
                connManagerProvider;
    }

    /**
     * Static entry point that forwards to the constructor with identical arguments. It adds no
     * checks and no caching.
     */
    public static ViewModuleModel_HomeViewModelFactory create(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider>
                    schedulerProvider,
            Provider<ConnectivityManager>
                    connectivityManagerProvider,
            Provider<ObjectMapper> objectMapperProvider,
            Provider<WifiManager> wifiManagerProvider,
            Provider<AMCUWifiConnector>
                    amcuWifiConnectorProvider,
            Provider<DBFileUtils> dbFileUtilsProvider,
            Provider<RecordsDao> recordsDaoProvider,
            Provider<BluetoothAdapter>
                    bluetoothAdapterProvider,
            Provider<DeviceUtils> deviceUtilsProvider,
            Provider<DefaultHelper> defaultHelperProvider,
            Provider<ConnManager> connManagerProvider
    ) {
        return new ViewModuleModel_HomeViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                connectivityManagerProvider,
                objectMapperProvider,
                wifiManagerProvider,
                amcuWifiConnectorProvider,
                dbFileUtilsProvider,
                recordsDaoProvider,
                bluetoothAdapterProvider,
                deviceUtilsProvider,
                defaultHelperProvider,
                connManagerProvider
        );
    }

    /**
     * Usable without a factory instance, for example when all twelve values are already in hand.
     * It gives the same non-null guarantee that get() gives.
     */
    public static ViewModel homeViewModel(ViewModuleModel instance,
                                             DataManager dataManager,
                                             SchedulerProvider schedulerProvider,
                                             ConnectivityManager connectivityManager,
                                             ObjectMapper objectMapper,
                                             WifiManager wifiManager,
                                             AMCUWifiConnector amcuWifiConnector,
                                             DBFileUtils dbFileUtils,
                                             RecordsDao recordsDao,
                                             BluetoothAdapter bluetoothAdapter,
                                             DeviceUtils deviceUtils,
                                             DefaultHelper defaultHelper,
                                             ConnManager connManager
    ) {
        // Arguments are forwarded in the order they were received. Each one has a distinct type,
        // so a swapped pair would not compile.
        ViewModel viewModel = instance.homeViewModel(dataManager, schedulerProvider,
                connectivityManager,
                objectMapper,
                wifiManager,
                amcuWifiConnector,
                dbFileUtils,
                recordsDao,
                bluetoothAdapter,
                deviceUtils,
                defaultHelper,
                connManager
        );
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
        // module hands back null. The module builds the instance with new, so in normal use this
        // check passes.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a "
                + "non-@Nullable @Provides " +
                "method");
        return viewModel;
    }

    /**
     * Every call builds a separate HomeViewModel, since the module method constructs a new one
     * each time. Whether the twelve collaborators are shared between those instances depends on
     * how each provider is bound.
     */
    @Override
    public ViewModel get() {
        // The provider reads are evaluated left to right, from dataManager to connManager, before
        // the helper runs. If one of them throws, the later providers are not read.
        return homeViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                connectivityManagerProvider.get(),
                objectMapperProvider.get(),
                wifiManagerProvider.get(),
                amcuWifiConnectorProvider.get(),
                dbFileUtilsProvider.get(),
                recordsDaoProvider.get(),
                bluetoothAdapterProvider.get(),
                deviceUtilsProvider.get(),
                defaultHelperProvider.get(),
                connManagerProvider.get()
        );
    }
}
