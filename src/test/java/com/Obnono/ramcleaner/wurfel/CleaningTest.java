/*
 * Robolectric tests for the cleaning screens: cache clearing, the phone booster, the
 * after-clearance screen and the battery optimizer. Several screens do their work on
 * java.util.Timer threads, so runUntil mixes real sleeps with main-looper idling until a condition
 * holds or time runs out; a condition that is always false simply waits. The tests check each
 * screen's final texts, progress values and visibility, and that close finishes it.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;
import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import me.itangqi.waveloadingview.WaveLoadingView;

@RunWith(RobolectricTestRunner.class)
public class CleaningTest {

    /** Lets the screens' java.util.Timer threads run in real time while the main looper keeps up. */
    static void runUntil(BooleanSupplier done, long maxMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + maxMs;
        // Returns at the deadline even if done is still false, so callers assert the outcome
        // themselves.
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // Runs the looper tasks the timer threads posted in the meantime.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void clearCacheTileEmptiesCacheAndScreenEndsInTick() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.notes";
        // A second package gives the screen another name to show while it cycles.
        shadowOf(app.getPackageManager()).installPackage(other);
        File junk = new File(app.getCacheDir(), "junk.tmp");
        assertTrue(junk.createNewFile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.clearcache).performClick();
        // The tile deletes the cache file before the new screen starts.
        assertFalse(junk.exists());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ClearCacheAc.class.getName(), started.getComponent().getClassName());

        // A fresh file proves that ClearCacheAc clears the cache again on its own.
        assertTrue(new File(app.getCacheDir(), "again.tmp").createNewFile());
        ClearCacheAc screen = Robolectric.buildActivity(ClearCacheAc.class, started).setup().get();
        assertFalse(new File(app.getCacheDir(), "again.tmp").exists());
        // Accepts any value from 37 to 129.
        assertTrue(screen.ramoptimized >= 37 && screen.ramoptimized <= 129);
        TextView appName = screen.findViewById(R.id.runningappsname);
        Set<String> shown = new HashSet<>();
        runUntil(() -> {
            // Records every name the label shows while polling, so the test can check the
            // installed package appeared.
            shown.add(appName.getText().toString());
            return screen.findViewById(R.id.tick).getVisibility() == View.VISIBLE;
        }, 8000);

        assertTrue(shown.toString(), shown.contains("org.example.notes"));
        ArcProgress arc = screen.findViewById(R.id.arc_progress);
        // The arc ends at max 129 with progress equal to ramoptimized, then hides along with the
        // spinner, and the name is cleared.
        assertEquals(129, arc.getMax());
        assertEquals(screen.ramoptimized, arc.getProgress());
        assertEquals(View.INVISIBLE, arc.getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        assertEquals("", appName.getText().toString());
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cleanupTimersStopOnceDoneAndWhenClosed() throws Exception {
        ClearCacheAc done = Robolectric.buildActivity(ClearCacheAc.class).setup().get();
        // This screen is destroyed straight after setup, so its timers must stop without reaching
        // the end.
        ClearCacheAc closed = Robolectric.buildActivity(ClearCacheAc.class).setup().pause().stop().destroy().get();
        runUntil(() -> done.findViewById(R.id.tick).getVisibility() == View.VISIBLE, 8000);
        // Waits 100 ms more so any last tick lands before the snapshot.
        runUntil(() -> false, 100);
        List<Integer> counts = Arrays.asList(done.countprogress, closed.countprogress, closed.count);
        runUntil(() -> false, 300);
        // Unchanged counters after another 300 ms mean no timer is still counting.
        assertEquals(counts, Arrays.asList(done.countprogress, closed.countprogress, closed.count));
    }

    @Test
    public void phoneBoosterShowsTotalRamAndEndsWithFreedAndRemaining() throws Exception {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 3,000,000,000 bytes, which the screen is expected to show as 3000 MB.
        info.totalMem = 3_000_000_000L;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);

        PhoneBoosteRunning screen = Robolectric.buildActivity(PhoneBoosteRunning.class).setup().get();
        assertEquals("Total Ram:3000 MB's", ((TextView) screen.findViewById(R.id.totalram)).getText().toString());
        TextView usedram = screen.findViewById(R.id.usedram);
        TextView freeram = screen.findViewById(R.id.freeram);
        runUntil(() -> freeram.getText().toString().startsWith("Remaining Ram:"), 10000);
        runUntil(() -> false, 300); // nothing may overwrite the end texts

        // Reads the number after the label prefix.
        int freed = Integer.parseInt(usedram.getText().toString().substring("Ram Freed:".length()));
        assertTrue(freed >= 40 && freed <= 100);
        // Remaining is total minus freed, for example 3000 - 60 = 2940.
        assertEquals("Remaining Ram:" + (3000 - freed), freeram.getText().toString());
        // The wave is expected back at 0 once the boost is done.
        assertEquals(0, ((WaveLoadingView) screen.findViewById(R.id.arc_progress)).getProgressValue());
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void afterRamClearanceShowsTheFreedRamAndTheTick() {
        // The freed amount arrives as the int extra ram.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterRamClearance.class).putExtra("ram", 80);
        AfterRamClearance screen = Robolectric.buildActivity(AfterRamClearance.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(80, ((ArcProgress) screen.findViewById(R.id.arc_progress)).getProgress());
        assertTrue(((AnimatedCircleLoadingView) screen.findViewById(R.id.complete_tick)).isFinishedOk());
    }

    @Test
    public void batteryOptimizerRunsItsArcThroughItsTexts() {
        BatteryOptimizer screen = Robolectric.buildActivity(BatteryOptimizer.class).setup().get();
        TextView text = screen.findViewById(R.id.textPercentage);
        List<String> seen = new ArrayList<>();
        // 200 steps of 50 ms cover 10 s of virtual time.
        for (int ms = 0; ms < 10000; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String now = text.getText().toString();
            // Keeps only non-empty texts that differ from the last one kept, so the list records
            // distinct messages in order.
            if (!now.isEmpty() && (seen.isEmpty() || !seen.get(seen.size() - 1).equals(now))) {
                seen.add(now);
            }
        }
        assertEquals(Arrays.asList("Closing Wifi", "Testing", "Almost Finish", "Wait Just a Second",
                "Test Completed sucess fully jordan."), seen);
    }
}
