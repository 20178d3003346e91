/*
 * Carries one configuration update outcome with the device IMEI, metadata and base and config
 * URLs; Lombok @Data generates accessors.
 */
package dorvotec.smartamcu.lite.models.http.request;

import lombok.Data;

@Data
public class DPNStatusUpdateRequest {

    private ConfigUpdateStatus status;
    private String imeiNumber;
    private Object metadata;
    private String baseUrl;
    private String configUri;
}
