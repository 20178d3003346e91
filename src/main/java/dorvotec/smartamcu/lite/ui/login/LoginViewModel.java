package dorvotec.smartamcu.lite.ui.login;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.databinding.k_2;
import androidx.databinding.l;
import androidx.lifecycle.p;

import c.a.a.c.m;
import c.a.a.c.s;

import io.reactivex.disposables.Disposable;

import j.h_2;

import java.net.ConnectException;
import java.net.SocketException;
import java.util.Set;

import k.a.a_2;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.models.http.request.GenerateOTPRequest;
import dorvotec.smartamcu.lite.models.http.request.VerifyOTPRequest;
import dorvotec.smartamcu.lite.models.http.response.GenerateOTPResponse;
import dorvotec.smartamcu.lite.models.http.response.VerifyOTPResponse;
import dorvotec.smartamcu.lite.ui.base.BaseViewModel;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.GooglePlayServiceManager;
import dorvotec.smartamcu.lite.utils.StringUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Drives the login screen. Registered devices log in with stored credentials; others go through
 * generate-OTP and then verify-OTP before their first login. initVM must run before any click
 * handler, because navigator, loginVMDTO and deviceIdList are only set there.
 */
public class LoginViewModel extends BaseViewModel<LoginNavigator> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final DeviceUtils deviceUtils;
    public k_2 isPlayServiceOutdated = new k_2();
    public k_2 showOTPScreen = new k_2();
    public k_2 isRegistered = new k_2();
    public k_2 showSendingOTPLoader = new k_2();
    public k_2 showResendOTP = new k_2();
    public k_2 showVerifyingOTPLoader = new k_2();
    public l<String> mobileNo = new l<>();
    public l<String> otp = new l<>();
    private LoginVMDTO loginVMDTO;
    private LoginNavigator navigator;
    private p<LoginBtnState> loginBtnStateMutableLiveData = new p<>(LoginBtnState.ENABLED);
    private p<InputTextField> requestFocusOnInput = new p<>();
    private PackageInfo playServicePackageInfo;
    private Set<String> deviceIdList;
    private s objectMapper;
    private GenerateOTPResponse generateOTPResponse;

    public LoginViewModel(DataManager dataManager, SchedulerProvider schedulerProvider, DeviceUtils deviceUtils, s objectMapper) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.deviceUtils = deviceUtils;
        this.objectMapper = objectMapper;
    }

    /**
     * Uses the username and password that a successful OTP verification stored. Only a 200 marks
     * the user as logged in and opens home; any other success code is shown as an unknown error.
     */
    private void doServerLogin() {
        navigator.onProgressShow();
        String username = dataManager.getImei();
        String password = dataManager.getPassword();
        final Disposable disposable = dataManager.login(username, password)
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(responseEntity -> {
                    navigator.onProgressHide();
                    //Handle the response here
                    try {
                        int code = responseEntity.b();
                        if (code == 200)
                        {
                            navigator.onProgressHide();
                            a_2.h("Login success server login..");

                            dataManager.setUserLoggedIn(true);
                            navigator.openHomePage();
                        }
                        else
                            navigator.onError(R.string.unknown_error);
                    } catch (Exception e) {
                        a_2.c(e);
                    }
                }, throwable -> {
                    navigator.onProgressHide();
                    a_2.b("Login failed : %s", throwable.getMessage());
                    handleError(throwable);
                });
        // Kept in the composite so this request can be disposed together with the view model's
        // other subscriptions.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Returns an empty string instead of null when the package info or its version name is missing
     * or empty, so the request field always gets a value.
     */
    private String getPlayServiceVersion(PackageInfo playServicePackageInfo) {
        String playServiceVersion = "";
        try {
            if (null != playServicePackageInfo && null != playServicePackageInfo.versionName && !playServicePackageInfo.versionName.isEmpty()) {
                playServiceVersion = playServicePackageInfo.versionName;
            }
        } catch (Exception e) {
            a_2.c(e);
        }
        return playServiceVersion;
    }

    /**
     * ConnectException is a subclass of SocketException, so it must be tested first. Reordering
     * would show the check-internet message instead of could-not-connect. HTTP errors map by
     * status: 406 is an invalid login, and anything other than 401 or 406 is unknown.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            navigator.onError(R.string.could_not_connect_to_server);
        } else if (throwable instanceof h_2) {
            int code = ((h_2) throwable).a();
            switch (code) {
                case 401: {
                    navigator.onError("");
                    break;
                }
                case 406: {
                    navigator.onError(R.string.invalid_login);
                    break;
                }
                default: {
                    navigator.onError(R.string.unknown_error);
                    break;
                }
            }
        } else if (throwable instanceof SocketException) {
            navigator.onError(R.string.check_internet);
        } else {
            navigator.onError("Unknown error : " + throwable.getMessage());
        }
    }

    /**
     * Accepts exactly ten characters starting with 6, 7, 8 or 9. For example, "9876543210" passes,
     * while "5876543210" and "987654321" are rejected with an error shown.
     */
    private boolean isValidMobileNo() {
        String mobNo = mobileNo.a();
        if (StringUtils.isEmpty(mobNo)) {
            navigator.onError(R.string.please_enter_mobile_number);
            return false;
        } else if (mobNo.length() != 10 || (!mobNo.startsWith("6") && !mobNo.startsWith("7") && !mobNo.startsWith("8") && !mobNo.startsWith("9"))) {
            navigator.onError(R.string.invalid_mobile_number);
            return false;
        }
        return true;
    }

    /**
     * Only an empty OTP is rejected here; no length check is made.
     */
    private boolean isValidOTP() {
        if (StringUtils.isEmpty(otp.a())) {
            a_2.h("Otp is empty");
            navigator.onError(R.string.invalid_otp);
            return false;
        }
        return true;
    }

    /**
     * Step-1
     */
    private void performSignUp() {

        GenerateOTPRequest generateOTPRequest = new GenerateOTPRequest();
        generateOTPRequest.setMsisdn(mobileNo.a());
        generateOTPRequest.setImei(deviceIdList);
        generateOTPRequest.setDeviceLat(dataManager.getLatitude());
        generateOTPRequest.setDeviceLong(dataManager.getLongitude());
        generateOTPRequest.setAppVersion(loginVMDTO.getAppVersion());
        generateOTPRequest.setDeviceBrand(Build.BRAND);
        generateOTPRequest.setDeviceManufacturer(Build.MANUFACTURER);
        generateOTPRequest.setDeviceModel(Build.MODEL);
        generateOTPRequest.setOsVersionCode(android.os.Build.VERSION.SDK_INT);
        generateOTPRequest.setPlayServiceVersion(getPlayServiceVersion(playServicePackageInfo));
        // From Android Q on, the Android ID from the DTO is sent as the device ID. Below Q only
        // the ID type is set, and the IMEI set sent earlier identifies the device.
        if (DeviceUtils.isAndroidQOrAbove()) {
            generateOTPRequest.setDeviceId(loginVMDTO.getAndroidId());
            generateOTPRequest.setDeviceIdType(AppConstants.DeviceIdType.ANDROID_ID);
        } else {
            generateOTPRequest.setDeviceIdType(AppConstants.DeviceIdType.IMEI);
        }
        final Disposable disposable = dataManager.generateOTP(generateOTPRequest)
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(responseEntity -> {
                    showSendingOTPLoader.b(false);
                    //Handle the response here
                    try {
                        int code = responseEntity.b();
                        // A 200 keeps the response because onVerifyClick later reads its IMEI. A
                        // 201 only shows the approval message and does not open the OTP screen.
                        switch (code) {
                            case 200: {
                                generateOTPResponse = responseEntity.a();
                                navigator.onSMSSent();
                                a_2.h("onSuccess otp generation..%s", generateOTPResponse);
                                /*
                                 Starting to show the verify screen
                                 */
                                showOTPScreen.b(true);
                                ((LoginNavigator) getNavigator()).showEnterOTPUI();
                                break;
                            }
                            case 201: {
                                navigator.onError(R.string.approval_msg);
                                break;
                            }
                            case 500: {
                                // When a 500 carries no error body, this fallback JSON is parsed
                                // instead, so the user still sees one "Unknown error" line.
                                String response = "{\"errors\":[\"Unknown error\"]}";
                                if (responseEntity.d() != null) {
                                    response = responseEntity.d().q();
                                }
                                m errors = objectMapper.t(response).s("errors");
                                StringBuilder verifyMessage = new StringBuilder();
                                // Each entry of the "errors" array becomes one line of the shown
                                // message.
                                for (m error : errors) {
                                    verifyMessage.append(error.o()).append("\n");
                                }
                                navigator.onError(verifyMessage.toString());
                                break;
                            }
                            case 503: {
                                navigator.onError(R.string.server_downtime);
                                break;
                            }
                            case 502: {
                                navigator.onError(R.string.server_unavailable);
                                break;
                            }
                            default:
                                navigator.onError(R.string.unexpected_response);
                        }
                    } catch (Exception e) {
                        a_2.c(e);
                        navigator.onError(R.string.unknown_error);
                    }
                }, throwable -> {
                    showSendingOTPLoader.b(false);
                    a_2.b("Login failed : %s", throwable.getMessage());
                    handleError(throwable);
                });
        getCompositeDisposable().add(disposable);
    }

    public p<LoginBtnState> getLoginBtnStateMutableLiveData() {
        return loginBtnStateMutableLiveData;
    }

    public p<InputTextField> getRequestFocusOnInput() {
        return requestFocusOnInput;
    }

    /**
     * Setup stops at the first exception, which is only logged, so fields after that point keep
     * their previous values.
     */
    void initVM(LoginVMDTO loginVMDTO) {
        try {
            this.loginVMDTO = loginVMDTO;
            navigator = getNavigator();
            showOTPScreen.b(false);
            otp.b("");
            isRegistered.b(dataManager.isUserRegistered());
            mobileNo.b(dataManager.isUserRegistered() ? dataManager.getMobileNo() : "");
            deviceIdList = deviceUtils.getImeiSet();

            // Focus goes to the mobile field only when no stored number was prefilled.
            if (StringUtils.isEmpty(mobileNo.a())) {
                getRequestFocusOnInput().l(InputTextField.MOBILE_NO);
            }
            playServicePackageInfo = loginVMDTO.getPlayServicePackageInfo();

            if (dataManager.isUserRegistered()) {
                mobileNo.b(dataManager.getMobileNo());
                getLoginBtnStateMutableLiveData().l(LoginBtnState.ENABLED);
            }

            GooglePlayServiceManager.checkPlayServiceVersion(loginVMDTO.getPlayServiceResponseCode(), playServicePackageInfo, new GooglePlayServiceManager.PlayServiceVerifyListener() {
                @Override
                public void OnNotSupportedPlayService() {
                    a_2.a("OnNotSupportedPlayService");
                    isPlayServiceOutdated.b(true);
                }

                @Override
                public void OnPlayServiceVerified() {
                    a_2.a("OnPlayServiceVerified");
                    isPlayServiceOutdated.b(false);
                }
            });
            a_2.d("Login screen page setup completed");
        } catch (Exception e) {
            a_2.c(e);
        }
    }

    /**
     * Returns to number entry with every loader flag reset and the OTP emptied. A new OTP is
     * requested only when sign-up is clicked again.
     */
    public void onResendOTP() {
        showResendOTP.b(false);
        showOTPScreen.b(false);
        showVerifyingOTPLoader.b(false);
        showSendingOTPLoader.b(false);
        otp.b("");
    }

    public void onSignUpClick() {
        a_2.a("Sign in : %s\t otp: %s", mobileNo.a(), otp.a());
        // Registered devices skip number validation and the OTP steps entirely.
        if (dataManager.isUserRegistered()) {
            doServerLogin();
        } else if (isValidMobileNo()) {
            showSendingOTPLoader.b(true);
            performSignUp();
        }
    }

    public void onVerifyClick() {
        // Depends on generateOTPResponse from an earlier 200 in performSignUp; its IMEI is sent
        // back together with the OTP.
        if (isValidOTP()) {
            VerifyOTPRequest verifyOTPRequest = new VerifyOTPRequest();
            verifyOTPRequest.setImei(generateOTPResponse.getImei());
            verifyOTPRequest.setMsisdn(mobileNo.a());
            verifyOTPRequest.setOtp(otp.a());
            showVerifyingOTPLoader.b(true);
            final Disposable disposable = dataManager.verifyOTP(verifyOTPRequest)
                    .subscribeOn(schedulerProvider.newThread())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(responseEntity -> {
                        try {
                            showVerifyingOTPLoader.b(false);
                            //Handle the response here
                            int code = responseEntity.b();
                            switch (code) {
                                // Only 202 counts as success here, unlike the 200 expected for
                                // generation and login.
                                case 202: {
                                    VerifyOTPResponse verifyOTPResponse = responseEntity.a();
                                    showVerifyingOTPLoader.b(false);
                                    a_2.h("Verify onSuccess : %s", verifyOTPResponse);
                                    if (verifyOTPResponse == null) {
                                        navigator.onError(R.string.no_response);
                                    } else {
                                        // Credentials must be stored before doServerLogin, which
                                        // reads them back from dataManager. A failure saving
                                        // organisation details is logged but does not stop the
                                        // login.
                                        if (verifyOTPResponse.getErrors().size() == 0) {
                                            dataManager.setImei(verifyOTPResponse.getUsername());
                                            dataManager.setPassword(verifyOTPResponse.getPassword());
                                            dataManager.setRegistrationStatus(true);
                                            dataManager.setMobileNo(mobileNo.a());
                                            // An empty string is stored when the response carries
                                            // no user type.
                                            dataManager.setUserType(verifyOTPResponse.getUserType() != null?verifyOTPResponse.getUserType().name():"");
                                            try {
                                                dataManager.setOrgDetails(objectMapper.v(verifyOTPResponse.getOrganisation()));
                                            } catch (Exception e) {
                                                a_2.c(e);
                                            }
                                            doServerLogin();
                                        } else {
                                            navigator.onError(verifyOTPResponse.getErrors().toString());
                                        }
                                    }
                                    break;
                                }
                                case 406: {
                                    navigator.onError(R.string.invalid_otp);
                                    break;
                                }
                                case 503: {
                                    navigator.onError(R.string.server_downtime);
                                    break;
                                }
                                case 502: {
                                    navigator.onError(R.string.server_unavailable);
                                    break;
                                }
                                default:
                                    navigator.onError(R.string.unknown_error);
                            }
                        } catch (Exception e) {
                            a_2.c(e);
                            navigator.onError(R.string.unknown_error);
                        }
                    }, throwable -> {
                        a_2.b("Verify failed : %s", throwable.getMessage());
                        handleError(throwable);
                        showVerifyingOTPLoader.b(false);
                    });
            getCompositeDisposable().add(disposable);
        }
    }

    public void setOtp(String otpText) {
        otp.b(otpText);
    }

    public void setResentOtpVisible() {
        showResendOTP.b(true);
    }

    public enum LoginBtnState {ENABLED}

    public enum InputTextField {
        MOBILE_NO,
        OTP
    }
}
