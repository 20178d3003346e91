package dorvotec.smartamcu.lite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import dorvotec.smartamcu.lite.ui.splash.SplashActivity;
import peers.cloud.CloudServer;

/**
 * The start: runs the app in its host, Robolectric, from the manifest's launcher activity, with the
 * cloud stand-in running; prints the screen that settles and saves its PNG under target/.
 * Skipped by the normal test run; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        CloudServer cloud = CloudServer.start(Integer.getInteger("cloud.port", 0));
        System.setProperty("moolite.baseUrl", cloud.baseUrl());
        try {
            AppHost.installPlayServices();
            AppHost.grantAllPermissions();
            Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AppHost.settle(1500);
            for (Activity next; (next = AppHost.followStartedActivity()) != null; ) {
                shown = next;
                AppHost.settle(1500);
            }
            View window = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File png = new File("target/" + shown.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Showing: " + shown.getClass().getName() + " (" + png + ")");
        } finally {
            cloud.stop();
        }
    }
}
