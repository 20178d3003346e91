/*
 * Holds the observable state that the location screen's layout binds to: a captured flag, latitude
 * and longitude text, society code and name, the current search message and a Bluetooth-scanning
 * flag. The getters return the observable holders themselves. The activity updates the screen by
 * calling set on them, and bound views refresh. onCaptureSmartAMCULocation forwards to the
 * navigator, which the activity sets in onCreate.
 */
package dorvotec.smartamcu.lite.ui.tab_location;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import dorvotec.smartamcu.lite.ui.base.BaseViewModel;

public class TabLocationCaptureViewModel extends BaseViewModel<TabLocationCaptureNavigator> {

    private ObservableBoolean isLocationCaptured;

    private ObservableField<String> currentLocationLat;

    private ObservableField<String> currentLocationLong;

    private ObservableField<String> tabSocietyName;

    private ObservableField<String> tabSocietyCode;

    private ObservableField<String> currentSearchState;

    private ObservableBoolean isScanningOverBluetooth;

    /**
     * Both flags start false, and the string fields hold null until the activity sets them from
     * broadcasts.
     */
    public TabLocationCaptureViewModel() {
        isLocationCaptured = new ObservableBoolean(false);
        tabSocietyName = new ObservableField<>();
        tabSocietyCode = new ObservableField<>();
        currentLocationLat = new ObservableField<>();
        currentLocationLong = new ObservableField<>();
        currentSearchState = new ObservableField<>();
        isScanningOverBluetooth = new ObservableBoolean(false);
    }

    public ObservableField<String> getCurrentLocationLat() {
        return currentLocationLat;
    }

    public ObservableField<String> getCurrentLocationLong() {
        return currentLocationLong;
    }

    public ObservableField<String> getCurrentSearchState() {
        return currentSearchState;
    }

    public ObservableBoolean getIsLocationCaptured() {
        return isLocationCaptured;
    }

    public ObservableBoolean getIsScanningOverBluetooth() {
        return isScanningOverBluetooth;
    }

    public ObservableField<String> getTabSocietyCode() {
        return tabSocietyCode;
    }

    public ObservableField<String> getTabSocietyName() {
        return tabSocietyName;
    }

    public void onCaptureSmartAMCULocation() {
        // The navigator must already be set, as the activity does in onCreate, before the layout
        // can trigger this.
        getNavigator().onCaptureSmartAMCULocation();
    }
}
