/*
 * Callback through which the view model hands a capture request to its screen.
 * CenterLocationCaptureActivity implements it.
 */
package dorvotec.smartamcu.lite.ui.tab_location;

interface TabLocationCaptureNavigator {
    void onCaptureSmartAMCULocation();
}
