/*
 * Result of OTP verification: credentials, organisation and user type, plus any errors.
 */
package dorvotec.smartamcu.lite.models.http.response;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import dorvotec.smartamcu.lite.utils.AppConstants;

@Getter
@Setter
@ToString
public class VerifyOTPResponse {
    String username;
    String password;
    DeviceDetailsResponse.Organisation organisation;
    AppConstants.MooLiteUserType userType;
    Collection<String> errors;
}
