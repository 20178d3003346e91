/*
 * Finds the center's location through CenterSearchBrforeLocationBoundService and shows progress in
 * TabLocationCaptureViewModel's observable fields. onStart starts the service and binds to it, and
 * the connection callback stores the service reference. The view model's capture action calls
 * onCaptureSmartAMCULocation, which asks the service for a Bluetooth scan, but only once the
 * connection exists. Progress comes back as local broadcasts: the receiver registered in init
 * turns each action into view model state, and a society location also triggers a cloud push.
 * onStop only stops the search and unbinds, while the back and home paths also stop the service.
 */
package dorvotec.smartamcu.lite.ui.tab_location;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivityTabLocationCaptureBinding;
import dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class CenterLocationCaptureActivity extends BaseActivity<ActivityTabLocationCaptureBinding, TabLocationCaptureViewModel>
        implements TabLocationCaptureNavigator {

    /**
     * Assigned in init, only after an action bar is found; it is used for the dialog and for the
     * local broadcast manager.
     */
    private Context context;

    /**
     * This is filled by getViewModel, and onCreate uses it right after super.onCreate, so
     * getViewModel must have run by then.
     */
    private TabLocationCaptureViewModel tabLocationCaptureViewModel;

    public CenterLocationCaptureActivity() {
    }

    private Dialog dialog;
    private CenterSearchBrforeLocationBoundService boundService;
    /**
     * True only between onServiceConnected and either a disconnect or an unbind; it guards every
     * call on boundService.
     */
    private boolean serviceBound = false;
    // True from bindService in onStart until the unbind, whether or not the connection has come.
    private boolean bindRequested = false;

    @Inject
    ViewModelFactory factory;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    DataManager dataManager;

    @Inject
    DefaultHelper defaultHelper;

    @Inject
    ConnectivityManager connectivityManager;

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes the service returns its MyBinder from onBind; any other binder
            // would throw here.
            CenterSearchBrforeLocationBoundService.MyBinder binder = (CenterSearchBrforeLocationBoundService.MyBinder) iBinder;
            boundService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // boundService keeps its old reference after this, but it is no longer used because
            // serviceBound is now false.
            serviceBound = false;
        }
    };

    @Override
    public TabLocationCaptureViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity's scope, so repeated calls
        // keep the same observable state.
        tabLocationCaptureViewModel = new ViewModelProvider(this, factory).get(TabLocationCaptureViewModel.class);
        return tabLocationCaptureViewModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_location_capture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the navigator lets the view model's capture action reach
        // onCaptureSmartAMCULocation in this activity.
        tabLocationCaptureViewModel.setNavigator(this);
        init();
    }


    private void init() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // With no action bar, init returns before it registers the receiver, and no broadcast can
        // update the screen.
        if (actionBar == null) {
            timber.log.Timber.e("supportActionBar is null.");
            return;
        }
        context = this;
        actionBar.setTitle(getString(R.string.amcu_location_page_title));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        // The filter lists nine actions. The receiver below handles each of them, with the retry
        // and not-in-proximity actions falling into the final else.
        IntentFilter intentFilter = new IntentFilter("dorvotec.smartamcu.lite.ACTION_SOCIETY_LOCATION_AVAILABLE");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_RETRY_AMCU_WIFI_SCAN_FOR_LOCATION");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_CURRENT_STATE");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_CENTER_SEARCH_STARTED");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_CENTER_SEARCH_FINISHED");
        intentFilter.addAction("dorvotec.smartamcu.lite.not.in.proximity");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_READING_CURRENT_LOCATION");
        intentFilter.addAction("dorvotec.smartamcu.lite.ACTION_READING_CURRENT_LOCATION_FINISHED");
        // Registering the receiver for location and center search updates
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Intents without an action are dropped, because every branch below compares the
            // action string.
            if (null == intent || intent.getAction() == null)
                return;
            try {
                timber.log.Timber.i("ACTION::::::::%s", intent.getAction());
                if (intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_SOCIETY_LOCATION_AVAILABLE")) {
                    timber.log.Timber.w("Location update received for society.");
                    LocationCaptureIntentService.SocietyLocationModel societyLocationModel = intent.getParcelableExtra("EXTRA_SOCIETY_LOCATION_DETAILS");
                    // A missing parcelable extra leaves the screen unchanged, with no message.
                    if (societyLocationModel != null) {
                        tabLocationCaptureViewModel.getIsLocationCaptured().set(true);
                        tabLocationCaptureViewModel.getCurrentLocationLat().set(getString(R.string.tab_society_lat, societyLocationModel.getLatitude()));
                        tabLocationCaptureViewModel.getCurrentLocationLong().set(getString(R.string.tab_society_long, societyLocationModel.getLongitude()));
                        tabLocationCaptureViewModel.getTabSocietyCode().set(societyLocationModel.getSocCode());
                        tabLocationCaptureViewModel.getTabSocietyName().set(societyLocationModel.getSocName());
                        tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.amcu_location_found_for_society, societyLocationModel.getSocCode()));
                        // The push starts only after all fields are set. Success and failure are
                        // only logged, so the screen does not show upload state.
                        defaultHelper.pushToCloudV2(new PushToCloudListener() {
                            @Override
                            public void onUploadComplete() {
                                timber.log.Timber.i("Upload complete after location capture.");
                            }

                            @Override
                            public void onUploadError(Throwable ex) {
                                timber.log.Timber.e(ex);
                            }
                        });
                        timber.log.Timber.w("Location : %s", societyLocationModel);
                    }
                } else if (intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_READING_CURRENT_LOCATION")) {
                    tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.detecting_current_location));
                } else if (intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_READING_CURRENT_LOCATION_FINISHED")) {
                    tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.detecting_current_location_finished));
                } else if(intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_CENTER_SEARCH_STARTED")) {
                    tabLocationCaptureViewModel.getIsScanningOverBluetooth().set(true);
                } else if(intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_CENTER_SEARCH_FINISHED")) {
                    tabLocationCaptureViewModel.getIsScanningOverBluetooth().set(false);
                } else if(intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_CURRENT_STATE")) {
                    tabLocationCaptureViewModel.getCurrentSearchState().set(intent.getStringExtra("dorvotec.smartamcu.lite.EXTRA_ACTION_CURRENT_STATE_MSG"));
                } else if(intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL")) {
                    tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.amcu_location_found_but_null));
                } else {
                    // On Android Q or above the retry action skips the dialog. It then fails the
                    // proximity check and reaches the final else, so it shows the no-device
                    // message. Any other unmatched action ends in the same place.
                    if (intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.ACTION_RETRY_AMCU_WIFI_SCAN_FOR_LOCATION") &&
                            !DeviceUtils.isAndroidQOrAbove()) {
                        showManualTriggerDialog();
                    } else if (intent.getAction().equalsIgnoreCase("dorvotec.smartamcu.lite.not.in.proximity")) {
                        tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.amcu_location_no_device_fount));
                    } else {
                        tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.amcu_location_no_device_fount));
                    }
                }
            } catch (Exception ex) {
                // A failure while handling one broadcast is logged and swallowed, so the receiver
                // keeps handling later broadcasts.
                timber.log.Timber.e(ex);
            }
        }
    };

    private void showManualTriggerDialog() {
        // A new dialog is built only when none is showing, so repeated retry broadcasts never
        // stack dialogs. A dismissed dialog is replaced rather than reused.
        if(dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_no_amcu_found);
            TextView msg = dialog.findViewById(R.id.dialog_msg);
            msg.setText(getString(R.string.no_amcu_dialog_msg));
            View cancelBtn = dialog.findViewById(R.id.cancel_btn);
            cancelBtn.setOnClickListener(v -> {
                dialog.dismiss();
            });
            View retryBtn = dialog.findViewById(R.id.retry_btn);
            // Retry updates the status text and then sends a manual-retry local broadcast. This
            // activity does not register for that action itself.
            retryBtn.setOnClickListener(v -> {
                dialog.dismiss();
                tabLocationCaptureViewModel.getCurrentSearchState().set(getString(R.string.amcu_location_check_over_wifi));
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.mannual.nearby"));
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // stopService clears bindRequested, so an onStop that follows finds nothing to unbind and
        // does not unbind twice.
        stopService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in init and uses the same context that init assigned.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The service is stopped before finish, so the later onStop skips both stopSearch
                // and the unbind.
                stopService();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent serviceIntent = new Intent(CenterLocationCaptureActivity.this, CenterSearchBrforeLocationBoundService.class);
        // Starting the service as well as binding keeps it alive after onStop unbinds, until
        // stopService runs. Going to the background therefore only stops the search, while back
        // and home end the service.
        startService(serviceIntent);
        // bindService returns false when no binding could be made. bindRequested then stays false,
        // and the unbind calls are skipped.
        bindRequested = bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinding when not bound throws, so both exit paths check bindRequested first.
        if(serviceBound) {
            // If the connection has not arrived yet, no search is stopped, but the pending bind
            // below is still released.
            boundService.stopSearch();
        }
        if(bindRequested) {
            unbindService(mServiceConnection);
            bindRequested = false;
            serviceBound = false;
        }
    }

    /**
     * Used by the back and home paths. It first unbinds if a bind is pending and then stops the
     * started service, so both exit paths release the service fully.
     */
    void stopService() {
        if(bindRequested) {
            unbindService(mServiceConnection);
            bindRequested = false;
            serviceBound = false;
        }
        // This call takes an Intent and so resolves to Context.stopService, not to this method of
        // the same name.
        stopService(new Intent(CenterLocationCaptureActivity.this, CenterSearchBrforeLocationBoundService.class));
    }

    @Override
    public void onCaptureSmartAMCULocation() {
        // A capture request made before the connection arrives is silently ignored.
        if(serviceBound) {
            // The captured flag is cleared before the new scan, so old results stay hidden until
            // the next society-location broadcast sets it again.
            tabLocationCaptureViewModel.getIsLocationCaptured().set(false);
            boundService.scanOverBluetooth();
        }
    }
}
