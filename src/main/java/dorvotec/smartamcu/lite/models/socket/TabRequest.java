package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * One request line to a tab: io is the simple name of a TabRequestType enum, tag its constant
 * name, data a string (JSON payloads are sent as escaped text).
 */
@Data
public class TabRequest {
    private String io;
    private String tag;
    private String data;
}
