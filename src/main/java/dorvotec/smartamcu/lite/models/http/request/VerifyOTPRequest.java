package dorvotec.smartamcu.lite.models.http.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Request object for verify OTP API
 * This POJO will send OTP value for OTP verification
 */
@ToString
@Setter
@Getter
public class VerifyOTPRequest {

    /**
     * Lombok generates getters, setters and toString, and that toString includes the otp value.
     */
    private String imei;
    private String msisdn;
    private String otp;
}
