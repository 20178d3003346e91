package dorvotec.smartamcu.lite.ui.home;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivityHomeBinding;
import dorvotec.smartamcu.lite.models.http.response.DeviceConfigResponse;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.services.ForegroundService;
import dorvotec.smartamcu.lite.services.ForegroundServiceK;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.AppNotificationUtil;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> implements HomeNavigator, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Only assigned in getViewModel; onCreate uses it right after super.onCreate, so getViewModel
     * must have run by then.
     */
    private HomeViewModel homeViewModel;
    /**
     * Package-private, like the three fields below, so HomeActivity_MembersInjector can assign
     * them; this class never sets any of the four itself.
     */
    ObjectMapper objectMapper;
    DeviceUtils deviceUtils;
    DataManager dataManager;
    ViewModelFactory factory;
    /**
     * Both formats follow the device locale: toolbarDate gives the dd-MMM-yyyy subtitle, and
     * exactTimerDate feeds the clock label down to milliseconds.
     */
    private final SimpleDateFormat toolbarDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    private final SimpleDateFormat exactTimerDate = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private ActivityHomeBinding viewDataBinding;
    private Context context;
    /**
     * Kept so setUpUI won't stack a second notification prompt and so onResume can dismiss it.
     */
    private Snackbar notificationSnack;
    private Handler handler;
    /**
     * Only the first delay before the clock starts; after that the runnable repeats at its own 100
     * ms.
     */
    private static final int TIME_UPDATE_INTERVAL = 1000;
    /**
     * At most one org code dialog at a time; reset to null when an organisation arrives and the
     * dialog is dismissed.
     */
    private AlertDialog orgDetailsDialog;

    /**
     * 1. User type is WILD
     * - organisation details are not checked, just start the foreground service.
     * 2. Otherwise
     * - organisation details are present: start the foreground service.
     * - organisation details are not found: ask for the org code.
     */
    private void decideStartForegroundServiceOrShowEnterOrgCodeDialog() {
        // Runs from onCreate and after every device details response, so it can run many times.
        // The guard in showEnterOrgDetailsDialog stops dialogs from stacking, while
        // startForegroundService is called again on each run.
        if(homeViewModel.isUserTypeWILD()){
            timber.log.Timber.d("User type is WILD, org info check skipped");
            startForegroundService();
        }else{
            if(!homeViewModel.isOrgDetailsPresent()) {
                timber.log.Timber.d("User type is SINGLE, org info not found shown dialog...");
                showEnterOrgDetailsDialog();
            }else{
                timber.log.Timber.d("User type is SINGLE and org info is present.");
                startForegroundService();
            }
        }
    }

    private void handleNotificationDisabled() {
        // The snack hangs on the release view and stays until dismissed; onResume dismisses it
        // once notifications are enabled.
        notificationSnack = DeviceUtils.showSnack(viewDataBinding.appBarDashboard.contentMainDashboard.release, getString(R.string.enable_app_notification_snack_bar_msg), Snackbar.LENGTH_INDEFINITE);
        // Gives the user 7 seconds (1000 * 7 ms) to read the snack before the settings screen
        // opens. The Handler uses the calling thread's looper, which here is the main thread.
        new Handler().postDelayed(() -> {
            Intent notificationIntent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                notificationIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                notificationIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                notificationIntent.putExtra("app_package", context.getPackageName());
                notificationIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // resolveActivity returns null when no screen handles the intent, so a toast is shown
            // instead of letting startActivity throw.
            if (notificationIntent.resolveActivity(getPackageManager()) != null) {
                context.startActivity(notificationIntent);
            } else {
                deviceUtils.showToast(R.string.error_could_not_open_device_notification_msg);
            }

        }, 1000 * 7);

    }

    private void initUI() {
        // context and handler must be set before setUpUI at the end of this method uses them, and
        // before any later callback does.
        context = this;
        handler = new Handler();
        viewDataBinding.appBarDashboard.toolbar.setTitle(getString(R.string.app_name));
        viewDataBinding.appBarDashboard.toolbar.setSubtitle(toolbarDate.format(new Date()));
        // Ties the drawer to the toolbar's menu icon; syncState aligns the icon with the drawer's
        // current open or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle actionBarDrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, viewDataBinding.drawerLayout, viewDataBinding.appBarDashboard.toolbar
                , R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        viewDataBinding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        TextView appVersionTv = viewDataBinding.navView.getHeaderView(0).findViewById(R.id.app_version_tv);
        // A null tint keeps each menu icon's own colours.
        viewDataBinding.navView.setItemIconTintList(null);
        viewDataBinding.navView.setNavigationItemSelectedListener(this);
        RelativeLayout relativeLayout = viewDataBinding.navView.getHeaderView(0).findViewById(R.id.nav_header_container);
        // The header container's background must be an AnimationDrawable or this cast throws;
        // fades of 2.5 s in and 5 s out blend its frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) relativeLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        animationDrawable.setExitFadeDuration(5000);
        animationDrawable.start();
        appVersionTv.setText(deviceUtils.getAppVersionName());

        // The switch is hidden, so setUpUI(true) below is the path in normal use; the listener
        // would pass false to show the debug layout instead.
        viewDataBinding.appBarDashboard.contentMainDashboard.buildSwitch.setVisibility(View.GONE);
        viewDataBinding.appBarDashboard.contentMainDashboard.buildSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setUpUI(isChecked));
        setUpUI(true);
    }

    /**
     * @param appSettings Sample Json string received from the httpServer.
     *                    {
     *                    "version": 1,
     *                    "debugMode": true,
     *                    "dashboard": {
     *                    "actionbar": {
     *                    "title": {
     *                    "visible": true,
     *                    "text": "This title set from server"
     *                    },
     *                    "subtitle": {
     *                    "visible": true,
     *                    "text": "This subTitle set from server"
     *                    }
     *                    },
     *                    "marquee": {
     *                    "visible": true,
     *                    "textColor": "#ff2222",
     *                    "text": "Marque text set from server",
     *                    "backgroundColor": "#006699",
     *                    "textSize": 16
     *                    },
     *                    "logoContainer": {
     *                    "visible": true,
     *                    "logoIcon": {
     *                    "visible": true,
     *                    "imageUrl": "https://images.example/logo.jpg"
     *                    },
     *                    "logoIconFooter": {
     *                    "visible": false,
     *                    "text": "Local Text set from server"
     *                    }
     *                    },
     *                    "copyright": {
     *                    "visible": true,
     *                    "text": "Copyright all rights reserved \u00A9",
     *                    "textColor": "#558B2F",
     *                    "backgroundColor": "#EF9A9A"
     *                    }
     *                    }
     *                    }
     */
    private void onAppSettingsServerJsonReceived(JsonNode appSettings) {
        try {
            if (appSettings == null) {
                timber.log.Timber.w("App settings json is null.");
                return;
            }
            // Only version 1 is understood; for any other version nothing on screen changes and
            // the method returns after logging.
            int version = appSettings.get("version").asInt();
            timber.log.Timber.w("App server settings version %s", version);
            if (version != 1) {
                timber.log.Timber.e("App server settings version %s not supported", version);
                return;
            }
            JsonNode dashboard = appSettings.get("dashboard");

            // action bar settings
            JsonNode actionbar = dashboard.get("actionbar");
            JsonNode titleNode = actionbar.get("title");
            // A false visible flag leaves the view as it was, here the app name set in initUI,
            // rather than hiding it; the same holds for every section below.
            if (titleNode.get("visible").asBoolean()) {
                viewDataBinding.appBarDashboard.toolbar.setTitle(titleNode.get("text").asText());
            }

            JsonNode subTitleNode = actionbar.get("subtitle");
            if (subTitleNode.get("visible").asBoolean()) {
                viewDataBinding.appBarDashboard.toolbar.setSubtitle(subTitleNode.get("text").asText());
            }

            //marquee node settings
            JsonNode marqueeNode = dashboard.get("marquee");
            if (marqueeNode.get("visible").asBoolean()) {
                String text = marqueeNode.get("text").asText();
                int textSize = marqueeNode.get("textSize").asInt();
                String textColor = marqueeNode.get("textColor").asText();
                String bgColor = marqueeNode.get("backgroundColor").asText();
                viewDataBinding.appBarDashboard.contentMainDashboard.marqueeTV.setVisibility(View.VISIBLE);
                // setTextSize takes scaled pixels, so a textSize of 16 gives 16sp.
                viewDataBinding.appBarDashboard.contentMainDashboard.marqueeTV.setTextSize(textSize);
                viewDataBinding.appBarDashboard.contentMainDashboard.marqueeTV.setText(text);
                // Colours arrive as strings such as #ff2222 and are turned into ints by
                // StringUtils.parseColor.
                viewDataBinding.appBarDashboard.contentMainDashboard.marqueeTV.setTextColor(StringUtils.parseColor(textColor));
                viewDataBinding.appBarDashboard.contentMainDashboard.marqueeTV.setBackgroundColor(StringUtils.parseColor(bgColor));
                // A marquee TextView only scrolls while selected, hence setSelected(true).
                viewDataBinding.appBarDashboard.contentMainDashboard.marqueeTV.setSelected(true);
            }
            // logo container
            JsonNode logoContainer = dashboard.get("logoContainer");
            if (logoContainer.get("visible").asBoolean()) {
                viewDataBinding.appBarDashboard.contentMainDashboard.logoLl.setVisibility(View.VISIBLE);
                JsonNode logoIcon = logoContainer.get("logoIcon");
                if (logoIcon.get("visible").asBoolean()) {
                    String imageUrl = logoIcon.get("imageUrl").asText();
                    viewDataBinding.appBarDashboard.contentMainDashboard.logoIv.setVisibility(View.VISIBLE);
                    // The bundled logo drawable is shown while loading and again if the URL fails;
                    // DiskCacheStrategy.ALL caches both the source and the resized image on disk.
                    com.bumptech.glide.Glide.with(this).load(imageUrl)
                            .placeholder(R.drawable.dorvotec_logo)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.dorvotec_logo)
                            .into(viewDataBinding.appBarDashboard.contentMainDashboard.logoIv);

                }
                // The footer text is read whenever the container is visible, whether or not the
                // icon is.
                JsonNode logoIconFooter = logoContainer.get("logoIconFooter");
                if (logoIconFooter.get("visible").asBoolean()) {
                    String logoTitle = logoIconFooter.get("text").asText();
                    viewDataBinding.appBarDashboard.contentMainDashboard.logoTextTv.setVisibility(View.VISIBLE);
                    viewDataBinding.appBarDashboard.contentMainDashboard.logoTextTv.setText(logoTitle);
                }
            }

            // copy right section
            JsonNode copyright = dashboard.get("copyright");
            if (copyright.get("visible").asBoolean()) {
                String copyrightText = copyright.get("text").asText();
                String copyRightTextColor = copyright.get("textColor").asText();
                String copyRightBgColor = copyright.get("backgroundColor").asText();
                viewDataBinding.appBarDashboard.contentMainDashboard.copyrightTv.setVisibility(View.VISIBLE);
                viewDataBinding.appBarDashboard.contentMainDashboard.copyrightTv.setText(copyrightText);
                viewDataBinding.appBarDashboard.contentMainDashboard.copyrightTv.setTextColor(StringUtils.parseColor(copyRightTextColor));
                viewDataBinding.appBarDashboard.contentMainDashboard.copyrightTv.setBackgroundColor(StringUtils.parseColor(copyRightBgColor));
            }
            timber.log.Timber.i("All app settings applied successfully.");
        } catch (Exception e) {
            timber.log.Timber.w("Error while applying app settings from server");
            timber.log.Timber.e(e);
        }
    }

    /**
     * Called only when the device config carries menu options. Each of the seven items takes its
     * own flag, so a false flag hides that drawer entry until a later config shows it again.
     */
    private void setMenuOptionsVisibility(DeviceConfigResponse.MenuOptions options) {
        Menu menu = viewDataBinding.navView.getMenu();
        menu.findItem(R.id.nav_home).setVisible(options.isHomeVisible());
        menu.findItem(R.id.nav_pending).setVisible(options.isViewReportVisible());
        menu.findItem(R.id.nav_org_details).setVisible(options.isOrganisationVisible());
        menu.findItem(R.id.nav_center_location).setVisible(options.isCenterLocationVisible());
        menu.findItem(R.id.nav_dpn_config).setVisible(options.isDPNConfigurationVisible());
        menu.findItem(R.id.nav_qr_code).setVisible(options.isScanQRVisible());
        menu.findItem(R.id.nav_logout).setVisible(options.isLogoutVisible());
    }

    /**
     * Called from initUI and again after every org details response. Each call also re-checks
     * notification permission, and prompts only while no earlier prompt snack is shown.
     */
    private void setUpUI(boolean isRelease) {
        timber.log.Timber.i("isRelease %s", isRelease);
        // debug and release are alternative layouts, and exactly one of them is visible.
        viewDataBinding.appBarDashboard.contentMainDashboard.debug.setVisibility(isRelease ? View.GONE : View.VISIBLE);
        viewDataBinding.appBarDashboard.contentMainDashboard.release.setVisibility(isRelease ? View.VISIBLE : View.GONE);
        if (isRelease) {
            // Removing first keeps a single clock chain alive. Without it, each setUpUI call,
            // including the one after every org details response, would start another chain
            // writing the same label.
            handler.removeCallbacks(timeUpdaterRelease);
            handler.postDelayed(timeUpdaterRelease, TIME_UPDATE_INTERVAL);
        }
        // The snack check stops a second prompt, and a second delayed settings launch, while the
        // first prompt is still shown or queued.
        if (!AppNotificationUtil.isNotificationEnabled(context) && (notificationSnack == null || !notificationSnack.isShownOrQueued())) {
            handleNotificationDisabled();
        }
    }

    private void showEnterOrgDetailsDialog() {
        // Repeated calls return here while a dialog is up, so only one dialog and one result
        // observer exist at a time.
        if (orgDetailsDialog != null && orgDetailsDialog.isShowing()) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_enter_org_id, null);
        ProgressBar progress_bar = root.findViewById(R.id.progress_bar);
        EditText orgIdEt = root.findViewById(R.id.org_id_et);
        orgIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any error left from the last submit.
                orgIdEt.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Not cancelable, so back and outside taps don't close it; it stays until
        // onOrgDetailsReceived dismisses it after an organisation arrives.
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.org_dialog_title))
                .setCancelable(false)
                .setIcon(R.drawable.ic_circle_launcher)
                .setView(root);

        // Handles each result of mapToOrg. It hides the spinner, shows the matching error and
        // clears it after 2 s. SUCCESS shows nothing, because closing the dialog happens in
        // onOrgDetailsReceived.
        Observer<HomeViewModel.ORG_MAP_ACTION> orgObserver = action -> {
            progress_bar.setVisibility(View.GONE);
            orgIdEt.setError(null);
            orgIdEt.requestFocus();
            switch (action) {
                case SUCCESS:
                    orgIdEt.setError(null);
                    break;
                case NO_ORG_FOUND:
                    orgIdEt.setError(getString(R.string.org_code_error_no_org_found));
                    break;
                case UNKNOWN_ERROR:
                    orgIdEt.setError(getString(R.string.org_code_error_unknown));
                    break;
                case ORG_CODE_EMPTY:
                    orgIdEt.setError(getString(R.string.org_code_error_empty_org_code));
                    break;
                case ORG_CODE_INAVLID:
                    orgIdEt.setError(getString(R.string.org_code_error_invalid_org_code));
                    break;
            }
            handler.postDelayed(() -> orgIdEt.setError(null), 2000);
        };
        // A null listener here, with the real one set in the show listener, keeps the dialog open
        // on click; the builder's own button handling would dismiss it before the code is checked.
        builder.setPositiveButton(getString(R.string.org_code_btn_submit), null);
        orgDetailsDialog = builder.create();
        orgDetailsDialog.setOnShowListener(dialog -> {
            // getButton only returns the button once the dialog is shown, which is why the click
            // handler is set here.
            Button positiveBtn = orgDetailsDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveBtn.setOnClickListener(v -> {
                deviceUtils.hideKeyboard(orgIdEt);
                progress_bar.setVisibility(View.VISIBLE);
                // The view model reports the outcome through the LiveData observed below.
                homeViewModel.mapToOrg(orgIdEt.getText().toString());
            });
        });
        // Drops observers left by an earlier dialog, so each result reaches only this dialog's
        // views.
        homeViewModel.getMapToOrgResponseLiveData().removeObservers(this);
        homeViewModel.getMapToOrgResponseLiveData().observe(this, orgObserver);

        // A dialog can't be shown on a finishing or destroyed activity, so in that case it is
        // built but not shown.
        if (!isFinishing() && !isDestroyed()) {
            orgDetailsDialog.show();
        }
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_STATE falls back to STATE_OFF when absent; intermediate states such as turning
            // on or off match no case and are ignored.
            if (intent != null && intent.getAction() != null) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        timber.log.Timber.w("Bluetooth switched OFF");
                        break;

                    // Each switch-on while this screen is resumed asks for discoverability again.
                    case BluetoothAdapter.STATE_ON:
                        timber.log.Timber.w("Bluetooth switched ON");
                        ask4BTVisibility();
                        break;
                }
            }
        }
    };

    /**
     * Reschedules itself every 100 ms, so the HH:mm:ss.SSS label refreshes about ten times a
     * second, until onDestroy removes it.
     */
    private final Runnable timeUpdaterRelease = new Runnable() {
        @Override
        public void run() {
            viewDataBinding.appBarDashboard.contentMainDashboard.exactTimerTV.setText(exactTimerDate.format(new Date()));
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void ask4BTVisibility() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // No prompt when the device is already connectable and discoverable; otherwise the system
        // dialog asks to make it discoverable for 300 seconds.
        if (adapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivity(intent);
            // Goes through showToast, which posts the toast to the UI thread.
            showToast(R.string.bluetooth_visibility_permission_msg);
        } else {
            timber.log.Timber.i("Bluetooth visibility is already enabled.");
        }
    }

    @Override
    public AssetManager getAssetFile() {
        // Lets the navigator's user read bundled assets through the activity.
        return getAssets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on after the base handling, including the QR scan started from
        // the drawer.
        homeViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below is in one try, so a failure is logged and the later steps, such as
        // starting the service, are skipped.
        try {
            super.onCreate(savedInstanceState);
            // Relies on homeViewModel having been set by getViewModel; the navigator lets the view
            // model call back into this activity.
            homeViewModel.setNavigator(this);
            viewDataBinding = getViewDataBinding();
            initUI();

            // Each device details response updates the stored org data and repeats the
            // start-or-ask decision.
            homeViewModel.getDeviceDetailsResponseLiveData().observe(this, this::onOrgDetailsReceived);

            homeViewModel.getAppSettingsServerJson().observe(this, appSettings -> {
                onAppSettingsServerJsonReceived(appSettings);
            });
            // A null config is ignored. Otherwise app settings are fetched only when the server
            // supports them, and menu visibility is applied only when options are present. The
            // inner catch keeps a bad config from reaching the outer one.
            homeViewModel.getDeviceConfigResponseMutableLiveData().observe(this, deviceConfigResponse -> {
                if (deviceConfigResponse != null) {
                    try {
                        if (deviceConfigResponse.isAppSettingsSupported()) {
                            homeViewModel.fetchAppSettingsFromServer();
                        } else {
                            timber.log.Timber.w("App settings are disabled from server");
                        }
                        if (deviceConfigResponse.getMenuOptions() != null) {
                            timber.log.Timber.w("Menu visibility options are received from server");
                            setMenuOptionsVisibility(deviceConfigResponse.getMenuOptions());
                        } else {
                            timber.log.Timber.w("Menu visibility options are null from server");
                        }
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                    }
                }
            });


            // Observers are attached before initialize, so its results reach the handlers above.
            homeViewModel.initialize();
            viewDataBinding.appBarDashboard.toolbar.setSubtitle(toolbarDate.format(new Date()));
            // LocalBroadcastManager delivers this only to receivers registered inside this app's
            // process.
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
            // Start the foreground service or ask for the org code.
            decideStartForegroundServiceOrShowEnterOrgCodeDialog();
            // GPS being off only triggers a warning toast; nothing else here waits on it.
            if (!deviceUtils.isGpsEnabled()) {
                deviceUtils.showToastCustom(R.drawable.alert_icon, R.string.enable_gps_message);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // nav_home has no case, so choosing it only closes the drawer.
        switch (item.getItemId()) {
            case R.id.nav_pending:
                startActivity(new Intent(context, RecordListActivity.class));
                break;
            case R.id.nav_org_details:
                startActivity(new Intent(context, OrgDetailsActivity.class));
                break;
            case R.id.nav_center_location:
                startActivity(new Intent(context, CenterLocationCaptureActivity.class));

                break;
            case R.id.nav_dpn_config:
                startActivity(new Intent(context, TabDPNConfigActivity.class));
                break;
            case R.id.nav_qr_code:
                // The scan result comes back through onActivityResult.
                new com.google.zxing.integration.android.IntentIntegrator(this).initiateScan();
                break;
            case R.id.nav_logout:
                // Logout is signalled by local broadcast and then this screen finishes; the drawer
                // close below still runs.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.logout"));
                finish();
                break;
        }
        viewDataBinding.drawerLayout.closeDrawer(Gravity.START);
        // Returning true marks the chosen item as selected in the drawer.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        timber.log.Timber.d("onNewIntent: ");
        super.onNewIntent(intent);
    }

    public void onOrgDetailsReceived(DeviceDetailsResponse deviceDetailsResponse) {
        try {
            AppConstants.MooLiteUserType mooLiteUserType = deviceDetailsResponse.getUserType();
            DeviceDetailsResponse.Organisation organisation = deviceDetailsResponse.getOrganisation();
            // The organisation is stored as JSON, or as an empty string when absent, so a response
            // without one clears previously stored details; a serialisation failure lands in the
            // catch.
            dataManager.setOrgDetails(organisation != null ? objectMapper.writeValueAsString(organisation) : "");
            // The user type is stored the same way: its enum name, or an empty string.
            dataManager.setUserType(mooLiteUserType != null ? mooLiteUserType.name() : "");
            if (!isFinishing()) {
                // if dialog is opened for single user , update organisation details
                if (orgDetailsDialog != null && orgDetailsDialog.isShowing() && organisation != null) {
                    orgDetailsDialog.dismiss();
                    orgDetailsDialog = null;
                    deviceUtils.showToast(R.string.org_details_updated_msg);
                }
                // Restarts the single clock chain and re-checks the notification prompt.
                setUpUI(true);
                decideStartForegroundServiceOrShowEnterOrgCodeDialog();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock chain so it no longer reposts or touches the binding after destroy.
        if (handler != null) {
            handler.removeCallbacks(timeUpdaterRelease);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume, so Bluetooth changes are heard only while this
        // screen is in front.
        unregisterReceiver(bluetoothStateReceiver);

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
        // Dismisses the prompt when the user returns with notifications enabled, for example from
        // the settings screen that handleNotificationDisabled opened.
        if (notificationSnack != null && AppNotificationUtil.isNotificationEnabled(context))
            notificationSnack.dismiss();
    }

    private void startForegroundService() {
        Intent service;
        // Below Lollipop a separate service class is used. ContextCompat.startForegroundService
        // calls startForegroundService on Android O and later, and startService before that.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            service = new Intent(context, ForegroundServiceK.class);
        } else {
            service = new Intent(context, ForegroundService.class);
        }
        androidx.core.content.ContextCompat.startForegroundService(context, service);
    }

    @Override
    public int getBindingVariable() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void showToast(int resId) {
        // Posting to the UI thread lets the navigator be called from background threads.
        runOnUiThread(() -> deviceUtils.showToast(resId));
    }

    @Override
    public void triggerManualNearBy() {
        // Sends an in-process broadcast and returns; no result comes back to this activity.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.mannual.nearby"));
    }

    @Override
    public HomeViewModel getViewModel() {
        // ViewModelProvider returns the same HomeViewModel for this activity on every call,
        // including after rotation; factory builds it only the first time.
        homeViewModel = new ViewModelProvider(this, factory).get(HomeViewModel.class);
        return homeViewModel;
    }
}
