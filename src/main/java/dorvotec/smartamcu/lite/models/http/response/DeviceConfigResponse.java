/*
 * Holds the device configuration from an HTTP response: one app settings flag and a nested set of
 * menu visibility flags. Both classes ignore unknown JSON properties, so extra fields are skipped
 * instead of failing deserialization. Any flag missing from the response stays false.
 */
package dorvotec.smartamcu.lite.models.http.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceConfigResponse {

    /**
     * Lombok drops the leading is from boolean accessor names, giving isAppSettingsSupported() and
     * setAppSettingsSupported().
     */
    boolean isAppSettingsSupported;
    MenuOptions menuOptions;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MenuOptions {
        boolean isHomeVisible;
        boolean isViewReportVisible;
        boolean isOrganisationVisible;
        boolean isCenterLocationVisible;
        boolean isDPNConfigurationVisible;
        boolean isScanQRVisible;
        boolean isLogoutVisible;

        /**
         * These hand-written accessors use the names Lombok would generate, so Lombok skips them;
         * the center location and DPN configuration flags get Lombok's own.
         */
        public boolean isOrganisationVisible() {
            return isOrganisationVisible;
        }

        public void setOrganisationVisible(boolean organisationVisible) {
            isOrganisationVisible = organisationVisible;
        }

        public boolean isLogoutVisible() {
            return isLogoutVisible;
        }

        public void setLogoutVisible(boolean logoutVisible) {
            isLogoutVisible = logoutVisible;
        }

        public boolean isHomeVisible() {
            return isHomeVisible;
        }

        public void setHomeVisible(boolean homeVisible) {
            isHomeVisible = homeVisible;
        }

        public boolean isViewReportVisible() {
            return isViewReportVisible;
        }

        public void setViewReportVisible(boolean viewReportVisible) {
            isViewReportVisible = viewReportVisible;
        }


        public boolean isScanQRVisible() {
            return isScanQRVisible;
        }

        public void setScanQRVisible(boolean scanQRVisible) {
            isScanQRVisible = scanQRVisible;
        }

    }
}
