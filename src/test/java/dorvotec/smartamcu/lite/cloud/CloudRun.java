package dorvotec.smartamcu.lite.cloud;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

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
