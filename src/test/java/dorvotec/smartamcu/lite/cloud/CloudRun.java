package dorvotec.smartamcu.lite.cloud;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dorvotec.smartamcu.lite.AppHost;
import peers.cloud.CloudServer;

/**
 * What the cloud job tests share: the cloud stand-in on a port fixed before the app's graph reads
 * moolite.baseUrl, waiting for the app's background work, and what a screen shows.
 */
final class CloudRun {
    private static int port;
    private static String previousBaseUrl;

    private CloudRun() {}

    /** For @BeforeClass: the app's graph reads moolite.baseUrl when the application is created. */
    static void pointAppAtCloud() throws IOException {
        try (ServerSocket probe = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        previousBaseUrl = System.getProperty("moolite.baseUrl");
        System.setProperty("moolite.baseUrl", "http://127.0.0.1:" + port + "/moolite/");
    }

    /** For @AfterClass. */
    static void restoreBaseUrl() {
        if (previousBaseUrl == null) {
            System.clearProperty("moolite.baseUrl");
        } else {
            System.setProperty("moolite.baseUrl", previousBaseUrl);
        }
    }

    static CloudServer startCloud() {
        return CloudServer.start(port);
    }

    /** Lets the main looper and the app's worker threads run until the condition holds (20 s at most). */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for: " + what);
            }
            AppHost.settle(20);
        }
    }

    /** Runs database work off the main thread, where Room refuses it, as the app's jobs do. */
    static <T> T off(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdownNow();
        }
    }

    /** The texts of every shown TextView under root (screen content, snackbars). */
    static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(shownTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
