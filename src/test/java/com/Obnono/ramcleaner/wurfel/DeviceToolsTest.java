/*
 * Exercises the uninstall list, the weather and hardware screens and the process monitor tab
 * (Fragment2) against Robolectric's faked package, sensor and activity managers. installApps runs
 * before every test and installs one user app and one system app, which the list tests look up by
 * label through find and row. assertOpensDetails then checks that the last action launched the
 * system app-details screen for a given package. monitor sets the fake running processes before
 * hosting Fragment2 in a bare FragmentActivity, so the fragment reads them when it builds its
 * list.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The second tile page's uninstall, weather and hardware screens, and the app monitor tab. */
@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    /**
     * The application context that every shadow here is taken from; activity is set by each test
     * and read by assertOpensDetails.
     */
    Context app = RuntimeEnvironment.getApplication();
    Activity activity;

    @Before
    public void installApps() {
        // Flag 0 gives the user app "Notes" (com.example.notes) and FLAG_SYSTEM gives "Phone"
        // (com.android.phone); nonLocalizedLabel supplies each label without a string resource.
        for (int flags : new int[]{0, ApplicationInfo.FLAG_SYSTEM}) {
            PackageInfo info = new PackageInfo();
            info.packageName = flags == 0 ? "com.example.notes" : "com.android.phone";
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = flags == 0 ? "Notes" : "Phone";
            info.applicationInfo.flags = flags;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    View row(ListView list, int position) {
        // Asks the adapter for a fresh row view instead of reading the list's children, so it
        // works even when the list has not been laid out; every call returns a new view.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the index of the first row whose appNameText equals name, or getCount() when no row
     * matches; the uninstall test uses that value to show an app is absent.
     */
    int find(ListView list, String name) {
        int i = 0;
        while (i < list.getCount() && !text(row(list, i), R.id.appNameText).equals(name)) {
            i++;
        }
        return i;
    }

    void assertOpensDetails(String name) {
        // Pops the oldest unread started intent, so each call consumes one launch and two checks
        // in a row need two launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + name, intent.getDataString());
    }

    @Test
    public void uninstallListsUserAppsByNameAndButtonOpensTheirSystemScreen() {
        activity = Robolectric.buildActivity(UninstallApkListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.uninstalllist);
        // The system app "Phone" is left out of the uninstall list, so find runs off the end and
        // returns the count.
        assertEquals(list.getCount(), find(list, "Phone"));
        row(list, find(list, "Notes")).findViewById(R.id.stop).performClick();
        assertOpensDetails("com.example.notes");
    }

    @Test
    public void weatherShowsEachReadingOrSaysTheSensorIsMissing() {
        Activity bare = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // No sensors are registered yet, so this first screen must report the pressure sensor as
        // missing.
        assertEquals("Pressure: no sensor on this phone", text(bare.getWindow().getDecorView(), R.id.pressure));

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        int[] types = {Sensor.TYPE_AMBIENT_TEMPERATURE, Sensor.TYPE_RELATIVE_HUMIDITY, Sensor.TYPE_PRESSURE};
        float[] values = {21.5f, 40f, 1013.2f};
        // The sensors are added before the second activity is built so that its setup can find
        // them.
        for (int type : types) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        View screen = Robolectric.buildActivity(WeatherActivity.class).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(types[i])).setValues(new float[]{values[i]}).build());
        }
        // Together with the next two checks, the expected texts fix the formatting: 21.5 keeps one
        // decimal, 40 shows with none, and 1013.2 shows as 1013 hPa.
        assertEquals("Temperature: 21.5 °C", text(screen, R.id.temperature));
        assertEquals("Humidity: 40 %", text(screen, R.id.humidity));
        assertEquals("Pressure: 1013 hPa", text(screen, R.id.pressure));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void hardwareShowsThePhone() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3 GiB in bytes; the screen reports it in MB, 3 * 1024 = 3072.
        memory.totalMem = 3L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        View screen = Robolectric.buildActivity(HardInfo.class).setup().get().getWindow().getDecorView();
        String text = text(screen, R.id.hardwaretext);
        for (String part : new String[]{"Maker: " + Build.MANUFACTURER, "Model: " + Build.MODEL,
                "Android version: " + Build.VERSION.RELEASE, "Processor: " + Build.SUPPORTED_ABIS[0],
                "Cores: " + Runtime.getRuntime().availableProcessors(), "Total RAM: 3072 MB", "Screen: 720 x 1280 pixels"}) {
            // Passing the whole text as the message shows what was actually rendered when a part
            // is missing.
            assertTrue(text, text.contains(part));
        }
    }

    ListView monitor(String... processes) {
        List<RunningAppProcessInfo> list = new ArrayList<>();
        for (String name : processes) {
            // Every fake process gets pid 1 and no package list; only its name differs.
            list.add(new RunningAppProcessInfo(name, 1, null));
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment2 fragment = new Fragment2();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getListView();
    }

    @Test
    public void appMonitorListsProcessesAndTapOrButtonOpensTheirDetails() {
        // Three processes give three rows: a name matching an installed package shows its label
        // "Notes", while "com.example.sync" shows as "Service".
        ListView list = monitor("com.example.notes", "com.example.sync", "system");
        assertEquals(3, list.getCount());
        assertEquals(0, find(list, "Notes"));
        assertNotNull(((ImageView) row(list, 0).findViewById(R.id.detailsIco)).getDrawable());
        assertEquals("Service", text(row(list, 1), R.id.appNameText));

        // A row tap both toasts the process name and opens its details screen.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("com.example.notes", ShadowToast.getTextOfLatestToast());
        assertOpensDetails("com.example.notes");
        // The stop button opens details for "system" as well, even though no package of that name
        // is installed.
        row(list, 2).findViewById(R.id.stop).performClick();
        assertOpensDetails("system");
    }

    @Test
    public void appMonitorWithOneProcessListsInstalledPackages() {
        ListView list = monitor("com.example.notes");
        // With a single running process the tab falls back to listing every installed package, so
        // the row count equals the package manager's list size.
        assertEquals(app.getPackageManager().getInstalledPackages(0).size(), list.getCount());
        int phone = find(list, "Phone");
        row(list, phone).findViewById(R.id.stop).performClick();
        assertOpensDetails("com.android.phone");
        // Both the stop button and a row tap must open the details screen of the same package.
        list.performItemClick(row(list, phone), phone, 0);
        assertOpensDetails("com.android.phone");
    }
}
