package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * Identity a tab returns when a session starts. appVersion is a decimal string.
 */
@Data
public class AmcuIdentity {
    private String imei;
    private String societyCode;
    private String societyName;
    private String appVersion;
    private AppType.SubGroup appSubGroup;
}
