package dorvotec.smartamcu.lite.models.socket;

import java.util.List;
import java.util.UUID;

import lombok.Data;

/**
 * Collection records a tab has not yet sent to the cloud. uuidList is only filled by SMARTCC tabs.
 */
@Data
public class UnSentRecordDetails {
    private int totalRecords;
    private String fileName;
    private String encData;
    private List<UUID> uuidList;
}
