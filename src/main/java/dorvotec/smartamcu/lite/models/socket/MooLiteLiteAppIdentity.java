package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * Identity the phone presents to a tab when a session starts.
 */
@Data
public class MooLiteLiteAppIdentity {
    private String name;
    private String imei;
}
