/*
 * Tests the tips screen, where a right-to-left swipe shows the next of 26 tips and a left-to-right
 * swipe the previous one. Both ends hold their place on further swipes and hide the back or next
 * view. The second test shadows PublisherInterstitialAd with LoadingAd, which records every
 * listener so ad loads can be fired by hand in any order.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    private static final String WELCOME = "Welcome To Battery Tips";
    private static final String LAST = "Make Your Location Services More Battery-Friendly Too!";

    /** Swipes from x = from to x = to and returns the heading then shown. */
    private static String swipe(TipGestureIntent activity, float from, float to) {
        // Only a down and an up are sent, 100 ms apart at the same height; from 400 to 100 moves
        // left and advances, and the reverse goes back.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, to, 300, 0));
        return ((TextView) activity.findViewById(R.id.heading)).getText().toString();
    }

    @Test
    public void swipesWalkThroughTheTipsAndBack() {
        TipGestureIntent activity = Robolectric.buildActivity(TipGestureIntent.class).setup().get();
        View back = activity.findViewById(R.id.back);
        View next = activity.findViewById(R.id.next);
        assertEquals(WELCOME, ((TextView) activity.findViewById(R.id.heading)).getText().toString());
        assertEquals(View.INVISIBLE, back.getVisibility());

        assertEquals("Use Power Saving Mode", swipe(activity, 400, 100));
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("Automate Your Phone", swipe(activity, 400, 100));
        // Tip 1 is the welcome page; after two swipes this is tip 3, these 22 swipes reach tip 25
        // and the next one reaches tip 26, the last.
        for (int tip = 4; tip < 26; tip++) {
            swipe(activity, 400, 100);
        }
        assertEquals(LAST, swipe(activity, 400, 100));
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Swiping past the last tip keeps it.
        assertEquals(LAST, swipe(activity, 400, 100));

        assertEquals("Get Rid Of Animations", swipe(activity, 100, 400));
        assertEquals(View.VISIBLE, next.getVisibility());
        // From tip 25 these 22 swipes lead back to tip 3, so the next two give tip 2 and then the
        // welcome page.
        for (int tip = 24; tip > 2; tip--) {
            swipe(activity, 100, 400);
        }
        assertEquals("Use Power Saving Mode", swipe(activity, 100, 400));
        assertEquals(WELCOME, swipe(activity, 100, 400));
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals(WELCOME, swipe(activity, 100, 400));
        assertEquals("Use Power Saving Mode", swipe(activity, 400, 100));
        // No toast is expected anywhere in the walk.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** An interstitial that keeps its listener and counts as loaded, so loads can come in any order. */
    @Implements(PublisherInterstitialAd.class)
    public static class LoadingAd {
        /**
         * The list is static and is never cleared, so the test only reads its last entries.
         */
        static final List<AdListener> listeners = new ArrayList<>();

        @Implementation
        protected void setAdListener(AdListener listener) {
            listeners.add(listener);
        }

        @Implementation
        protected boolean isLoaded() {
            // Always reporting loaded lets each listener's onAdLoaded act as if its ad were ready.
            return true;
        }
    }

    @Test
    @Config(shadows = LoadingAd.class, instrumentedPackages = "com.google.android.gms.ads")
    public void anOlderInterstitialLoadingAfterTheNewerWasShownIsHarmless() {
        TipGestureIntent activity = Robolectric.buildActivity(TipGestureIntent.class).setup().get();
        // Sixteen swipes from tip 1 end on tip 17, so the last two listeners belong to the ads
        // made on tips 8 and 17.
        for (int tip = 2; tip <= 17; tip++) { // interstitials are made on tips 8 and 17
            swipe(activity, 400, 100);
        }
        int last = LoadingAd.listeners.size() - 1;
        // The newer ad loads first, then the older one, the order under test.
        LoadingAd.listeners.get(last).onAdLoaded();
        LoadingAd.listeners.get(last - 1).onAdLoaded();
        // A swipe of zero length moves nowhere and only reads the heading, which must still be the
        // one of the tip reached after both loads.
        assertEquals("Don't Get Bogged Down By Widgets", swipe(activity, 300, 300));
    }
}
