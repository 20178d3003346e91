/*
 * Drives a phone-number and OTP sign-in screen by wiring the bound input fields to LoginViewModel,
 * which calls back through the LoginNavigator methods here to show progress, errors, the OTP
 * countdown and the home screen. onCreate builds a LoginVMDTO of device and Play services details
 * and hands it to the view model. While the user is not registered it also offers the Play
 * services phone number picker, and it clears any network the process is bound to. After
 * onSMSSent, a receiver registered at runtime takes the SMS delivered by the SMS Retriever API and
 * pushes the extracted code into the view model. onDestroy releases the receiver and the countdown
 * timer.
 */
package dorvotec.smartamcu.lite.ui.login;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivityLoginBinding;
import dorvotec.smartamcu.lite.services.BaseForegroundService;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Sign-in screen: mobile number entry and OTP verification.
 *
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel>
        implements LoginNavigator {

    /**
     * Request code for the phone number hint picker; onActivityResult only reads a result that
     * comes back with this code.
     */
    private final static int RESOLVE_HINT_RESULT = 2222;

    ViewModelFactory factory;

    ConnectivityManager connectivityManager;

    CollectionRecordTransmitter collectionRecordTransmitter;

    DataManager dataManager;

    SchedulerProvider schedulerProvider;

    DeviceUtils deviceUtils;

    MobileNumberWatcher mobileNumberWatcher;

    OTPWatcher otpWatcher;

    /**
     * Set in getViewModel, not by injection; initPage and the observers dereference it, so
     * getViewModel must have run before initPage.
     */
    private LoginViewModel loginViewModel;
    private ActivityLoginBinding viewDataBinding;
    /**
     * Holds at most one running OTP countdown; showEnterOTPUI cancels the old one before replacing
     * it, and onDestroy cancels it.
     */
    private CountDownTimer otpCounter;
    private Context context;
    private ProgressDialog loggingInDialog;
    /**
     * Created in initPage; onSMSSent uses it to start listening for the OTP message.
     */
    private com.google.android.gms.auth.api.phone.SmsRetrieverClient client;

    /**
     * Because Single.just takes a value that is already built, the Android ID, version and package
     * lookups run right here on the caller's thread, not on the scheduler given to subscribeOn. A
     * missing Play services package throws NameNotFoundException out of this method to onCreate's
     * catch instead of reaching the observer's onError.
     */
    private Single<LoginVMDTO> getLoginDTO() throws PackageManager.NameNotFoundException {
        return Single.just(LoginVMDTO.builder()
                .androidId(deviceUtils.getAndroidId())
                .appVersion(context.getString(R.string.app_version))
                .playServiceResponseCode(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context))
                .playServicePackageInfo(context.getApplicationContext().getPackageManager().
                        getPackageInfo("com.google.android.gms", 0))
                .build());
    }

    private void hideProgress() {
        if (loggingInDialog != null && loggingInDialog.isShowing()) {
            loggingInDialog.dismiss();
        }
    }

    /**
     * Must run first in onCreate, since setUiObserver and setListener read viewDataBinding, which
     * is assigned here; the dialog message set here is replaced by showProgress before the dialog
     * is shown.
     */
    private void initPage() {
        this.context = this;
        loginViewModel.setNavigator(this);
        viewDataBinding = getViewDataBinding();
        loggingInDialog = new ProgressDialog(context);
        loggingInDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loggingInDialog.setMessage(getString(R.string.please_wait));
        client = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(context);
    }

    private void startCollection(View view) {
        collectionRecordTransmitter.setListener(new CollectionRecordTransmitter.CollectionListener() {
            @Override
            public void OnCollectionComplete() {
                timber.log.Timber.d("OnCollectionComplete()");
            }

            @Override
            public void OnCollectionException(Throwable t) {
                timber.log.Timber.d("OnCollectionException()");
                timber.log.Timber.e(t);
            }
        });
        collectionRecordTransmitter.perform(BaseForegroundService.TAB_APK.COMMON);
    }

    private void registerSMSReceiver() {
        // The same action string is checked again in smsRetrieverReceiver.onReceive. Both must
        // match. Only a sender holding Play services' SMS retriever permission can deliver it.
        IntentFilter smsFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        context.registerReceiver(smsRetrieverReceiver, smsFilter, com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION, null);
    }

    // ask play services to show the phone number hint picker
    private void requestHint() {
        try {
            HintRequest.Builder builder = new HintRequest.Builder();
            builder.setPhoneNumberIdentifierSupported(true);
            HintRequest hintRequest = builder.build();

            PendingIntent intent = com.google.android.gms.auth.api.credentials.Credentials.getClient(this).getHintPickerIntent(hintRequest);
            // The picker result comes back through onActivityResult with RESOLVE_HINT_RESULT; any
            // failure building or launching it is only logged, leaving the field empty for manual
            // entry.
            startIntentSenderForResult(intent.getIntentSender(), RESOLVE_HINT_RESULT, null, 0, 0, 0);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    private void setListener() {
        // Either field losing focus hides the soft keyboard; the OTP field gets the same handler
        // below.
        viewDataBinding.mobileNumberEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard();
            }
        });
        // Each watcher is given its field and the button it controls before being attached, so it
        // has both when the first text change fires.
        mobileNumberWatcher.setData(viewDataBinding.mobileNumberEt, viewDataBinding.loginBtn);
        viewDataBinding.mobileNumberEt.addTextChangedListener(mobileNumberWatcher);
        otpWatcher.setData(viewDataBinding.otpEt, viewDataBinding.verifyOtpBtn);
        viewDataBinding.otpEt.addTextChangedListener(otpWatcher);
        viewDataBinding.otpEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard();
            }
        });
        // The keyboard's send action does the same as tapping the button; returning false leaves
        // the event unconsumed so the default editor handling still runs.
        viewDataBinding.mobileNumberEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard();
                loginViewModel.onSignUpClick();
            }
            return false;
        });
        viewDataBinding.otpEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                hideKeyboard();
                loginViewModel.onVerifyClick();
            }
            return false;
        });
    }

    private void setUiObserver() {
        // Any state other than ENABLED, including null, leaves the button disabled.
        loginViewModel.getLoginBtnStateMutableLiveData().observe(this, loginBtnState -> viewDataBinding.loginBtn.setEnabled(loginBtnState == LoginViewModel.LoginBtnState.ENABLED));
        loginViewModel.getRequestFocusOnInput().observe(this, inputFields -> {
            // A null focus target is ignored, as is any value besides OTP and MOBILE_NO.
            if (inputFields != null) {
                switch (inputFields) {
                    case OTP:
                        viewDataBinding.otpEt.requestFocus();
                        break;

                    case MOBILE_NO:
                        viewDataBinding.mobileNumberEt.requestFocus();
                        break;
                }
            }
        });
    }

    private void showProgress() {
        // Skipped when the dialog is already showing, so repeated onProgressShow calls stack no
        // dialogs, and skipped while the activity is finishing to avoid attaching a dialog to a
        // window being torn down.
        if (loggingInDialog != null && !loggingInDialog.isShowing() && !isFinishing()) {
            loggingInDialog.setMessage(getString(R.string.please_wait_logging_in));
            loggingInDialog.show();
        }
    }

    private void unregisterSMSReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered; swallowing that lets
            // onSMSSent and onDestroy call this whether or not a registration exists.
            context.unregisterReceiver(smsRetrieverReceiver);
        } catch (Exception e) {
            timber.log.Timber.d("Ignore...sms unregister exception");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESOLVE_HINT_RESULT) {
            if (resultCode == RESULT_OK) {
                // The credential is read from the extra under this key; a null credential or any
                // result code other than RESULT_OK leaves the field untouched.
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if (credential != null) {
                    String mobileNumber = credential.getId();
                    timber.log.Timber.d("User selected : %s", mobileNumber);

                    String mobNo_91 = getString(R.string._91);
                    ActivityLoginBinding binding = getViewDataBinding();
                    // When the picked number begins with the R.string._91 text, the field gets the
                    // number with that text removed; any other number is set as it is.
                    binding.mobileNumberEt.setText(mobileNumber.startsWith(mobNo_91) ? mobileNumber.replace(mobNo_91, "") :
                            mobileNumber);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to SplashActivity rather than to whatever lies below in the task.
        super.onBackPressed();
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If getLoginDTO throws, the catch below only logs, so the view model never gets initVM,
        // yet the hint request and network reset further down still run.
        try {
            initPage();
            setUiObserver();
            setListener();

            // This api shall be initiated which can collect device and play service details
            // based on the api usage we inject the data to VM and get ready for UI interaction
            getLoginDTO().subscribeOn(schedulerProvider.newThread())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new SingleObserver<LoginVMDTO>() {
                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e(e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            timber.log.Timber.i("Reading device id and play service details");
                        }

                        @Override
                        public void onSuccess(LoginVMDTO loginVMDTO) {
                            loginViewModel.initVM(loginVMDTO);

                            // observeOn delivers this on the UI thread after initVM; a location
                            // capture starts only when no latitude is stored, whether null or
                            // empty.
                            String latitude = dataManager.getLatitude();
                            if (latitude == null || latitude.isEmpty()) {
                                timber.log.Timber.d("capturing users last location");
                                LocationCaptureIntentService.startLocationCapture(context);
                            }
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e(e);
        }

        // until the user is registered, offer the phone number hint picker
        if (!dataManager.isUserRegistered()) {
            requestHint();
        }

        // release any network the process is still bound to
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // bindProcessToNetwork(null) clears the binding so the process's sockets go back to
            // the default network; the check limits the warning log to cases where a binding
            // existed.
            if (connectivityManager.getBoundNetworkForProcess() != null) {
                connectivityManager.bindProcessToNetwork(null);
                timber.log.Timber.w("connection reset executed....which was needed.");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //noinspection deprecation
            // Lollipop up to but not including Marshmallow use the older process-default API for
            // the same reset; below Lollipop nothing is done.
            if (ConnectivityManager.getProcessDefaultNetwork() != null) {
                //noinspection deprecation
                ConnectivityManager.setProcessDefaultNetwork(null);
                timber.log.Timber.w("connection reset executed....which was needed.");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching the binding and view model
        // after the activity is gone.
        unregisterSMSReceiver();
        if (otpCounter != null) {
            otpCounter.cancel();
        }
    }

    @Override
    public void onError(String message) {
        DeviceUtils.showSnack(viewDataBinding.loginContainer, message);
    }

    @Override
    public void onError(int message) {
        DeviceUtils.showSnack(viewDataBinding.loginContainer, message);
    }

    @Override
    public void onProgressHide() {
        hideProgress();
    }

    @Override
    public void onProgressShow() {
        showProgress();
    }

    @Override
    public void onSMSSent() {
        // Unregistering first keeps a repeat send from registering the same receiver twice.
        unregisterSMSReceiver();
        registerSMSReceiver();
        // Both outcomes are only logged; on failure no OTP is filled in automatically and the user
        // must type it.
        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(aVoid -> timber.log.Timber.w("startSmsRetriever: onSuccess"));

        task.addOnFailureListener(e -> timber.log.Timber.w("startSmsRetriever: onFailure"));
    }

    @Override
    public void openHomePage() {
        startActivity(new Intent(context, HomeActivity.class));
        // On devices reporting this manufacturer, the autostart settings screen is opened after
        // HomeActivity, but only if some activity resolves the intent; a missing package or a
        // security error is logged and skipped.
        if ("xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    deviceUtils.showToastCustom(R.drawable.alert_icon,
                            R.string.permission_snack_bar_text);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
        // finish runs on every path, so this screen leaves the back stack once home opens.
        finish();
    }

    /**
     * Registered only between onSMSSent and onDestroy or the next onSMSSent; every exception
     * inside is logged rather than thrown.
     */
    BroadcastReceiver smsRetrieverReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                    timber.log.Timber.w("SMS received action");
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                        if (status != null) {
                            switch (status.getStatusCode()) {
                                // success
                                case CommonStatusCodes.SUCCESS:
                                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                                    if (message != null) {
                                        // Keeps the six characters at indices 11 through 16. A
                                        // message shorter than 17 characters throws here, and the
                                        // catch below logs it, so setOtp is skipped; a null
                                        // message reaches setOtp as null.
                                        message = message.substring(11, 17);
                                    }
                                    timber.log.Timber.w("OTP IS : %s", message);
                                    loginViewModel.setOtp(message);
                                    break;

                                // timeout
                                case CommonStatusCodes.TIMEOUT:
                                    // A timeout only logs; the OTP field stays open for manual
                                    // entry, and the resend option comes from the countdown
                                    // ending.
                                    timber.log.Timber.w("TIMEOUT%s", extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"));
                                    break;

                                default:
                                    timber.log.Timber.w("Unexpected code: %s", status.getStatusCode());
                                    break;
                            }
                        } else {
                            timber.log.Timber.w("Status is null");
                        }
                    } else {
                        timber.log.Timber.w("Extra is null");
                    }
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    };

    @Override
    public void showEnterOTPUI() {
        viewDataBinding.otpEt.requestFocus();

        if (otpCounter != null) {
            otpCounter.cancel();
        }

        // Runs 60 seconds, ticking once a second. With 45000 ms left, the bar shows
        // (15000*100)/60000 = 25 percent and the text reads "45s"; integer division truncates
        // both.
        otpCounter = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                viewDataBinding.progressbar.setProgress((int) (((60000 - millisUntilFinished) * 100) / 60000));
                String text = millisUntilFinished / 1000 + "s";
                viewDataBinding.progressBarInsideText.setText(text);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                viewDataBinding.progressbar.setProgress(0);
                viewDataBinding.progressBarInsideText.setText("0" + context.getResources().
                        getString(R.string.sec_indicator));
                // When the countdown ends, the bar resets to zero and the view model is told to
                // show the resend control.
                loginViewModel.setResentOtpVisible();
            }
        }.start();
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginViewModel getViewModel() {
        // ViewModelProvider returns the instance already held in this activity's store if there is
        // one, so repeated calls and configuration changes keep the same view model; factory must
        // be injected before the first call.
        loginViewModel = new ViewModelProvider(this, factory).get(LoginViewModel.class);
        return loginViewModel;
    }
}
