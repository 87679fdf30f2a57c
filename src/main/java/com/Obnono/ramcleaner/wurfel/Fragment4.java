/*
 * Runs a one-tap optimisation animation on an arc chart and changes device settings as it
 * advances. onCreateView inflates the layout. It loads a banner ad when a network is connected and
 * otherwise removes the ad view, then draws a full background ring. A tap on the image adds a
 * second series that animates from 0 to 100. That series' progress listener swaps icons and, in
 * set bands, tries to turn off Bluetooth, set automatic brightness, turn off Wi-Fi and shorten the
 * screen timeout. When the animation ends a smiley shows, and two seconds later the start image
 * returns and becomes tappable again.
 */
package com.Obnono.ramcleaner.wurfel;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class Fragment4 extends Fragment
{
    /**
     * Root view inflated in onCreateView; the click listener and its callbacks reach widgets found
     * in it.
     */
    View view;
    ImageView image;
    SeriesItem seriesItem;
    TextView appClosingText;
    /**
     * Set to 1 when a network was connected at view creation; it stays 0 otherwise.
     */
    int checkconnection=0;
    private PublisherInterstitialAd interstitialAd;
    private AdView adview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


        //Checking if internet is on or off

        ConnectivityManager connMgr = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        view = inflater.inflate(R.layout.frag4, container, false);

        image = (ImageView) view.findViewById(R.id.imagepicture);
        DecoView arcView = (DecoView)view.findViewById(R.id.dynamicArcView);
        appClosingText = (TextView) view.findViewById(R.id.textPercentage);

        // The ad is requested only when an active connection exists at this moment.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
        {

            checkconnection=1;

            this.adview = (AdView)view.findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adview.loadAd(adRequest);

            adview.setAdListener(new AdListener()
            {

                @Override
                public void onAdOpened() {

                }

            });
        }
        else
        {
            // With no network the ad view is removed from its parent, so it takes up no space in
            // the layout.
            View breakAdView = view.findViewById(R.id.adView);
            ViewGroup adViewParent = (ViewGroup) breakAdView.getParent();
            adViewParent.removeView(breakAdView);
        }

        // Background track with range 0 to 100 that starts at 100, so a full ring is drawn behind
        // the animated series.
        arcView.addSeries(new SeriesItem.Builder(Color.parseColor("#0BB902"))
                .setRange(0, 100, 100)
                .setInitialVisibility(true)
                .setLineWidth(10f)
                .build());

        try
        {
            image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {


                    // Stays unclickable until the delayed runnable at the end re-enables it, so a
                    // second tap cannot start overlapping animations.
                    image.setClickable(false);

                    image.setImageResource(0);

                    // A fresh series starting at 0 is built on every tap and added on top of the
                    // series already on the arc view.
                    final SeriesItem seriesItem = new SeriesItem.Builder(Color.parseColor("#0BB902"))
                            .setRange(0, 100, 0)
                            .setLineWidth(15f)
                            .build();

                    // Called as the arc advances. A band below can match on more than one update,
                    // so its actions may run several times.
                    seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
                        @Override
                        public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {

                            // Bands by position: above 0 up to 25 shows the Wi-Fi icon, up to 45
                            // Bluetooth, up to 65 timeout, above 75 up to 99 brightness, and
                            // exactly 100 runs the final step. Between 65 and 75 no branch
                            // matches, so the timeout icon stays.
                            if (currentPosition > 0 && currentPosition <= 25) {
                                seriesItem.setColor(Color.parseColor("#6e5cf2"));
                                image.setImageResource(R.drawable.wifi);


                            } else if (currentPosition > 25 && currentPosition <= 45) {
                                seriesItem.setColor(Color.parseColor("#6e5cf2"));
                                image.setImageResource(R.drawable.bluetooth);

                                // getDefaultAdapter returns null on devices without Bluetooth, and
                                // the check below skips the disable in that case.
                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                if(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled())
                                {
                                    // Android 12 refuses it without the nearby-devices permission granted at run time.
                                    try {
                                        mBluetoothAdapter.disable();
                                    }catch (Exception w){

                                    }
                                }

                            } else if (currentPosition > 45 && currentPosition <= 65)
                            {
                                seriesItem.setColor(Color.parseColor("#22b573"));
                                image.setImageResource(R.drawable.timeout);

                            }

                            else if (currentPosition > 75 && currentPosition <= 99)
                            {
                                seriesItem.setColor(Color.parseColor("#22b573"));
                                image.setImageResource(R.drawable.brightness);
                                try {
                                    // Writing system settings needs the write-settings permission.
                                    // Without it this call throws, the catch ignores it, and the
                                    // brightness mode stays as it was.
                                    Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                                }catch (Exception w){

                                }
                            }
                            else if (currentPosition==100) {
                                try {
                                    // Final step, reached only when the position equals 100.
                                    WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                                    wifiManager.setWifiEnabled(false);
                                }
                                catch (Exception e)
                                {

                                }
                                try {
                                    seriesItem.setColor(Color.parseColor("#0BB902"));
                                    // The timeout is in milliseconds: 15 * 1000 = 15000, which is
                                    // 15 seconds.
                                    Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15 * 1000);
                                }
                                catch (Exception c) {
                                }

                                // Clears the percentage text once the final step has run.
                                appClosingText.setText("");
                            }
                        }

                        @Override
                        public void onSeriesItemDisplayProgress(float percentComplete) {

                        }
                    });

                    // The index returned here ties the animation event below to this series.
                    int series1Index = arcView.addSeries(seriesItem);
                    // Show event that waits 100 ms, then fades the series in over 200 ms.
                    arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                            .setDelay(100)
                            .setDuration(200)
                            .build());
                    // Moves the series to 100 after a 450 ms delay. That movement drives the
                    // progress listener bands above.
                    arcView.addEvent(new DecoEvent.Builder(100)
                            .setDisplayText("Closing Wifi")
                            .setColor(Color.parseColor("#22b573"))
                            .setIndex(series1Index)
                            .setDelay(450)
                            .setListener(new DecoEvent.ExecuteEventListener()
                            {

                                @Override
                                public void onEventStart(DecoEvent decoEvent) {
                                }

                                @Override
                                public void onEventEnd(DecoEvent decoEvent)
                                {
                                    // The handler is bound to the looper of the thread running
                                    // onEventEnd, and the runnable is posted there.
                                    final Handler handler  = new Handler();
                                    final Runnable r  = new Runnable()
                                    {
                                        public void run()
                                        {
                                            try
                                            {
                                                image.setImageResource(R.drawable.opt_circle);
                                                image.setClickable(true);
                                            }catch (Exception h)
                                            {

                                            }
                                        }
                                    };
                                    // The smiley below appears at once. After 2000 ms the runnable
                                    // restores the start image and makes it tappable again.
                                    handler.postDelayed(r, 2000);
                                    image.setImageResource(R.drawable.smiley);
                                }
                            })
                            .build());
                }
            });
        }catch (Exception j)
        {

        }
        return view;
    }
}
