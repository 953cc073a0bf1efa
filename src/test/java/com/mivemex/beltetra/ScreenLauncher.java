/*
 * Walks the app's start-up chain under Robolectric. It launches the manifest's launcher activity,
 * lets its posted and delayed work run, prints every visible non-empty text in the view tree and
 * saves a PNG of the window. It then follows the next started activity, for at most ten screens.
 * main runs the class through JUnitCore, so the walk can start from the command line and report
 * success through the exit code.
 */
package com.mivemex.beltetra;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (the application, then the manifest's launcher activity) and
 * follows each screen it opens by itself; prints each screen's texts and saves a PNG of it.
 * Not a unit test (surefire does not pick it up). Run: mvn -q -Plaunch process-test-classes
 */
@RunWith(DeviceTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenLauncher {

    public static void main(String[] args) {
        // Runs the single launch test under DeviceTestRunner; each failure's trace goes to
        // standard error, and any failure makes the exit code 1.
        Result r = JUnitCore.runClasses(ScreenLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in manifest");
        // The output folder comes from the screenshots property and defaults to target/screens,
        // relative to the working directory.
        File dir = new File(System.getProperty("screenshots", "target/screens")).getAbsoluteFile();
        dir.mkdirs();
        // Stops after the tenth screen, or earlier when a screen starts nothing, so a cycle
        // between screens cannot run forever.
        for (int n = 1; intent != null && n <= 10; n++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // 40 rounds add four simulated seconds, enough for the 1.5 s splash delay, while the
            // real 10 ms sleeps let other threads post their work.
            for (int i = 0; i < 40; i++) { // posted and delayed work (the splash waits 1.5 s)
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("SCREEN " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
            dump(root, 1);
            // Draws the decor view, laid out for the configured 360x640 dp xhdpi screen, into an
            // ARGB bitmap of the same size.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // Files are numbered in visit order, so the second screen's PNG name starts with 2-.
            File out = new File(dir, n + "-" + cls.getSimpleName() + ".png");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("SCREENSHOT " + out);
            // Takes one started intent per screen; null ends the loop.
            intent = Shadows.shadowOf(app).getNextStartedActivity();
        }
    }

    private static void dump(View v, int depth) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Indents two spaces per level, so the decor view's own line starts at depth 1.
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
