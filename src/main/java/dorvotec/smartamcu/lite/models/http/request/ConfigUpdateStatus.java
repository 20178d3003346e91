/*
 * Outcome codes for a configuration update, each constant carrying a fixed integer.
 */
package dorvotec.smartamcu.lite.models.http.request;

public enum ConfigUpdateStatus {
    DOWNLOAD_FAILED(0),
    DOWNLOAD_SUCCESS(1),
    ACTIVATION_FAIL(2),
    ACTIVATION_SUCCESS(3),
    INVALID_SOCIETY(4),
    FAIL_TO_SAVE_DATA(5);

    private int val;

    ConfigUpdateStatus(int val) {
        this.val = val;
    }

    /**
     * Gives that number, e.g. 3 for ACTIVATION_SUCCESS.
     */
    public int getVal() {
        return val;
    }
}
