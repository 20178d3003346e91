package dorvotec.smartamcu.lite.models.http.request;

import java.io.Serializable;
import java.util.Collection;

import dorvotec.smartamcu.lite.utils.AppConstants.DeviceIdType;

/**
 * <h1>Request object for generate otp API</h1>
 * This POJO will send request to server for generating OTP
 */
public class GenerateOTPRequest
        implements Serializable {
    /**
     * <h2>msisdn</h2>
     * Mobile number
     */
    private String msisdn;

    /**
     * <h2>deviceId</h2>
     * Unique ID of the device
     */
    private String deviceId;

    /**
     * <h2>imei</h2>
     * Collection of IMEIs from device
     */
    private Collection<String> imei;

    /**
     * <h2>deviceIdType</h2>
     * Type of the device ID
     */
    private DeviceIdType deviceIdType;

    // Device Related Parameters
    /**
     * <h2>deviceManufacturer</h2>
     * Device manufacturer.
     */
    private String deviceManufacturer;

    /**
     * <h2>deviceModel</h2>
     * Device model.
     */
    private String deviceModel;

    /**
     * <h2>deviceBrand</h2>
     * Device brand.
     */
    private String deviceBrand;

    /**
     * <h2>osVersionCode</h2>
     * Integer indicating the OS version.
     */
    private Integer osVersionCode;

    /**
     * Google play services client's version
     */
    private String playServiceVersion;

    /**
     * <h2>deviceLat</h2>
     * Latitude of the device
     */
    private String deviceLat;

    /**
     * <h2>deviceLong</h2>
     * Longitude of the device
     */
    private String deviceLong;

    /**
     * Current version of App
     */
    private String appVersion;

    /**
     * No field is checked on set, so any of them stays null until a setter assigns it.
     */
    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceBrand() {
        return this.deviceBrand;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public DeviceIdType getDeviceIdType() {
        return this.deviceIdType;
    }

    public String getDeviceLat() {
        return this.deviceLat;
    }

    public String getDeviceLong() {
        return this.deviceLong;
    }

    public String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    /**
     * Returns the same collection instance that was passed to setImei, not a copy.
     */
    public Collection<String> getImei() {
        return this.imei;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    /**
     * Null when never set, since the field is a boxed Integer; unboxing it to int would then throw
     * NullPointerException.
     */
    public Integer getOsVersionCode() {
        return this.osVersionCode;
    }

    public String getPlayServiceVersion() {
        return this.playServiceVersion;
    }

    public void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceBrand(final String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Accepts null; no DeviceIdType is filled in by default.
     */
    public void setDeviceIdType(final DeviceIdType deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    /**
     * Coordinates are kept as strings, with no range or format check.
     */
    public void setDeviceLat(final String deviceLat) {
        this.deviceLat = deviceLat;
    }

    public void setDeviceLong(final String deviceLong) {
        this.deviceLong = deviceLong;
    }

    public void setDeviceManufacturer(final String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Keeps the caller's collection by reference, so later changes to it show up in this request.
     * Java serialization of this class also needs that collection's own class to be serializable.
     */
    public void setImei(final Collection<String> imei) {
        this.imei = imei;
    }

    public void setMsisdn(final String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOsVersionCode(final Integer osVersionCode) {
        this.osVersionCode = osVersionCode;
    }

    public void setPlayServiceVersion(final String playServiceVersion) {
        this.playServiceVersion = playServiceVersion;
    }

}
