/*
 * Tests Fragment3, which downloads an app catalogue over HTTP and lists each app with its picture,
 * two description lines and a store link. setUp starts a local AppServer on the
 * stubs/appserver/catalogue folder and sets the JVM's http proxy properties to it, so the
 * fragment's plain HTTP requests reach that server; tearDown clears the properties and stops it.
 * loaded polls the main looper until the list receives an adapter, because the download finishes
 * on another thread. Some tests swap in a copied catalogue or a hand-written handler by pointing
 * http.proxyPort at a new server.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private AppServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server bind any free port, which port() reports back.
        server = new AppServer(0, new File("stubs/appserver/catalogue"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private <F extends Fragment> F show(F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the fragment as visible to the user.
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    private static ListView loaded(Fragment3 fragment) throws InterruptedException {
        ListView list = fragment.getView().findViewById(R.id.listView);
        // Waits at most 10 s of wall time, sleeping 20 ms between looper idles so the background
        // download can post its result.
        long deadline = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 100 ms of looper time lets picture loads and layout finish after the adapter
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static Bitmap picture(ListView list, int row) {
        // The cast expects each row image to hold a BitmapDrawable; a row whose picture failed is
        // expected to hold one with no bitmap, so this returns null.
        return ((BitmapDrawable) ((ImageView) list.getChildAt(row).findViewById(R.id.app_picture)).getDrawable()).getBitmap();
    }

    @Test
    public void listsEveryServedAppWithItsPictureAndATapOpensItsLink() throws Exception {
        Fragment3 fragment = show(new Fragment3());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());

        ListView list = loaded(fragment);
        assertFalse(loading.isShowing());

        String[][] apps = {
                {"Torch Light", "A bright torch in one tap", "Free, no ads", "flashlight"},
                {"Quick Notes", "Jot things down fast", "Syncs nothing, keeps all on the phone", "notes"},
                {"Level Tool", "A bubble level for shelves", "Works with the phone's sensors", "level"}};
        // Widths of the three stub pictures in catalogue order, used to tell the pictures apart.
        int[] pictureSizes = {16, 20, 24};
        assertEquals(apps.length, list.getAdapter().getCount());
        // A child count equal to the adapter count means every row was laid out, so getChildAt(i)
        // is valid for each i.
        assertEquals(apps.length, list.getChildCount());
        for (int i = 0; i < apps.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(apps[i][0], ((TextView) row.findViewById(R.id.app_name)).getText().toString());
            assertEquals(apps[i][1], ((TextView) row.findViewById(R.id.app_desc1)).getText().toString());
            assertEquals(apps[i][2], ((TextView) row.findViewById(R.id.app_desc2)).getText().toString());
            assertEquals(pictureSizes[i], picture(list, i).getWidth());

            row.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // Each row's tap must open its market link, built from the fourth column of apps, as
            // an ACTION_VIEW.
            assertEquals("market://details?id=com.example." + apps[i][3], opened.getDataString());
        }
    }

    @Test
    public void aPictureThatFailsLeavesOnlyItsOwnRowEmpty() throws Exception {
        // Copies the stub catalogue but leaves out entry 2's picture.png, so only that picture
        // request fails.
        File catalogue = temp.newFolder();
        for (int id = 1; id <= 3; id++) {
            File from = new File("stubs/appserver/catalogue/" + id);
            File app = new File(catalogue, String.valueOf(id));
            assertTrue(app.mkdir());
            Files.copy(new File(from, "app.properties").toPath(), new File(app, "app.properties").toPath());
            if (id != 2) {
                Files.copy(new File(from, "picture.png").toPath(), new File(app, "picture.png").toPath());
            }
        }
        // Replaces the server and points only the proxy port at the new one; the host stays
        // 127.0.0.1.
        server.stop();
        server = new AppServer(0, catalogue);
        System.setProperty("http.proxyPort", String.valueOf(server.port()));

        ListView list = loaded(show(new Fragment3()));
        assertEquals(3, list.getChildCount());
        assertEquals(16, picture(list, 0).getWidth());
        // Rows 0 and 2 keep their 16 and 24 px pictures; only row 1 is left without a bitmap.
        assertNull(picture(list, 1));
        assertEquals(24, picture(list, 2).getWidth());
    }

    @Test
    public void anEntryWithoutAFieldEndsTheListBeforeIt() throws Exception {
        HttpServer partial = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves a JSON array whose second entry has only app_id and app_name and lacks app_pic,
        // app_desc1, app_desc2 and app_link.
        partial.createContext("/android/all_apps.php", exchange -> {
            byte[] body = ("[{\"app_id\":1,\"app_name\":\"A\",\"app_pic\":\"none.png\",\"app_desc1\":\"a1\","
                    + "\"app_desc2\":\"a2\",\"app_link\":\"market://details?id=a\"},{\"app_id\":2,\"app_name\":\"B\"}]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        partial.start();
        System.setProperty("http.proxyPort", String.valueOf(partial.getAddress().getPort()));
        try {
            ListView list = loaded(show(new Fragment3()));
            // Only the complete first entry becomes a row; the incomplete one is not listed.
            assertEquals(1, list.getChildCount());
            assertEquals("A", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        } finally {
            partial.stop(0);
        }
    }

    @Test
    public void withoutANetworkShowsTheNoNetworkPage() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Fragment3 fragment = new Fragment3();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The offline page has no list view and shows its message as the first child of the
        // fragment's root.
        assertNull(fragment.getView().findViewById(R.id.listView));
        TextView message = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals("No internet connection", message.getText().toString());
        assertTrue(message.isShown());
    }

    @Test
    public void fragPart1AndFragment6ShowTheirPages() {
        // Each fragment is added in turn to the same activity and must come up as a visible
        // FrameLayout.
        for (Fragment fragment : new Fragment[] {new FragPart1(), new Fragment6()}) {
            show(fragment);
            assertTrue(fragment.getView() instanceof FrameLayout);
            assertTrue(fragment.getView().isShown());
        }
    }
}
