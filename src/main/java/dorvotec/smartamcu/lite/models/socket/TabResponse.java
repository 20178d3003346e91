package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * One response line from a tab, answering exactly one TabRequest.
 */
@Data
public class TabResponse {
    private TabRequestType.Status status;
    private String data;
    private String errorMsg;
}
