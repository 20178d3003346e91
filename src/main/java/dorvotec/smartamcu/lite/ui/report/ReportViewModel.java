package dorvotec.smartamcu.lite.ui.report;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.ui.base.BaseViewModel;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class ReportViewModel extends BaseViewModel<ReportNavigator> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;

    public ReportViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The listener is called on the UI thread: Deleted if every step succeeds. Any exception stops
     * the remaining steps, is logged and goes to NotDeleted.
     */
    void delete(RecordsDao recordsDao, Record record, DeleteListener deleteListener, DBFileUtils dbFileUtils) {
        Completable.fromAction(() -> {
            // The IMEI is read before the row is deleted; the record and farmer files use it.
            final String recordImei = record.getImei();
            recordsDao.deleteRecord(record);
            dbFileUtils.deletePrivateCollectionRecordFile(recordImei);
            Timber.d("Record deleted for imei: %s", recordImei);

            // Configs are selected by the record's society code, not by IMEI, and each file is
            // removed under the IMEI of the tab it was pulled for.
            final List<TabConfigEntity> configBySocietyCodeList = dataManager.getAllTabDPNConfigBySocietyCodeFromDB(record.getSocietyCode());
            for (TabConfigEntity entity : configBySocietyCodeList) {
                dbFileUtils.deletePrivateFile(entity.getTabImei(), entity.getFileName());
                dataManager.deleteTabDPNConfig(entity);
            }
            Timber.d("%s types of dpn deleted", configBySocietyCodeList.size());

            // Each farmer entry's file is deleted before its row, so a failure on a file leaves
            // that row in place.
            final List<FarmerEntity> entryFarmersList = dataManager.getFarmersEntryForImei(recordImei);
            for (FarmerEntity entity : entryFarmersList) {
                dbFileUtils.deletePrivateFile(recordImei, entity.getFileName());
                dataManager.deleteFarmerDetails(entity);
            }
            Timber.d("%s farmers entry deleted", entryFarmersList.size());
        })
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        deleteListener.Deleted(record);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        deleteListener.NotDeleted(record);
                    }
                });
    }


    public interface DeleteListener {
        void Deleted(Record record);

        void NotDeleted(Record record);
    }
}
