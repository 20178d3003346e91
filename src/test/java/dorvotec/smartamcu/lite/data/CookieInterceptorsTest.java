/*
 * Runs the app's data layer against a local cloud server to check two things: that the session
 * cookie from a login is stored and sent again, and that a rejected session leads to one new login
 * and a retry. A class-level hook picks a free loopback port and points the base-URL system
 * property at it before the application graph reads it. Each test then starts a new server on that
 * port, registers one device, and gives that device's IMEI and password to the shared DataManager.
 * Assertions compare the DataManager's stored cookie with the server's request log.
 */
package dorvotec.smartamcu.lite.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.models.http.response.DeviceDetailsResponse;
import peers.cloud.CloudServer;
import retrofit2.Response;

/**
 * The cookie interceptors in the app's OkHttp client (RetrofitModule, through the graph's DataManager)
 * against the cloud stand-in, which serves android/* only to a live session cookie.
 */
@RunWith(RobolectricTestRunner.class)
public class CookieInterceptorsTest {
    /**
     * Chosen once per class, because the graph reads the base URL only once; every test's server
     * must bind this same port.
     */
    private static int port;
    /**
     * Null when the property was unset before the class ran; restoreBaseUrl then clears it instead
     * of setting it.
     */
    private static String previousBaseUrl;

    private CloudServer cloud;
    private DataManager dataManager;
    private String password;

    @BeforeClass
    public static void pointAppAtCloud() throws IOException {
        // The graph reads moolite.baseUrl when the application is created, before @Before runs.
        try (ServerSocket probe = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            // Port 0 asks the system for any free port; the probe socket is closed at once so the
            // server can bind that port in setUp.
            port = probe.getLocalPort();
        }
        previousBaseUrl = System.getProperty("moolite.baseUrl");
        System.setProperty("moolite.baseUrl", "http://127.0.0.1:" + port + "/moolite/");
    }

    @AfterClass
    public static void restoreBaseUrl() {
        if (previousBaseUrl == null) {
            System.clearProperty("moolite.baseUrl");
        } else {
            System.setProperty("moolite.baseUrl", previousBaseUrl);
        }
    }

    @Before
    public void setUp() {
        cloud = CloudServer.start(port);
        // addDevice returns the password the server will accept for this IMEI, so the test never
        // fixes one itself.
        password = cloud.addDevice("DEV-1", "9876543210", "SINGLE", null);
        dataManager = AppHost.dataManager();
        dataManager.setImei("DEV-1");
        dataManager.setPassword(password);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private List<String> lastRequests(int n) {
        List<String> all = cloud.requests();
        // Returns a view of the last n log entries; if fewer than n requests were logged, subList
        // throws.
        return all.subList(all.size() - n, all.size());
    }

    @Test
    public void loginCookieIsStoredAndSentOnLaterCalls() {
        Response<String> login = dataManager.login("DEV-1", password).blockingGet();

        assertEquals(200, login.code());
        assertTrue(dataManager.getCookie().startsWith("JSESSIONID="));
        // The stored cookie must be exactly the Set-Cookie header value, not a parsed or trimmed
        // form of it.
        assertEquals(login.headers().get("Set-Cookie"), dataManager.getCookie());

        Response<DeviceDetailsResponse> details = dataManager.getDeviceDetails().blockingGet();
        assertEquals(200, details.code());
        assertEquals("DEV-1", details.body().getImei());
        // Accepted at once: no 401 and re-login in between.
        assertEquals(List.of("POST /moolite/login -> 200", "GET /moolite/android/device -> 200"), cloud.requests());
    }

    @Test
    public void expiredSessionLogsInAgainStoresTheNewCookieAndRetries() {
        dataManager.login("DEV-1", password).blockingGet();
        String first = dataManager.getCookie();
        // After this the server answers 401 to the cookie just stored, so the next android call
        // must trigger the re-login path.
        cloud.expireSessions();

        Response<DeviceDetailsResponse> details = dataManager.getDeviceDetails().blockingGet();

        // Only the last three entries are checked, which skips the earlier login; the order 401,
        // login, retry shows the call was replayed after the new login.
        assertEquals(List.of("GET /moolite/android/device -> 401", "POST /moolite/login -> 200",
                "GET /moolite/android/device -> 200"), lastRequests(3));
        assertEquals(200, details.code());
        assertEquals("DEV-1", details.body().getImei());
        assertNotEquals(first, dataManager.getCookie());
        // One live session means the retry made exactly one new login after the old sessions were
        // expired.
        assertEquals(1, cloud.sessionCount());
    }
}
