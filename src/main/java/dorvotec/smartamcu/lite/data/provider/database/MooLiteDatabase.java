/*
 * Declares the Room database and its four DAO accessors: records, society locations, tab config
 * and farmer entities. The concrete subclass supplies the schema, the open helper and the cached
 * DAO instances.
 */
package dorvotec.smartamcu.lite.data.provider.database;

import androidx.room.RoomDatabase;

import dorvotec.smartamcu.lite.data.provider.database.dao.FarmerEntityDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.SocietyLocationDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.TabConfigDao;

public abstract class MooLiteDatabase extends RoomDatabase {
    public abstract RecordsDao recordsDao();

    public abstract SocietyLocationDao societyLocationDao();

    public abstract TabConfigDao tabConfigDao();

    public abstract FarmerEntityDao farmerEntityDao();
}
