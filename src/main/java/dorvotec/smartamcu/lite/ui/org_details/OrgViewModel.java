/*
 * Reads the organisation saved as a JSON string by the data manager and parses it with Jackson
 * into DeviceDetailsResponse.Organisation. It then publishes id, code, name and the user type
 * through observable fields that the layout binds to. displayOrgDetails does the reading on a new
 * thread taken from the scheduler provider, and it sets the fields from that thread. Only the
 * logging of the outcome is moved back to the UI thread.
 */
package dorvotec.smartamcu.lite.ui.org_details;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import dorvotec.smartamcu.lite.ui.base.BaseViewModel;
import dorvotec.smartamcu.lite.utils.StringUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class OrgViewModel extends BaseViewModel<OrgDetailsNavigator> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final ObjectMapper objectMapper;
    /**
     * These fields are public so that data binding expressions in the layout can read them; they
     * stay null until displayOrgDetails sets them.
     */
    public ObservableField<String> userType = new ObservableField<>();
    public ObservableBoolean isDebug = new ObservableBoolean();
    public ObservableField<String> orgId = new ObservableField<>();
    public ObservableField<String> orgCode = new ObservableField<>();
    public ObservableField<String> orgName = new ObservableField<>();

    public OrgViewModel(DataManager dataManager, SchedulerProvider schedulerProvider, ObjectMapper objectMapper) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.objectMapper = objectMapper;
    }

    public void displayOrgDetails() {
        Completable.fromAction(() -> {
            String organisationStr = dataManager.getOrgDetails();
            // When nothing is stored, parsing is skipped and the three organisation fields keep
            // their earlier values, but the user type is still set below.
            if (StringUtils.isNotEmpty(organisationStr)) {
                try {
                    // A parse failure is caught and logged here, so it never reaches onError, and
                    // the user type is still read and set afterwards.
                    DeviceDetailsResponse.Organisation orgDetails = objectMapper.readValue(organisationStr, DeviceDetailsResponse.Organisation.class);
                    // Jackson returns null when the stored JSON is the literal null, so this check
                    // skips the field updates in that case.
                    if (orgDetails != null) {
                        orgId.set(orgDetails.getOrgId());
                        orgCode.set(orgDetails.getOrgCode());
                        orgName.set(orgDetails.getOrgName());
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            userType.set(dataManager.getUserType());
            // isDebug is set to false on every call, whatever the stored data says.
            isDebug.set(false);
        })
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.i("Reading organisation details");
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Organisation information displayed");
                    }

                    // Only exceptions thrown outside the inner try reach this point, such as one
                    // from getOrgDetails or getUserType. Fields already set before that failure
                    // keep their new values.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }
}
