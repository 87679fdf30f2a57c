/*
 * Command-line launcher that runs the nested Run class as a Robolectric test through JUnitCore,
 * passing the arguments in the start.args system property because JUnit creates the test class
 * itself. Run parses that property into an activity name and int extras, posts the battery
 * broadcast, builds the activity and idles the main looper. It then prints visible texts
 * depth-first and draws the decor view into a PNG. Failures print their stack traces and set the
 * exit code to 1.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here: an activity by class name (MainActivity by
 * default) with optional int extras as name=value, on a phone whose battery is at 80% and
 * charging; prints the texts on screen and saves a screenshot under target/.
 */
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join(" ", args));
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits with 0 only when the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void start() throws Exception {
            String name = "MainActivity";
            Intent intent = new Intent();
            // Words split on whitespace: name=value becomes an int extra and any other word the
            // activity name, the last one winning. For "PowerSavingMode position1=0" that gives
            // PowerSavingMode with extra position1 = 0. Empty input yields one empty word, which
            // is skipped, and a value that is not an int throws and fails the run.
            for (String word : System.getProperty("start.args", "").trim().split("\\s+")) {
                if (word.contains("=")) {
                    String[] pair = word.split("=", 2);
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else if (!word.isEmpty()) {
                    name = word;
                }
            }
            // A name without a dot is taken as a class in the app's package, so "TipGestureIntent"
            // becomes com.Obnono.ramcleaner.wurfel.TipGestureIntent.
            String className = name.contains(".") ? name : "com.Obnono.ramcleaner.wurfel." + name;
            // A phone always holds the battery's last state as a sticky broadcast.
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
            // asSubclass throws ClassCastException if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(className).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Three seconds of simulated time let delayed posts and animations run before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            View root = activity.getWindow().getDecorView();
            System.out.println("Texts on " + name + ":");
            printTexts(root);
            // createBitmap throws on a width or height of zero, so this relies on setup having
            // laid out the decor view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the name as typed and is relative to the working directory;
            // mkdirs creates target/ if needed.
            File file = new File("target/start-" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }

        /**
         * Skips any view that is not VISIBLE together with its whole subtree, prints non-empty
         * TextView texts (buttons included) and recurses into children in layout order.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
