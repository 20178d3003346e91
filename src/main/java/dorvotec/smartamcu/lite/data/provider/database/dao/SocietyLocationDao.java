/*
 * Declares storage for society locations: insert one, fetch one by society code, and list rows
 * marked unsent.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;

public interface SocietyLocationDao {

    List<SocietyLocation> getUnsentSocietyLocationList();

    void insertSocietyLocation(SocietyLocation societyLocation);

    SocietyLocation getSocietyLocation(String societyCode);

}
