/*
 * Implements the combined data interface by forwarding every call to one of three delegates: the
 * database manager, the preference manager or the API manager. No method adds caching, threading,
 * validation or conversion. Arguments go through unchanged, and results come back unchanged,
 * including Single and LiveData values. The delegates are fixed at construction and never
 * replaced, so the object holds no state of its own beyond them.
 */
package dorvotec.smartamcu.lite.data;

import androidx.lifecycle.LiveData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Single;

import retrofit2.Response;

import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.data.remote.ApiManager;
import dorvotec.smartamcu.lite.models.http.request.DPNStatusUpdateRequest;
import dorvotec.smartamcu.lite.models.http.request.FarmerPushToCloudRequest;
import dorvotec.smartamcu.lite.models.http.request.GenerateOTPRequest;
import dorvotec.smartamcu.lite.models.http.request.SocietyLocationRequest;
import dorvotec.smartamcu.lite.models.http.request.VerifyOTPRequest;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.models.http.response.GenerateOTPResponse;
import dorvotec.smartamcu.lite.models.http.response.VerifyOTPResponse;

public class DataManagerImpl implements DataManager {
    /**
     * Three final delegates, each supplied once by the constructor. A null delegate would fail
     * only when a method is first forwarded to it.
     */
    private final DBManager dbHelper;
    private final PrefManager prefManager;
    private final ApiManager apiManager;

    /**
     * Package-private, so code outside this package gets instances from the factory in this
     * package rather than calling new.
     */
    DataManagerImpl(DBManager dbHelper, PrefManager prefManager, ApiManager apiManager) {
        this.dbHelper = dbHelper;
        this.prefManager = prefManager;
        this.apiManager = apiManager;
    }

    @Override
    public void deleteAllRecords() {
        dbHelper.deleteAllRecords();
    }

    @Override
    public void deleteAllSharedPrefEntries() {
        prefManager.deleteAllSharedPrefEntries();
    }

    @Override
    public void deleteFarmerDetails(FarmerEntity farmer) {
        dbHelper.deleteFarmerDetails(farmer);
    }

    @Override
    public int deleteOlderThan30DaysUnwantedRecords(Date exportedOn) {
        return dbHelper.deleteOlderThan30DaysUnwantedRecords(exportedOn);
    }

    @Override
    public void deleteRecord(Record record) {
        dbHelper.deleteRecord(record);
    }

    @Override
    public void deleteTabDPNConfig(TabConfigEntity entity) {
        dbHelper.deleteTabDPNConfig(entity);
    }

    @Override
    public Single<Response<GenerateOTPResponse>> generateOTP(GenerateOTPRequest request) {
        return apiManager.generateOTP(request);
    }

    @Override
    public List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(String socCode, String[] dpnType) {
        return dbHelper.getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(socCode, dpnType);
    }

    @Override
    public List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeFromDB(String socCode) {
        return dbHelper.getAllTabDPNConfigBySocietyCodeFromDB(socCode);
    }

    @Override
    public Single<Response<String>> getAppConfigFromServer() {
        return apiManager.getAppConfigFromServer();
    }

    @Override
    public Single<Response<String>> getAppSettingsFromServer() {
        return apiManager.getAppSettingsFromServer();
    }

    @Override
    public String getAppSettingsServerJson() {
        return prefManager.getAppSettingsServerJson();
    }

    @Override
    public String getCleaningDate() {
        return prefManager.getCleaningDate();
    }

    @Override
    public List<TabConfigEntity> getConsumedTabDPNConfigFromDB() {
        return dbHelper.getConsumedTabDPNConfigFromDB();
    }

    @Override
    public String getCookie() {
        return prefManager.getCookie();
    }

    @Override
    public String getDeviceConfigServerJson() {
        return prefManager.getDeviceConfigServerJson();
    }

    @Override
    public Single<Response<DeviceDetailsResponse>> getDeviceDetails() {
        return apiManager.getDeviceDetails();
    }

    @Override
    public List<FarmerEntity> getFarmersEntryForImei(String imei) {
        return dbHelper.getFarmersEntryForImei(imei);
    }

    @Override
    public List<FarmerEntity> getFarmersToBePushedToCloud() {
        return dbHelper.getFarmersToBePushedToCloud();
    }

    @Override
    public String getImei() {
        return prefManager.getImei();
    }

    @Override
    public String getLatitude() {
        return prefManager.getLatitude();
    }

    @Override
    public LiveData<List<Record>> getLiveRecordList() {
        return dbHelper.getLiveRecordList();
    }

    @Override
    public String getLongitude() {
        return prefManager.getLongitude();
    }

    @Override
    public String getMetaDataForTab(String societyCode) {
        return dbHelper.getMetaDataForTab(societyCode);
    }

    @Override
    public String getMobileNo() {
        return prefManager.getMobileNo();
    }

    @Override
    public List<TabConfigEntity> getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(String societyCode, String[] configType) {
        return dbHelper.getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(societyCode, configType);
    }

    @Override
    public List<TabConfigEntity> getOlderThan7DaysDPN(Date date, String societyCode) {
        // The seven-day window is not computed here. The date and societyCode go to the delegate
        // unchanged.
        return dbHelper.getOlderThan7DaysDPN(date, societyCode);
    }

    @Override
    public String getOrgDetails() {
        return prefManager.getOrgDetails();
    }

    @Override
    public String getPassword() {
        return prefManager.getPassword();
    }

    @Override
    public Record getRecordForCenter(String socCode) {
        return dbHelper.getRecordForCenter(socCode);
    }

    @Override
    public Record getRecordForCenterByImei(String imei) {
        return dbHelper.getRecordForCenterByImei(imei);
    }

    @Override
    public Single<Record> getRecordForCenterSingle(String socCode) {
        return dbHelper.getRecordForCenterSingle(socCode);
    }

    @Override
    public FarmerEntity getSentFarmerEntityForSociety(String societyCode) {
        return dbHelper.getSentFarmerEntityForSociety(societyCode);
    }

    @Override
    public Record getSentRecordForCenter(String socCode) {
        return dbHelper.getSentRecordForCenter(socCode);
    }

    @Override
    public SocietyLocation getSocietyLocation(String societyCode) {
        return dbHelper.getSocietyLocation(societyCode);
    }

    @Override
    public Single<Response<String>> getTabConfigurations(String template_dpn, String selected_base_url, String tab_imei, String tab_apk_version_name) {
        return apiManager.getTabConfigurations(template_dpn, selected_base_url, tab_imei, tab_apk_version_name);
    }

    @Override
    public FarmerEntity getUnsentFarmerEntityForSociety(String societyCode) {
        return dbHelper.getUnsentFarmerEntityForSociety(societyCode);
    }

    @Override
    public String getUserType() {
        return prefManager.getUserType();
    }

    @Override
    public void insertFarmerDetails(FarmerEntity farmerDetails) {
        dbHelper.insertFarmerDetails(farmerDetails);
    }

    @Override
    public void insertRecord(Record record) {
        dbHelper.insertRecord(record);
    }

    @Override
    public void insertSocietyLocation(SocietyLocation location) {
        dbHelper.insertSocietyLocation(location);
    }

    @Override
    public void insertTabConfig(TabConfigEntity entity) {
        dbHelper.insertTabConfig(entity);
    }

    @Override
    public boolean isUserLoggedIn() {
        return prefManager.isUserLoggedIn();
    }

    @Override
    public boolean isUserRegistered() {
        return prefManager.isUserRegistered();
    }

    @Override
    public Single<Response<String>> login(String username, String password) {
        // Username comes first, then password. Both are Strings, so a swap compiles silently.
        return apiManager.login(username, password);
    }

    @Override
    public Single<Response<String>> logout() {
        return apiManager.logout();
    }

    @Override
    public Single<Response<DeviceDetailsResponse>> mapToOrg(String registrationNo) {
        return apiManager.mapToOrg(registrationNo);
    }

    @Override
    public Boolean prefContainsKey(String key) {
        return prefManager.prefContainsKey(key);
    }

    @Override
    public void setAppSettingsServerJson(String appSettingsServerJson) {
        prefManager.setAppSettingsServerJson(appSettingsServerJson);
    }

    @Override
    public void setCleaningDate(String cleaningDate) {
        prefManager.setCleaningDate(cleaningDate);
    }

    @Override
    public void setCookie(String cookie) {
        prefManager.setCookie(cookie);
    }

    @Override
    public void setDeviceConfigServerJson(String deviceConfigServerJson) {
        prefManager.setDeviceConfigServerJson(deviceConfigServerJson);
    }

    @Override
    public void setImei(String imei) {
        prefManager.setImei(imei);
    }

    @Override
    public void setLatitude(String latitude) {
        prefManager.setLatitude(latitude);
    }

    @Override
    public void setLongitude(String longitude) {
        prefManager.setLongitude(longitude);
    }

    @Override
    public void setMobileNo(String mobileNo) {
        prefManager.setMobileNo(mobileNo);
    }

    @Override
    public void setOrgDetails(String orgDetails) {
        prefManager.setOrgDetails(orgDetails);
    }

    @Override
    public void setPassword(String password) {
        prefManager.setPassword(password);
    }

    @Override
    public void setRegistrationStatus(Boolean registrationStatus) {
        prefManager.setRegistrationStatus(registrationStatus);
    }

    @Override
    public void setUserLoggedIn(boolean isUserLoggedIn) {
        prefManager.setUserLoggedIn(isUserLoggedIn);
    }

    @Override
    public void setUserType(String userType) {
        prefManager.setUserType(userType);
    }

    @Override
    public void update(Record record) {
        dbHelper.update(record);
    }

    @Override
    public Single<Response<String>> updateDPNStatus(DPNStatusUpdateRequest dpnStatusUpdateRequest) {
        return apiManager.updateDPNStatus(dpnStatusUpdateRequest);
    }

    @Override
    public void updateFarmerDetails(FarmerEntity farmer) {
        dbHelper.updateFarmerDetails(farmer);
    }

    @Override
    public Single<Response<String>> updateSocietyLocations(List<SocietyLocationRequest> locations) {
        return apiManager.updateSocietyLocations(locations);
    }

    @Override
    public void updateTabConfig(TabConfigEntity entity) {
        dbHelper.updateTabConfig(entity);
    }

    @Override
    public Single<Response<ResponseBody>> uploadFile(RequestBody metaData, RequestBody societyCode, RequestBody societyLatitude, RequestBody societyLongitude, RequestBody recordCount, MultipartBody.Part filePart) {
        return apiManager.uploadFile(metaData, societyCode, societyLatitude, societyLongitude, recordCount, filePart);
    }

    @Override
    public Single<Response<String>> uploadUnsentFarmersFromTAB(FarmerPushToCloudRequest request) {
        return apiManager.uploadUnsentFarmersFromTAB(request);
    }

    @Override
    public Single<Response<VerifyOTPResponse>> verifyOTP(VerifyOTPRequest request) {
        return apiManager.verifyOTP(request);
    }
}
