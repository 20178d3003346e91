/*
 * Declares storage operations for TabConfigEntity rows: lists by society code, optionally narrowed
 * to several config types, unconsumed or consumed rows, rows older than a given Date, plus insert,
 * update and delete.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;

public interface TabConfigDao {

    List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeFromDB(String societyCode);

    /**
     * configType is an array, so one call can match several types.
     */
    List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(String societyCode, String[] configType);

    List<TabConfigEntity> getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(String societyCode, String[] configType);

    List<TabConfigEntity> getOlderThan7DaysDPN(Date date, String societyCode);

    List<TabConfigEntity> getConsumedTabDPNConfigFromDB();

    void insertTabConfig(TabConfigEntity configEntity);

    void updateTabConfig(TabConfigEntity configEntity);

    void delete(TabConfigEntity tabConfigEntity);

}
