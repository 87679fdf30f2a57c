/*
 * Hosts Fragment4 in a bare FragmentActivity and checks its optimize animation. A tap on the
 * picture makes it unclickable and steps through the Wi-Fi, Bluetooth, timeout and brightness
 * pictures. Meanwhile Wi-Fi and Bluetooth are switched off, brightness is set to automatic and the
 * screen-off timeout to 15 s. The animation then shows a smiley and, about 2 s later, the ready
 * circle, and the picture becomes clickable again. It runs on main-looper time, which the tests
 * advance in 16 ms frames.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The optimizer tab (Fragment4). */
@RunWith(RobolectricTestRunner.class)
public class OptimizerTest {

    FragmentActivity optimizer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment4()).commitNow();
        return activity;
    }

    /**
     * Returns 0 when the image has no drawable, and otherwise the resource the drawable was
     * created from.
     */
    static int picture(ImageView image) {
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapRunsArcSwitchingThingsOffThenSmileyThenReady() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        FragmentActivity activity = optimizer();
        assertNotNull(activity.findViewById(R.id.adView));
        ImageView image = activity.findViewById(R.id.imagepicture);

        // Two rounds show the animation can run again after it resets; the device state is turned
        // back on before each round.
        for (int round = 0; round < 2; round++) {
            wifi.setWifiEnabled(true);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
            image.performClick();
            assertFalse(image.isClickable());
            List<Integer> shown = new ArrayList<>();
            // Advances one 16 ms frame at a time, up to 150 frames (2.4 s), recording each
            // distinct picture in the order it first appears until the smiley shows.
            for (int i = 0; i < 150 && picture(image) != R.drawable.smiley; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                if (picture(image) != 0 && !shown.contains(picture(image))) {
                    shown.add(picture(image));
                }
            }
            assertEquals(Arrays.asList(R.drawable.wifi, R.drawable.bluetooth, R.drawable.timeout, R.drawable.brightness,
                    R.drawable.smiley), shown);
            assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
            assertFalse(wifi.isWifiEnabled());
            assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                    Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
            assertEquals(15000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
            // The percentage label is left empty at the end of the run.
            assertEquals("", ((TextView) activity.findViewById(R.id.textPercentage)).getText().toString());

            // 1900 ms later the smiley is still shown, and 200 ms after that the ready circle is
            // back, so the reset falls roughly 1.9 to 2.1 s after the smiley appeared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            assertEquals(R.drawable.smiley, picture(image));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(R.drawable.opt_circle, picture(image));
            assertTrue(image.isClickable());
        }
    }

    @Test
    public void withoutBluetoothHardwareTheArcStillRunsToTheSmiley() {
        // With no Bluetooth adapter reported, the Bluetooth step must not stop the animation.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ImageView image = optimizer().findViewById(R.id.imagepicture);
        image.performClick();
        // 2400 ms is the same as the 150-frame limit used above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(R.drawable.smiley, picture(image));
    }

    @Test
    public void withoutNetworkTheAdViewIsRemoved() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Without a network the ad view is not in the layout at all.
        assertNull(optimizer().findViewById(R.id.adView));
    }
}
