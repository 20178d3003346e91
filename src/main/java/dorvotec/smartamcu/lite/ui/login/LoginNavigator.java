/*
 * Callbacks the view model receives via setNavigator to drive LoginActivity's progress, errors,
 * OTP entry and navigation.
 */
package dorvotec.smartamcu.lite.ui.login;

public interface LoginNavigator {
    void onError(String message);

    void onError(int message);

    void onProgressHide();

    void onProgressShow();

    void onSMSSent();

    void openHomePage();

    void showEnterOTPUI();
}
