/*
 * Remote API the rest of the app calls, with one method for each call in
 * ApiService.MooLiteApiService and the same Single of Response results, so callers check HTTP
 * status codes themselves.
 */
package dorvotec.smartamcu.lite.data.remote;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import dorvotec.smartamcu.lite.models.http.request.DPNStatusUpdateRequest;
import dorvotec.smartamcu.lite.models.http.request.FarmerPushToCloudRequest;
import dorvotec.smartamcu.lite.models.http.request.GenerateOTPRequest;
import dorvotec.smartamcu.lite.models.http.request.SocietyLocationRequest;
import dorvotec.smartamcu.lite.models.http.request.VerifyOTPRequest;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.models.http.response.GenerateOTPResponse;
import dorvotec.smartamcu.lite.models.http.response.VerifyOTPResponse;

public interface ApiManager {
    Single<Response<String>> login(String username, String password);

    /**
     * Arguments go in this order to the dpn-type, base-url, tab-imei and tab-apk-version query
     * parameters, so swapping two strings still compiles but sends the wrong values.
     */
    Single<Response<String>> getTabConfigurations(String template_dpn, String selected_base_url, String tab_imei, String tab_apk_version_name);

    Single<Response<String>> updateDPNStatus(DPNStatusUpdateRequest request);

    Single<Response<String>> getAppConfigFromServer();

    Single<Response<String>> getAppSettingsFromServer();

    /**
     * Arguments map by position to the meta_data, society_code, society_latitude,
     * society_longitude and record_count parts, then the file part.
     */
    Single<Response<ResponseBody>> uploadFile(RequestBody metaData,
                                              RequestBody societyCode,
                                              RequestBody societyLatitude, RequestBody societyLongitude, RequestBody recordCount, MultipartBody.Part filePart);

    Single<Response<DeviceDetailsResponse>> getDeviceDetails();

    /**
     * Backed by the org-mapping POST, which sends the code as the org_code form field.
     */
    Single<Response<DeviceDetailsResponse>> mapToOrg(String org_code);

    Single<Response<String>> uploadUnsentFarmersFromTAB(FarmerPushToCloudRequest request);

    Single<Response<String>> logout();

    Single<Response<String>> updateSocietyLocations(List<SocietyLocationRequest> request);

    Single<Response<GenerateOTPResponse>> generateOTP(GenerateOTPRequest request);

    Single<Response<VerifyOTPResponse>> verifyOTP(VerifyOTPRequest request);
}
