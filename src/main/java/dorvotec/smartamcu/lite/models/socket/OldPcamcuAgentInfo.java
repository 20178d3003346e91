package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * Agent info line of an old PCAMCU tab (read with Gson, by field name).
 */
@Data
public class OldPcamcuAgentInfo {
    private String agentType;
    private String medium;
    private String assignedIp;
    private String version;
}
