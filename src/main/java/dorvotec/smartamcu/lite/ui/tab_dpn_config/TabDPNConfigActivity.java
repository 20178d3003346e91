/*
 * Shows one row per stored society record, each with a summary of the DPN configuration entries
 * kept for that society. A LiveData observer rebuilds the shared recordModelList whenever the
 * record list changes, then starts one background load per society. Each load queries that
 * society's config entities, parses the JSON file stored for each one into a DPNModel, and passes
 * the results through groupRateChartIntoOneForUI, which merges every rate-chart kind into one
 * entry. fetchAllDPNConfig asks the view model to pull fresh configurations for one society, and
 * then reloads that row from local data whether the pull succeeds or fails. Loads write into
 * RecordModel objects on a worker thread, notify the adapter on the UI thread, and collect their
 * disposables for onDestroy.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.EmptyResultSetException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.databinding.ActivityTabDpnConfigBinding;
import dorvotec.smartamcu.lite.exception.DPNNotSupportedException;
import dorvotec.smartamcu.lite.models.dto.DPNModel;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter.RecordListAdapter;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter.RecordModel;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter.RecordModelSelectListener;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

import timber.log.Timber;

/**
 * Hands itself to the view model as navigator and implements RecordModelSelectListener, whose
 * fetchAllDPNConfig starts a refresh of a single row.
 */
public class TabDPNConfigActivity extends BaseActivity<ActivityTabDpnConfigBinding, TabDpnConfigViewModel> implements
        TabDpnConfigNavigator, RecordModelSelectListener {

    @Inject
    ViewModelFactory factory;
    @Inject
    DataManager dataManager;
    @Inject
    DeviceUtils deviceUtils;

    /**
     * Parses the JSON text of each stored config file during the loads.
     */
    @Inject
    ObjectMapper objectMapper;

    /**
     * Returns a stored config file's content as a string, found by tab IMEI and file name.
     */
    @Inject
    DBFileUtils dbFileUtils;


    /**
     * Gives the new-thread scheduler the loads run on and the UI scheduler their callbacks run on.
     */
    @Inject
    SchedulerProvider schedulerProvider;
    /**
     * The same instance is handed to the adapter, so clearing and refilling it in the observer
     * changes what the adapter shows. Iteration works on a snapshot, so a refill during a loop
     * does not break it.
     */
    private CopyOnWriteArrayList<RecordModel> recordModelList;
    private ActivityTabDpnConfigBinding dataBinding;
    private RecordListAdapter recordListAdapter;
    /**
     * Set only in getViewModel, and used later by onCreate and fetchAllDPNConfig.
     */
    private TabDpnConfigViewModel tabDpnConfigViewModel;
    // The background loads of this screen, disposed in onDestroy.
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_dpn_config;
    }

    @Override
    protected TabDpnConfigViewModel getViewModel() {
        // Built through the injected factory and also stored in the field, so the rest of the
        // activity uses this same instance.
        tabDpnConfigViewModel = new ViewModelProvider(this, factory).get(TabDpnConfigViewModel.class);

        return tabDpnConfigViewModel;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is assigned only in getViewModel, so this line needs that call to have
        // happened inside super.onCreate.
        tabDpnConfigViewModel.setNavigator(this);
        initPage();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending completion callbacks from touching the
        // adapter once the screen is gone. The worker action itself may still be running.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    private void initPage() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
            supportActionBar.setTitle(getString(R.string.tab_config_page_title));
        // Created before the adapter because the adapter keeps this exact list.
        recordModelList = new CopyOnWriteArrayList<>();
        recordListAdapter = new RecordListAdapter(TabDPNConfigActivity.this,
                recordModelList,
                TabDPNConfigActivity.this);
        dataBinding = getViewDataBinding();
        dataBinding.societyListRecyclerView.setLayoutManager(new LinearLayoutManager(TabDPNConfigActivity.this));
        dataBinding.societyListRecyclerView.setHasFixedSize(true);
        dataBinding.societyListRecyclerView.setAdapter(recordListAdapter);

        // Bound to the activity's lifecycle, so it runs on every change while the screen is
        // active. Each emission replaces all RecordModels, which drops any loaded config lists, so
        // every row is loaded again.
        dataManager.getLiveRecordList().observe(TabDPNConfigActivity.this, records -> {
            recordModelList.clear();
            for (Record record : records) {
                RecordModel recordModel = new RecordModel();
                recordModel.setImei(record.getImei());
                recordModel.setSocietyCode(record.getSocietyCode());
                recordModel.setSocietyName(record.getSocietyName());
                recordModelList.add(recordModel);
            }
            recordListAdapter.notifyDataSetChanged();
            // An empty record list hides the RecyclerView and shows noDataTv instead.
            dataBinding.societyListRecyclerView.setVisibility(recordModelList.size() == 0 ? View.GONE : View.VISIBLE);
            dataBinding.noDataTv.setVisibility(recordModelList.size() == 0 ? View.VISIBLE : View.GONE);
            // Starts a fresh load for each model just built.
            updateConfigurationsForAllLoadedSocieties();
        });

    }

    // Reloads the DPN data of every society in the list
    void updateConfigurationsForAllLoadedSocieties() {
        // Every society starts its own independent background load. Each is added to
        // compositeDisposable, and all of them finish in any order.
        for (RecordModel recordModel : recordModelList)
            loadDPNForSingleSociety(recordModel);
    }

    private void loadDPNForSingleSociety(RecordModel recordModel) {
        // The row is marked as loading before the worker starts. The whole adapter is notified
        // because this path has no row position.
        recordModel.setIsAllDPNLoading(true);
        recordListAdapter.notifyDataSetChanged();
        // Everything inside this action runs on a new thread, including the database query and the
        // file reads.
        Completable.fromAction(() -> {
            List<DPNModel> finalAllTypeOfConfigList = new ArrayList<>();

            // Called before the query, so the list below reads the entries left after this call.
            deviceUtils.delete7OldDPNs(recordModel.getSocietyCode());
            List<TabConfigEntity> tabConfigEntities = dataManager.getAllTabDPNConfigBySocietyCodeFromDB(recordModel.getSocietyCode());
            String[] rateChartNamesArray;
            // If any entry throws, for example on unparsable JSON, the loop stops and
            // setAllTypeOfConfigList is never reached. The row keeps its previous list and only
            // the loading flag is cleared in onError.
            for (TabConfigEntity tabConfigEntity : tabConfigEntities) {
                String configType = tabConfigEntity.getConfigType();
                int dataCount = 0;
                // Config types outside the switch keep a count of 0 and this empty array, so
                // details is never null.
                rateChartNamesArray = new String[dataCount];
                String privateFile = dbFileUtils.getPrivateFile(tabConfigEntity.getTabImei(), tabConfigEntity.getFileName());
                // The file content is parsed as JSON, and only its "payload" object is read below.
                JsonNode jsonObject = objectMapper.readTree(privateFile);
                JsonNode payload = jsonObject.get("payload");
                // Each case reads payload.data as an array and builds one "left : right" text per
                // element. Only the field names differ from case to case.
                switch (configType) {
                    case "RATECHART_ADD":
                    case "RATECHART_UPDATE": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            // Example: data [{rateChartName:"A", milkType:"COW"},
                            // {rateChartName:"B", milkType:"BUFFALO"}] gives dataCount 2 and
                            // details ["A : COW", "B : BUFFALO"].
                            rateChartNamesArray[j] = payload.get("data").get(j).get("rateChartName").asText() + " : " +
                                    payload.get("data").get(j).get("milkType").asText();
                        }

                    }
                    break;
                    case "INCENTIVE_RATECHART_ADD":
                    case "INCENTIVE_RATECHART_UPDATE": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            rateChartNamesArray[j] = payload.get("data").get(j).get("name").asText() + " : " +
                                    payload.get("data").get(j).get("milkType").asText();
                        }

                    }
                    break;
                    case "CONFIG": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            rateChartNamesArray[j] = payload.get("data").get(j).get("name").asText() + " : " +
                                    payload.get("data").get(j).get("value").asText();
                        }

                    }
                    break;
                    case "FARMER": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            // Farmer entries take name and id from the nested producerProfile
                            // object, for example "X : 12".
                            rateChartNamesArray[j] = payload.get("data").get(j).get("producerProfile").get("name").asText() + " : " +
                                    payload.get("data").get(j).get("producerProfile").get("id").asText();
                        }

                    }
                    break;
                }
                // One DPNModel per config entity, copying its IMEI, type and both status flags
                // from the entity.
                DPNModel dpnModel = DPNModel.builder()
                        .tabImei(tabConfigEntity.getTabImei())
                        .dpnType(tabConfigEntity.getConfigType())
                        .sentToTabStatus(tabConfigEntity.getSentToTabStatus())
                        .ackToCloudStatus(tabConfigEntity.getAckToCloudStatus())
                        .dataCount(dataCount)
                        .details(rateChartNamesArray)
                        .build();
                finalAllTypeOfConfigList.add(dpnModel);
            }
            // Set from the worker thread. The UI sees the new list after the notify in onComplete.
            recordModel.setAllTypeOfConfigList(groupRateChartIntoOneForUI(finalAllTypeOfConfigList));

        }).subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        // Kept so onDestroy can cancel delivery of this load's result.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {

                        recordModel.setIsAllDPNLoading(false);
                        recordListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // EmptyResultSetException is logged at debug level as "no DPN". Any other
                        // error is logged as an error, and both paths clear the loading flag.
                        if (e instanceof EmptyResultSetException)
                            Timber.d("No dpn found");
                        else
                            Timber.e(e);
                        recordModel.setIsAllDPNLoading(false);
                        recordListAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Same loading steps as loadDPNForSingleSociety, but it does not set the loading flag itself,
     * because fetchAllDPNConfig already did. It refreshes only the row at position.
     */
    private void loadDPNForSingleSocietyAndUpdateUI(int position, RecordModel recordModel) {
        Completable.fromAction(() -> {
            List<DPNModel> finalAllTypeOfConfigList = new ArrayList<>();

            deviceUtils.delete7OldDPNs(recordModel.getSocietyCode());
            List<TabConfigEntity> tabConfigEntities = dataManager.getAllTabDPNConfigBySocietyCodeFromDB(recordModel.getSocietyCode());
            String[] rateChartNamesArray;
            for (TabConfigEntity tabConfigEntity : tabConfigEntities) {
                String configType = tabConfigEntity.getConfigType();
                int dataCount = 0;
                rateChartNamesArray = new String[dataCount];
                String privateFile = dbFileUtils.getPrivateFile(tabConfigEntity.getTabImei(), tabConfigEntity.getFileName());
                JsonNode jsonObject = objectMapper.readTree(privateFile);
                JsonNode payload = jsonObject.get("payload");
                switch (configType) {
                    case "RATECHART_ADD":
                    case "RATECHART_UPDATE": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            rateChartNamesArray[j] = payload.get("data").get(j).get("rateChartName").asText() + " : " +
                                    payload.get("data").get(j).get("milkType").asText();
                        }

                    }
                    break;
                    case "INCENTIVE_RATECHART_ADD":
                    case "INCENTIVE_RATECHART_UPDATE": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            rateChartNamesArray[j] = payload.get("data").get(j).get("name").asText() + " : " +
                                    payload.get("data").get(j).get("milkType").asText();
                        }

                    }
                    break;
                    case "CONFIG": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            rateChartNamesArray[j] = payload.get("data").get(j).get("name").asText() + " : " +
                                    payload.get("data").get(j).get("value").asText();
                        }

                    }
                    break;
                    case "FARMER": {
                        dataCount = payload.get("data").size();
                        rateChartNamesArray = new String[dataCount];
                        for (int j = 0; j < rateChartNamesArray.length; j++) {
                            rateChartNamesArray[j] = payload.get("data").get(j).get("producerProfile").get("name").asText() + " : " +
                                    payload.get("data").get(j).get("producerProfile").get("id").asText();
                        }

                    }
                    break;
                }
                DPNModel dpnModel = DPNModel.builder()
                        .tabImei(tabConfigEntity.getTabImei())
                        .dpnType(tabConfigEntity.getConfigType())
                        .sentToTabStatus(tabConfigEntity.getSentToTabStatus())
                        .ackToCloudStatus(tabConfigEntity.getAckToCloudStatus())
                        .dataCount(dataCount)
                        .details(rateChartNamesArray)
                        .build();
                finalAllTypeOfConfigList.add(dpnModel);
            }
            recordModel.setAllTypeOfConfigList(groupRateChartIntoOneForUI(finalAllTypeOfConfigList));

        }).subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {

                        recordModel.setIsAllDPNLoading(false);
                        // The RecordModel is passed as payload, so the adapter can do a partial
                        // bind of that one row.
                        recordListAdapter.notifyItemChanged(position, recordModel);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        if (e instanceof EmptyResultSetException)
                            Timber.d("No dpn found");
                        else
                            Timber.e(e);
                        recordModel.setIsAllDPNLoading(false);
                        recordListAdapter.notifyItemChanged(position, recordModel);

                    }
                });
    }

    @Override
    public void fetchAllDPNConfig(int position, RecordModel recordModel) {
        // The spinner shows right away, before the network pull begins.
        recordModel.setIsAllDPNLoading(true);
        recordListAdapter.notifyItemChanged(position, recordModel);
        // The listener decides what happens next: local data is reloaded after both success and
        // failure.
        tabDpnConfigViewModel.pullAllConfigurations(recordModel.getSocietyCode(), new TabDpnConfigViewModel.Listener() {
            @Override
            public void onComplete() {
                // Skipped while the activity is finishing, so no new load starts for a closing
                // screen.
                if (!isFinishing())
                    loadDPNForSingleSocietyAndUpdateUI(position, recordModel);
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable);
                // Only DPNNotSupportedException marks the society as unsupported. Other errors are
                // just logged before the reload.
                if (throwable instanceof DPNNotSupportedException) {
                    recordModel.setIsDPNSupported(false);
                    recordListAdapter.notifyItemChanged(position, recordModel);
                }
                // The reload also runs after an error, so the row shows whatever local entries
                // exist and its loading flag gets cleared.
                if (!isFinishing())
                    loadDPNForSingleSocietyAndUpdateUI(position, recordModel);
            }

            @Override
            public void showToastOnUI(int toastTextId) {
                // Posted with runOnUiThread, so the listener may call this from a background
                // thread.
                runOnUiThread(() -> deviceUtils.showCustomGreenToastTop(R.drawable.filled_right_tick, toastTextId));
            }
        });
    }

    /**
     * Returns CONFIG and FARMER entries unchanged, followed by at most one merged "RATECHART"
     * entry. Entries of any other type are left out.
     */
    private List<DPNModel> groupRateChartIntoOneForUI(List<DPNModel> allTypeOfConfigList) {
        List<DPNModel> finalList = new ArrayList<>();

        // No scheduler is set, so both chains run synchronously and finalList is filled before the
        // return.
        Observable.fromIterable(allTypeOfConfigList)
                .filter(dpnModel -> dpnModel.getDpnType().equals("CONFIG") ||
                        dpnModel.getDpnType().equals("FARMER"))
                .toList()
                .subscribe(new SingleObserver<List<DPNModel>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        Timber.d("");
                    }

                    @Override
                    public void onSuccess(final List<DPNModel> dpnModels) {
                        finalList.addAll(dpnModels);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                    }
                });
        // Collects the four rate-chart types so they can be summed into one entry.
        Observable.fromIterable(allTypeOfConfigList)
                .filter(dpnModel -> dpnModel.getDpnType().equals("RATECHART_ADD") ||
                        dpnModel.getDpnType().equals("RATECHART_UPDATE") ||
                        dpnModel.getDpnType().equals("INCENTIVE_RATECHART_ADD") ||
                        dpnModel.getDpnType().equals("INCENTIVE_RATECHART_UPDATE")
                )
                .toList()
                .subscribe(new SingleObserver<List<DPNModel>>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                        Timber.d("Grouping all rate charts in to single");
                    }

                    @Override
                    public void onSuccess(final List<DPNModel> dpnModels) {
                        List<String> details = new ArrayList<>();
                        int dataCounts = 0;
                        int sentToTabStatus = 0;
                        // sentToTabStatus starts at 0 as an "any unsent" flag, and
                        // ackToCloudStatus starts at 1 as an "all acknowledged" flag.
                        int ackToCloudStatus = 1;
                        String tabImei = null;
                        for (DPNModel dpnModel : dpnModels) {
                            dataCounts = dataCounts + dpnModel.getDataCount();
                            details.addAll(Arrays.asList(dpnModel.getDetails()));
                            // The last model's IMEI wins, and it is used for the merged entry.
                            tabImei = dpnModel.getTabImei();
                            // Becomes 1 at the first model whose sentToTabStatus is 0 and stays 1
                            // after that. Example: statuses [1, 0, 1] give 0, then 1, then 1.
                            sentToTabStatus = sentToTabStatus == 0 ? (dpnModel.getSentToTabStatus() == 0 ? 1 : 0) : sentToTabStatus;
                            // Stays 1 only while every model's ackToCloudStatus is 1. The first
                            // other value makes it 0 for good. Example: [1, 1, 0] ends at 0.
                            ackToCloudStatus = ackToCloudStatus == 1 ? (dpnModel.getAckToCloudStatus() == 1 ? 1 : 0) : ackToCloudStatus;
                        }
                        Object[] objects = details.toArray();
                        DPNModel dpnModel = DPNModel.builder()
                                .dataCount(dataCounts)
                                .details(Arrays.copyOf(objects, objects.length, String[].class))
                                .dpnType("RATECHART")
                                .tabImei(tabImei)
                                .sentToTabStatus((sentToTabStatus ^ 1))
                                .ackToCloudStatus(ackToCloudStatus)
                                .build();
                        // With no rate-chart items, as when the list has no rate-chart entries or
                        // all of them had empty data, no merged entry is added.
                        if (dataCounts != 0)
                            finalList.add(dpnModel);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Timber.e(e);
                    }
                });
        return finalList;
    }
}
