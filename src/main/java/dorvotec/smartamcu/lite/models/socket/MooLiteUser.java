package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * The phone user, sent back to a tab over the Bluetooth location link.
 */
@Data
public class MooLiteUser {
    private String mobileNo;
    private String username;
}
