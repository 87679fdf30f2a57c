/*
 * Drives the add_custom_mode screen in Robolectric by tapping its toggle images and buttons. It
 * checks which picture each toggle shows after one and two taps, and that cancel finishes the
 * screen. It also checks that OK stores the tap counters as a row of the MODE table in the "mode"
 * database and toasts a value read back from it. JUnit builds a new instance for each test method,
 * so every test gets a freshly set-up activity in this field.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomModeTest {

    private add_custom_mode activity = Robolectric.buildActivity(add_custom_mode.class).setup().get();

    private void tap(int id, int times) {
        // Each tap is a real performClick, so the view's own click listener runs once per
        // iteration.
        for (int i = 0; i < times; i++) activity.findViewById(id).performClick();
    }

    /**
     * Taps twice and checks the resource the picture was inflated from after each tap, so a toggle
     * stuck on one image or cycling through more than two would fail.
     */
    private void assertFlips(int id, int first, int second) {
        ImageView view = activity.findViewById(id);
        tap(id, 1);
        assertEquals(first, shadowOf(view.getDrawable()).getCreatedFromResId());
        tap(id, 1);
        assertEquals(second, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void eachToggleFlipsItsPictureOnEveryTapAndCancelFinishes() {
        assertFlips(R.id.wifi, R.mipmap.wifi_on_mode_custom, R.mipmap.wifi_off_mode_custom);
        assertFlips(R.id.bluetooth, R.mipmap.bluetooth_on_mode_custom, R.mipmap.bluetooth_off_mode_custom);
        assertFlips(R.id.sync, R.mipmap.sync_on_mode_custom, R.mipmap.sync_off_mode_custom);
        // The brightness and lock pairs follow the screen's own resources rather than an
        // on-then-off order, so their first tap shows a different kind of picture than the first
        // three toggles.
        assertFlips(R.id.bright, R.mipmap.brightness_10_on_mode_custom, R.mipmap.brightness_auto_on_mode_custom);
        assertFlips(R.id.lock, R.mipmap.lock_15sec_black_mode_off_custom, R.mipmap.lock_15sec_black_mode_custom);
        tap(R.id.cancel, 1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okSavesTheCountersAsARowAndToastsTheFirstRowsBluetooth() {
        // The counts per toggle are 1, 3, 2, 4, 5 in the column order wifi, bluetooth, brightness,
        // sync, lock, and the first row read back below must match them.
        tap(R.id.wifi, 1);
        tap(R.id.bluetooth, 3);
        tap(R.id.bright, 2);
        tap(R.id.sync, 4);
        tap(R.id.lock, 5);
        tap(R.id.ok, 1);
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        // One more bluetooth tap brings that counter to 4 and a second save adds a row, yet the
        // toast still reads 3 because it comes from the first row, not the one just saved.
        tap(R.id.bluetooth, 1);
        tap(R.id.ok, 1);
        assertEquals("3", ShadowToast.getTextOfLatestToast());

        // Mode 0 is Context.MODE_PRIVATE; the name must match the database the activity writes to.
        SQLiteDatabase db = activity.openOrCreateDatabase("mode", 0, null);
        Cursor rows = db.rawQuery("SELECT wifi, bluetooth, brightness, sync, lock FROM MODE", null);
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        String row = "";
        // Joins the five columns of the first row, each followed by a space, so the expected
        // string ends with a trailing space.
        for (int i = 0; i < 5; i++) row += rows.getString(i) + " ";
        assertEquals("1 3 2 4 5 ", row);
        rows.close();
        db.close();
    }
}
