package dorvotec.smartamcu.lite.ui.splash;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.ui.base.BaseViewModel;

/**
 * Decides where the launcher goes next. No field of it is bound in activity_splash.
 */
public class SplashViewModel extends BaseViewModel<SplashNavigator> {

    private final DataManager dataManager;

    public SplashViewModel(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The flag is set by LoginViewModel after a 200 from the login call and cleared on logout.
     */
    boolean isUserLoggedIn() {
        return dataManager.isUserLoggedIn();
    }

    /**
     * Home when the user is logged in, otherwise Login. setNavigator must have been called first;
     * a collected navigator means the screen is gone, so nothing is opened.
     */
    void decideNextScreen() {
        SplashNavigator navigator = getNavigator();
        if (navigator == null) {
            Timber.w("Splash navigator is gone, next screen not opened.");
            return;
        }
        if (isUserLoggedIn()) {
            Timber.i("User is logged in, opening home.");
            navigator.openHomeActivity();
        } else {
            Timber.i("User is not logged in, opening login.");
            navigator.openLoginActivity();
        }
    }
}
