/*
 * Declares the server API for Retrofit as a set of relative endpoint paths plus an interface whose
 * methods Retrofit turns into HTTP calls. Each method returns a Single of a Retrofit Response. A
 * reply with any HTTP status therefore arrives as a success value, and callers must check the code
 * themselves, while a network or conversion failure arrives as an error. Form fields, query
 * parameters and parts are bound by the names in their annotations, and those names, not the Java
 * parameter names, are what the server sees.
 */
package dorvotec.smartamcu.lite.data.provider.retrofit;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import dorvotec.smartamcu.lite.models.http.request.DPNStatusUpdateRequest;
import dorvotec.smartamcu.lite.models.http.request.FarmerPushToCloudRequest;
import dorvotec.smartamcu.lite.models.http.request.GenerateOTPRequest;
import dorvotec.smartamcu.lite.models.http.request.SocietyLocationRequest;
import dorvotec.smartamcu.lite.models.http.request.VerifyOTPRequest;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.models.http.response.GenerateOTPResponse;
import dorvotec.smartamcu.lite.models.http.response.VerifyOTPResponse;

public interface ApiService {
    /**
     * Endpoint definitions
     */
    interface MooLiteEndPoints {
        /**
         * Paths have no leading slash, so Retrofit resolves them against the base URL's path
         * rather than the host root.
         */
        String LOGOUT = "logout";
        /**
         * AddCookiesInterceptor skips the cookie by full path, listing this login path and the two
         * OTP paths below with a "/moolite/" prefix, so renaming any of the three must be mirrored
         * there.
         */
        String LOGIN = "login";
        String CHECK_FOR_DPN = "android/device/check-for-dpn";
        String UPDATE_STATUS_FOR_DPN = "android/device/update-dpn-status";
        String MAP_WITH_ORG = "android/device/org";
        String UPLOAD_FARMERS_FROM_TAB = "android/device/push-farmers-to-cloud";
        /**
         * The settings path below extends this one by a segment but is a separate endpoint with
         * its own method.
         */
        String GET_CONFIG_FROM_SERVER = "android/app/config";
        String GET_APP_SETTINGS_FROM_SERVER = "android/app/config/settings";
        //entity upload
        String UPLOAD_RECORDS = "android/upload/collections";
        String UPDATE_SOCIETY_LOCATIONS = "android/device/update-society-location";

        String GET_DEVICE_DETAILS = "android/device";

        String GENERATE_OTP = "public/otp/get";
        String VERIFY_OTP = "public/otp/verify";
    }

    /**
     * Api methods
     */
    interface MooLiteApiService {
        /**
         * Sends the credentials as form-encoded fields; ReceivedCookiesInterceptor reads the
         * Set-Cookie header of this reply when it logs in again after a 401.
         */
        @FormUrlEncoded
        @POST(MooLiteEndPoints.LOGIN)
        Single<Response<String>> login(@Field("username") String username, @Field("password") String password);

        /**
         * The query names carry hyphens and differ from the parameter names; Retrofit leaves out
         * any query parameter whose argument is null.
         */
        @GET(MooLiteEndPoints.CHECK_FOR_DPN)
        Single<Response<String>> getTabConfigurations(@Query("dpn-type") String template_dpn,
                                                      @Query("base-url") String apk_base_url,
                                                      @Query("tab-imei") String tab_imei,
                                                      @Query("tab-apk-version") String apk_version);

        @PUT(MooLiteEndPoints.UPDATE_STATUS_FOR_DPN)
        Single<Response<String>> updateDPNStatus(@Body DPNStatusUpdateRequest request);

        @GET(MooLiteEndPoints.GET_CONFIG_FROM_SERVER)
        Single<Response<String>> getAppConfigFromServer();

        @GET(MooLiteEndPoints.GET_APP_SETTINGS_FROM_SERVER)
        Single<Response<String>> getAppSettingsFromServer();

        /**
         * Five named text parts plus a file part; the file part takes no name here because a
         * MultipartBody.Part carries its own name and filename.
         */
        @Multipart
        @POST(MooLiteEndPoints.UPLOAD_RECORDS)
        Single<Response<ResponseBody>> uploadFile(@Part("meta_data") RequestBody metaData,
                                                  @Part("society_code") RequestBody societyCode,
                                                  @Part("society_latitude") RequestBody societyLatitude,
                                                  @Part("society_longitude") RequestBody societyLongitude,
                                                  @Part("record_count") RequestBody recordCount,
                                                  @Part MultipartBody.Part file);

        @GET(MooLiteEndPoints.GET_DEVICE_DETAILS)
        Single<Response<DeviceDetailsResponse>> getDeviceDetails();

        @FormUrlEncoded
        @POST(MooLiteEndPoints.MAP_WITH_ORG)
        Single<Response<DeviceDetailsResponse>> orgMapping(@Field("org_code") String org_code);

        @PUT(MooLiteEndPoints.UPLOAD_FARMERS_FROM_TAB)
        Single<Response<String>> uploadUnsentFarmersFromTAB(@Body FarmerPushToCloudRequest request);

        /**
         * POST with no request body; the reply body is read as a String.
         */
        @POST(MooLiteEndPoints.LOGOUT)
        Single<Response<String>> logout();

        /**
         * The whole list goes out as one request body.
         */
        @POST(MooLiteEndPoints.UPDATE_SOCIETY_LOCATIONS)
        Single<Response<String>> updateSocietyLocations(@Body List<SocietyLocationRequest> request);

        @POST(MooLiteEndPoints.GENERATE_OTP)
        Single<Response<GenerateOTPResponse>> generateOTP(@Body GenerateOTPRequest request);

        @POST(MooLiteEndPoints.VERIFY_OTP)
        Single<Response<VerifyOTPResponse>> verifyOTP(@Body VerifyOTPRequest request);

    }
}
