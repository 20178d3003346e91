package dorvotec.smartamcu.lite.models.http.request;

import c.a.a.a.x;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class FarmerPushToCloudRequest {

    String baseUrl;
    String tabImei;
    String societyCode;
    @x
    String farmerJson;
    @x
    String metadataJson;

}
