/*
 * Implements the storage contract by forwarding each call unchanged to the data access object that
 * the database exposes for that entity: records, farmer entries, tab configuration or society
 * locations. No method adds logic, caching, threading or validation. Any rule about null
 * arguments, empty results or which thread may call therefore belongs to the data access object
 * behind it. The database is supplied once at construction and shared by every call.
 */
package dorvotec.smartamcu.lite.data.local.database;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;

@SuppressWarnings("WeakerAccess")
public class DBManagerImpl implements DBManager {

    /**
     * Held for the object's lifetime; each method asks it for the relevant data access object on
     * every call rather than keeping one.
     */
    private MooLiteDatabase database;

    /**
     * Package-private, so code outside this package gets an instance through the factory in this
     * package rather than with new.
     */
    DBManagerImpl(MooLiteDatabase mooLiteDatabase){
        this.database = mooLiteDatabase;
    }

    @Override
    public void deleteAllRecords() {
        database.recordsDao().deleteAllRecords();
    }

    @Override
    public void deleteFarmerDetails(FarmerEntity farmerEntity) {
        database.farmerEntityDao().deleteFarmerDetails(farmerEntity);
    }

    @Override
    public int deleteOlderThan30DaysUnwantedRecords(Date date) {
        // Returns the records data access object's int unchanged; the caller's date is the only
        // cutoff, and this class does no 30-day arithmetic of its own.
        return database.recordsDao().deleteOlderThan30DaysUnwantedRecords(date);
    }

    @Override
    public void deleteRecord(Record record) {
        database.recordsDao().deleteRecord(record);
    }

    @Override
    public void deleteTabDPNConfig(TabConfigEntity tabConfigEntity) {
        // Routed to the tab config data access object's delete method; the entity passed decides
        // what is removed, with no type check here.
        database.tabConfigDao().delete(tabConfigEntity);
    }

    @Override
    public List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(String societycode,
                                                                                 String[] dpnType) {
        // The type array reaches the data access object as given; an empty or null array is not
        // screened here.
        return database.tabConfigDao().getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(societycode,dpnType);
    }

    @Override
    public List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeFromDB(String societycode) {
        return database.tabConfigDao().getAllTabDPNConfigBySocietyCodeFromDB(societycode);
    }

    @Override
    public List<TabConfigEntity> getConsumedTabDPNConfigFromDB() {
        return database.tabConfigDao().getConsumedTabDPNConfigFromDB();
    }

    @Override
    public List<FarmerEntity> getFarmersEntryForImei(String imei) {
        return database.farmerEntityDao().getFarmersEntryForImei(imei);
    }

    @Override
    public List<FarmerEntity> getFarmersToBePushedToCloud() {
        return database.farmerEntityDao().getFarmersToBePushedToCloud();
    }

    @Override
    public LiveData<List<Record>> getLiveRecordList() {
        // Returns the data access object's LiveData as is, with no mapping, so observers see
        // exactly what the records data access object emits.
        return database.recordsDao().getLiveRecordList();
    }

    @Override
    public String getMetaDataForTab(String tab) {
        // The tab metadata lookup lives on the records data access object, not the tab config one,
        // so changes to that query belong there.
        return database.recordsDao().getMetaDataForTab(tab);
    }

    @Override
    public List<TabConfigEntity> getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(String societyCode, String[] configType) {
        return database.tabConfigDao().getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(societyCode,configType);
    }

    @Override
    public List<TabConfigEntity> getOlderThan7DaysDPN(Date date,String societycode) {
        // The date is a cutoff chosen by the caller; the seven-day window is not computed here.
        return database.tabConfigDao().getOlderThan7DaysDPN(date,societycode);
    }

    @Override
    public Record getRecordForCenter(String centerCode) {
        return database.recordsDao().getRecordForCenter(centerCode);
    }

    @Override
    public Record getRecordForCenterByImei(String imei) {
        return database.recordsDao().getRecordForCenterByImei(imei);
    }

    @Override
    public Single<Record> getRecordForCenterSingle(String centerCode) {
        // No scheduler is applied here, so subscribers pick their threads with subscribeOn and
        // observeOn.
        return database.recordsDao().getRecordForCenterSingle(centerCode);
    }

    @Override
    public FarmerEntity getSentFarmerEntityForSociety(String societyCode) {
        // The sent and unsent lookups for a society differ only in which data access object query
        // is called; this layer never checks the entity's sent state.
        return database.farmerEntityDao().getSentFarmerEntityForSociety(societyCode);
    }

    @Override
    public Record getSentRecordForCenter(String centerCode) {
        return database.recordsDao().getSentRecordForCenter(centerCode);
    }

    @Override
    public SocietyLocation getSocietyLocation(String societyCode) {
        // Society locations have their own data access object; insertSocietyLocation below writes
        // through the same one.
        return database.societyLocationDao().getSocietyLocation(societyCode);
    }

    @Override
    public FarmerEntity getUnsentFarmerEntityForSociety(String societyCode){
        return database.farmerEntityDao().getUnsentFarmerEntityForSociety(societyCode);
    }

    @Override
    public void insertFarmerDetails(FarmerEntity farmerEntity) {
        database.farmerEntityDao().insertFarmerDetails(farmerEntity);
    }

    @Override
    public void insertRecord(Record record) {
        database.recordsDao().insertRecord(record);
    }

    @Override
    public void insertSocietyLocation(SocietyLocation societyLocation) {
        database.societyLocationDao().insertSocietyLocation(societyLocation);
    }

    @Override
    public void insertTabConfig(TabConfigEntity tabConfigEntity) {
        database.tabConfigDao().insertTabConfig(tabConfigEntity);
    }

    @Override
    public void update(Record record){
        database.recordsDao().update(record);}

    @Override
    public void updateFarmerDetails(FarmerEntity farmerEntity) {
        database.farmerEntityDao().updateFarmerDetails(farmerEntity);
    }

    @Override
    public void updateTabConfig(TabConfigEntity tabConfigEntity) {
        database.tabConfigDao().updateTabConfig(tabConfigEntity);
    }
}
