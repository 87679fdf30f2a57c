/*
 * Shows the pairs found by mainpagefun2's contact scan. It reads that class's four static lists
 * when it is created, so the scan must have filled them before this screen starts.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Lists the duplicate-number pairs the contact scan in mainpagefun2 found.
 */
public class DeleteDuplicate extends Activity {

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duplicate_list);
        list = (ListView) findViewById(R.id.duplicatelist);
        // Argument order sets the columns: original name, original number, duplicate name,
        // duplicate number.
        list.setAdapter(new CustomAdapterDuplicateNo(this, mainpagefun2.origionalname, mainpagefun2.pureorigional,
                mainpagefun2.duplicatename, mainpagefun2.pureduplicate));
    }
}
