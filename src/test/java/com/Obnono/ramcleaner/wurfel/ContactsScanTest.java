/*
 * Drives mainpagefun2's permission request and duplicate-number scan against a fake contacts
 * provider, then opens DeleteDuplicate and checks its single row. Results pass from the scan
 * through mainpagefun2's static lists into DeleteDuplicate, so the list screen is built separately
 * after the scan. One test starts with the permission already granted; the other answers the
 * fragment's request first with a denial and then with a grant.
 */
package com.Obnono.ramcleaner.wurfel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The duplicate-contact scan of mainpagefun2 and its DeleteDuplicate list. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScanTest {

    /**
     * Returns the same four rows for every query, ignoring projection, selection and order; every
     * write does nothing.
     */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            rows.addRow(new Object[]{"Ann", "+4915112345678"});
            rows.addRow(new Object[]{"Cat", "22245678"}); // 8 characters: never paired
            rows.addRow(new Object[]{"Bob", "030 998877"});
            // Shares its last five digits with Ann's number; this is the pair the tests expect.
            rows.addRow(new Object[]{"Ann old", "015112345678"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    FragmentActivity activity;
    mainpagefun2 page = new mainpagefun2();

    @Before
    public void setUp() {
        // Registers the fake under the contacts authority so the fragment's queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before any test calls it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    void assertListsOnePair() {
        // The scan must have started DeleteDuplicate.
        assertEquals(DeleteDuplicate.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A new DeleteDuplicate reads the lists the scan left in mainpagefun2's statics.
        ListView list = Robolectric.buildActivity(DeleteDuplicate.class).setup().get().findViewById(R.id.duplicatelist);
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        // Ann old is expected as the original and Ann as its duplicate.
        String[] expected = {"Ann old", "015112345678", "Ann", "+4915112345678"};
        int[] ids = {R.id.origname, R.id.origno, R.id.dupname, R.id.dupno};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }

    // Answers the permission screen the fragment started, as the system does.
    void answer(int result) {
        // The fragment's request shows up as an activity started for result.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clears the queue so later checks see only what the answer starts.
        shadowOf(activity).clearNextStartedActivities();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.READ_CONTACTS, names[0]);
        // Delivers the chosen grant code in the form the system's permission screen returns it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void grantedScanListsNumbersWhoseLastFiveMatch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is already held, so the scan runs without a request.
        page.getPermissionToReadUserContacts();
        assertListsOnePair();
    }

    @Test
    public void withoutPermissionItAsksThenDenialToastsAndGrantScans() {
        page.getPermissionToReadUserContacts();
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("Read Contacts permission denied", ShadowToast.getTextOfLatestToast());
        // A denial starts no list screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Asking again after a denial goes through the same request path.
        page.getPermissionToReadUserContacts();
        answer(PackageManager.PERMISSION_GRANTED);
        assertListsOnePair();
    }
}
