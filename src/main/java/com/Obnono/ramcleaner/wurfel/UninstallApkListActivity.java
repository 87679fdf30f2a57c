/*
 * Gathers each installed package without the system flag and hands the list to ListAdapterRunning.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps the user installed; a row's button opens the system details screen to uninstall it.
 */
public class UninstallApkListActivity extends Activity {

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uninstall_list);
        List<PackageInfo> userApps = new ArrayList<>();
        // Flags 0 asks only for basic package data.
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            // Updated system apps also carry FLAG_SYSTEM, so they are left out too.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userApps.add(info);
            }
        }
        list = (ListView) findViewById(R.id.uninstalllist);
        list.setAdapter(new ListAdapterRunning(this, userApps));
    }
}
