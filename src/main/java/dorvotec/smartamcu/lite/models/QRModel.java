package dorvotec.smartamcu.lite.models;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all five fields.
 */
@Data
public class QRModel {
    private String centerId;
    private String centerName;
    private String imei;
    private String mooLiteHash;
    private int mooLiteCodeBaseVersion;
}
