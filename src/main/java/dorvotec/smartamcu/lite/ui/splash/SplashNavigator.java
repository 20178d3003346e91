package dorvotec.smartamcu.lite.ui.splash;

/**
 * Screen actions that SplashActivity implements and registers through setNavigator.
 */
interface SplashNavigator {
    void openHomeActivity();

    void openLoginActivity();
}
