/*
 * Drives MainActivity's TabLayout and ViewPager. Selecting a tab must bring up its fragment and
 * swap the tab icons between their selected and unselected pictures. A "tab4" extra must open the
 * last page, and the options menu must open an about dialog and the battery tips screen. Each step
 * idles the main looper so that pending fragment transactions and posted work run before the
 * checks.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment page(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // The tag follows the "android:switcher:<pager id>:<position>" pattern used by the support
        // FragmentPagerAdapter, so this finds the fragment of the page now shown.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
    }

    private static int iconId(TabLayout tabs, int position) {
        // Reads which resource the tab's icon drawable was created from.
        return shadowOf(tabs.getTabAt(position).getIcon()).getCreatedFromResId();
    }

    @Test
    public void selectingATabShowsItsPageAndSelectedIcon() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertTrue(page(activity) instanceof Fragment1);

        tabs.getTabAt(1).select();
        idle(500);
        assertTrue(page(activity) instanceof Fragment2);
        // Selecting tab 1 gives it the "on" icon and gives tab 0 its unselected picture; below,
        // tab 2 takes its "on" icon and tab 1 changes to "off".
        assertEquals(R.mipmap.app_monitor_on, iconId(tabs, 1));
        assertEquals(R.mipmap.charging_unselected, iconId(tabs, 0));

        tabs.getTabAt(2).select();
        idle(500);
        assertTrue(page(activity) instanceof Fragment4);
        assertEquals(R.mipmap.optimizer_on, iconId(tabs, 2));
        assertEquals(R.mipmap.app_monitor_off, iconId(tabs, 1));
    }

    @Test
    public void tab4ExtraOpensTheLastPage() {
        // An int extra "tab4" of 1 must make the activity start on position 2, the third page.
        Intent intent = new Intent().putExtra("tab4", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(500);
        assertTrue(page(activity) instanceof Fragment4);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void menuOpensAboutDialogAndBatteryTips() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        idle(100);
        // The dialog is expected to be an AppCompat AlertDialog, so its title and buttons are read
        // through AppCompat's ids.
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Fast Battery Charger And Optimizer.",
                ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Ok", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The dialog body holds exactly one custom child view.
        assertEquals(1, ((ViewGroup) about.findViewById(R.id.custom)).getChildCount());

        shadowOf(activity).clickMenuItem(R.id.batterysugessions);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The tips menu item must launch TipGestureIntent.
        assertEquals(TipGestureIntent.class.getName(), started.getComponent().getClassName());
    }
}
