package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * Tab metadata, read from the tab and stored in serialized form on the center's record. Fields
 * not declared here are dropped when it is serialized again.
 */
@Data
public class MetaData {
    private AppType.AppGroup appGroup;
    private AppType.SubGroup subGroup;
    private String imei;
    private String orgCode;
    private String serverUrl;
    private int tabApkVersion;
}
