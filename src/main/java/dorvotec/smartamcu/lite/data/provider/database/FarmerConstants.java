package dorvotec.smartamcu.lite.data.provider.database;

/**
 * Sync direction codes. Keep 1 and 2 distinct, as they tell pulled records apart from ones still
 * to push.
 */
public interface FarmerConstants {

    //To Be Pushed from Cloud to Tab
    int TO_BE_PUSHED_TO_TAB = 2;
    //Pulled from Tab
    int PULLED_FROM_TAB = 1;
}
