package dorvotec.smartamcu.lite.ui.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.regex.Pattern;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.models.QRModel;
import dorvotec.smartamcu.lite.models.http.response.DeviceConfigResponse;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.ui.base.BaseViewModel;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.BeanUtils;
import dorvotec.smartamcu.lite.utils.ConnManager;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.StringUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Drives the home screen: device details, device config and app settings from the cloud, the
 * organisation mapping of a SINGLE user, the QR scan result and the hidden debug buttons. Only the
 * four constructor dependencies may be used before the setters have run.
 */
public class HomeViewModel extends BaseViewModel<HomeNavigator> {

    /**
     * Org codes are sent as a form field; anything but letters, digits, '-' and '_' is rejected
     * before the call.
     */
    private static final Pattern ORG_CODE_PATTERN = Pattern.compile("[A-Za-z0-9_-]+");

    /**
     * Identity of the record made by the debug "create test record" button. The imei is also the
     * name of the private directory that holds its enc.dat.
     */
    private static final String TEST_RECORD_IMEI = "test_amcu";
    private static final String TEST_RECORD_SOCIETY_CODE = "TEST";
    private static final String TEST_RECORD_SOCIETY_NAME = "Test center";

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final ConnectivityManager connectivityManager;
    private final DeviceUtils deviceUtils;
    private ObjectMapper objectMapper;
    private WifiManager wifiManager;
    private AMCUWifiConnector amcuWifiConnector;
    private DBFileUtils dbFileUtils;
    private RecordsDao recordsDao;
    private BluetoothAdapter bluetoothAdapter;
    private DefaultHelper defaultHelper;
    private ConnManager connManager;

    private final MutableLiveData<ORG_MAP_ACTION> mapToOrgResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<DeviceDetailsResponse> deviceDetailsResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<JsonNode> appSettingsServerJson = new MutableLiveData<>();
    private final MutableLiveData<DeviceConfigResponse> deviceConfigResponseMutableLiveData = new MutableLiveData<>();

    public HomeViewModel(DataManager dataManager, SchedulerProvider schedulerProvider,
                         ConnectivityManager connectivityManager, DeviceUtils deviceUtils) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.connectivityManager = connectivityManager;
        this.deviceUtils = deviceUtils;
    }

    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public void setWifiManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public void setAMCUWifiConnector(AMCUWifiConnector amcuWifiConnector) {
        this.amcuWifiConnector = amcuWifiConnector;
    }

    public void setDbFileUtils(DBFileUtils dbFileUtils) {
        this.dbFileUtils = dbFileUtils;
    }

    public void setRecordsDao(RecordsDao recordsDao) {
        this.recordsDao = recordsDao;
    }

    /**
     * May be null on a device without Bluetooth.
     */
    public void setBluetoothAdapter(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    public void setDefaultHelper(DefaultHelper defaultHelper) {
        this.defaultHelper = defaultHelper;
    }

    public void setConnManager(ConnManager connManager) {
        this.connManager = connManager;
    }

    public LiveData<ORG_MAP_ACTION> getMapToOrgResponseLiveData() {
        return mapToOrgResponseLiveData;
    }

    public LiveData<DeviceDetailsResponse> getDeviceDetailsResponseLiveData() {
        return deviceDetailsResponseLiveData;
    }

    public LiveData<JsonNode> getAppSettingsServerJson() {
        return appSettingsServerJson;
    }

    public MutableLiveData<DeviceConfigResponse> getDeviceConfigResponseMutableLiveData() {
        return deviceConfigResponseMutableLiveData;
    }

    public boolean isUserTypeWILD() {
        return AppConstants.MooLiteUserType.WILD.name().equals(dataManager.getUserType());
    }

    /**
     * The stored organisation is "" when the server sent none (HomeActivity) but the text "null"
     * after an OTP verification without one (LoginViewModel), so it is parsed, not just checked
     * for emptiness. Present means an organisation with a non-empty org code.
     */
    public boolean isOrgDetailsPresent() {
        String orgDetails = dataManager.getOrgDetails();
        if (StringUtils.isEmpty(orgDetails)) {
            return false;
        }
        try {
            DeviceDetailsResponse.Organisation organisation = objectMapper.readValue(orgDetails, DeviceDetailsResponse.Organisation.class);
            return organisation != null && StringUtils.isNotEmpty(organisation.getOrgCode());
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Called by HomeActivity once its observers are attached: asks for Bluetooth visibility when
     * Bluetooth is already on (the activity's state receiver covers it being switched on later),
     * then fetches the device details and the device config.
     */
    public void initialize() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && getNavigator() != null) {
            getNavigator().ask4BTVisibility();
        }
        fetchDeviceDetailsFromServer();
        fetchDeviceConfigFromServer();
    }

    /**
     * Only a 200 with a body reaches the observer; HomeActivity then stores the organisation and
     * user type. Any other result keeps the stored values.
     */
    private void fetchDeviceDetailsFromServer() {
        final Disposable disposable = dataManager.getDeviceDetails()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        Timber.i("Device details received: %s", response.body());
                        deviceDetailsResponseLiveData.setValue(response.body());
                    } else {
                        Timber.w("Device details not received, server responded with %s", response.code());
                    }
                }, throwable -> Timber.e(throwable, "Device details request failed"));
        getCompositeDisposable().add(disposable);
    }

    /**
     * A 200 body is kept in the prefs and posted. Anything else posts the stored config, or the
     * built-in default config when none is stored or it cannot be read.
     */
    private void fetchDeviceConfigFromServer() {
        final Disposable disposable = dataManager.getAppConfigFromServer()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    DeviceConfigResponse deviceConfigResponse = null;
                    if (response.code() == HttpURLConnection.HTTP_OK && StringUtils.isNotEmpty(response.body())) {
                        try {
                            deviceConfigResponse = objectMapper.readValue(response.body(), DeviceConfigResponse.class);
                            dataManager.setDeviceConfigServerJson(response.body());
                            Timber.i("Device config received from server.");
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        Timber.w("Device config not received, server responded with %s", response.code());
                    }
                    deviceConfigResponseMutableLiveData.setValue(deviceConfigResponse != null ? deviceConfigResponse : getStoredOrDefaultDeviceConfig());
                }, throwable -> {
                    Timber.e(throwable, "Device config request failed");
                    deviceConfigResponseMutableLiveData.setValue(getStoredOrDefaultDeviceConfig());
                });
        getCompositeDisposable().add(disposable);
    }

    private DeviceConfigResponse getStoredOrDefaultDeviceConfig() {
        String storedJson = dataManager.getDeviceConfigServerJson();
        if (StringUtils.isNotEmpty(storedJson)) {
            try {
                DeviceConfigResponse stored = objectMapper.readValue(storedJson, DeviceConfigResponse.class);
                if (stored != null) {
                    Timber.i("Using the stored device config.");
                    return stored;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return BeanUtils.getDefaultAppConfig();
    }

    /**
     * Called when the device config says app settings are supported. A 200 body is kept in the
     * prefs and posted as a tree; otherwise the stored settings, or the DefaultAppSettings.json
     * asset, are posted.
     */
    public void fetchAppSettingsFromServer() {
        final Disposable disposable = dataManager.getAppSettingsFromServer()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    JsonNode appSettings = null;
                    if (response.code() == HttpURLConnection.HTTP_OK && StringUtils.isNotEmpty(response.body())) {
                        try {
                            appSettings = objectMapper.readTree(response.body());
                            dataManager.setAppSettingsServerJson(response.body());
                            Timber.i("App settings received from server.");
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        Timber.w("App settings not received, server responded with %s", response.code());
                    }
                    appSettingsServerJson.setValue(appSettings != null ? appSettings : getStoredOrDefaultAppSettings());
                }, throwable -> {
                    Timber.e(throwable, "App settings request failed");
                    appSettingsServerJson.setValue(getStoredOrDefaultAppSettings());
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Returns null only when nothing is stored and the navigator (which gives the assets) is gone.
     */
    private JsonNode getStoredOrDefaultAppSettings() {
        String storedJson = dataManager.getAppSettingsServerJson();
        if (StringUtils.isNotEmpty(storedJson)) {
            try {
                Timber.i("Using the stored app settings.");
                return objectMapper.readTree(storedJson);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        HomeNavigator navigator = getNavigator();
        if (navigator == null) {
            Timber.w("No navigator, default app settings not read.");
            return null;
        }
        return BeanUtils.getDefaultAppSettings(objectMapper, navigator.getAssetFile());
    }

    /**
     * Maps this device to the organisation with the given code. The outcome goes to the
     * mapToOrg LiveData; on success the returned device details follow, and HomeActivity closes
     * its dialog when they carry the organisation.
     */
    public void mapToOrg(String orgCode) {
        final String code = orgCode == null ? "" : orgCode.trim();
        if (code.isEmpty()) {
            mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.ORG_CODE_EMPTY);
            return;
        }
        if (!ORG_CODE_PATTERN.matcher(code).matches()) {
            mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.ORG_CODE_INAVLID);
            return;
        }
        final Disposable disposable = dataManager.mapToOrg(code)
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    int responseCode = response.code();
                    Timber.i("Org mapping for %s responded with %s", code, responseCode);
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK: {
                            DeviceDetailsResponse deviceDetailsResponse = response.body();
                            if (deviceDetailsResponse == null || deviceDetailsResponse.getOrganisation() == null) {
                                mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.NO_ORG_FOUND);
                            } else {
                                mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.SUCCESS);
                                deviceDetailsResponseLiveData.setValue(deviceDetailsResponse);
                            }
                            break;
                        }
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.NO_ORG_FOUND);
                            break;
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.ORG_CODE_INAVLID);
                            break;
                        default:
                            mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.UNKNOWN_ERROR);
                    }
                }, throwable -> {
                    Timber.e(throwable, "Org mapping failed");
                    mapToOrgResponseLiveData.setValue(ORG_MAP_ACTION.UNKNOWN_ERROR);
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Result of the zxing scan started from the drawer; other request codes are ignored. A QR
     * that reads as a QRModel with a center id and a tab imei asks the running foreground service
     * to connect to the tab now (manual nearby). The mooLiteHash is logged, not verified.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            return;
        }
        String contents = result.getContents();
        if (contents == null) {
            Timber.w("QR scan cancelled.");
            return;
        }
        try {
            QRModel qrModel = objectMapper.readValue(contents, QRModel.class);
            if (qrModel == null || StringUtils.isEmpty(qrModel.getCenterId()) || StringUtils.isEmpty(qrModel.getImei())) {
                Timber.w("Scanned QR is not a center QR: %s", contents);
                return;
            }
            Timber.i("Center QR scanned: center %s (%s), tab %s, code base version %s, hash %s",
                    qrModel.getCenterId(), qrModel.getCenterName(), qrModel.getImei(),
                    qrModel.getMooLiteCodeBaseVersion(), qrModel.getMooLiteHash());
            HomeNavigator navigator = getNavigator();
            if (navigator != null) {
                navigator.triggerManualNearBy();
            }
        } catch (Exception e) {
            Timber.e(e, "Scanned QR could not be read: %s", contents);
        }
    }

    /**
     * Debug: copyright tag tapped.
     */
    public void onCopyrightTagClick() {
        Timber.i("Copyright tag clicked, stored app settings: %s", dataManager.getAppSettingsServerJson());
    }

    /**
     * Debug: makes a record as a tab session would (enc.dat written first, then the row), so the
     * upload can be tried without a tab. A previous test record and its file are replaced.
     */
    public void onCreateTestRecordClick() {
        final Disposable disposable = Completable.fromAction(() -> {
                    Record oldRecord = recordsDao.getRecordForCenter(TEST_RECORD_SOCIETY_CODE);
                    if (oldRecord != null) {
                        recordsDao.deleteRecord(oldRecord);
                        dbFileUtils.deletePrivateCollectionRecordFile(oldRecord.getImei());
                    }
                    Date now = new Date();
                    Record record = new Record();
                    record.setOrg("");
                    record.setSocietyCode(TEST_RECORD_SOCIETY_CODE);
                    record.setSocietyName(TEST_RECORD_SOCIETY_NAME);
                    record.setImei(TEST_RECORD_IMEI);
                    record.setRealFileName("Test_" + TEST_RECORD_IMEI + "_" + now.getTime() + ".jstpl");
                    record.setRecordCount(1);
                    record.setFromTabAt(now);
                    dbFileUtils.createPrivateCollectionRecordEncFile(record, "Test collection record created at " + now);
                    recordsDao.insertRecord(record);
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> Timber.i("Test record created."),
                        throwable -> Timber.e(throwable, "Test record not created"));
        getCompositeDisposable().add(disposable);
    }

    /**
     * Debug: uploads the unsent records now, as the periodic sync job would.
     */
    public void onStartUploadClick() {
        defaultHelper.pushToCloudV2(new PushToCloudListener() {
            @Override
            public void onUploadComplete() {
                Timber.i("Manual upload completed.");
            }

            @Override
            public void onUploadError(Throwable t) {
                Timber.e(t, "Manual upload failed");
            }
        });
    }

    /**
     * Debug: drops the process network binding and the Wi-Fi request, and turns Wi-Fi off.
     */
    public void onTestWifiDisconnect() {
        connManager.resetConnection();
    }

    /**
     * Debug: logs the Wi-Fi, network binding and Bluetooth state.
     */
    public void onPrintConnectionInformation() {
        try {
            Timber.i("Wifi enabled: %s, SSID: %s", wifiManager != null && wifiManager.isWifiEnabled(), deviceUtils.getWifiSSID());
            Timber.i("Process bound to a network: %s", connManager.isAlreadyConnected());
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            Timber.i("Active network: %s", activeNetwork != null ? activeNetwork.getTypeName() + " connected " + activeNetwork.isConnected() : "none");
            Timber.i("Bluetooth: %s", bluetoothAdapter == null ? "not available" : "enabled " + bluetoothAdapter.isEnabled() + ", scan mode " + bluetoothAdapter.getScanMode());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Debug: asks the running foreground service to join the AMCU Wi-Fi and start a session, as
     * a nearby tab would.
     */
    public void onTestWifiConnect() {
        HomeNavigator navigator = getNavigator();
        if (navigator != null) {
            navigator.triggerManualNearBy();
        }
    }

    public enum ORG_MAP_ACTION {
        SUCCESS,
        NO_ORG_FOUND,
        UNKNOWN_ERROR,
        ORG_CODE_EMPTY,
        ORG_CODE_INAVLID
    }
}
