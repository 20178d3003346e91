/*
 * Runs the login screen's registration and sign-in flow, and reports each outcome to the navigator
 * and to the bindable fields. initVM must run first, because it caches the navigator and the
 * screen data that the other methods read. If the user is already registered, onSignUpClick logs
 * in with the stored credentials. Otherwise it checks the mobile number and asks the server for an
 * OTP. The response to that request is kept in generateOTPResponse, and onVerifyClick reads its
 * IMEI from there. A successful verify stores the returned credentials and then runs the same
 * server login. Each network call runs on a new thread, delivers its result on the UI scheduler,
 * and is added to the base class's composite disposable.
 */
package dorvotec.smartamcu.lite.ui.login;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketException;
import java.util.Set;

import timber.log.Timber;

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
 * View model for the login screen. It is driven through LoginNavigator, and the layout binds to
 * its public observables.
 */
public class LoginViewModel extends BaseViewModel<LoginNavigator> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final DeviceUtils deviceUtils;
    /**
     * Flags the layout binds to. They control the outdated Play services notice, the OTP entry
     * view, the registered state, the send and verify loaders, and the resend option.
     */
    public ObservableBoolean isPlayServiceOutdated = new ObservableBoolean();
    public ObservableBoolean showOTPScreen = new ObservableBoolean();
    public ObservableBoolean isRegistered = new ObservableBoolean();
    public ObservableBoolean showSendingOTPLoader = new ObservableBoolean();
    public ObservableBoolean showResendOTP = new ObservableBoolean();
    public ObservableBoolean showVerifyingOTPLoader = new ObservableBoolean();
    public ObservableField<String> mobileNo = new ObservableField<>();
    public ObservableField<String> otp = new ObservableField<>();
    /**
     * Set in initVM. It supplies the app version, the Android ID and the Play services details
     * used in the OTP request.
     */
    private LoginVMDTO loginVMDTO;
    /**
     * Cached from getNavigator() in initVM. It stays null until initVM has run, so every callback
     * that uses it depends on that call.
     */
    private LoginNavigator navigator;
    /**
     * Starts as ENABLED. initVM sets it to ENABLED again for registered users.
     */
    private MutableLiveData<LoginBtnState> loginBtnStateMutableLiveData = new MutableLiveData<>(LoginBtnState.ENABLED);
    /**
     * Tells the view which input should take focus. initVM sets it to MOBILE_NO when no mobile
     * number is prefilled.
     */
    private MutableLiveData<InputTextField> requestFocusOnInput = new MutableLiveData<>();
    private PackageInfo playServicePackageInfo;
    /**
     * Device ID set from DeviceUtils, read in initVM and sent as the IMEI list in the OTP request.
     */
    private Set<String> deviceIdList;
    private ObjectMapper objectMapper;
    /**
     * Stored only when the OTP request returns 200. onVerifyClick later reads the IMEI from it.
     */
    private GenerateOTPResponse generateOTPResponse;

    public LoginViewModel(DataManager dataManager, SchedulerProvider schedulerProvider, DeviceUtils deviceUtils, ObjectMapper objectMapper) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.deviceUtils = deviceUtils;
        this.objectMapper = objectMapper;
    }

    /**
     * Logs in with the username (stored under the IMEI key) and password that the OTP verify
     * saved. A 200 response marks the user as logged in and opens the home page. Any other code
     * shows unknown_error. A stream error is mapped by handleError.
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
                        int code = responseEntity.code();
                        if (code == 200)
                        {
                            navigator.onProgressHide();
                            Timber.w("Login success server login..");

                            dataManager.setUserLoggedIn(true);
                            navigator.openHomePage();
                        }
                        else
                            navigator.onError(R.string.unknown_error);
                    } catch (Exception e) {
                        // A failure while handling the response is only logged, so the user sees
                        // no message.
                        Timber.e(e);
                    }
                }, throwable -> {
                    navigator.onProgressHide();
                    Timber.e("Login failed : %s", throwable.getMessage());
                    handleError(throwable);
                });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Returns the Play services versionName. If the package info is null, or the name is null or
     * empty, the initial empty value is returned.
     */
    private String getPlayServiceVersion(PackageInfo playServicePackageInfo) {
        String playServiceVersion = "";
        try {
            if (null != playServicePackageInfo && null != playServicePackageInfo.versionName && !playServicePackageInfo.versionName.isEmpty()) {
                playServiceVersion = playServicePackageInfo.versionName;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return playServiceVersion;
    }

    /**
     * Turns a network error into a message for the user. ConnectException is a subclass of
     * SocketException, so it must be checked first to get its own message. Putting the
     * SocketException branch first would turn refused connections into check_internet.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            navigator.onError(R.string.could_not_connect_to_server);
        } else if (throwable instanceof HttpException) {
            // HTTP errors: 406 means invalid_login, and any code other than 401 or 406 shows
            // unknown_error.
            int code = ((HttpException) throwable).code();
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
            // Any other throwable shows its raw message after a fixed prefix.
            navigator.onError("Unknown error : " + throwable.getMessage());
        }
    }

    /**
     * A number passes only if it is non-empty, exactly 10 characters long, and starts with 6, 7, 8
     * or 9. For example, 9876543210 passes, 5876543210 fails on the first digit, and 98765 fails
     * on length. The other characters are not checked to be digits.
     */
    private boolean isValidMobileNo() {
        String mobNo = mobileNo.get();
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
     * Only checks that the OTP is not empty. Length is enforced by OTPWatcher.
     */
    private boolean isValidOTP() {
        if (StringUtils.isEmpty(otp.get())) {
            Timber.w("Otp is empty");
            navigator.onError(R.string.invalid_otp);
            return false;
        }
        return true;
    }

    /**
     * Step-1
     */
    private void performSignUp() {

        // Builds the OTP request from the entered number, the device ID set, the stored location,
        // the app version and the device build details.
        GenerateOTPRequest generateOTPRequest = new GenerateOTPRequest();
        generateOTPRequest.setMsisdn(mobileNo.get());
        generateOTPRequest.setImei(deviceIdList);
        generateOTPRequest.setDeviceLat(dataManager.getLatitude());
        generateOTPRequest.setDeviceLong(dataManager.getLongitude());
        generateOTPRequest.setAppVersion(loginVMDTO.getAppVersion());
        generateOTPRequest.setDeviceBrand(Build.BRAND);
        generateOTPRequest.setDeviceManufacturer(Build.MANUFACTURER);
        generateOTPRequest.setDeviceModel(Build.MODEL);
        generateOTPRequest.setOsVersionCode(android.os.Build.VERSION.SDK_INT);
        generateOTPRequest.setPlayServiceVersion(getPlayServiceVersion(playServicePackageInfo));
        // On Android Q and above, the Android ID is sent with type ANDROID_ID. On older versions
        // only the type IMEI is set, and the IMEI list added earlier identifies the device.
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
                    // Hides the sending loader before the status code is checked, so every branch
                    // leaves it off.
                    showSendingOTPLoader.set(false);
                    //Handle the response here
                    try {
                        int code = responseEntity.code();
                        switch (code) {
                            // 200 is the only code that keeps the response and moves on to the OTP
                            // entry view.
                            case 200: {
                                generateOTPResponse = responseEntity.body();
                                navigator.onSMSSent();
                                Timber.w("onSuccess otp generation..%s", generateOTPResponse);
                                /*
                                 Starting to show the verify screen
                                 */
                                showOTPScreen.set(true);
                                getNavigator().showEnterOTPUI();
                                break;
                            }
                            // 201 shows the approval message and does not open the OTP view.
                            case 201: {
                                navigator.onError(R.string.approval_msg);
                                break;
                            }
                            case 500: {
                                // If there is no error body, a one-item JSON fallback is parsed
                                // instead. Each entry of the "errors" array is written on its own
                                // line. For example, {"errors":["A","B"]} becomes "A\nB\n". A body
                                // that cannot be parsed throws, and the catch below then shows
                                // unknown_error.
                                String response = "{\"errors\":[\"Unknown error\"]}";
                                if (responseEntity.errorBody() != null) {
                                    response = responseEntity.errorBody().string();
                                }
                                JsonNode errors = objectMapper.readTree(response).get("errors");
                                StringBuilder verifyMessage = new StringBuilder();
                                for (JsonNode error : errors) {
                                    verifyMessage.append(error.asText()).append("\n");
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
                        Timber.e(e);
                        navigator.onError(R.string.unknown_error);
                    }
                }, throwable -> {
                    // Clears the loader on a stream error too, then passes the error to
                    // handleError.
                    showSendingOTPLoader.set(false);
                    Timber.e("Login failed : %s", throwable.getMessage());
                    handleError(throwable);
                });
        getCompositeDisposable().add(disposable);
    }

    public MutableLiveData<LoginBtnState> getLoginBtnStateMutableLiveData() {
        return loginBtnStateMutableLiveData;
    }

    public MutableLiveData<InputTextField> getRequestFocusOnInput() {
        return requestFocusOnInput;
    }

    /**
     * Must run before any click handler. It sets navigator and loginVMDTO and resets the OTP
     * state. Any exception is only logged, which can leave setup incomplete.
     */
    void initVM(LoginVMDTO loginVMDTO) {
        try {
            this.loginVMDTO = loginVMDTO;
            navigator = getNavigator();
            showOTPScreen.set(false);
            otp.set("");
            isRegistered.set(dataManager.isUserRegistered());
            // The mobile number is prefilled only for registered users. Otherwise it starts empty
            // and gets focus.
            mobileNo.set(dataManager.isUserRegistered() ? dataManager.getMobileNo() : "");
            deviceIdList = deviceUtils.getImeiSet();

            if (StringUtils.isEmpty(mobileNo.get())) {
                getRequestFocusOnInput().setValue(InputTextField.MOBILE_NO);
            }
            playServicePackageInfo = loginVMDTO.getPlayServicePackageInfo();

            if (dataManager.isUserRegistered()) {
                mobileNo.set(dataManager.getMobileNo());
                getLoginBtnStateMutableLiveData().setValue(LoginBtnState.ENABLED);
            }

            // The listener sets isPlayServiceOutdated according to the Play services result code
            // and package info.
            GooglePlayServiceManager.checkPlayServiceVersion(loginVMDTO.getPlayServiceResponseCode(), playServicePackageInfo, new GooglePlayServiceManager.PlayServiceVerifyListener() {
                @Override
                public void OnNotSupportedPlayService() {
                    Timber.d("OnNotSupportedPlayService");
                    isPlayServiceOutdated.set(true);
                }

                @Override
                public void OnPlayServiceVerified() {
                    Timber.d("OnPlayServiceVerified");
                    isPlayServiceOutdated.set(false);
                }
            });
            Timber.i("Login screen page setup completed");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the screen to mobile number entry by hiding the OTP view, the loaders and the resend
     * option and clearing the OTP. It sends no request itself.
     */
    public void onResendOTP() {
        showResendOTP.set(false);
        showOTPScreen.set(false);
        showVerifyingOTPLoader.set(false);
        showSendingOTPLoader.set(false);
        otp.set("");
    }

    /**
     * Registered users skip number validation and log in directly. Others must pass
     * isValidMobileNo before the sending loader shows and the OTP is requested.
     */
    public void onSignUpClick() {
        Timber.d("Sign in : %s\t otp: %s", mobileNo.get(), otp.get());
        if (dataManager.isUserRegistered()) {
            doServerLogin();
        } else if (isValidMobileNo()) {
            showSendingOTPLoader.set(true);
            performSignUp();
        }
    }

    public void onVerifyClick() {
        if (isValidOTP()) {
            VerifyOTPRequest verifyOTPRequest = new VerifyOTPRequest();
            // Reads the IMEI from the stored generate response, so this depends on a previous OTP
            // request that returned 200.
            verifyOTPRequest.setImei(generateOTPResponse.getImei());
            verifyOTPRequest.setMsisdn(mobileNo.get());
            verifyOTPRequest.setOtp(otp.get());
            showVerifyingOTPLoader.set(true);
            final Disposable disposable = dataManager.verifyOTP(verifyOTPRequest)
                    .subscribeOn(schedulerProvider.newThread())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(responseEntity -> {
                        try {
                            showVerifyingOTPLoader.set(false);
                            //Handle the response here
                            int code = responseEntity.code();
                            switch (code) {
                                // 202 is the success code for verify. Only a body with an empty
                                // errors list leads to login.
                                case 202: {
                                    VerifyOTPResponse verifyOTPResponse = responseEntity.body();
                                    showVerifyingOTPLoader.set(false);
                                    Timber.w("Verify onSuccess : %s", verifyOTPResponse);
                                    if (verifyOTPResponse == null) {
                                        navigator.onError(R.string.no_response);
                                    } else {
                                        if (verifyOTPResponse.getErrors().size() == 0) {
                                            // Saves the credentials, the registration flag, the
                                            // mobile number, the user type name (or empty if null)
                                            // and the organisation as JSON. doServerLogin then
                                            // reads these back.
                                            dataManager.setImei(verifyOTPResponse.getUsername());
                                            dataManager.setPassword(verifyOTPResponse.getPassword());
                                            dataManager.setRegistrationStatus(true);
                                            dataManager.setMobileNo(mobileNo.get());
                                            dataManager.setUserType(verifyOTPResponse.getUserType() != null?verifyOTPResponse.getUserType().name():"");
                                            // If the organisation cannot be serialized, this is
                                            // only logged and the login still goes ahead.
                                            try {
                                                dataManager.setOrgDetails(objectMapper.writeValueAsString(verifyOTPResponse.getOrganisation()));
                                            } catch (Exception e) {
                                                Timber.e(e);
                                            }
                                            doServerLogin();
                                        } else {
                                            // Shows the server's errors list using its toString
                                            // form.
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
                            Timber.e(e);
                            navigator.onError(R.string.unknown_error);
                        }
                    }, throwable -> {
                        Timber.e("Verify failed : %s", throwable.getMessage());
                        handleError(throwable);
                        // The loader is cleared after the error is handled. The response path
                        // clears it before checking the code.
                        showVerifyingOTPLoader.set(false);
                    });
            getCompositeDisposable().add(disposable);
        }
    }

    /**
     * Sets the OTP field from outside, for example from the view.
     */
    public void setOtp(String otpText) {
        otp.set(otpText);
    }

    /**
     * Shows the resend OTP option.
     */
    public void setResentOtpVisible() {
        showResendOTP.set(true);
    }

    /**
     * ENABLED is the only button state.
     */
    public enum LoginBtnState {ENABLED}

    public enum InputTextField {
        MOBILE_NO,
        OTP
    }
}
