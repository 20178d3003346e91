/*
 * Fetches a center's DPN configuration files from the cloud and mirrors them into private files
 * plus TabConfigEntity rows. pullAllConfigurations reads the center's metadata, then runs three
 * fetches in a fixed order (CONFIG, FARMER, RATECHART_ADD), handing each HTTP response to
 * readDPNInternalsAndPopulateDB. That method first deletes the stored entities and files of the
 * requested type, then writes one file and one row per usable item in the response. Progress and
 * the final outcome go back to the caller through the Listener, and the subscription is tracked in
 * the base class's composite disposable.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.exception.DPNNotSupportedException;
import dorvotec.smartamcu.lite.models.socket.AppType;
import dorvotec.smartamcu.lite.models.socket.MetaData;
import dorvotec.smartamcu.lite.ui.base.BaseViewModel;
import dorvotec.smartamcu.lite.utils.StringUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class TabDpnConfigViewModel extends BaseViewModel<TabDpnConfigNavigator> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private DBFileUtils dbFileUtils;
    private ObjectMapper objectMapper;

    /**
     * Type tags sent to the server and stored on each entity; RATECHART is declared but not used
     * by the code below.
     */
    public static final String DPN_TYPE_CONFIG = "CONFIG";
    public static final String DPN_TYPE_FARMER = "FARMER";
    public static final String DPN_TYPE_RATECHART = "RATECHART";
    public static final String DPN_TYPE_RATECHART_ADD = "RATECHART_ADD";
    public static final String DPN_TYPE_RATECHART_UPDATE = "RATECHART_UPDATE";
    public static final String DPN_TYPE_INCENTIVE_RATECHART_ADD = "INCENTIVE_RATECHART_ADD";
    public static final String DPN_TYPE_INCENTIVE_RATECHART_UPDATE = "INCENTIVE_RATECHART_UPDATE";

    public TabDpnConfigViewModel(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 DBFileUtils dbFileUtils,
                                 ObjectMapper objectMapper) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.dbFileUtils = dbFileUtils;
        this.objectMapper = objectMapper;
    }

    // Drops a trailing separator and turns the uri into a flat file name
    private String getDPNFileName(String uri) {
        // Example, with '/' as the separator: "a/b/" becomes "a/b" and then "a_b", so the stored
        // file name would be imei + "a_b.json".
        if (uri.length() > 0 && uri.charAt(uri.length() - 1) == File.separatorChar) {
            uri = uri.substring(0, uri.length() - 1);
        }
        return uri.replaceAll("/", "_");
    }

    /**
     * Replaces the stored entries for one DPN type with the contents of one server response, and
     * emits "OK" or a "Not OK" message rather than an error.
     */
    private Single<String> readDPNInternalsAndPopulateDB(
            String imei,
            String societyCode, Response<String> serverResponse, String dpnType)
            throws IOException {
        // A non-200 reply is still a success value, so old entries are kept and the chain goes on
        // to the next fetch.
        if (serverResponse.code() != HttpURLConnection.HTTP_OK) {
            return Single.just("Not OK: server responded with: " + serverResponse.toString());
        }
        List<TabConfigEntity> oldEntityList = dataManager.getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(societyCode, new String[]{dpnType});
        // Pulling RATECHART_ADD also clears the update and incentive rate chart entries, since
        // items of those types are stored from the same response by the switch below.
        if (dpnType.equals(DPN_TYPE_RATECHART_ADD)) {
            oldEntityList.addAll(dataManager.getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(societyCode, new String[]{DPN_TYPE_RATECHART_UPDATE, DPN_TYPE_INCENTIVE_RATECHART_ADD, DPN_TYPE_INCENTIVE_RATECHART_UPDATE}));
        }
        // Each old file is removed from the directory of the IMEI stored in its entity, then its
        // row is deleted.
        for (TabConfigEntity oldEntity : oldEntityList) {
            dbFileUtils.deletePrivateFile(oldEntity.getTabImei(), oldEntity.getFileName());
            dataManager.deleteTabDPNConfig(oldEntity);
        }
        // The body is read as an array of items. Each item needs a payload with "data" and a
        // non-null updateType to be kept.
        JsonNode root = objectMapper.readTree(serverResponse.body());
        for (JsonNode item : root) {
            JsonNode payload = item.get("payload");
            JsonNode updateType = payload.get("updateType");
            if (payload.has("data") && !updateType.isNull()) {
                int updateTypeIndex = -1;
                // Maps the six accepted type strings to indexes. Any other text, plain "RATECHART"
                // included, leaves -1 and falls to the warning below.
                switch (updateType.asText()) {
                    case "CONFIG":
                        updateTypeIndex = 0;
                        break;
                    case "FARMER":
                        updateTypeIndex = 1;
                        break;
                    case "RATECHART_ADD":
                        updateTypeIndex = 2;
                        break;
                    case "RATECHART_UPDATE":
                        updateTypeIndex = 3;
                        break;
                    case "INCENTIVE_RATECHART_ADD":
                        updateTypeIndex = 4;
                        break;
                    case "INCENTIVE_RATECHART_UPDATE":
                        updateTypeIndex = 5;
                        break;
                    default:
                }
                switch (updateTypeIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        String uri = payload.get("uri").asText();
                        // The whole item, not only its payload, is written to the file.
                        final String fileName = imei + getDPNFileName(uri) + ".json";
                        dbFileUtils.createPrivateFile(imei, fileName, item.toString());
                        // The row takes the type from the payload rather than dpnType, so a FARMER
                        // item inside a CONFIG reply is stored as FARMER.
                        final TabConfigEntity entity = new TabConfigEntity(imei, societyCode, updateType.asText(), uri, fileName);
                        dataManager.insertTabConfig(entity);
                        break;
                    default:
                        Timber.w("This DPN configuration is not supported: %s", updateType.asText());
                }
            }
        }
        // Later steps in the chain ignore this value.
        return Single.just("OK");
    }

    /**
     * Fetches the CONFIG, FARMER and RATECHART_ADD DPNs from the cloud one after another,
     * each one starting only after the previous one has finished successfully.
     */
    void pullAllConfigurations(final String societyCode, final Listener listener) {
        // Holds the server URL, IMEI and app version set by the first step, so the later lambdas
        // can read them without capturing a reassigned local.
        final String[] params = new String[3];
        dataManager.getRecordForCenterSingle(societyCode)
                .flatMap(recordEntity -> {
                    // A parse failure or a thrown DPNNotSupportedException ends the chain and
                    // reaches listener.onError.
                    MetaData metaData = objectMapper.readValue(recordEntity.getMetaData(), MetaData.class);
                    if (metaData == null || StringUtils.isEmpty(metaData.getOrgCode())) {
                        throw new DPNNotSupportedException("DPN not supported for center " + societyCode);
                    } else if (metaData.getSubGroup().equals(AppType.SubGroup.PCAMCU)
                            || metaData.getSubGroup().equals(AppType.SubGroup.SMARTCC)) {
                        throw new DPNNotSupportedException("DPN not supported for " + metaData.getSubGroup());
                    }
                    params[0] = metaData.getServerUrl();
                    params[1] = metaData.getImei();
                    params[2] = String.valueOf(metaData.getTabApkVersion());
                    return dataManager.getTabConfigurations(
                            DPN_TYPE_CONFIG,
                            params[0], params[1], params[2]);
                })
                .flatMap(response -> {
                    // Runs inside the chain, upstream of observeOn, so it is not on the UI
                    // scheduler; the listener has to post to the UI thread itself.
                    listener.showToastOnUI(R.string.config_loaded);
                    return readDPNInternalsAndPopulateDB(
                            params[1], societyCode,
                            response, DPN_TYPE_CONFIG);
                })
                .flatMap(success -> dataManager.getTabConfigurations(
                        DPN_TYPE_FARMER,
                        params[0],
                        params[1],
                        params[2]))
                .flatMap(response -> {
                    listener.showToastOnUI(R.string.farmers_loaded);
                    return readDPNInternalsAndPopulateDB(
                            params[1], societyCode,
                            response, DPN_TYPE_FARMER);
                })
                .flatMap(success -> dataManager.getTabConfigurations(
                        DPN_TYPE_RATECHART_ADD,
                        params[0],
                        params[1],
                        params[2]))
                .flatMap(response -> {
                    listener.showToastOnUI(R.string.rate_chart_loaded);
                    return readDPNInternalsAndPopulateDB(
                            params[1], societyCode,
                            response, DPN_TYPE_RATECHART_ADD);
                })
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the base class's composite cancels a pull that is still
                        // running.
                        getCompositeDisposable().add(d);
                        Timber.i("Reading all supported dpn from server for society code %s", societyCode);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }

    /**
     * onComplete fires once all three types are saved. onError fires on the first failure.
     * showToastOnUI fires as each response arrives, before it is stored.
     */
    public interface Listener {

        void onComplete();

        void onError(Throwable error);

        void showToastOnUI(int resId);
    }
}
