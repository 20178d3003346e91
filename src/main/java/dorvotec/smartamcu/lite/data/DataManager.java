/*
 * Joins preference, database and network operations into one interface, so callers need a single
 * dependency.
 */
package dorvotec.smartamcu.lite.data;

import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.remote.ApiManager;

public interface DataManager extends PrefManager, DBManager, ApiManager {

}
