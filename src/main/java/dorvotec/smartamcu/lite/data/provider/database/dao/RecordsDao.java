/*
 * Declares the Record storage contract with mixed return styles: a LiveData list for observers,
 * RxJava Single results for asynchronous reads, and plain blocking calls for counts, writes,
 * lookups by center, imei or society code, and bulk deletes.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.entity.Record;

public interface RecordsDao {
        int getTotalUnsentRecordsCount();

        LiveData<List<Record>> getLiveRecordList();

        Single<List<Record>> getAllUnsentRecordsRx();

        void insertRecord(Record r);

        void update(Record r);

        void deleteRecord(Record r);

        Single<Record> getRecordForCenterSingle(String centerId);

        Record getRecordForCenterByImei(String imei);

        Record getSentRecordForCenter(String societyCode);

        Record getRecordForCenter(String societyCode);

        List<Record> getAllUnsentRecords();

        String getMetaDataForTab(String societyCode);

        void deleteAllRecords();

        int deleteOlderThan30DaysUnwantedRecords(Date thirtyDaysOldDate);


}
