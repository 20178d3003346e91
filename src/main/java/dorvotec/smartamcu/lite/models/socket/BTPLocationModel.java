package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * Society identification a tab sends over the Bluetooth location link.
 */
@Data
public class BTPLocationModel {
    private String societyCode;
    private String societyName;
    private String orgCode;
}
