/*
 * Checks off the main thread whether Play Services are usable, then reports the outcome on the
 * main thread through a listener. checkPlayServiceVersion is the only entry point: it builds a
 * task from a caller-supplied availability result code and package info, then runs it on the
 * shared thread pool. doInBackground stores the combined result in isOk, and onPostExecute reads
 * it to call exactly one of the two listener methods.
 */
package dorvotec.smartamcu.lite.utils;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.google.android.gms.common.ConnectionResult;

import timber.log.Timber;

public class GooglePlayServiceManager extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // The version check runs only when the code equals SUCCESS; an exception leaves isOk
            // false, so the listener is told the service is not supported.
            isOk = googlePlayServiceEnabled(responseCode) && isWithSupportedPlayServiceVersion();
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return null;
    }

    public interface PlayServiceVerifyListener {
        void OnPlayServiceVerified();
        void OnNotSupportedPlayService();
    }

    private final int responseCode;
    private final PackageInfo packageInfo;
    private boolean isOk = false;
    private final PlayServiceVerifyListener playServiceVerifyListener;
    private GooglePlayServiceManager(int responseCode, PackageInfo packageInfo, PlayServiceVerifyListener callback){
        this.responseCode = responseCode;
        this.packageInfo = packageInfo;
        playServiceVerifyListener = callback;
    }

    @Override
    protected void onPostExecute(Void s) {
        if(isOk)
            playServiceVerifyListener.OnPlayServiceVerified();
        else
            playServiceVerifyListener.OnNotSupportedPlayService();
    }

    public static void checkPlayServiceVersion(int response, PackageInfo packageInfo, PlayServiceVerifyListener callback){
        new GooglePlayServiceManager(response, packageInfo, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String getPlayServiceVersion(PackageInfo packageInfo) {
        try {
            // A null package info, or a null or empty versionName, gives an empty string, which
            // isWithSupportedPlayServiceVersion treats as unsupported.
            if(packageInfo != null){
                if(packageInfo.versionName != null && !packageInfo.versionName.isEmpty())
                    return packageInfo.versionName;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    private static boolean googlePlayServiceEnabled(int response) {
        Timber.w("isGooglePlayServicesAvailable result is :: %s", response);
        // 0 is the success result of the availability check
        if(response == ConnectionResult.SUCCESS)
            return true;
        else
            Timber.e("Unexpected call with response code : %s", response);
        return false;
    }

    private boolean isWithSupportedPlayServiceVersion(){
        String playServiceVersion = getPlayServiceVersion(packageInfo);
        if(playServiceVersion.isEmpty()) {
            return false;
        }else {
            Timber.w("Play Services version is :: %s", playServiceVersion);
            // Whether a non-empty version is accepted is decided entirely by
            // StringUtils.isPlayServicesVersionValid.
            return StringUtils.isPlayServicesVersionValid(playServiceVersion);
        }
    }
}
