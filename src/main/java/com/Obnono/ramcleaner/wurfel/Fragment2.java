/*
 * Lists running processes from ActivityManager, moving the last three entries to the top, and
 * falls back to installed packages when the list is too short. Tapping a row toasts its package or
 * process name and opens the system app-details screen for it.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

public class Fragment2 extends ListFragment {

    ActivityManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        }

        catch(Exception ex){
        }
        // On Android 5.1 and later this returns only the caller's own processes for an ordinary
        // app.
        List<ActivityManager.RunningAppProcessInfo> pids = manager.getRunningAppProcesses();
        Log.e("Check ", ""+pids.size());
        try{

            // Needs at least three entries. With one, the second swap uses index −1 and throws,
            // leaving the package list; with two, the first two swaps cancel out and the third
            // throws, so the package list is set and then replaced below.
            Collections.swap(pids, pids.size()-1, 0);
            Collections.swap(pids, pids.size()-2, 1);
            Collections.swap(pids, pids.size()-3, 2);
        }
        catch(Exception ex){

            final List<PackageInfo> packageList = getActivity().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
            setListAdapter(new ListAdapterRunning(getActivity(), packageList));


        }
        if (null != pids && pids.size() > 1) {

            setListAdapter(new ListAdapter(getActivity(), pids));

        }
        // Called after the adapter is chosen, so the list already has data when the view is built.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // The single-process fallback lists PackageInfo rows, which give their package name.
        Object row = getListAdapter().getItem(position);
        final String packageName = row instanceof PackageInfo ? ((PackageInfo) row).packageName : ((ActivityManager.RunningAppProcessInfo) row).processName;
        Toast.makeText(getActivity(), packageName, Toast.LENGTH_SHORT).show();
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package:" scheme is what the app-details settings screen expects for its
            // target.
            Uri uri = Uri.parse("package:" + packageName);
            intent.setData(uri);
            // Swallowed if no activity handles the settings action, for example for a process name
            // that is not a package.
            startActivity(intent);
        }
        catch(Exception ex){
        }
        Toast.makeText(getActivity(), packageName, Toast.LENGTH_SHORT).show();
    }


}
