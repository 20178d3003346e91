/*
 * Runs one location reading per queued job. It registers for fused high-accuracy updates, then
 * blocks the worker thread for up to about a minute until the callback fills currentLocation. The
 * intent action then picks one of two consumers: user captures go to DataManager as
 * latitude/longitude strings, while society captures are merged into that society's stored row and
 * broadcast as a parcelable SocietyLocationModel. Local broadcasts mark the start and end of the
 * wait and, for societies, the outcome. The static start methods are the entry points, and
 * dependencies must be injected in onCreate before any work runs.
 */
package dorvotec.smartamcu.lite.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * JobIntentService calls onHandleWork on a background thread, one intent at a time, so the
 * blocking sleeps and Tasks.await calls below are allowed there.
 */
public class LocationCaptureIntentService extends JobIntentService {

    /**
     * These four actions go out through LocalBroadcastManager: the first and last bracket the
     * polling wait, and the middle two report the outcome of a society capture.
     */
    public static final String ACTION_READING_CURRENT_LOCATION          = "dorvotec.smartamcu.lite.ACTION_READING_CURRENT_LOCATION";
    public static final String ACTION_SOCIETY_LOCATION_AVAILABLE        = "dorvotec.smartamcu.lite.ACTION_SOCIETY_LOCATION_AVAILABLE";
    public static final String ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL = "dorvotec.smartamcu.lite.ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL";
    public static final String ACTION_READING_CURRENT_LOCATION_FINISHED = "dorvotec.smartamcu.lite.ACTION_READING_CURRENT_LOCATION_FINISHED";

    private static final String EXTRA_CURRENT_SOCIETY_CODE              = "EXTRA_CURRENT_SOCIETY_CODE";
    private static final String EXTRA_CURRENT_SOCIETY_NAME              = "EXTRA_CURRENT_SOCIETY_NAME";
    /**
     * Key of the SocietyLocationModel extra carried by ACTION_SOCIETY_LOCATION_AVAILABLE; it is
     * public so receivers can read the extra.
     */
    public  static final String EXTRA_SOCIETY_LOCATION_DETAILS          = "EXTRA_SOCIETY_LOCATION_DETAILS";

    /**
     * Internal actions that select the consumer in tieLocationToSource; any other action is only
     * logged.
     */
    private static final String ACTION_CAPTURE_USER_LOCATION            = "dorvotec.smartamcu.lite.ACTION_CAPTURE_USER_LOCATION";
    private static final String ACTION_CAPTURE_LOCATION_FOR_SOCIETY     = "dorvotec.smartamcu.lite.ACTION_CAPTURE_LOCATION_FOR_SOCIETY";
    /**
     * Both start methods enqueue under this one id, since JobIntentService expects a single id per
     * service class.
     */
    private static final int    JOB_ID                                  = 2;

    private Context context;
    /**
     * Written by the location callback on the main looper and read by the polling loop on the
     * worker thread; reset to null at the start of every job.
     */
    private Location currentLocation;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Kept so the same callback can be unregistered after the wait and again in onDestroy.
     */
    private LocationCallback locationCallback;

    /**
     * These four fields are set by LocationCaptureIntentService_MembersInjector when
     * AndroidInjection.inject runs in onCreate, and they are null before that.
     */
    DataManager dataManager;

    MooLiteDatabase database;

    DeviceUtils deviceUtils;

    SchedulerProvider schedulerProvider;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the dependency fields are set before the
        // service starts handling work.
        AndroidInjection.inject(this);
        super.onCreate();
        Timber.d("Started..");
        context = this;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            // Clearing the previous job's reading stops an old location from ending this job's
            // wait immediately.
            currentLocation = null;
            keepLookingForLocation();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_READING_CURRENT_LOCATION));
            // With count starting at 1 and the break at 60, the loop sleeps at most 59 times, so
            // the wait lasts about 59 seconds when no fix arrives.
            int count = 1;
            int maxCount = 60;
            // Poll once a second until the callback delivers a location or the wait runs out
            while (currentLocation == null) {
                Timber.i("Waiting for location capture...%s", maxCount - count);
                count++;
                Thread.sleep(1000);
                if (count >= maxCount) {
                    Timber.d("Waiting for 60 secs completed.");
                    break;
                }
            }
            // Sent whether the wait ended with a fix or by timeout.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_READING_CURRENT_LOCATION_FINISHED));
            // Stays null if no job in this service instance got past the permission check, in
            // which case no updates were registered.
            if (locationCallback != null) {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            }
            Timber.d("Location capture timeout over. location received %s", currentLocation != null);
            // Runs even when no location arrived; the society path then falls back to the last
            // known location.
            tieLocationToSource(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A disabled GPS at this point skips saving even if a fix was already received, and no outcome
     * broadcast is sent.
     */
    private void tieLocationToSource(Intent intent) {
        String action = intent.getAction();
        if (ACTION_CAPTURE_USER_LOCATION.equals(action)) {
            if (deviceUtils.isGpsEnabled()) captureLocation(); else Timber.e("GPS is disabled.");
        } else if (ACTION_CAPTURE_LOCATION_FOR_SOCIETY.equals(action)) {
            if (deviceUtils.isGpsEnabled()) captureLocationForSociety(intent.getStringExtra(EXTRA_CURRENT_SOCIETY_CODE), intent.getStringExtra(EXTRA_CURRENT_SOCIETY_NAME)); else Timber.e("GPS is disabled.");
        } else Timber.e("Unexpected action : %s", action);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    private void keepLookingForLocation() {
        // A fresh client is fetched for every job; the field keeps it for the later removal calls.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The method stops only when neither permission is granted. Either permission on its own
        // lets it go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No callback is registered on this path, so the caller's loop waits out the full
            // timeout.
            deviceUtils.showToast(R.string.location_permission_denied);
            Timber.d("Location permission is not granted");
        } else {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    if (result != null) {
                        currentLocation = result.getLastLocation();

                        // When result.getLastLocation() gives null, the first non-null entry from
                        // result.getLocations() is used instead. A null result leaves the current
                        // value unchanged.
                        if (currentLocation == null) {
                            for (Location location : result.getLocations()) {
                                if (location != null) {
                                    currentLocation = location;
                                    Timber.d("Location is read from locationResult.getLocations()");
                                    break;
                                }
                            }
                        }
                        if (currentLocation != null) {
                            Timber.i("Location received LAT: %s LONG: %s", currentLocation.getLatitude(), currentLocation.getLongitude());
                        } else {
                            Timber.i("Location is null");
                        }
                    }
                }
            };
            // Updates are requested repeatedly, but the first delivered fix ends the wait in
            // onHandleWork.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(2000);
            locationRequest.setFastestInterval(3000);
            // Delivering on the main looper keeps callbacks arriving while this worker thread is
            // blocked in its sleep loop.
            Task<Void> task = fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            try {
                // Waits only until the request is registered, not for a location; a failed
                // registration is logged and the polling still runs to its timeout.
                Tasks.await(task);
                Timber.d("Location should be available now after awaiting");
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Stores the fix as decimal strings via String.valueOf, for example 18.5204 becomes "18.5204";
     * with no fix the stored values are left as they were.
     */
    private void captureLocation() {
        Timber.d("Reading user location...");
        if (currentLocation != null) {
            dataManager.setLatitude(String.valueOf(currentLocation.getLatitude()));
            dataManager.setLongitude(String.valueOf(currentLocation.getLongitude()));
        } else {
            Timber.d("User location not received");
        }
    }

    /**
     * Uses the polled fix, or else the provider's last known location, then upserts the society's
     * row and broadcasts it. A null location, a thrown exception or an error inside the database
     * action each send ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL instead.
     */
    private void captureLocationForSociety(final String societyCode, final String societyName) {
        try {
            if (currentLocation == null) {
                // Tasks.await blocks this worker thread and can return null when the provider has
                // no cached location.
                currentLocation = Tasks.await(fusedLocationProviderClient.getLastLocation());
                Timber.i("Location is captured from last know location not from current location");
            } else {
                Timber.d("Current location detected LAT: %s LONG: %s", currentLocation.getLatitude(), currentLocation.getLongitude());
            }
            if (currentLocation != null) {
                // No scheduler is set, so subscribe runs this action synchronously on the worker
                // thread before the method returns.
                Completable.fromAction(() -> {
                    // An existing row for the code is updated; otherwise a new row keyed by the
                    // code is built.
                    SocietyLocation societyLocation = database.societyLocationDao().getSocietyLocation(societyCode);
                    if (societyLocation == null) {
                        societyLocation = new SocietyLocation();
                        societyLocation.setSocietyCode(societyCode);
                    }
                    societyLocation.setLatitude(String.valueOf(currentLocation.getLatitude()));
                    societyLocation.setLongitude(String.valueOf(currentLocation.getLongitude()));
                    societyLocation.setVisitTime(new Date());
                    // The sent status is reset to 0 on every capture, including for rows that
                    // already held another value.
                    societyLocation.setSentStatus(0);
                    database.societyLocationDao().insertSocietyLocation(societyLocation);
                    Timber.d("location saved for society : %s", societyLocation);
                    Intent intent = new Intent(ACTION_SOCIETY_LOCATION_AVAILABLE);
                    SocietyLocationModel model = new SocietyLocationModel();
                    model.setSocCode(societyCode);
                    // The model reads the coordinates back from the saved strings, so receivers
                    // get the same values that were stored.
                    model.setLatitude(Double.parseDouble(societyLocation.getLatitude()));
                    model.setLongitude(Double.parseDouble(societyLocation.getLongitude()));
                    model.setSocName(societyName);
                    intent.putExtra(EXTRA_SOCIETY_LOCATION_DETAILS, model);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                })
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                Timber.d("Broadcasting location details received for societyCode %s societyName %s LOCATION Lat: %s Long: %s",
                                        societyCode, societyName, currentLocation.getLatitude(), currentLocation.getLongitude());
                            }

                            @Override
                            public void onComplete() {
                                Timber.i("Location capturing completed");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL));
                            }
                        });
            } else {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL));
            }
        } catch (Exception e) {
            Timber.e(e);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_SOCIETY_LOCATION_AVAILABLE_BUT_LOCATION_NULL));
        }
    }

    public static void startLocationCapture(Context context) {
        Intent intent = new Intent(context, LocationCaptureIntentService.class);
        intent.setAction(ACTION_CAPTURE_USER_LOCATION);
        enqueueWork(context, LocationCaptureIntentService.class, JOB_ID, intent);
    }

    public static void startLocationCaptureForSociety(Context context, String societyCode, String societyName) {
        Intent intent = new Intent(context, LocationCaptureIntentService.class);
        intent.setAction(ACTION_CAPTURE_LOCATION_FOR_SOCIETY);
        intent.putExtra(EXTRA_CURRENT_SOCIETY_CODE, societyCode);
        intent.putExtra(EXTRA_CURRENT_SOCIETY_NAME, societyName);
        enqueueWork(context, LocationCaptureIntentService.class, JOB_ID, intent);
    }


    /**
     * Carries one society's code, name and coordinates inside the available broadcast.
     */
    public static class SocietyLocationModel implements Parcelable {
        String socCode, socName;
        double latitude, longitude;

        public SocietyLocationModel() {
        }

        /**
         * Required by Parcelable to rebuild the model from the broadcast extra on the receiving
         * side.
         */
        public static final Creator<SocietyLocationModel> CREATOR = new Creator<SocietyLocationModel>() {
            @Override
            public SocietyLocationModel createFromParcel(Parcel in) {
                return new SocietyLocationModel(in);
            }

            @Override
            public SocietyLocationModel[] newArray(int size) {
                return new SocietyLocationModel[size];
            }
        };

        /**
         * Reads fields in the same order writeToParcel writes them (code, name, latitude,
         * longitude); changing one order without the other scrambles the values.
         */
        SocietyLocationModel(Parcel in) {
            socCode = in.readString();
            socName = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getSocCode() {
            return socCode;
        }

        public String getSocName() {
            return socName;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setSocCode(String socCode) {
            this.socCode = socCode;
        }

        public void setSocName(String socName) {
            this.socName = socName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(socCode);
            parcel.writeString(socName);
            parcel.writeDouble(latitude);
            parcel.writeDouble(longitude);
        }

        @Override
        public String toString() {
            return "LocationCaptureIntentService.SocietyLocationModel(socCode=" + this.getSocCode() + ", socName=" + this.getSocName() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ")";
        }
    }
}
