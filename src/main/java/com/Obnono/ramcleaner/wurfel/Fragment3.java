/*
 * Shows a list of apps downloaded from a web service. The first time the page becomes visible,
 * setUserVisibleHint shows a blocking progress dialog and starts Receiving_Apps. Its background
 * step reads a JSON array and one image per entry into the fragment's parallel lists.
 * onPostExecute then dismisses the dialog and hands those lists and the count TotalApps to
 * CustomAdapter on the list view found in onActivityCreated. onCreateView only picks between the
 * normal layout and the no-network layout.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment3 extends Fragment
{
    /**
     * Created in setUserVisibleHint and dismissed by the inner task's onPostExecute, so both share
     * this one field.
     */
    public ProgressDialog progress;
    ListView lv;
    ConnectivityManager connMgr;
    /**
     * Guards the download: 0 means it has not started and 1 means the task was started, so later
     * visibility changes start no second dialog or request. It goes back to 0 only when dismissing
     * the dialog throws.
     */
    public int checkprogress=0;
    /**
     * Row count given to CustomAdapter. It is set to the JSON array length before parsing, or to
     * the number of fully parsed entries if parsing fails part way.
     */
    int TotalApps;
    JSONArray array;

    /**
     * Parallel lists filled by Receiving_Apps, one element per app at the same index in each list.
     */
    ArrayList<String> appname = new ArrayList<String>();
    ArrayList<String> appdesc1 = new ArrayList<String>();
    ArrayList<String> appdesc2 = new ArrayList<String>();
    ArrayList<String> link = new ArrayList<String>();
    ArrayList<Bitmap> bmp_images = new ArrayList<Bitmap>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Found through the activity's view hierarchy rather than this fragment's own view, so the
        // list view must be reachable from the activity at this point.
        lv = (ListView)getActivity().findViewById(R.id.listView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try
        {
            // If this lookup throws, connMgr stays null.
            connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        }catch (Exception p)
        {

        }

        // Connectivity is checked once per view creation, and the layout chosen here is not
        // swapped if the network state changes later.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        //checking for connection and displaying view accordingly

        if (networkInfo != null && networkInfo.isConnected())
        {

            View view = inflater.inflate(R.layout.frag3, container, false);

            if(checkprogress==1)
            {

            }
            return view;
        }
        else
        {
            View view = inflater.inflate(R.layout.nonetwork, container, false);
            return view;
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            // Only the first visible call starts loading, because checkprogress is set to 1 before
            // the task runs.
            if (checkprogress==0)
            {
                    checkprogress=1;
                    // Indeterminate dialog with an empty title that stays until onPostExecute
                    // dismisses it.
                    progress= ProgressDialog.show(getActivity(), "","Loading Nordlicht Apps", true);
                    Receiving_Apps appsdata = new Receiving_Apps();
                    // The arguments are passed to doInBackground, which never reads them.
                    appsdata.execute(null, null);
            }
        }
    }


//asyncTask

    class Receiving_Apps extends AsyncTask<String, Void, Void>
    {
        /**
         * Holds the entry being parsed and is reassigned on each loop iteration.
         */
        JSONObject object;

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            try
            {
                // Runs on the main thread after doInBackground returns, whether or not the
                // download succeeded.
                progress.dismiss();
            }catch (Exception e)
            {
                checkprogress=0;
            }

            // The adapter receives the lists as filled so far. After a failed request they can be
            // empty, and TotalApps then keeps its previous value, which starts at 0.
            try
            {
                //setting Apps' data to listView via CustomAdapter

                lv.setAdapter(new CustomAdapter(getActivity(), appname, appdesc1, appdesc2, link, bmp_images,TotalApps));
            }
            catch (Exception v)
            {

            }
        }

        @Override
        protected Void doInBackground(String... params)
        {


            // A new client is built per run. The execute() call below blocks, which this method
            // can afford because it runs on a background thread.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url("http://apps.sample.example/android/all_apps.php")
                    .build();

            //getting data from server by JsonArray

            try
            {
                Response response =client.newCall(request).execute();
                String json = response.body().string();
                Log.e("Json Array",json+"");
                // The body must be a top-level JSON array. Anything else throws JSONException and
                // jumps to the catch below with nothing added.
                array= new JSONArray(json);
                TotalApps=array.length();
                for (int i=0;i<array.length();i++)
                {
                    object= array.getJSONObject(i);

                    // Used only for logging, but a missing or non-integer app_id still throws and
                    // ends the loop.
                    int id=object.getInt("app_id");
                    Log.e("Array Length id",""+id);
                    String an= object.getString("app_name");
                    appname.add(an);
                    Log.e("Array Length",""+an);
                    // Image path appended to the server root below. It is not stored in any list.
                    String apppi=object.getString("app_pic");
                    Log.e("Array Length",""+apppi);
                    String ad1= object.getString("app_desc1");
                    appdesc1.add(ad1);
                    Log.e("Array Length",""+ad1);
                    String ad2= object.getString("app_desc2");
                    appdesc2.add(ad2);
                    Log.e("Array Length",""+ad2);
                    String la= object.getString("app_link");
                    link.add(la);
                    Log.e("Array Length",""+la);

                    try
                    {
                        Log.e("urlll","http://apps.sample.example/android/all_apps.php"+apppi);
                        Bitmap bitm=null;
                        // Each image is fetched synchronously, one after another, so the total
                        // time grows with the number of apps.
                        URL url = new URL("http://apps.sample.example/"+apppi );
                        InputStream is  = url.openStream() ;

                        // decodeStream returns null for data it cannot decode, and that null is
                        // stored like a normal bitmap.
                        bitm = BitmapFactory.decodeStream(is);
                        is.close();
                        Log.e("Bitmap",bitm+"");
                        bmp_images.add(bitm);
                    }catch (IOException g) {
                        g.printStackTrace();
                        Log.e("Dangerous Exception", g.toString()+"");
                        // A null placeholder keeps bmp_images the same length as link, so row
                        // indices still line up.
                        bmp_images.add(null);
                    }
                }
            }
            catch (JSONException d)
            {
                // link is the last text list filled in each iteration, so its size counts the
                // entries whose text fields all parsed. For example, if the third object lacks
                // app_desc2, appname holds 3 but link holds 2, and the adapter is told 2 rows.
                TotalApps=link.size();
                d.printStackTrace();
            }
            catch (IOException f)
            {
                // A network failure on the main request leaves the lists unchanged and TotalApps
                // at its previous value.
                f.printStackTrace();
            }
            return null;
        }
    }
}
