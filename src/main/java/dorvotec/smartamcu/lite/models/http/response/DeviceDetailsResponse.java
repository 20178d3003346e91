/*
 * Device details from an HTTP response: identifiers, owning organisation and user type, with
 * accessors generated by Lombok.
 */
package dorvotec.smartamcu.lite.models.http.response;

import lombok.Data;
import dorvotec.smartamcu.lite.utils.AppConstants;

@Data
public class DeviceDetailsResponse {
    private String imei;
    private String msisdn;
    private Organisation organisation;
    private AppConstants.MooLiteUserType userType;

    @Data
    public static class Organisation {
        /**
         * Also used as the organisation type in VerifyOTPResponse.
         */
        private String orgId;
        private String orgCode;
        private String orgName;
    }
}
