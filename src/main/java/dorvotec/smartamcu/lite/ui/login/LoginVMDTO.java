/*
 * Carries the Play services status code, the Play services package info, the app version string
 * and the Android ID that LoginActivity gathers at start-up and hands to the view model's initVM.
 * Values are collected through the nested builder, whose build passes them to the package-private
 * constructor, and the setters allow later changes. equals and hashCode both cover all four
 * fields, treating two nulls as equal. canEqual keeps equality symmetric if a subclass overrides
 * it.
 */
package dorvotec.smartamcu.lite.ui.login;

import android.content.pm.PackageInfo;

class LoginVMDTO {
    private int playServiceResponseCode;
    private PackageInfo playServicePackageInfo;
    private String appVersion;
    private String androidId;

    LoginVMDTO(int playServiceResponseCode, PackageInfo playServicePackageInfo, String appVersion,
               String androidId) {
        this.playServiceResponseCode = playServiceResponseCode;
        this.playServicePackageInfo = playServicePackageInfo;
        this.appVersion = appVersion;
        this.androidId = androidId;
    }

    public static LoginVMDTOBuilder builder() {
        return new LoginVMDTOBuilder();
    }

    /**
     * equals asks the other object's canEqual about this one, so a subclass that overrides
     * canEqual to require its own type will not compare equal to a plain LoginVMDTO in either
     * direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LoginVMDTO;
    }

    @Override

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoginVMDTO)) return false;
        final LoginVMDTO other = (LoginVMDTO) o;
        if (!other.canEqual(this)) return false;
        if (this.getPlayServiceResponseCode() != other.getPlayServiceResponseCode()) return false;
        final Object this$playServicePackageInfo = this.getPlayServicePackageInfo();
        final Object other$playServicePackageInfo = other.getPlayServicePackageInfo();
        if (this$playServicePackageInfo == null ? other$playServicePackageInfo != null : !this$playServicePackageInfo.equals(other$playServicePackageInfo))
            return false;
        final Object this$appVersion = this.getAppVersion();
        final Object other$appVersion = other.getAppVersion();
        if (this$appVersion == null ? other$appVersion != null : !this$appVersion.equals(other$appVersion))
            return false;
        final Object this$androidId = this.getAndroidId();
        final Object other$androidId = other.getAndroidId();
        if (this$androidId == null ? other$androidId != null : !this$androidId.equals(other$androidId))
            return false;
        return true;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public PackageInfo getPlayServicePackageInfo() {
        return this.playServicePackageInfo;
    }

    public int getPlayServiceResponseCode() {
        return this.playServiceResponseCode;
    }

    @Override

    public int hashCode() {
        // Each step multiplies by 59 and adds the next field's hash, with 43 used for a null
        // field. With a code of 0 and all three objects null, the result runs 59, 3524, 207959 and
        // then 12269624.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPlayServiceResponseCode();
        final Object $playServicePackageInfo = this.getPlayServicePackageInfo();
        result = result * PRIME + ($playServicePackageInfo == null ? 43 : $playServicePackageInfo.hashCode());
        final Object $appVersion = this.getAppVersion();
        result = result * PRIME + ($appVersion == null ? 43 : $appVersion.hashCode());
        final Object $androidId = this.getAndroidId();
        result = result * PRIME + ($androidId == null ? 43 : $androidId.hashCode());
        return result;
    }

    /**
     * Every setter changes a field that hashCode reads, so an instance should not be changed while
     * it is held as a key in a hash-based set or map.
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPlayServicePackageInfo(PackageInfo playServicePackageInfo) {
        this.playServicePackageInfo = playServicePackageInfo;
    }

    public void setPlayServiceResponseCode(int playServiceResponseCode) {
        this.playServiceResponseCode = playServiceResponseCode;
    }

    @Override

    public String toString() {
        // Prints all four fields, the package info through its own toString.
        return "LoginVMDTO(playServiceResponseCode=" + this.getPlayServiceResponseCode() + ", playServicePackageInfo=" + this.getPlayServicePackageInfo() + ", appVersion=" + this.getAppVersion() + ", androidId=" + this.getAndroidId() + ")";
    }

    /**
     * Fields left unset stay at 0 or null in the built object; the setters may be called in any
     * order, and each returns the builder for chaining.
     */
    public static class LoginVMDTOBuilder {
        private int playServiceResponseCode;
        private PackageInfo playServicePackageInfo;
        private String appVersion;
        private String androidId;

        LoginVMDTOBuilder() {
        }

        public LoginVMDTOBuilder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public LoginVMDTOBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Each call makes a new LoginVMDTO from the current values, so one builder can produce
         * several instances.
         */
        public LoginVMDTO build() {
            return new LoginVMDTO(playServiceResponseCode, playServicePackageInfo, appVersion, androidId);
        }

        public LoginVMDTOBuilder playServicePackageInfo(PackageInfo playServicePackageInfo) {
            this.playServicePackageInfo = playServicePackageInfo;
            return this;
        }

        public LoginVMDTOBuilder playServiceResponseCode(int playServiceResponseCode) {
            this.playServiceResponseCode = playServiceResponseCode;
            return this;
        }

        @Override
        public String toString() {
            return "LoginVMDTO.LoginVMDTOBuilder(playServiceResponseCode=" + this.playServiceResponseCode + ", playServicePackageInfo=" + this.playServicePackageInfo + ", appVersion=" + this.appVersion + ", androidId=" + this.androidId + ")";
        }
    }
}
