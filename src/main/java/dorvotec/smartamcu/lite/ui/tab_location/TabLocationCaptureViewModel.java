package dorvotec.smartamcu.lite.ui.tab_location;

import androidx.databinding.k_2;
import androidx.databinding.l;

import dorvotec.smartamcu.lite.ui.base.BaseViewModel;

/**
 * Holds the screen state. The activity writes every field from broadcasts, and this class only
 * forwards the capture action.
 */
public class TabLocationCaptureViewModel extends BaseViewModel<TabLocationCaptureNavigator> {

    private k_2 isLocationCaptured;

    private l<String> currentLocationLat;

    private l<String> currentLocationLong;

    private l<String> tabSocietyName;

    private l<String> tabSocietyCode;

    private l<String> currentSearchState;

    private k_2 isScanningOverBluetooth;

    public TabLocationCaptureViewModel() {
        // Both flags start false; the text fields are created without an initial value.
        isLocationCaptured = new k_2(false);
        tabSocietyName = new l<>();
        tabSocietyCode = new l<>();
        currentLocationLat = new l<>();
        currentLocationLong = new l<>();
        currentSearchState = new l<>();
        isScanningOverBluetooth = new k_2(false);
    }

    public l<String> getCurrentLocationLat() {
        return currentLocationLat;
    }

    public l<String> getCurrentLocationLong() {
        return currentLocationLong;
    }

    public l<String> getCurrentSearchState() {
        return currentSearchState;
    }

    public k_2 getIsLocationCaptured() {
        return isLocationCaptured;
    }

    public k_2 getIsScanningOverBluetooth() {
        return isScanningOverBluetooth;
    }

    public l<String> getTabSocietyCode() {
        return tabSocietyCode;
    }

    public l<String> getTabSocietyName() {
        return tabSocietyName;
    }

    public void onCaptureSmartAMCULocation() {
        // setNavigator must have been called before this; the activity does that in onCreate.
        getNavigator().onCaptureSmartAMCULocation();
    }
}
