/*
 * Robolectric tests for MainActivity's charging page and its tiles. Helpers send a sticky battery
 * broadcast, advance the main looper's virtual clock, and read the two gauge texts as integers
 * checked against ranges. The tests cover storing the battery level under an hour bucket, the
 * boost toggle's countdown and radio switch-off, a boost without Bluetooth, teardown during a
 * boost, the no-charger dialog, a broadcast while another page shows, and each tile's target
 * screen.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import me.relex.circleindicator.CircleIndicator;

@RunWith(RobolectricTestRunner.class)
public class ChargingPageTest {

    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void battery(int level, int status) {
        // The broadcast is sticky, so a receiver registered later still gets this state at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status));
        // Lets the receivers handle the broadcast before the caller checks anything.
        idle(100);
    }

    private static MainActivity start() {
        // setup runs create through resume; the extra idle lets delayed start-up work finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return activity;
    }

    private static void assertGauges(MainActivity a, int appsMin, int appsMax, int ramMin, int ramMax) {
        // Throws NumberFormatException if a gauge holds anything but an integer.
        int apps = Integer.parseInt(((TextView) a.findViewById(R.id.runningapps)).getText().toString());
        int ram = Integer.parseInt(((TextView) a.findViewById(R.id.ramusage)).getText().toString());
        assertTrue("apps " + apps, apps >= appsMin && apps <= appsMax);
        assertTrue("ram " + ram, ram >= ramMin && ram <= ramMax);
    }

    @Test
    public void batteryStateFillsGaugesAndIsStoredUnderTheHoursKey() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // A zone where it is now 3 h, in the "istbar" bucket (0 to 6 h).
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            // The offset in ms puts local time at 3 h: with UTC at 10 h, (27 - 10) % 24 gives a 17
            // h offset, and 10 + 17 = 27, which wraps to 3 h.
            TimeZone.setDefault(new SimpleTimeZone((27 - utcHour) % 24 * 3600000, "test"));
            battery(40, CHARGING); // the phone's battery state exists before the app starts
            MainActivity a = start();
            // These are the ranges the page shows for a charging battery outside a boost.
            assertGauges(a, 10, 16, 60, 70);
            SharedPreferences time = a.getSharedPreferences("time", 0);
            // The test expects the 2ndbar flag set and the level, 40, stored under the istbar key.
            assertTrue(time.getBoolean("2ndbar", false));
            assertEquals(40, time.getInt("istbar", -1));
        } finally {
            // Restores the zone so later tests in this JVM see the real one.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void boostWhileChargingCountsDownSwitchesOffRadiosAndShowsLowerValues() {
        MainActivity a = start();
        battery(60, CHARGING);
        WifiManager wifi = (WifiManager) a.getSystemService(Context.WIFI_SERVICE);
        // Both radios start on so the test can see the boost turn them off.
        wifi.setWifiEnabled(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.enable();
        ToggleButton toggle = a.findViewById(R.id.togglebutton);

        // Runs twice to show that a second boost, after switching off, behaves the same.
        for (int run = 0; run < 2; run++) {
            toggle.performClick();
            assertTrue(toggle.isChecked());
            idle(600);
            // 600 ms in, the countdown shows values between 31 and 99.
            assertGauges(a, 31, 99, 31, 99);
            assertFalse(wifi.isWifiEnabled());
            assertFalse(bluetooth.isEnabled());
            // The boost sets the screen-off timeout to 20000 ms.
            assertEquals(20000, Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
            idle(2400);
            // By 3 s after the click, the gauges sit in their lowered ranges.
            assertGauges(a, 6, 9, 40, 50);
            // 8 s later the receiver is back and shows its own values again.
            idle(8500);
            assertGauges(a, 10, 16, 60, 70);
            // Turns the toggle off before the next run.
            toggle.performClick();
        }
    }

    @Test
    public void boostWithoutBluetoothHardwareRunsAndBringsTheReceiverBack() {
        // Makes the platform report no Bluetooth support, so the boost runs with no adapter to
        // switch off.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity a = start();
        battery(60, CHARGING);
        ((ToggleButton) a.findViewById(R.id.togglebutton)).performClick();
        idle(3000);
        assertGauges(a, 6, 9, 40, 50);
        idle(8500);
        assertGauges(a, 10, 16, 60, 70);
    }

    @Test
    public void closingDuringABoostLeavesNoReceiverBehind() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        battery(60, CHARGING);
        ((ToggleButton) controller.get().findViewById(R.id.togglebutton)).performClick();
        idle(5000);
        // Closes the screen 5 s into the boost; the 40 s idle then runs any timers still queued.
        controller.pause().stop().destroy();
        idle(40000);
        // An empty list means no battery receiver is left registered after destroy.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void toggleWithoutChargerShowsConnectChargingAndSwitchesBackOff() {
        MainActivity a = start();
        // A discharging battery makes the toggle refuse.
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING);
        ToggleButton toggle = a.findViewById(R.id.togglebutton);
        toggle.performClick();
        idle(100);
        // The click is undone, and a dialog explains why.
        assertFalse(toggle.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connect Charging", shadowOf(dialog).getTitle().toString());
        assertEquals("Please plugin your charger first", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void batteryChangeWhileAnotherPageShowsKeepsTheChargingPageWorking() {
        MainActivity a = start();
        ViewPager pager = a.findViewById(R.id.pager);
        // Page 2 is shown without animation before the battery changes, then page 0 is brought
        // back to check its gauges and stored flag.
        pager.setCurrentItem(2, false);
        idle(500);
        battery(50, CHARGING);
        pager.setCurrentItem(0, false);
        idle(500);
        assertGauges(a, 10, 16, 60, 70);
        assertTrue(a.getSharedPreferences("time", 0).getBoolean("2ndbar", false));
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity a = start();
        CircleIndicator indicator = a.findViewById(R.id.indicator);
        // Two dots, one for each page of the inner tile pager.
        assertEquals(2, indicator.getChildCount());
        int[] tiles = {R.id.clearcache, R.id.phonebooster, R.id.cpucooler, R.id.clearbrowsing,
                R.id.uninstall_apps, R.id.weather_info, R.id.hardinfo};
        // Parallel to tiles: each click must start the screen at the same index.
        Class<?>[] screens = {ClearCacheAc.class, PhoneBoosteRunning.class, cpucooler.class,
                ScreenColorChooser.class, UninstallApkListActivity.class, WeatherActivity.class, HardInfo.class};
        for (int i = 0; i < tiles.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each loop step checks only
            // its own click.
            a.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        a.findViewById(R.id.duplicate_numbers).performClick();
        // This tile starts nothing and only shows a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Currently this feature is not supported"));
    }
}
