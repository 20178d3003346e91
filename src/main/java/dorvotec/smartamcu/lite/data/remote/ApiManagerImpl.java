/*
 * Implements ApiManager by handing each call unchanged to the Retrofit service, with no threading,
 * retry or error mapping added. The returned Single is cold: Retrofit's RxJava adapter starts the
 * HTTP call only on subscription, and each new subscription sends the request again. Callers
 * therefore choose the scheduler and decide how often a call runs.
 */
package dorvotec.smartamcu.lite.data.remote;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import dorvotec.smartamcu.lite.data.provider.retrofit.ApiService;
import dorvotec.smartamcu.lite.models.http.request.DPNStatusUpdateRequest;
import dorvotec.smartamcu.lite.models.http.request.FarmerPushToCloudRequest;
import dorvotec.smartamcu.lite.models.http.request.GenerateOTPRequest;
import dorvotec.smartamcu.lite.models.http.request.SocietyLocationRequest;
import dorvotec.smartamcu.lite.models.http.request.VerifyOTPRequest;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.models.http.response.GenerateOTPResponse;
import dorvotec.smartamcu.lite.models.http.response.VerifyOTPResponse;

public class ApiManagerImpl implements ApiManager {

    /**
     * Set once in the constructor; every method reads it, so it must not be null.
     */
    private ApiService.MooLiteApiService mooLiteApiService;

    public ApiManagerImpl(ApiService.MooLiteApiService mooLiteApiService) {
        this.mooLiteApiService = mooLiteApiService;
    }

    @Override
    public Single<Response<String>> login(String username, String password) {
        // Nothing here reads or stores the session cookie from the response.
        return mooLiteApiService.login(username, password);
    }

    @Override
    public Single<Response<String>> getTabConfigurations(String template_dpn, String selected_base_url, String tab_imei, String tab_apk_version_name) {
        // Arguments keep their positions, which fix the query names they are sent under.
        return mooLiteApiService.getTabConfigurations(template_dpn, selected_base_url, tab_imei, tab_apk_version_name);
    }

    @Override
    public Single<Response<String>> updateDPNStatus(DPNStatusUpdateRequest request) {
        return mooLiteApiService.updateDPNStatus(request);
    }

    @Override
    public Single<Response<String>> getAppConfigFromServer() {
        return mooLiteApiService.getAppConfigFromServer();
    }

    @Override
    public Single<Response<String>> getAppSettingsFromServer() {
        return mooLiteApiService.getAppSettingsFromServer();
    }

    @Override
    public Single<Response<ResponseBody>> uploadFile(RequestBody metaData, RequestBody societyCode,
                                                     RequestBody societyLatitude,
                                                     RequestBody societyLongitude, RequestBody recordCount, MultipartBody.Part filePart) {
        // Same order as the Retrofit method, which binds each body to its named part.
        return mooLiteApiService.uploadFile(metaData, societyCode, societyLatitude, societyLongitude, recordCount, filePart);
    }

    @Override
    public Single<Response<DeviceDetailsResponse>> getDeviceDetails() {
        return mooLiteApiService.getDeviceDetails();
    }

    @Override
    public Single<Response<DeviceDetailsResponse>> mapToOrg(String org_code) {
        // The only method whose name differs from the service method it calls.
        return mooLiteApiService.orgMapping(org_code);
    }

    @Override
    public Single<Response<String>> uploadUnsentFarmersFromTAB(FarmerPushToCloudRequest request) {
        return mooLiteApiService.uploadUnsentFarmersFromTAB(request);
    }

    @Override
    public Single<Response<String>> logout() {
        // Only the server call; no stored cookie is cleared here.
        return mooLiteApiService.logout();
    }

    @Override
    public Single<Response<String>> updateSocietyLocations(List<SocietyLocationRequest> request) {
        // The whole list is sent as a single request body, so an empty list still makes a call.
        return mooLiteApiService.updateSocietyLocations(request);
    }

    @Override
    public Single<Response<GenerateOTPResponse>> generateOTP(GenerateOTPRequest request) {
        // AddCookiesInterceptor excludes this path and verifyOTP's path from the cookie header.
        return mooLiteApiService.generateOTP(request);
    }

    @Override
    public Single<Response<VerifyOTPResponse>> verifyOTP(VerifyOTPRequest request) {
        return mooLiteApiService.verifyOTP(request);
    }
}
