/*
 * Declares one storage contract that covers records, farmer entries, tab configuration and society
 * locations, with reads, inserts, updates and deletes for each. Callers use this single type
 * instead of the per-entity data access objects. Reads come back in three forms: plain values or
 * lists returned on the calling thread, a LiveData list for observation, and an RxJava Single.
 */
package dorvotec.smartamcu.lite.data.local.database;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;

public interface DBManager {

    void deleteAllRecords();

    void deleteFarmerDetails(FarmerEntity farmerEntity);

    /**
     * The caller supplies the cutoff date, and the int result is the count that the implementation
     * reports, so callers can tell whether anything was removed.
     */
    int deleteOlderThan30DaysUnwantedRecords(Date date);

    void deleteRecord(Record record);

    void deleteTabDPNConfig(TabConfigEntity tabConfigEntity);

    /**
     * The type filter is an array, so several types can be matched in one call; the not-consumed
     * query below takes the same shape.
     */
    List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(String societycode,
                                                                          String[] dpnType);

    List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeFromDB(String societycode);

    List<TabConfigEntity> getConsumedTabDPNConfigFromDB();

    List<FarmerEntity> getFarmersEntryForImei(String imei);

    List<FarmerEntity> getFarmersToBePushedToCloud();

    /**
     * Unlike the other record reads, this returns a LiveData holder to be observed rather than a
     * value read at once.
     */
    LiveData<List<Record>> getLiveRecordList();

    String getMetaDataForTab(String tab);

    List<TabConfigEntity> getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(String
                                                                                             societyCode,String[] configType);

    List<TabConfigEntity> getOlderThan7DaysDPN(Date date,String societycode);

    Record getRecordForCenter(String centerCode);

    Record getRecordForCenterByImei(String imei);

    /**
     * Same lookup key as getRecordForCenter, but the result or an error arrives through a Single
     * subscriber instead of a return value.
     */
    Single<Record> getRecordForCenterSingle(String centerCode);

    FarmerEntity getSentFarmerEntityForSociety(String societyCode);

    Record getSentRecordForCenter(String centerCode);

    SocietyLocation getSocietyLocation(String societyCode);

    FarmerEntity getUnsentFarmerEntityForSociety(String societyCode);

    void insertFarmerDetails(FarmerEntity farmerEntity);

    void insertRecord(Record record);

    void insertSocietyLocation(SocietyLocation societyLocation);

    void insertTabConfig(TabConfigEntity tabConfigEntity);

    void update(Record record);

    void updateFarmerDetails(FarmerEntity farmerEntity);

    void updateTabConfig(TabConfigEntity tabConfigEntity);
}
