/*
 * Checks the cooling flow: cpucooler runs a scanner animation, then after 4 s starts Cooled and
 * finishes. Cooled spins a fan, swaps in a background image, counts to 3 and starts
 * cooling_completed. startWith builds each screen and checks its first animation. It then records
 * created, which idleTo uses so that waits are measured from creation, not from when the test
 * asks.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CoolerTest {

    private long created;

    /** Runs the main looper until ms after the screen was created (starting it already moves the clock). */
    void idleTo(long ms) {
        // Idles only the remaining gap: if starting already moved the clock 300 ms, idleTo(4000)
        // idles 3700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + ms - SystemClock.uptimeMillis()));
    }

    /** Checks the screen's first animation before the window draws (this host ends legacy animations at once). */
    <T extends Activity> T startWith(Class<T> type, Intent intent, int animated, Class<?> animation) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        created = SystemClock.uptimeMillis();
        // Asserts the class of the animation on the given view.
        assertTrue(animation.isInstance(controller.get().findViewById(animated).getAnimation()));
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void scannerThenCooledThenCoolingCompleted() {
        cpucooler scan = startWith(cpucooler.class, null, R.id.scanner, TranslateAnimation.class);
        // No start at 3990 ms but one at 4000 ms pins the delay inside that 10 ms window.
        idleTo(3990);
        assertNull(shadowOf(scan).getNextStartedActivity());
        idleTo(4000);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(Cooled.class.getName(), next.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        Cooled cooled = startWith(Cooled.class, next, R.id.fan, RotateAnimation.class);
        ImageView background = cooled.findViewById(R.id.backgroundimg);
        assertNull(background.getDrawable());
        // The fan's endless animation redraws every frame, which delays the slides somewhat in this host.
        while ((next = shadowOf(cooled).getNextStartedActivity()) == null && SystemClock.uptimeMillis() < created + 15000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // At least 7.7 s must pass before cooling_completed starts.
        assertTrue(SystemClock.uptimeMillis() - created >= 7700);
        assertEquals(3, cooled.count);
        assertNotNull(background.getDrawable());
        assertEquals(cooling_completed.class.getName(), next.getComponent().getClassName());
        assertTrue(cooled.isFinishing());
        // The final screen's text must be visible.
        assertTrue(Robolectric.buildActivity(cooling_completed.class, next).setup().get()
                .findViewById(R.id.cooledtext).isShown());
    }
}
