/*
 * Checks the grey screen filter. ScreenColorChooser asks for overlay permission when it lacks it,
 * turns the seek bar value into a grey colour held in its static color field, and starts
 * ColorChangerService. The service adds a colour overlay view to the window manager and removes it
 * when destroyed. The seek bar takes effect only once permission is granted, either at start or
 * through the returned settings result. slideTo works through a real touch event on a laid-out
 * activity, and overlays reads the application's WindowManager through its shadow.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreyModeTest {

    /** Touches the seek bar where the user would to pick the value. */
    static void slideTo(Activity activity, int value) {
        View bar = activity.findViewById(R.id.rangeSeekbar2);
        // The thumb inset is 10 dp converted with the screen density, and x maps value 0..100
        // linearly across the width between the two insets. For example, at density 1 on a 300 px
        // bar, value 45 lands at 10 + 280 * 0.45 = 136 px.
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        float x = thumb + (bar.getWidth() - 2 * thumb) * value / 100f;
        long now = SystemClock.uptimeMillis();
        // Only a down event is dispatched, at half the bar's height; no move or up event follows.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(down);
        // Returns the event to the MotionEvent pool once it has been dispatched.
        down.recycle();
    }

    /** The service's overlay views in the window manager (the activity's window is there too). */
    static List<View> overlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> found = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            // The layoutcolor id picks out the service's overlay views and skips the activity's
            // own window.
            if (view.getId() == R.id.layoutcolor) {
                found.add(view);
            }
        }
        return found;
    }

    static List<Integer> overlayColours() {
        List<Integer> found = new ArrayList<>();
        for (View view : overlays()) {
            // The cast expects each overlay background to be a ColorDrawable and fails otherwise.
            found.add(((ColorDrawable) view.getBackground()).getColor());
        }
        return found;
    }

    @Test
    public void withoutOverlayPermissionAsksForItAndAttachesSeekBarOnReturn() {
        ShadowSettings.setCanDrawOverlays(false);
        ScreenColorChooser screen = Robolectric.buildActivity(ScreenColorChooser.class).setup().get();
        // Without permission, setup must have launched the overlay permission screen for this
        // package.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:com.Obnono.ramcleaner.wurfel", asked.getDataString());
        TextView value = screen.findViewById(R.id.textMin5);
        slideTo(screen, 45);
        // Before permission is granted, the slide leaves the value label at "0".
        assertEquals("0", value.getText().toString());

        // Feeding back the settings result with RESULT_OK makes the seek bar respond from here on.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, null);
        slideTo(screen, 30);
        assertEquals("30", value.getText().toString());
        assertEquals(ColorChangerService.class.getName(),
                shadowOf(screen.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void seekBarColoursTheOverlayServiceAndStoppingRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        ScreenColorChooser screen = Robolectric.buildActivity(ScreenColorChooser.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());

        slideTo(screen, 45);
        assertEquals("45", ((TextView) screen.findViewById(R.id.textMin5)).getText().toString());
        // Alpha is 0 in every expected colour; value 45 maps to grey level 169.
        int grey45 = Color.argb(0, 169, 169, 169);
        assertEquals(grey45, ScreenColorChooser.color);
        Intent started = shadowOf(screen.getApplication()).getNextStartedService();
        assertEquals(ColorChangerService.class.getName(), started.getComponent().getClassName());
        // The service is built from the very intent the activity sent, and startCommand delivers
        // that intent to it.
        ServiceController<ColorChangerService> service =
                Robolectric.buildService(ColorChangerService.class, started).create().startCommand(0, 1);
        assertEquals(Arrays.asList(grey45), overlayColours());
        // The window type that Android 8+ lets an app add, with touches passing through.
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) overlays().get(0).getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, window.type);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // A second change reaches the running service again, whose overlay then takes the new colour.
        slideTo(screen, 55);
        // Delivers the second start, with start id 2, to the same running service.
        service.startCommand(0, 2);
        assertEquals(Arrays.asList(Color.argb(0, 128, 128, 128)), overlayColours());
        service.destroy();
        assertEquals(0, overlayColours().size());

        // The bands' edges: below 2 and from 100 on give 0.
        int[][] cases = {{5, 220}, {1, 0}, {49, 169}, {50, 128}, {99, 210}, {100, 0}};
        for (int[] c : cases) {
            slideTo(screen, c[0]);
            assertEquals("value " + c[0], Color.argb(0, c[1], c[1], c[1]), ScreenColorChooser.color);
        }
        // The button finishes the screen.
        screen.findViewById(R.id.button).performClick();
        assertTrue(screen.isFinishing());
    }
}
