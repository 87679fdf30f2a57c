package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    private static final String WELCOME = "Welcome To Battery Tips";
    private static final String LAST = "Make Your Location Services More Battery-Friendly Too!";

    /** Swipes from x = from to x = to and returns the heading then shown. */
    private static String swipe(TipGestureIntent activity, float from, float to) {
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
        for (int tip = 4; tip < 26; tip++) {
            swipe(activity, 400, 100);
        }
        assertEquals(LAST, swipe(activity, 400, 100));
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(LAST, swipe(activity, 400, 100));

        assertEquals("Get Rid Of Animations", swipe(activity, 100, 400));
        assertEquals(View.VISIBLE, next.getVisibility());
        for (int tip = 24; tip > 2; tip--) {
            swipe(activity, 100, 400);
        }
        assertEquals("Use Power Saving Mode", swipe(activity, 100, 400));
        assertEquals(WELCOME, swipe(activity, 100, 400));
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals(WELCOME, swipe(activity, 100, 400));
        assertEquals("Use Power Saving Mode", swipe(activity, 400, 100));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
