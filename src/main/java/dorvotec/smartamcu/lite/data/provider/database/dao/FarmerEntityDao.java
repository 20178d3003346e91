/*
 * Declares the storage contract for FarmerEntity rows: insert, update and delete a single entity,
 * list rows by imei or by a fixed push filter, and fetch one row per society code.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;

public interface FarmerEntityDao {
    void insertFarmerDetails(FarmerEntity farmerEntity);

    void updateFarmerDetails(FarmerEntity farmerEntity);

    void deleteFarmerDetails(FarmerEntity farmerEntity);

    List<FarmerEntity> getFarmersEntryForImei(String imei);


    List<FarmerEntity> getFarmersToBePushedToCloud();

    FarmerEntity getSentFarmerEntityForSociety(String societyCode);

    FarmerEntity getUnsentFarmerEntityForSociety(String societyCode);
}
