/*
 * Reply to an OTP request, giving the IMEI and any errors.
 */
package dorvotec.smartamcu.lite.models.http.response;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GenerateOTPResponse {
  String imei;
  Collection<String> errors;
}
