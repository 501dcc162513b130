package com.jalsarix.health.meditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as a launcher does: the MAIN/LAUNCHER activity of the manifest, then each screen it
 * opens, saving a picture of each under target/screens/ and printing which activity is in front.
 * Not a test (the normal test run skips it); run it with
 *   mvn -q -B -o test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 * It starts the server replacement in-process unless -Dmeditor.api.root=... (and -Dmeditor.api.docsearch=...)
 * name a running one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        if (System.getProperty("meditor.api.root") == null) {
            TestServer.get();
        }
        System.out.println("server: " + System.getProperty("meditor.api.root"));
        Robolectric.setupContentProvider(FirebaseInitProvider.class); // as the app's process start does
        SoLoader.setInTestMode(); // Fresco, set up at the splash, finds no native library folder under Robolectric
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // its animations play
            File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            System.out.println("in front: " + activity.getClass().getName() + " -> " + png);
            intent = nextStarted(activity, 5000);
        }
    }

    /** The activity the screen starts within the time (the splash waits on its own thread), or null. */
    private static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void save(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
