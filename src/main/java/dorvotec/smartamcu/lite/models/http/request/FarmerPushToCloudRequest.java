/*
 * Builder-made request pushing farmer and metadata JSON for one society and tablet.
 */
package dorvotec.smartamcu.lite.models.http.request;

import com.fasterxml.jackson.annotation.JsonRawValue;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class FarmerPushToCloudRequest {

    String baseUrl;
    String tabImei;
    String societyCode;
    /**
     * Emitted verbatim rather than quoted, so it must already hold valid JSON.
     */
    @JsonRawValue
    String farmerJson;
    @JsonRawValue
    String metadataJson;

}
