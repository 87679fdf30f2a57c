/*
 * Shows a two-page pager with a dot indicator, two arc gauges for RAM and running apps, and a
 * toggle that runs a timed sequence. A battery receiver fills the gauges with random numbers,
 * stores the charging flag in the "time" preferences under "2ndbar" and stores the level under
 * hour-of-day keys. Turning the toggle on reads that flag; if charging, startprocess pauses the
 * receiver, counts the labels down, tries to switch off Wi‑Fi and Bluetooth, shows lower random
 * numbers after 3 s and re-registers the receiver 8 s later. Every delayed step runs through
 * m_handler, which onDestroyView empties.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.Calendar;
import java.util.Random;

import me.relex.circleindicator.CircleIndicator;

@SuppressWarnings("deprecation")
public class Fragment1 extends Fragment{

    /*
    * Global Declaration are over here but i think it isnt necessary to comment them,
    * beacause name is pretty enough to understand*/

    View view;
    /**
     * Queue for the countdown ticks, the interstitial task and the two post-process tasks;
     * onDestroyView removes everything still pending on it.
     */
    Handler m_handler = new Handler();
    String number1,number2;
    boolean isCharging;
    float minutes;
    long hour;

    /**
     * Countdown value shown in both labels during startprocess; it is reset to 100 at each start,
     * so a second run counts down again.
     */
    int timeleft = 100,count=0;
    BluetoothAdapter mBluetoothAdapter;
    long baterryremaining = 0;

    //Sharedpreference declaration
    SharedPreferences preferences,TimingPercentageKeeper;
    SharedPreferences.Editor editor;
    /**
     * The self-reposting countdown tick; the 3 s task in startprocess stops it by removing it from
     * m_handler.
     */
    Runnable m_handlerTask;

    //Members of sharedpreferences checking battery
    public static final int BATTERY_PROPERTY_CHARGE_COUNTE = 0;
    /**
     * Last random values shown in the RAM and apps labels; each writer overwrites both.
     */
    int apps,ram,check = 0;

    //UI declaration of Fragment 1
    ToggleButton start,imageview,tooglebutton;
    Toolbar toolbar;
    ImageView wifi,bluetoth,clearbrowsing,cpucooler,phonebooster,colorselector,duplicatecontacts,uninstallapps,imagedeletor,internet,clearcache
            ,location,brightness,animm;
    TextView textview,schargingstatus,screentime,technologyset,voltageset,temperatureset,ramusage,appsrunning,wifistrength,brightnesstext,
            settime,locationtext,internet3g;
    AnimationDrawable anim;
    /**
     * Latest battery level from the receiver, taken as is without EXTRA_SCALE.
     */
    int levelstore,timeout;
    float test = 4;
    Thread thread;
    /**
     * checktoogle becomes 1 whenever the toggle goes off, including when the code itself unchecks
     * it.
     */
    int checktoogle = 0,checkconnection = 0,levelchangechecker = 0,looper = 0;
    long time,calculatedtime = 0,reaminingbatterytiming = 0;
    NetworkInfo networkInfo;
    /**
     * True only for STATUS_CHARGING, so a full battery on the charger counts as not charging; it
     * is also the default when the toggle reads "2ndbar".
     */
    boolean charging = false;
    int screentimeout = 0;

    //Reference to set Up Ad on Interstitialad
    private PublisherInterstitialAd interstitialAd;
    private AdView adview;
    /**
     * Assigned only in the battery receiver, so they stay null until the first broadcast arrives.
     */
    DecoView appsGauge,ramGauge;
    /**
     * Indices returned by addSeries for the first and second foreground series in the latest
     * createTracks call; the receiver animates the first, the 3 s task the second.
     */
    private int mSeries1Index,mSeries1Index2;
    /**
     * "LEVEL" preferences; the receiver reads the float "time" from them as milliseconds.
     */
    SharedPreferences timecalculatorpreference;
    int checkdelay = 0;
    int levelsaver;
    /**
     * Receives the previous isCharging value before the receiver updates it, so the two hold
     * previous and current state.
     */
    boolean ischarging = false;

    /*
    * Function used to create ads in Fragmet 1 see the below onCreateVIew for detail*/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds it to the container.
        view = inflater.inflate(R.layout.frag1,container,false);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        CircleIndicator defaultIndicator = (CircleIndicator) view.findViewById(R.id.indicator);
        // Built with the child fragment manager, so the pager pages are nested fragments owned by
        // this one.
        PagerAdapter customPagerAdapter = new PagerAdapter(getChildFragmentManager(), 2);
        viewPager.setAdapter(customPagerAdapter);
        defaultIndicator.setViewPager(viewPager);
        Path path = new Path();


        // The interstitial is created 30 s after the view and shown as soon as it loads while the
        // page is resumed. onPause detaches its listener; onDestroyView drops the pending task.
        try {
            m_handler.postDelayed(new Runnable()
            {
                public void run()
                {
                    interstitialAd =new PublisherInterstitialAd(getActivity());
                    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    try {
                        interstitialAd.loadAd(new PublisherAdRequest.Builder()
                                .build());
                    }
                    catch (Exception ex){

                    }

                    interstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            // Shown only while the page is resumed; a load that arrives while
                            // paused leaves the ad loaded but unshown.
                            if (interstitialAd.isLoaded() && isResumed()) {
                                try{
                                    interstitialAd.show();
                                    interstitialAd=null;
                                }catch(Exception ex){

                                }
                            }
                        }
                        public void onAdClosed() {
                            interstitialAd=null;
                        }

                    });
                }
            }, 30000);
        } catch (Exception ex) {
        }

        tooglebutton = (ToggleButton) view.findViewById(R.id.togglebutton);
        tooglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    // Reads the flag the receiver commits on every broadcast; before any broadcast
                    // the current charging field is the default.
                    boolean check =getActivity().getSharedPreferences("time", Context.MODE_PRIVATE).getBoolean("2ndbar",charging);

                    //Check the getactivity getsharedpreferences getboolean and according to it add alert dialog

                    if(check == true){

                        try{

                            // If startprocess throws, for example when the receiver is not
                            // registered or the gauges are still unset, the toggle is put back
                            // off.
                            startprocess();


                        }
                        catch (Exception ex){
                            tooglebutton.setChecked(false);
                        }
                    }
                    else{

                        try{
                            // Unchecking here fires this listener again with false, which sets
                            // checktoogle to 1 before the dialog appears.
                            tooglebutton.setChecked(false);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Connect Charging");
                            // Not cancelable, so only OK closes it; the empty handler relies on
                            // the dialog dismissing itself on a button click.
                            alertDialogBuilder.setIcon(R.drawable.titlecharger).setMessage("Please plugin your charger first").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                }

                            });
                            final AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                        catch (Exception ex){

                        }

                    }

                }
                else{

                    try{
                        checktoogle = 1;
                    }
                    catch(Exception ex){
                    }
                }

            }
        });

        tooglebutton = (ToggleButton) view.findViewById(R.id.togglebutton);
        return view;
    }

    private void animator(){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched here once the activity is attached; the receiver fetches it again on every
        // broadcast.
        timecalculatorpreference = getActivity().getSharedPreferences("LEVEL",Context.MODE_PRIVATE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the view exists: battery changed is sticky, so the receiver runs soon
        // after this with the current state (at once on some hosts), fills the gauges and stores
        // the charging flag the toggle reads.
        getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /*  Starts the "cleaning": animates the counters, turns off wifi and bluetooth,
        shortens the screen timeout and shows new lower values afterwards */

    public void startprocess(){


        // Stops broadcasts from redrawing the gauges mid-sequence; it is registered again 11 s
        // later (3 s plus 8 s). Unregistering a receiver that is not registered throws, which the
        // toggle catches.
        getActivity().unregisterReceiver(mBatInfoReceiver);
        m_handlerTask = new Runnable()
        {

            @Override
            public void run()
            {

                // Counts from 100 down to 30 in 71 ticks of 30 ms, about 2.1 s.
                if(timeleft>=30){
                    Log.i("timeleft",""+timeleft);

                    ramusage.setText(""+timeleft);
                    appsrunning.setText(""+timeleft);
                    timeleft--;
                }
                else{
                    // Once below 30, each tick shows apps 6–9 and RAM 40–50 and posts itself
                    // again, so random numbers flicker from about 2.1 s until the 3 s task removes
                    // the tick.
                    m_handler.removeCallbacks(m_handlerTask);
                    Random r = new Random();
                    apps =6 +r.nextInt(4);
                    ram = 40 +r.nextInt(11);
                    ramusage.setText(""+ram);
                    appsrunning.setText(""+apps);

                }

                m_handler.postDelayed(m_handlerTask, 30);
            }



        };

        timeleft = 100;
        // The first tick runs at once on this thread; later ticks come from m_handler.
        m_handlerTask.run();

        // appsGauge and ramGauge are assigned only in the battery receiver, so a broadcast must
        // have arrived before this runs. Both gauges share the same series index because both are
        // built by createTracks the same way.
        appsGauge.addEvent(new DecoEvent.Builder(0).setIndex(mSeries1Index).setDelay(1000).build());
        ramGauge.addEvent(new DecoEvent.Builder(0).setIndex(mSeries1Index).setDelay(1000).build());

        /*
        *Disable wifi*/
        try {
            ((WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        } catch (Exception ex) {
        }
        /*
        * Disable Bluetooth*/
        try {
            // Null on a device without Bluetooth, which the check below covers.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception ex) {
        }

        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {

            // Android 12 refuses it without the nearby-devices permission granted at run time.
            try {
                mBluetoothAdapter.disable();
            } catch (Exception ex) {
            }

        } else {

        }


        /*
        * Set the screen timeout to 20 seconds*/
        try {
            // Writing this system setting needs the write-settings grant; without it a
            // SecurityException is thrown and swallowed.
            Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 20000);
        } catch (Exception ex) {
        }


        Random r = new Random();

        apps =100;
        ram = 100;





        // Runs 3 s after the start: stops the countdown, rebuilds both arcs and shows the final
        // lower numbers.
        m_handler.postDelayed(new Runnable() {
            public void run() {


                try {

                    m_handler.removeCallbacks(m_handlerTask);
                    // Rebuilding removes the series animated by the receiver and uses a linear
                    // instead of a bounce interpolator.
                    createTracks(R.id.dynamicArcView5,new LinearInterpolator(),Color.parseColor("#FFFFFF"));
                    createTracks(R.id.dynamicArcView2, new LinearInterpolator(), Color.parseColor("#FFFFFF"));
                    Random r = new Random();


                    apps =6 +r.nextInt(4);
                    ram = 40 +r.nextInt(11);
                    ramusage.setText(""+ram);
                    appsrunning.setText(""+apps);
                    DecoView gaugeView2 = (DecoView) getActivity().findViewById(R.id.dynamicArcView2);
                    // Moves the second foreground series; for example apps = 8 takes it to 8 on
                    // the 0–100 range after a 1 s delay.
                    gaugeView2.addEvent(new DecoEvent.Builder(apps).setIndex(mSeries1Index2).setDelay(1000).build());
                    gaugeView2 = (DecoView) getActivity().findViewById(R.id.dynamicArcView5);
                    gaugeView2.addEvent(new DecoEvent.Builder(ram).setIndex(mSeries1Index2).setDelay(1000).build());

                } catch (Exception ex) {
                }

                // Re-registers 8 s after the final numbers; the sticky broadcast then redraws the
                // gauges with the receiver's higher range (apps 10–16, RAM 60–70).
                m_handler.postDelayed(new Runnable() {
                    public void run() {
                        getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

                    }
                }, 8000);
            }
        }, 3000);

    }

    /*
    * Create track means Updating the process of Circles*/

    private void createTracks(int viewid,Interpolator interpolator,int color) {


        // Null before the view exists or after it is destroyed; nothing is drawn then and the
        // series indices keep their earlier values.
        View v = getView();
        if (v != null) {
            DecoView arcView = (DecoView) v.findViewById(viewid);

            if (arcView != null) {
                //Reset state
                arcView.deleteAll();
                arcView.configureAngles(270, 360);

                // Background track whose start value equals its maximum, so it is drawn as a full
                // ring behind the foreground series.
                final SeriesItem seriesItem = new SeriesItem.Builder(Color.parseColor("#0288d1"))

                        .setRange(0, 100, 100)
                        .setLineWidth(12f)
                        .build();
                arcView.addSeries(seriesItem);

                //Foreground series that spins clockwise
                final SeriesItem seriesItem1 = new SeriesItem.Builder(color)
                        .setRange(0, 100, 0)
                        .setInterpolator(interpolator)
                        .setLineWidth(12f)
                        .setSpinDuration(5000)
                        .setSpinClockwise(true)
                        .setCapRounded(true)

                        .build();
                mSeries1Index = arcView.addSeries(seriesItem1);


                // Same range and color as the first but a faster spin; only startprocess's 3 s
                // task animates this one.
                final SeriesItem seriesItem2 = new SeriesItem.Builder(color)
                        .setRange(0, 100, 0)
                        .setInterpolator(interpolator)
                        .setLineWidth(12f)
                        .setSpinDuration(3500)
                        .setSpinClockwise(true)
                        .setCapRounded(true)
                        .setShowPointWhenEmpty(false)
                        .build();
                mSeries1Index2 = arcView.addSeries(seriesItem2);

            }
        }

    }

    public void end(){

    }

    /*
    Receiver for battery changes; refreshes the gauges and stores the battery level
    */
    BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int scale = -1;
            int level = -1;
            int voltage = -1;
            int temp = -1;
            Random ran = new Random();


            // Defaults to 0 when the extra is missing; the value is used as a percentage.
            level = intent.getIntExtra("level", 0);
            levelstore = level;
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
            switch (getView().getId()) {

                case R.layout.change_layout:
                    break;

                default:
                    // Unplugging while the toggle is on switches it off, which also sets
                    // checktoogle through the listener.
                    if(tooglebutton.isChecked()){
                        if(charging==false){
                            tooglebutton.setChecked(false);
                        }
                    }
                    break;

            }
            // Committed synchronously so the toggle's next read sees this broadcast's state.
            context.getSharedPreferences("time", Context.MODE_PRIVATE).edit().putBoolean("2ndbar",charging).commit();
            // Looked up in the activity on every broadcast; startprocess writes to whatever these
            // last found.
            ramusage = (TextView) getActivity().findViewById(R.id.ramusage);
            appsrunning = (TextView) getActivity().findViewById(R.id.runningapps);

            // Rebuilt on every broadcast, so each battery change restarts both arcs from 0 with a
            // bounce.
            createTracks(R.id.dynamicArcView5, new BounceInterpolator(), Color.parseColor("#FFFFFF"));
            createTracks(R.id.dynamicArcView2, new BounceInterpolator(), Color.parseColor("#FFFFFF"));
            Random r = new Random();


            // apps falls in 10–16 and ram in 60–70, the "before" range that startprocess lowers.
            apps =10 +r.nextInt(7);
            ram = 60 +r.nextInt(11);
            ramusage.setText(""+ram);
            appsrunning.setText(""+apps);
            appsGauge = (DecoView) getActivity().findViewById(R.id.dynamicArcView2);
            appsGauge.addEvent(new DecoEvent.Builder(apps).setIndex(mSeries1Index).setDelay(1000).build());

            ramGauge = (DecoView) getActivity().findViewById(R.id.dynamicArcView5);
            ramGauge.addEvent(new DecoEvent.Builder(ram).setIndex(mSeries1Index).setDelay(1000).build());


            Random rr = new Random();
            timecalculatorpreference = getActivity().getSharedPreferences("LEVEL",Context.MODE_PRIVATE);


            // Written on every broadcast whatever the hour; the 19–23 bucket below writes the same
            // key again.
            context.getSharedPreferences("time", Context.MODE_PRIVATE).edit().putInt("4thbar",level).commit();

            ischarging = isCharging;

            if(BatteryManager.BATTERY_STATUS_CHARGING== intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1))
            {

                if(level < 90){

                    // Splits the stored milliseconds into whole hours and a fraction; the float is
                    // cast to long before the integer division. For example 5,400,000 gives hour 1
                    // and minutes 0.5.
                    hour = (long)(timecalculatorpreference.getFloat("time", 0 ))/(3600000);
                    minutes = timecalculatorpreference.getFloat("time",0)/3600000f - hour;

                    int h = (int)minutes*10;
                    if(h>60){


                    }
                    else{


                    }



                }
                else{

                    hour = (long)(timecalculatorpreference.getFloat("time", 0 ))/(3600000);
                    minutes = timecalculatorpreference.getFloat("time",0)/3600000f - hour;

                    int h = (int)minutes*10;

                }

            }
            else{
                // Same split as in the charging branch, used while not charging.
                hour = (long)(timecalculatorpreference.getFloat("time", 0 ))/(3600000);
                minutes = timecalculatorpreference.getFloat("time",0)/3600000f - hour;

                int h = (int)minutes*10;

                if(h>60){


                }
                else{


                }


            }
            Log.e("Check time in hours","" + timecalculatorpreference.getFloat("time",0)/3600000f);
            levelsaver = level;
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int status2 = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            // hourOfDay is 0–23, so the buckets are 0–6, 7–12, 13–18 and 19–23; only the 7–12
            // bucket stores nothing and just logs.
            int hourOfDay= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            if(hourOfDay>=0 && hourOfDay<=6){
                context.getSharedPreferences("time", Context.MODE_PRIVATE).edit().putInt("istbar",level).commit();
            }
            else if(hourOfDay>6 && hourOfDay<=12){
                Log.e("Time is this",""+hourOfDay);
            }
            else if(hourOfDay>12 && hourOfDay<=18){
                context.getSharedPreferences("time", Context.MODE_PRIVATE).edit().putInt("3rdbar",level).commit();
            }
            else if(hourOfDay>18 && hourOfDay<=23){
                context.getSharedPreferences("time", Context.MODE_PRIVATE).edit().putInt("4thbar",level).commit();
            }

            ischarging = isCharging;
            // Updated after ischarging took the old value, so a plug-in is seen as ischarging
            // false and isCharging true on the same broadcast.
            isCharging = status2 == BatteryManager.BATTERY_STATUS_CHARGING;

            if (isCharging) {

            } else {

            }
        }
    };

    /**
     * Registering first makes sure the receiver is registered, so the unregister below does not
     * throw when startprocess had removed it. A non-null result is the sticky battery intent.
     * This goes with the view: the receiver and the delayed tasks write into it.
     */
    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable, so the interstitial task, countdown and
        // re-register cannot run after the view is gone.
        m_handler.removeCallbacksAndMessages(null);
        super.onDestroyView();

        //Checking the registerreceiver not null then unregister

        if(getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))!=null){

            try{
                getActivity().unregisterReceiver(mBatInfoReceiver);

            }
            catch(Exception ex){

            }
        }

    }

    @Override
    public void onPause() {

        try

        {
            // Before the 30 s task runs, or after the ad has been shown or closed, the field is
            // null and the resulting exception is caught.
            interstitialAd.setAdListener(null);

        } catch (Exception ex) {

        }

        super.onPause();

    }

}
