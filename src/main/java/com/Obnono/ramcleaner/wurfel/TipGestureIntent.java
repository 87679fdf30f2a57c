/*
 * Shows a series of 26 battery tips on one screen, one at a time, and moves between them with
 * horizontal swipes while also running banner, interstitial and splash ads. onCreate inflates the
 * layout, starts a banner, requests a first interstitial and fills the heading, image and text
 * views with tip 1. onTouchEvent records where a touch starts. When the touch ends, it turns a
 * long enough horizontal move into a one-step change of the shared count field, then rewrites the
 * same three views for the tip that count now selects. Some tips also replace the interstitialAd
 * field with a fresh ad that shows itself as soon as it loads, or request a StartApp splash using
 * the Bundle kept from onCreate.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * All navigation state lives in fields of the activity instance: the start and end points of the
 * latest touch, the count of the tip on screen, and the one interstitial currently pending. Both
 * onCreate and every swipe read and overwrite these same fields, so there is no separate model of
 * the tips; each tip exists only as a case in the two switches of onTouchEvent.
 */
public class TipGestureIntent extends Activity {

    /**
     * Horizontal positions of the last ACTION_DOWN (x1) and ACTION_UP (x2), as returned by
     * MotionEvent.getX. The sign and size of their difference alone decide whether a swipe goes
     * back, forward or nowhere.
     */
    private float x1, x2;
    /**
     * The activity itself, held as a Context for the Toast shown when handling a backward swipe
     * throws.
     */
    Context context =this;
    /**
     * Smallest horizontal travel, in the same units as getX, that counts as a swipe. The
     * comparisons are strict, so a move of exactly 150 changes nothing, while 151 does.
     */
    static final int MIN_DISTANCE = 150;
    /**
     * Vertical positions recorded alongside x1 and x2; they are stored on each touch but never
     * compared.
     */
    float y1, y2;
    /**
     * Arrow images whose visibility marks the ends of the series: back is hidden on tip 1 and
     * shown from tip 2, and next is shown on tip 25 and hidden on tip 26. Tips in between never
     * touch them.
     */
    ImageView back,next;
    /**
     * Banner found in onCreate and then driven by onPause, onResume and onDestroy, all of which
     * call it without a null check.
     */
    private AdView adview;
    /**
     * The single pending interstitial. Each ad block replaces it with a new ad, and that ad's
     * listener sets it back to null after showing the ad or when the ad closes, so null means no
     * interstitial is waiting to appear.
     */
    private PublisherInterstitialAd interstitialAd;
    /**
     * Index of the tip on screen, kept between 0 and 26. Both 0 and 1 show the welcome tip: the
     * activity starts at 0, and a backward swipe from tip 2 reaches 1 and a further one reaches 0.
     */
    int count =0;
    /**
     * The Bundle handed to onCreate, kept so the splash requests in onTouchEvent can pass it to
     * StartAppAd.showSplash. It is null on a fresh start and non-null when the activity is
     * recreated from saved state.
     */
    Bundle savedState ;

    private StartAppAd startAppAd = new StartAppAd(this);


    /**
     * Title and body views that every tip rewrites together, so no tip keeps text from the
     * previous one.
     */
    TextView heading,content;
    /**
     * Picture view for the current tip, set from a drawable resource in every case.
     */
    ImageView icons;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // StartApp is initialised on every creation, before any splash request that onTouchEvent
        // may make later.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // The layout has to be in place before any findViewById call below, since those look up
        // views inside it.
        setContentView(R.layout.battert_sugessions);

        // Stored here because onTouchEvent has no other access to the creation Bundle.
        savedState = savedInstanceState;
        adview = (AdView) findViewById(R.id.adView);
        // A default request with no extra settings; loadAd starts fetching the banner and returns
        // without waiting for it.
        AdRequest request = new AdRequest.Builder().build();
        adview.loadAd(request);
        // The only override is empty, so opening the banner triggers nothing in this activity.
        adview.setAdListener(new AdListener()
        {
            @Override
            public void onAdOpened()
            {
            }
        });

        // Every exception while creating or configuring the first interstitial is swallowed, so
        // the tip screen still appears without it. If the constructor throws, the field stays null
        // and no listener is ever attached.
        try {
            // Created with the activity as its context, so the ad belongs to this screen.
            interstitialAd = new PublisherInterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            // A failing load is swallowed on its own so that the listener below is still attached.
            try {
                // The request only starts here; its outcome arrives later through the listener
                // attached just after, so setting the listener after loadAd still receives
                // onAdLoaded.
                PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                interstitialAd.loadAd(adrequest);

            } catch (Exception ex) {
            }
            // Shows the interstitial the moment it finishes loading, with no user action, and then
            // drops the reference so the same ad cannot be shown a second time from this field.
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Reads the interstitialAd field, not a captured local, so it acts on
                    // whichever ad the field holds when the callback runs, and on none once
                    // another ad's listener has cleared it.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        try {
                            // A failure from show is ignored, and the field is cleared in either
                            // case.
                            interstitialAd.show();
                        } catch (Exception ex) {
                        }
                        interstitialAd = null;
                    }
                }
                // Also clears the field when the user dismisses the ad, so the next ad block
                // starts from null.
                public void onAdClosed() {
                    interstitialAd = null;
                }
            });
        }
        catch (Exception e)
        {

        }

        // The five views are looked up once here and reused by every swipe; the casts rely on the
        // ids being in battert_sugessions.
        heading =(TextView)findViewById(R.id.heading);
        content =(TextView)findViewById(R.id.content);
        icons =(ImageView)findViewById(R.id.SugessionImages);
        back =(ImageView)findViewById(R.id.back);
        next =(ImageView)findViewById(R.id.next);
        // Tip 1 is painted with the same values as case 1 of the backward switch, and back is
        // hidden because there is no tip before it. next is left as the layout defines it.
        back.setVisibility(View.INVISIBLE);
        heading.setText("Welcome To Battery Tips");
        icons.setImageResource(R.drawable.sugession_1);
        content.setText("Battery life will gradually decay with the use, adjusting System Setting,Keeping a good using habbit can help extend battery life");

    }
    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    protected void onPause() {
        adview.pause();
        super.onPause();
    }

    /**
     * Resumes the banner only after the activity has resumed, mirroring onPause in the opposite
     * order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adview.resume();
    }

    /**
     * Releases the banner before the activity is torn down; the interstitial is not touched here.
     */
    @Override
    protected void onDestroy() {
        adview.destroy();
        super.onDestroy();
    }

    /**
     * Receives touches that no child view consumed. A gesture is read as a pair of events:
     * ACTION_DOWN stores the start point, and ACTION_UP compares the end point with it, may move
     * count one tip back or forward, and repaints. Any other action, such as ACTION_MOVE, falls
     * through the switch untouched, so the path of the finger between the two events is never
     * examined and only its end points matter.
     */
    public boolean onTouchEvent(MotionEvent touchevent)
    {
        // getAction is compared as a whole value, so the first finger going down and the last
        // finger going up mark the gesture.
        switch (touchevent.getAction())
        {
            // when user first touches the screen we get x and y coordinate
            case MotionEvent.ACTION_DOWN:
            {
                // Start point of the gesture, overwritten on every new touch, so a swipe always
                // measures from its own ACTION_DOWN.
                x1 = touchevent.getX();
                y1 = touchevent.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            {

                // End point, measured against the start stored by the matching ACTION_DOWN.
                x2 = touchevent.getX();
                y2 = touchevent.getY();
                //if left to right sweep event on screen
                try {
                    // Only one of the two branches can run per gesture, since the finger moves
                    // either right or left. A horizontal move of MIN_DISTANCE or less leaves the
                    // tip unchanged. The vertical coordinates play no part in the decision.
                    if (x2 - x1 > MIN_DISTANCE) {
                        // Backward step: count drops by one but never below 0. For example, from
                        // tip 2 a right swipe makes count 1 and repaints the welcome tip; a second
                        // makes it 0, case 0 paints nothing, and the welcome tip stays; a third
                        // leaves count at 0.
                        if(count >0)
                        {
                            count--;
                        }
                        // Each case rewrites heading, image and text together. Cases that leave
                        // the arrows alone rely on tip 2 and tip 25 having already set them.
                        switch(count)
                        {
                            case 0:

                                break;

                            // Coming back to the welcome tip hides back and requests a fresh
                            // interstitial that shows itself once it has loaded.
                            case 1:
                                back.setVisibility(View.INVISIBLE);
                                heading.setText("Welcome To Battery Tips");
                                icons.setImageResource(R.drawable.sugession_1);
                                content.setText("Battery life will gradually decay with the use, adjusting System Setting,Keeping a good using habbit can help extend battery life");

                                // Only the constructor is guarded here. If it throws, the
                                // following lines act on whatever interstitialAd held before, and
                                // any exception they raise goes to the outer catch, which shows
                                // the Toast.
                                try {
                                    interstitialAd = new PublisherInterstitialAd(this);
                                }
                                catch (Exception e)
                                {

                                }
                                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                                interstitialAd.loadAd(adRequest);
                                // interstitialAd now refers to the new ad, so an older ad that is
                                // still loading can no longer be reached through the field.
                                interstitialAd.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                                            try {
                                                interstitialAd.show();
                                            } catch (Exception ex) {
                                            }
                                            interstitialAd = null;
                                        }
                                    }
                                    public void onAdClosed() {
                                        interstitialAd = null;
                                    }
                                });

                                break;

                            // Tip 2 is the first tip that shows back again after the welcome tip
                            // hid it.
                            case 2:
                                back.setVisibility(View.VISIBLE);
                                heading.setText("Use Power Saving Mode");
                                icons.setImageResource(R.drawable.sugession_2);
                                content.setText("Most Android device manufacturers have added some form of power-saving mode.you can automatically shutdown your phone's features or shut down specific app when your battery dwindles below a predeternmined level");


                                break;

                            // Tips without an ad only swap the three views, so a backward swipe
                            // through them costs nothing beyond repainting.
                            case 3:
                                heading.setText("Automate Your Phone");
                                icons.setImageResource(R.drawable.sugession_3);
                                content.setText("You don't need your phone syncing away through the night, so why not introduce a bedtime routine that automatically silences it and kills your data and wifi connections? with apps like Automatelt and Tasker you can also automatically turn things on and off based on triggers and rules you define.");




                                break;

                            case 4:
                                heading.setText("Uninstall Or Disable Apps");
                                icons.setImageResource(R.drawable.sugession_4);
                                content.setText("Go into Settings > Apps and flick over to the 'All' tab to find a complete list of your apps.Anything there that you don't use is a candidate for the uninstall pile.In there infinate wisdom, carriers and manufactures sometimes block you from uninstalling their apps ,but you usually have the option to disable them from instead and it's worth doing.");



                                break;

                            // Arriving at tip 5 backward requests an interstitial. Here
                            // construction, setup and listener share one try, so any failure is
                            // swallowed inside this case, and the tip text has already been set by
                            // then.
                            case 5:
                                heading.setText("Streamline Your Home Screen");
                                icons.setImageResource(R.drawable.sugession_5);
                                content.setText("The busier your home screen, the more battery life it's going to suck. Get rid of widgets that you don't need, and consider reducing refresh rates.Animation costs power so, ditch the live wallpapers.");
                                try {
                                    interstitialAd = new PublisherInterstitialAd(this);
                                    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                    try {
                                        PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                                        interstitialAd.loadAd(adrequest);

                                    } catch (Exception ex) {
                                    }
                                    // Same show-on-load, clear-after listener as in onCreate,
                                    // attached to the newly created ad.
                                    interstitialAd.setAdListener(new AdListener() {
                                        public void onAdLoaded() {
                                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                                try {
                                                    interstitialAd.show();
                                                } catch (Exception ex) {
                                                }
                                                interstitialAd = null;
                                            }
                                        }
                                        public void onAdClosed() {
                                            interstitialAd = null;
                                        }
                                    });
                                } catch (Exception e) {

                                }



                                break;

                            case 6:
                                heading.setText("Tweak Display Settings");
                                icons.setImageResource(R.drawable.sugession_6);
                                content.setText("Your screen brightness is going to have a big impact on your battery.Don't rely on auto-brightness because it will generally be set higher than your really need.Reduce brightness manually and keep it as low as is comfortable.You can always pull down the notification shade and tweak it quickly via the quick settings when you have to. ");


                                break;


                            case 7:
                                heading.setText("Use a Dark Colored Background");
                                icons.setImageResource(R.drawable.sugession_7);
                                content.setText("If your phone has an AMOLED screen (like most Samsungs), because AMOLED screens only illuminate the colored pixels.Black pixels are unlit, so the more black pixels you have, or the more darker pixels, the less battery you need to light them up.");

                                break;


                            case 8:
                                heading.setText("Make Apps Darker Too");
                                icons.setImageResource(R.drawable.sugession_8);
                                content.setText("Using darker app backgrounds/themes and darker launcher themes will further prolog your battery life (if your device has an AMOLED screen.)");

                                break;


                            case 9:
                                heading.setText("Get Rid Of Auto-Brightness");
                                icons.setImageResource(R.drawable.auto_brightnesss);
                                content.setText("Don't use display auto-brightness .It may sound good, but auto-brightness is usually way brighter than you really need.It's much better to manually set a super low brightness level that is still comfortable, and than just bump it up when necessary.This is one of the main way to improve your battery life as the screen is one of the biggest battery suckers.");



                                break;


                            case 10:
                                heading.setText("Vibrate Away!");
                                // The drawable named sugession_9 is used for tip 10, so drawable
                                // numbers do not match tip numbers from this case on.
                                icons.setImageResource(R.drawable.sugession_9);
                                content.setText("Switch off vibrate unless you really need that added awareness, turn off vibration.It actually takes more power to vibrate your phone than it does to ring it. Turn off haptic feedback too.Sure it feels cool but it doesn't really add anything to your experience, and it's another battery drainer. ");

                                break;


                            case 11:
                                heading.setText("Don't Use a Knockoff");
                                icons.setImageResource(R.drawable.knocoff);
                                content.setText("Only use origional batteries or respected third party manufacturer batteries.Saving a few bucks on a battery that might damage your beloved smartphone is a poor choice indeed, and may also deliver sub-standard battery performance.");

                                break;



                            // Tips 1, 5, 12 and 20 request an interstitial when they are reached
                            // by a backward swipe; the forward switch puts its interstitials on
                            // tips 8, 17 and 23 instead.
                            case 12:
                                heading.setText("Take a Timeout");
                                icons.setImageResource(R.drawable.take_a_timeout);
                                // The \n splits the body into two paragraphs inside the TextView.
                                content.setText("Set your display's screen timeout to as short a time as is practical for you. Just think, if your screen timeout is set to a minute, it'll use four times the amount of power to have it on, than if your timeout is set to 15 seconds.\nStudies report the average smartphone user turns their smartphone on 150 times a day, so anything you can do to limit that frequency (through self-control or other methods listed below ) will help keep your battery running for longer.");
                                // The text above is already written, so a failure in this ad block
                                // leaves the tip fully shown.
                                try {
                                    interstitialAd = new PublisherInterstitialAd(this);
                                    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                    try {
                                        PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                                        interstitialAd.loadAd(adrequest);

                                    } catch (Exception ex) {
                                    }
                                    interstitialAd.setAdListener(new AdListener() {
                                        public void onAdLoaded() {
                                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                                try {
                                                    interstitialAd.show();
                                                } catch (Exception ex) {
                                                }
                                                interstitialAd = null;
                                            }
                                        }
                                        public void onAdClosed() {
                                            interstitialAd = null;
                                        }
                                    });
                                } catch (Exception e) {

                                }


                                break;

                            case  13:
                                heading.setText("Get Your Notifications To Leave You Alone At Night");
                                icons.setImageResource(R.drawable.get_your_notifications_to_leave_you_alone_at_night);
                                content.setText("Set sleeps times or blocking mode to switch off Wi-Fi and mobile mobile data when you don't need them.If your phone is basically off limits at work, set your device to not ring, vibrate or connect to the internet while you're at work. ");


                                break;


                            case 14:
                                heading.setText("Your Phone Doesn't Have To Be Smart All The Time");
                                icons.setImageResource(R.drawable.smart);
                                content.setText("Turn off smart features like air gestures, smart scrolling and the like, especially if you have a Samsung.Unless you really use these features every day, they're just using battery power for a feature you don't use.");
                                break;

                            case 15:
                                heading.setText("Nor Do You Need To Be Connected");
                                icons.setImageResource(R.drawable.nor_do_you_need_to_be_connected);
                                content.setText("Turn off GPS, Bluetooth, NFC, Wi-Fi and mobile data whenever you don't need them.Turning off location data, or setting it to use Wi-Fi or 3G data rather than GPS works perfectly well.Only turn on Bluetooth and NFC as long as you need them (even though these consume very little power), and there's no need to have both Wi-Fi and mobile data turned on at all times.");


                                break;


                            case 16:
                                heading.setText("Try Out Dynamic Notifications");
                                icons.setImageResource(R.drawable.dynamicnotifcation);
                                content.setText("Use lock screen widgets or notifications if your ROM supports them, Or install an app that does it for you like Dynamic Notifications.You'll be able to get basically all your content without having to unlock your phone fully and navigating around.");


                                break;

                            case 17:
                                heading.setText("Don't Get Bogged Down By Widgets");
                                icons.setImageResource(R.drawable.widgets);
                                content.setText("Ditch widgets you don't really need, especially those that are connected to the internet like weather widgets.");


                                break;

                            case 18:
                                heading.setText("Don't Let Your Apps Fall Behind The Times");
                                icons.setImageResource(R.drawable.update_savy);
                                content.setText("Keep your apps updated. There's a reason developers constantly update apps, and many of these reasons are memory and battery optimizations.Keeping your apps updated also means you have the best optimizations avalible.Likewise, delete old apps you no longer use,as these may be running background processes that chew up RAM and battery life.");


                                break;

                            case 19:
                                heading.setText("Use Your Battery Saving Mode, now!");
                                icons.setImageResource(R.drawable.user_your_battery_saving_mode_now);
                                content.setText("If your phone has a battery or power saving mode or other battery management option, make use of it.");


                                break;

                            case 20:
                                heading.setText("Explore The Battery Saving Features On Your Phone");
                                icons.setImageResource(R.drawable.explore_battery_saving_features);
                                content.setText("All ROM'S whether it's stock Android, OEM UI'S like TouchWiz or custom ROM'S like CyanogenMod, have various settings in the menu to help conserve or optimize battery consumption here and there Find these various options for your device and ROM and make them work for you!.");
                                // The last backward interstitial, reached by a right swipe from
                                // tip 21.
                                try {
                                    interstitialAd = new PublisherInterstitialAd(this);
                                    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                    try {
                                        PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                                        interstitialAd.loadAd(adrequest);

                                    } catch (Exception ex) {
                                    }
                                    interstitialAd.setAdListener(new AdListener() {
                                        public void onAdLoaded() {
                                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                                try {
                                                    interstitialAd.show();
                                                } catch (Exception ex) {
                                                }
                                                interstitialAd = null;
                                            }
                                        }
                                        public void onAdClosed() {
                                            interstitialAd = null;
                                        }
                                    });
                                } catch (Exception e) {

                                }


                                break;

                            case 21:
                                heading.setText("Choose When You Sync Your Data");
                                icons.setImageResource(R.drawable.choose_when_you_sync_your_data);
                                content.setText("Turn off auto-syncing for Google accounts. If you don't need every single Google account updated every fifteen minutes, just go into your Settings and Google account and turn off auto-sync for those apps you don't need constantly updated.");


                                break;


                            case 22:
                                heading.setText("Be The Master Of Your App Updates");
                                icons.setImageResource(R.drawable.be_a_master_of_your_app_updates);
                                // Shown each time tip 22 is reached going back. As on tip 26, a
                                // failure is swallowed so the tip's text is still written.
                                try {
                                    StartAppAd.showSplash(this, savedState);
                                } catch (Exception e) {
                                }
                                content.setText("Set apps to update only when you launch them.If you rarely (or very frequently) open an app,it might be better to only have it update when you do so, rather than updating automatically all the times via push notifications or sync intervals.");

                                break;

                            case 23:
                                heading.setText("Be App Update Savvy In The Google Play Store");
                                icons.setImageResource(R.drawable.google_play_store);
                                content.setText("Change your Google Play Store settings to manual update your apps.If you have the Play Store set to auto-update, you might have fifteen apps updating when you least expect it, destroying your battery life (and data plan) without you realizing it.If you use even half of these battery saving tips you'll see a marked improvement in your battery life.");




                                break;


                            case 24:
                                heading.setText("Turn Off Google HotWords");
                                icons.setImageResource(R.drawable.turn_off_google_hotwords);
                                content.setText("Stop your phone from always listening.Google's Ok Google voice searching is a fantastic and often very functional feature.The problem is that it can play havoc with your battery.");

                                break;

                            case 25:
                                // Stepping back from tip 26 to 25 makes next visible again after
                                // case 26 hid it.
                                next.setVisibility(View.VISIBLE);
                                heading.setText("Get Rid Of Animations");
                                icons.setImageResource(R.drawable.get_rid_of_animations);
                                content.setText("Disable animations.This process may differ slightly from device to device but the crux of it should remain the same.Go to your settings and to the About page.Tap on the build number around 7 times.You will be notified that you have become an android developer (don't worry, enabling the Android developer options doesn't have any adverse affects, it just adds another option in your settings menue.)");

                                break;

                            case 26:
                                next.setVisibility(View.INVISIBLE);
                                heading.setText("Make Your Location Services More Battery-Friendly Too!");
                                icons.setImageResource(R.drawable.location_services);
                                content.setText("Turning off location services isn't just a fantastic way to save on your battery, it saves on your data plan too! Go into your settings and you will find location under the personal heading - tap on it.At the top of the next page if you see Mode in this menu you will be able to set the options for how your smartphone determines your location.Select battery saving on the following page.");
                                try
                                {
                                    StartAppAd.showSplash(this, savedState);
                                }
                                catch (Exception e)
                                {

                                }

                                break;
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any exception thrown while handling a backward swipe lands here. count has
                    // already been decremented by then, so the screen may show only part of the
                    // new tip while count points at it. The user sees a long Toast instead of a
                    // crash.
                    Toast.makeText(context, "Left to Right", Toast.LENGTH_LONG).show();
                }
                // Forward swipe, checked after and independently of the backward one; both cannot
                // hold for the same gesture, because they need x2 - x1 of opposite signs. Unlike
                // the backward branch, this one has no surrounding try. Example: a touch down at x
                // 400 and up at x 200 gives 200, more than 150, so the tip advances.
                if (x1 - x2 > MIN_DISTANCE)
                {
                    // Forward step: from 0 it jumps to 2, because at 0 the welcome tip is already
                    // on screen; from 1 to 25 it adds one, and at 26 it stays. Example: starting
                    // at 0 a left swipe gives 2, from 25 it gives 26, and from 26 count stays 26
                    // and case 26 runs again.
                    if (count ==0)
                    {
                        count=2;
                    }
                    else if (count<26)
                    {
                        count++;
                    }
                    // After the step above, count is always between 2 and 26.
                    switch(count)
                    {
                        case 0:

                            break;

                        case 1:
                            back.setVisibility(View.INVISIBLE);
                            heading.setText("Welcome To Battery Tips");
                            icons.setImageResource(R.drawable.sugession_1);
                            content.setText("Battery life will gradually decay with the use, adjusting System Setting,Keeping a good using habbit can help extend battery life");

                            interstitialAd = new PublisherInterstitialAd(this);
                            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                            try {
                                PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                                interstitialAd.loadAd(adRequest);
                                interstitialAd.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                                            try {
                                                interstitialAd.show();
                                            } catch (Exception ex) {
                                            }
                                            interstitialAd = null;
                                        }
                                    }
                                    public void onAdClosed() {
                                        interstitialAd = null;
                                    }
                                });

                            }
                            catch (Exception e)
                            {

                            }


                            break;

                        // The first forward swipe lands here and reveals back.
                        case 2:
                            back.setVisibility(View.VISIBLE);
                            heading.setText("Use Power Saving Mode");
                            icons.setImageResource(R.drawable.sugession_2);
                            content.setText("Most Android device manufacturers have added some form of power-saving mode.you can automatically shutdown your phone's features or shut down specific app when your battery dwindles below a predeternmined level");

                            break;

                        // From here to tip 7 a forward swipe only swaps the three views.
                        case 3:
                            heading.setText("Automate Your Phone");
                            icons.setImageResource(R.drawable.sugession_3);
                            content.setText("You don't need your phone syncing away through the night, so why not introduce a bedtime routine that automatically silences it and kills your data and wifi connections? with apps like Automatelt and Tasker you can also automatically turn things on and off based on triggers and rules you define.");


                            break;

                        case 4:
                            heading.setText("Uninstall Or Disable Apps");
                            icons.setImageResource(R.drawable.sugession_4);
                            content.setText("Go into Settings > Apps and flick over to the 'All' tab to find a complete list of your apps.Anything there that you don't use is a candidate for the uninstall pile.In there infinate wisdom, carriers and manufactures sometimes block you from uninstalling their apps ,but you usually have the option to disable them from instead and it's worth doing.");


                            break;

                        case 5:
                            heading.setText("Streamline Your Home Screen");
                            icons.setImageResource(R.drawable.sugession_5);
                            content.setText("The busier your home screen, the more battery life it's going to suck. Get rid of widgets that you don't need, and consider reducing refresh rates.Animation costs power so, ditch the live wallpapers.");


                            break;

                        case 6:
                            heading.setText("Tweak Display Settings");
                            icons.setImageResource(R.drawable.sugession_6);
                            content.setText("Your screen brightness is going to have a big impact on your battery.Don't rely on auto-brightness because it will generally be set higher than your really need.Reduce brightness manually and keep it as low as is comfortable.You can always pull down the notification shade and tweak it quickly via the quick settings when you have to. ");

                            break;


                        case 7:
                            heading.setText("Use a Dark Colored Background");
                            icons.setImageResource(R.drawable.sugession_7);
                            content.setText("If your phone has an AMOLED screen (like most Samsungs), because AMOLED screens only illuminate the colored pixels.Black pixels are unlit, so the more black pixels you have, or the more darker pixels, the less battery you need to light them up.");

                            break;


                        case 8:
                            heading.setText("Make Apps Darker Too");
                            icons.setImageResource(R.drawable.sugession_8);
                            content.setText("Using darker app backgrounds/themes and darker launcher themes will further prolog your battery life (if your device has an AMOLED screen.)");
                            // Reaching tip 8 forward requests an interstitial. The tip text is set
                            // first, and a failure anywhere in the block is swallowed, so the
                            // screen keeps the new tip either way.
                            try {
                                interstitialAd = new PublisherInterstitialAd(this);
                                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                try {
                                    PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                                    interstitialAd.loadAd(adrequest);

                                } catch (Exception ex) {
                                }
                                // The listener shows the ad as soon as it loads and then clears
                                // the field, so a quick swipe on to tip 9 does not cancel an ad
                                // that is already on its way.
                                interstitialAd.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                                            try {
                                                interstitialAd.show();
                                            } catch (Exception ex) {
                                            }
                                            interstitialAd = null;
                                        }
                                    }
                                    public void onAdClosed() {
                                        interstitialAd = null;
                                    }
                                });
                            } catch (Exception e) {

                            }


                            break;


                        case 9:
                            heading.setText("Get Rid Of Auto-Brightness");
                            icons.setImageResource(R.drawable.auto_brightnesss);
                            content.setText("Don't use display auto-brightness .It may sound good, but auto-brightness is usually way brighter than you really need.It's much better to manually set a super low brightness level that is still comfortable, and than just bump it up when necessary.This is one of the main way to improve your battery life as the screen is one of the biggest battery suckers.");

                            break;


                        case 10:
                            heading.setText("Vibrate Away!");
                            icons.setImageResource(R.drawable.sugession_9);
                            content.setText("Switch off vibrate unless you really need that added awareness, turn off vibration.It actually takes more power to vibrate your phone than it does to ring it. Turn off haptic feedback too.Sure it feels cool but it doesn't really add anything to your experience, and it's another battery drainer. ");

                            break;


                        case 11:
                            heading.setText("Don't Use a Knockoff");
                            icons.setImageResource(R.drawable.knocoff);
                            content.setText("Only use origional batteries or respected third party manufacturer batteries.Saving a few bucks on a battery that might damage your beloved smartphone is a poor choice indeed, and may also deliver sub-standard battery performance.");

                            break;



                        case 12:
                            heading.setText("Take a Timeout");
                            icons.setImageResource(R.drawable.take_a_timeout);
                            content.setText("Set your display's screen timeout to as short a time as is practical for you. Just think, if your screen timeout is set to a minute, it'll use four times the amount of power to have it on, than if your timeout is set to 15 seconds.\nStudies report the average smartphone user turns their smartphone on 150 times a day, so anything you can do to limit that frequency (through self-control or other methods listed below ) will help keep your battery running for longer.");

                            break;

                        case  13:
                            heading.setText("Get Your Notifications To Leave You Alone At Night");
                            icons.setImageResource(R.drawable.get_your_notifications_to_leave_you_alone_at_night);
                            content.setText("Set sleeps times or blocking mode to switch off Wi-Fi and mobile mobile data when you don't need them.If your phone is basically off limits at work, set your device to not ring, vibrate or connect to the internet while you're at work. ");

                            break;


                        case 14:
                            heading.setText("Your Phone Doesn't Have To Be Smart All The Time");
                            icons.setImageResource(R.drawable.smart);
                            content.setText("Turn off smart features like air gestures, smart scrolling and the like, especially if you have a Samsung.Unless you really use these features every day, they're just using battery power for a feature you don't use.");
                            break;

                        case 15:
                            heading.setText("Nor Do You Need To Be Connected");
                            icons.setImageResource(R.drawable.nor_do_you_need_to_be_connected);
                            content.setText("Turn off GPS, Bluetooth, NFC, Wi-Fi and mobile data whenever you don't need them.Turning off location data, or setting it to use Wi-Fi or 3G data rather than GPS works perfectly well.Only turn on Bluetooth and NFC as long as you need them (even though these consume very little power), and there's no need to have both Wi-Fi and mobile data turned on at all times.");


                            break;


                        case 16:
                            heading.setText("Try Out Dynamic Notifications");
                            icons.setImageResource(R.drawable.dynamicnotifcation);
                            content.setText("Use lock screen widgets or notifications if your ROM supports them, Or install an app that does it for you like Dynamic Notifications.You'll be able to get basically all your content without having to unlock your phone fully and navigating around.");


                            break;

                        case 17:
                            heading.setText("Don't Get Bogged Down By Widgets");
                            icons.setImageResource(R.drawable.widgets);
                            content.setText("Ditch widgets you don't really need, especially those that are connected to the internet like weather widgets.");
                            // Second forward interstitial, built the same way as the one on tip 8.
                            try {
                                interstitialAd = new PublisherInterstitialAd(this);
                                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                try {
                                    PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                                    interstitialAd.loadAd(adrequest);

                                } catch (Exception ex) {
                                }
                                interstitialAd.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                                            try {
                                                interstitialAd.show();
                                            } catch (Exception ex) {
                                            }
                                            interstitialAd = null;
                                        }
                                    }
                                    public void onAdClosed() {
                                        interstitialAd = null;
                                    }
                                });
                            } catch (Exception e) {

                            }



                            break;

                        case 18:
                            heading.setText("Don't Let Your Apps Fall Behind The Times");
                            icons.setImageResource(R.drawable.update_savy);
                            content.setText("Keep your apps updated. There's a reason developers constantly update apps, and many of these reasons are memory and battery optimizations.Keeping your apps updated also means you have the best optimizations avalible.Likewise, delete old apps you no longer use,as these may be running background processes that chew up RAM and battery life.");


                            break;

                        case 19:
                            heading.setText("Use Your Battery Saving Mode, now!");
                            icons.setImageResource(R.drawable.user_your_battery_saving_mode_now);
                            content.setText("If your phone has a battery or power saving mode or other battery management option, make use of it.");


                            break;

                        case 20:
                            heading.setText("Explore The Battery Saving Features On Your Phone");
                            icons.setImageResource(R.drawable.explore_battery_saving_features);
                            content.setText("All ROM'S whether it's stock Android, OEM UI'S like TouchWiz or custom ROM'S like CyanogenMod, have various settings in the menu to help conserve or optimize battery consumption here and there Find these various options for your device and ROM and make them work for you!.");


                            break;

                        case 21:
                            heading.setText("Choose When You Sync Your Data");
                            icons.setImageResource(R.drawable.choose_when_you_sync_your_data);
                            content.setText("Turn off auto-syncing for Google accounts. If you don't need every single Google account updated every fifteen minutes, just go into your Settings and Google account and turn off auto-sync for those apps you don't need constantly updated.");


                            break;


                        // Going forward, tip 22 only sets its text; the splash tied to this tip is
                        // requested only when it is reached backward.
                        case 22:
                            heading.setText("Be The Master Of Your App Updates");
                            icons.setImageResource(R.drawable.be_a_master_of_your_app_updates);
                            content.setText("Set apps to update only when you launch them.If you rarely (or very frequently) open an app,it might be better to only have it update when you do so, rather than updating automatically all the times via push notifications or sync intervals.");
                            break;

                        case 23:
                            heading.setText("Be App Update Savvy In The Google Play Store");
                            icons.setImageResource(R.drawable.google_play_store);
                            content.setText("Change your Google Play Store settings to manual update your apps.If you have the Play Store set to auto-update, you might have fifteen apps updating when you least expect it, destroying your battery life (and data plan) without you realizing it.If you use even half of these battery saving tips you'll see a marked improvement in your battery life.");
                            // Last forward interstitial; the next ad on the forward path is the
                            // splash on tip 26.
                            try {
                                interstitialAd = new PublisherInterstitialAd(this);
                                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                                try {
                                    PublisherAdRequest adrequest = new PublisherAdRequest.Builder().build();
                                    interstitialAd.loadAd(adrequest);

                                } catch (Exception ex) {
                                }
                                interstitialAd.setAdListener(new AdListener() {
                                    public void onAdLoaded() {
                                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                                            try {
                                                interstitialAd.show();
                                            } catch (Exception ex) {
                                            }
                                            interstitialAd = null;
                                        }
                                    }
                                    public void onAdClosed() {
                                        interstitialAd = null;
                                    }
                                });
                            } catch (Exception e) {

                            }



                            break;


                        case 24:
                            heading.setText("Turn Off Google HotWords");
                            icons.setImageResource(R.drawable.turn_off_google_hotwords);
                            content.setText("Stop your phone from always listening.Google's Ok Google voice searching is a fantastic and often very functional feature.The problem is that it can play havoc with your battery.");

                            break;

                        // next is made visible whenever tip 25 is painted, whether by a forward or
                        // a backward swipe.
                        case 25:
                            next.setVisibility(View.VISIBLE);
                            heading.setText("Get Rid Of Animations");
                            icons.setImageResource(R.drawable.get_rid_of_animations);
                            content.setText("Disable animations.This process may differ slightly from device to device but the crux of it should remain the same.Go to your settings and to the About page.Tap on the build number around 7 times.You will be notified that you have become an android developer (don't worry, enabling the Android developer options doesn't have any adverse affects, it just adds another option in your settings menue.)");

                            break;

                        case 26:
                            // Final tip: next is hidden because count cannot rise past 26. Every
                            // further left swipe repeats this whole case, including the splash
                            // request below.
                            next.setVisibility(View.INVISIBLE);
                            heading.setText("Make Your Location Services More Battery-Friendly Too!");
                            icons.setImageResource(R.drawable.location_services);
                            content.setText("Turning off location services isn't just a fantastic way to save on your battery, it saves on your data plan too! Go into your settings and you will find location under the personal heading - tap on it.At the top of the next page if you see Mode in this menu you will be able to set the options for how your smartphone determines your location.Select battery saving on the following page.");
                            try
                            {
                                // Uses the Bundle kept from onCreate. A failure is swallowed, and
                                // the tip has already been painted above.
                                StartAppAd.showSplash(this, savedState);
                            }
                            catch (Exception e)
                            {

                            }
                            break;
                    }
                }
            }
            break;
        }
        // false is returned for every action, including a swipe that changed the tip; the handling
        // above runs regardless of this value.
        return false;
    }
}
