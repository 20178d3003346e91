/*
 * Callback pair reporting whether a cloud upload finished or failed.
 */
package dorvotec.smartamcu.lite.task;

public interface PushToCloudListener {

    void onUploadComplete();

    void onUploadError(Throwable t);

}
