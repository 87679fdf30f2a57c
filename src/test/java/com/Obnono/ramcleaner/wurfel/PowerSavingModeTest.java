/*
 * Robolectric tests for the power-saving screen. A screen-off broadcast should start it as a new
 * task, and creating it should start the lock screen service and the ColorChangerService overlay.
 * Its fixed buttons should open the dialler, messages and browser, and Disable should finish it
 * and stop the overlay. Three app slots are filled through AddCustomApp and stored as list
 * positions under "PREF" position1 to position3, and the activity is expected to read them on
 * setup or resume. The slot tests check that these stored choices are read, launched and cleared.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dubu.lockscreenusingservice.Lockscreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PowerSavingModeTest {

    /**
     * Gives the resource id the view's drawable was inflated from, as the Robolectric shadow
     * recorded it, so icons are compared by resource rather than by pixels.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screenOffBroadcastOpensPowerSavingModeAsNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it is idled before the started activity
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // later call sees the next start, or null.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PowerSavingMode.class.getName(), started.getComponent().getClassName());
        // A start from the application context, not an activity, needs FLAG_ACTIVITY_NEW_TASK on
        // Android.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void startsLockAndOverlayAndItsButtonsOpenDiallerMessagesBrowser() throws Exception {
        // Lockscreen.getInstance hands out one static object whose flag can outlive an earlier
        // test in the same sandbox, so serviceStarted is cleared by reflection to make the next
        // assertion prove this activity set it.
        Field started = Lockscreen.class.getDeclaredField("serviceStarted");
        started.setAccessible(true);
        started.set(Lockscreen.getInstance(null), false);
        // setup() drives the activity through create, start, resume and making it visible.
        PowerSavingMode activity = Robolectric.buildActivity(PowerSavingMode.class).setup().get();
        assertTrue(Lockscreen.getInstance(activity).isServiceStarted());
        assertEquals(ColorChangerService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.phone).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.message).performClick();
        assertEquals("vnd.android-dir/mms-sms", shadowOf(activity).getNextStartedActivity().getType());
        activity.findViewById(R.id.internet).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.google.com", browser.getDataString());
    }

    @Test
    public void disableFinishesAndStopsTheOverlayService() {
        PowerSavingMode activity = Robolectric.buildActivity(PowerSavingMode.class).setup().get();
        // The service is built from the exact intent the activity started, then created and given
        // a start command (flags 0, startId 1) so it adds its overlay window as it would when
        // started.
        ServiceController<ColorChangerService> service =
                Robolectric.buildService(ColorChangerService.class, shadowOf(activity).getNextStartedService());
        service.create().startCommand(0, 1);
        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        // Overlays are found by the R.id.layoutcolor view inside each window the shadow window
        // manager holds.
        assertTrue(overlays(windows) > 0);

        activity.findViewById(R.id.disabled).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(ColorChangerService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(0, overlays(windows));
    }

    /**
     * Counts windows holding an R.id.layoutcolor view, so 0 means every overlay was removed.
     */
    private static int overlays(ShadowWindowManagerImpl windows) {
        int count = 0;
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.layoutcolor) != null) count++;
        }
        return count;
    }

    @Test
    public void emptySlotIsFilledFromTheListOpensItsAppAndLongPressEmptiesIt() {
        ActivityController<PowerSavingMode> controller = Robolectric.buildActivity(PowerSavingMode.class).setup();
        PowerSavingMode activity = controller.get();
        ImageView slot = activity.findViewById(R.id.addapp1);
        TextView label = activity.findViewById(R.id.customt1);
        assertEquals("Add", label.getText().toString());

        // An empty slot is expected to open the picker instead of an app.
        slot.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCustomApp.class.getName(), add.getComponent().getClassName());
        AddCustomApp picker = Robolectric.buildActivity(AddCustomApp.class, add).setup().get();
        ListView list = picker.findViewById(R.id.list);
        // Picker rows are read through the adapter; row 1 is the calculator and row 2 the sound
        // recorder, and these row numbers are the values stored per slot.
        View calculator = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.calc2, icon(calculator.findViewById(R.id.img)));
        assertEquals(R.drawable.soundrec2, icon(list.getAdapter().getView(2, null, list).findViewById(R.id.img)));
        // Clicking row 1 with id 1 stands for the user's choice, after which the picker is
        // expected to finish.
        list.performItemClick(calculator, 1, 1);
        assertTrue(picker.isFinishing());

        // Pausing then resuming is where the activity is expected to pick up the stored choice and
        // redraw the slot.
        controller.pause().resume();
        assertEquals("Calculator", label.getText().toString());
        assertEquals(R.drawable.calc2, icon(slot));
        slot.performClick();
        assertEquals("com.sec.android.app.popupcalculator",
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // performLongClick sends no touch events, so the slot's touch listener is handed an
        // ACTION_UP by hand to finish the gesture, after which the slot shows the calc3 icon.
        slot.performLongClick();
        View.OnTouchListener touch = shadowOf(slot).getOnTouchListener();
        long now = SystemClock.uptimeMillis();
        touch.onTouch(slot, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(R.drawable.calc3, icon(slot));
        // A click in the calc3 state empties the slot instead of launching it: the label returns
        // to Add, the add icon returns, 9 is stored for position1 and nothing is started.
        slot.performClick();
        assertEquals("Add", label.getText().toString());
        assertEquals(R.drawable.add, icon(slot));
        assertEquals(9, activity.getSharedPreferences("PREF", 0).getInt("position1", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After emptying, the first click starts nothing and only the second opens the picker
        // again.
        slot.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        slot.performClick();
        assertEquals(AddCustomApp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filledSlotsOpenAlarmRecorderAndStore() {
        // The choices are committed synchronously before the activity is built so setup reads
        // them: 0 is Clock, 2 Sound Recorder and 3 Play Store.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", 0).edit()
                .putInt("position1", 0).putInt("position2", 2).putInt("position3", 3).commit();
        PowerSavingMode activity = Robolectric.buildActivity(PowerSavingMode.class).setup().get();
        assertEquals("Clock", ((TextView) activity.findViewById(R.id.customt1)).getText().toString());
        assertEquals("Sound Recorder", ((TextView) activity.findViewById(R.id.customt2)).getText().toString());
        assertEquals("Play Store", ((TextView) activity.findViewById(R.id.customt3)).getText().toString());

        activity.findViewById(R.id.addapp1).performClick();
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.addapp2).performClick();
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.addapp3).performClick();
        // The Play Store slot is expected to open a market details link.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
    }

    @Test
    public void longPressOnAnEmptySlotDoesNotEmptyItOnceFilled() {
        ActivityController<PowerSavingMode> controller = Robolectric.buildActivity(PowerSavingMode.class).setup();
        PowerSavingMode activity = controller.get();
        View slot = activity.findViewById(R.id.addapp1);
        // A long press with no touch-up is not expected to clear the empty slot or change what the
        // next click does.
        slot.performLongClick();
        slot.performClick();
        assertEquals(AddCustomApp.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Filling the slot afterwards and resuming must not leave an earlier long press pending as
        // a delete.
        activity.getSharedPreferences("PREF", 0).edit().putInt("position1", 0).commit();
        controller.pause().resume();
        slot.performClick();
        // Reading with default 9 makes a removed key fail this check as well as a reset to 9.
        assertEquals(0, activity.getSharedPreferences("PREF", 0).getInt("position1", 9));
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
