/*
 * Starts MainActivity and checks its three tabs, the pager and the first page's tiles, the
 * uncaught-exception handler it installs, and the launcher thread Start.Run. The crash test
 * replaces the JVM-wide default handler and restores it in finally, because leaving it replaced
 * would carry into later tests run in the same process.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreeTabsAndTheChargingPageTiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper 2 s so that delayed setup work has run before the tiles are
        // checked for visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.clearcache).isShown());
        assertTrue(activity.findViewById(R.id.phonebooster).isShown());
    }

    @Test
    public void aCrashSetsTheRestartAndGoesOnToTheDefaultHandler() {
        Throwable[] reported = new Throwable[1];
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        // Records the exception and then throws to act like a handler that ends the process; the
        // activity, built afterwards, is expected to pass crashes on to this handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            reported[0] = ex;
            throw new IllegalStateException("the default handler ends the process here");
        });
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RuntimeException crash = new RuntimeException("crash");
            try {
                // Calls whatever is now the default handler, which is expected to be the one the
                // activity installed; the throw from the handler it chains to is caught and
                // ignored.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            } catch (IllegalStateException ended) {
            }
            assertSame(crash, reported[0]);
            // The activity must have scheduled an alarm before passing the crash on.
            assertNotNull(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void theLauncherStartsOnAChargingPhone() throws Exception {
        new Start.Run().start();
        // Reads key "4thbar" from the "time" preferences, with -1 meaning absent; the run must
        // have stored 80.
        assertEquals(80, RuntimeEnvironment.getApplication().getSharedPreferences("time", 0).getInt("4thbar", -1));
    }
}
