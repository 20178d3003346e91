/*
 * Replaces LocationServices' client factories under Robolectric, so code asking for a
 * FusedLocationProviderClient gets a dynamic proxy instead. A test sets the device position with
 * deviceIsAt. The proxy reads that shared fix at each call, so a fix set later is seen by clients
 * made earlier, and the resetter clears it between tests. Location updates are posted to the
 * caller's looper, so they arrive only while that looper runs.
 */
package dorvotec.smartamcu.lite.tablet;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Stands in for Google Play services' fused location provider, which a Robolectric run lacks: the
 * client answers location requests (on the looper given) and last-location queries with the fix the
 * test sets, or with nothing. Use with @Config(shadows = ShadowFusedLocation.class,
 * instrumentedPackages = "com.google.android.gms.location").
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowFusedLocation {
    /**
     * Volatile because the test thread that sets the fix may differ from the thread on which the
     * proxy reads it; null means no known position.
     */
    private static volatile Location fix;

    /** Where the device is, as the location provider would report it. */
    public static void deviceIsAt(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the time it was set.
        location.setTime(System.currentTimeMillis());
        fix = location;
    }

    @Resetter
    public static void reset() {
        fix = null;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client();
    }

    private static FusedLocationProviderClient client() {
        // A proxy over the client interface; every call goes through the handler below, which
        // dispatches on the method name alone.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates":
                            // The fix is read once into a local, so the posted callback delivers
                            // the same Location that passed the null check.
                            Location now = fix;
                            // Only the three-argument form with a LocationCallback and a Looper
                            // delivers a result; other overloads, and any call while no fix is
                            // set, just get a completed Task.
                            if (now != null && args.length == 3 && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                                LocationCallback callback = (LocationCallback) args[1];
                                // The result is posted rather than called inline, so the callback
                                // runs on the given looper after requestLocationUpdates has
                                // returned.
                                new Handler((Looper) args[2]).post(() -> callback.onLocationResult(LocationResult.create(List.of(now))));
                            }
                            return Tasks.forResult(null);
                        case "getLastLocation":
                            // With no fix set, this is a successful task whose result is null.
                            return Tasks.forResult(fix);
                        case "hashCode":
                            // Object methods are answered here because the default branch would
                            // return a Task, which would break equality and hashing for the proxy.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "fused location stand-in";
                        default:
                            return Tasks.forResult(null);
                    }
                });
    }
}
