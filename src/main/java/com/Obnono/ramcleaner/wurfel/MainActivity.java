/*
 * Builds the main screen and wires app-wide crash handling. onCreate initialises an ad SDK and
 * installs a process-wide uncaught-exception handler that forwards to the one it replaced. It then
 * builds a three-tab TabLayout kept in step with a ViewPager backed by mypage, swapping each tab's
 * icon between selected and unselected artwork. onDestroy reinstates the saved handler, and the
 * options menu either shows an about dialog or opens TipGestureIntent.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.logs.Logger;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "Chartboost";
    int pass = 8;
    /**
     * Holds the Bundle passed to onCreate, which is null on a fresh launch and non-null when the
     * activity is being recreated.
     */
    Bundle savedState;
    /**
     * Must be captured before the new handler is installed. The crash handler delegates to it, and
     * onDestroy puts it back.
     */
    Thread.UncaughtExceptionHandler defaultUEH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.c(MainActivity.this);
        savedState = savedInstanceState;


        // Any exception from the SDK init is swallowed, so a failing ad SDK does not stop the
        // layout from being built.
        try {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

        } catch (Exception e) {
        }


        // Must run before every findViewById below; without the layout those lookups return null.
        setContentView(R.layout.activity_main);

        // Restart the app shortly after an uncaught crash; the default handler still reports the
        // crash (on Android it ends the process). onDestroy puts the default handler back.
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler _unCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // The request code 192837 and FLAG_ONE_SHOT make this a single-use intent that
                // relaunches MainActivity. It is built from the application context rather than
                // the activity.
                PendingIntent myActivity = PendingIntent.getActivity(MainActivity.this.getApplicationContext(),
                        192837,
                        new Intent(MainActivity.this.getApplicationContext(),
                                MainActivity.class),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(
                        Context.ALARM_SERVICE);
                // A trigger time of 0 on the ELAPSED_REALTIME clock is already in the past, so the
                // alarm fires as soon as the system allows. This clock type does not wake a
                // sleeping device.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                        0, myActivity);
                MainActivity.this.defaultUEH.uncaughtException(thread,
                        ex);
                // Ends the process with status 2 if the delegated handler returns.
                System.exit(2);
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);


        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#FF111618"));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        //Initializing the tablayout
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setBackgroundColor(Color.parseColor("#000000"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#49E8E5"));
        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.charging));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.app_monitor_off));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.optimizer_off));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count is taken from the tab count (3), so pager positions 0 to 2 line up with
        // tab positions.
        final PagerAdapter adapter = new mypage
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps Fragment1's view while another page shows: its battery receiver writes into it.
        viewPager.setOffscreenPageLimit(2);

        // Covers pager-to-tab syncing on swipe; the tab listener below covers the other direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //creating a new listener for tabs

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Each position has its own "on" icon; onTabUnselected restores the matching "off"
                // icon, so every tab shows exactly one of the two.
                if (tab.getPosition() == 0) {
                    tab.setIcon(R.mipmap.charging);
                } else if (tab.getPosition() == 1) {
                    tab.setIcon(R.mipmap.app_monitor_on);
                } else if (tab.getPosition() == 2) {
                    tab.setIcon(R.mipmap.optimizer_on);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tab.setIcon(R.mipmap.charging_unselected);
                } else if (tab.getPosition() == 1) {
                    tab.setIcon(R.mipmap.app_monitor_off);
                } else if (tab.getPosition() == 2) {
                    tab.setIcon(R.mipmap.optimizer_off);
                }
            }


            // Tapping the current tab again changes neither the page nor the icon.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The extra defaults to 8 when absent. Any other value, including 0, makes the pager ask
        // for item 3.
        int tab = getIntent().getIntExtra("tab4", 8);
        if (tab != 8) {
            viewPager.setCurrentItem(3);
        }


    }


    @Override
    protected void onDestroy() {
        // Restored before super so the crash handler no longer refers to this destroyed activity.
        Thread.setDefaultUncaughtExceptionHandler(defaultUEH);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            new AlertDialog.Builder(this)
                    .setTitle("Fast Battery Charger And Optimizer.")
                    .setIcon(R.mipmap.app_monitor_off)
                    .setIcon(R.mipmap.battery_icon)
                    .setMessage("")

                    .setView(R.layout.about)

                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        // Both buttons only close the dialog, since AlertDialog dismisses itself
                        // after a button click.
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }

                    })
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })

                    .show();



        }


        // The settings item is reported as handled here. The suggestions item falls through to
        // super after starting its activity.
        if (id == R.id.action_settings) {
            return true;
        }
        else if (id== R.id.batterysugessions) {


            // Launch failures such as ActivityNotFoundException are swallowed, leaving the user on
            // this screen.
            try {
                Intent p = new Intent(this, TipGestureIntent.class);
                startActivity(p);


            } catch (Exception e) {

            }
        }

        return super.onOptionsItemSelected(item);
    }
}
