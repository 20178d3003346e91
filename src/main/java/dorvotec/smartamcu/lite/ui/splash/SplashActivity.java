package dorvotec.smartamcu.lite.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivitySplashBinding;
import dorvotec.smartamcu.lite.di.qualifier.AppPermissions;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Launcher screen: asks for the permissions the app needs, runs the daily history cleanup, then
 * opens Home for a logged-in user or Login otherwise, and finishes.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> implements SplashNavigator {

    private static final int PERMISSION_REQUEST_CODE = 1101;
    /**
     * How long the splash stays on screen once the permissions are settled.
     */
    private static final long NEXT_SCREEN_DELAY_MS = 1000;

    /**
     * The same Set object is handed to every injection; it is only read here, never changed.
     */
    @Inject
    @AppPermissions
    Set<String> appNeededPermission;
    @Inject
    ViewModelFactory factory;
    @Inject
    DataManager dataManager;
    @Inject
    SchedulerProvider schedulerProvider;
    @Inject
    DeviceUtils deviceUtils;

    private SplashViewModel splashViewModel;
    private Disposable nextScreenTimer;

    /**
     * The permissions of appNeededPermission that are not granted yet. Storage permissions can no
     * longer be granted on API 33 and above, so a denial never blocks the next screen.
     */
    private String[] getNotGrantedPermissions() {
        List<String> notGranted = new ArrayList<>();
        if (appNeededPermission != null) {
            for (String permission : appNeededPermission) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    notGranted.add(permission);
                }
            }
        }
        return notGranted.toArray(new String[0]);
    }

    /**
     * Waits NEXT_SCREEN_DELAY_MS, then lets the view model choose the next screen on the UI
     * thread. A timer already running is kept, so a second call does not open two screens.
     */
    private void scheduleNextScreen() {
        if (nextScreenTimer != null && !nextScreenTimer.isDisposed()) {
            return;
        }
        nextScreenTimer = Completable.timer(NEXT_SCREEN_DELAY_MS, TimeUnit.MILLISECONDS, schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .subscribe(() -> {
                    if (!isFinishing()) {
                        splashViewModel.decideNextScreen();
                    }
                }, Timber::e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashViewModel.setNavigator(this);

        // Removes the records acknowledged by cloud and tab more than 30 days ago, at most once a
        // day.
        DefaultHelper.CleanOnceInADay(dataManager, schedulerProvider);

        String[] notGrantedPermissions = getNotGrantedPermissions();
        if (notGrantedPermissions.length > 0) {
            Timber.i("Requesting %s permission(s)", notGrantedPermissions.length);
            ActivityCompat.requestPermissions(this, notGrantedPermissions, PERMISSION_REQUEST_CODE);
        } else {
            Timber.i("All needed permissions are granted.");
            scheduleNextScreen();
        }
    }

    /**
     * Moves on whatever the answer was. A denied location permission is pointed out, since the
     * location capture and the Wi-Fi SSID reads depend on it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        boolean locationDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Timber.w("Permission denied: %s", permissions[i]);
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                    locationDenied = true;
                }
            }
        }
        if (locationDenied) {
            deviceUtils.showToast(R.string.location_permission_denied);
        }
        scheduleNextScreen();
    }

    @Override
    protected void onDestroy() {
        if (nextScreenTimer != null) {
            nextScreenTimer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void openHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getBindingVariable() {
        // data binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashViewModel getViewModel() {
        // Also sets splashViewModel, which onCreate and the timer read.
        splashViewModel = new ViewModelProvider(this, factory).get(SplashViewModel.class);
        return splashViewModel;
    }
}
