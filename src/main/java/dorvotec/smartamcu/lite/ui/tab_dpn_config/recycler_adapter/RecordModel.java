/*
 * Per-center row state for the DPN list: identity fields, the DPN entries shown, and flags for
 * loading and support.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config.recycler_adapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

import dorvotec.smartamcu.lite.models.dto.DPNModel;

/**
 * Lombok generates the accessors. For the Boolean fields these are getIsAllDPNLoading and
 * getIsDPNSupported.
 */
@Data
public class RecordModel {
    public String imei;
    public String societyCode;
    public String societyName;
    public List<DPNModel> allTypeOfConfigList = new ArrayList<>();
    public Boolean isAllDPNLoading = false;
    public Boolean isDPNSupported = true;
    private Date receivedFromCloudTime;

}
