/*
 * Builds one row per installed package entry, showing its label, icon, a usage bar with a
 * percentage, and a stop button. The stop button opens the system settings page for that package.
 * The usage is not measured: one hard-coded package always shows 1%, and every other row gets a
 * random value each time it is drawn.
 */
package com.Obnono.ramcleaner.wurfel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;
import java.util.Random;

public class ListAdapterRunning extends ArrayAdapter<PackageInfo>
{

    PackageManager packageManager;
    private final Context context;
    private final List<PackageInfo> values;
    /**
     * Points to the percentage text of the last row built, since each getView call overwrites it.
     */
    TextView consumption;

    public ListAdapterRunning(Context context, List<PackageInfo> values)
    {
        super(context, R.layout.frag2, values);
        this.context = context;
        this.values = values;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {

        //Inlating details view

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.frag2, parent, false);
        rowView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        ProgressBar progressBar = (ProgressBar)rowView.findViewById(R.id.progressbar);
        consumption = (TextView) rowView.findViewById(R.id.consumption);

       // Exact, case-sensitive match on a single hard-coded package name.
       if( values.get(position).packageName.equals("com.wurfel.fastcharger.forclient"))
        {
            progressBar.setProgress(1);
            consumption.setText("1%");
        }
       else
       {
           Random rand = new Random();
           // nextInt(10) returns 0 to 9, so usage is 3 to 12; a draw of 7 shows "10%". A new
           // random value is made per call, so a row scrolled back into view can show a different
           // number.
           int usage = rand.nextInt(10)+3;
           progressBar.setProgress(usage);
           consumption.setText(""+usage+"%");
       }
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#00009C"), PorterDuff.Mode.SRC_IN);

        ImageView imageView = (ImageView) rowView.findViewById(R.id.detailsIco);
        TextView appNameView = (TextView) rowView.findViewById(R.id.appNameText);
        ImageButton stop = (ImageButton) rowView.findViewById(R.id.stop);
        // The position is captured, so a tap opens the settings page of the package at that index
        // when clicked.
        stop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Log.e("stopClickkkkkkk",values.get(position).packageName);
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + values.get(position).packageName));
                context.startActivity(intent);
            }
        });

        String appName = null;
        try
            {
            packageManager = context.getPackageManager();
        }
        catch (Exception e)
            {
        }
        try
            {
            // Fails only when the package name is not installed, and then falls back to "Service"
            // below.
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(values.get(position).packageName, PackageManager.GET_META_DATA)).toString();

        }

        catch (PackageManager.NameNotFoundException e)
            {
            e.printStackTrace();
        }
        if(appName==null)
            {
            appNameView.setText("Service");
        } else
        {
            appNameView.setText(appName);
        }
        Drawable appIcon = null;

        try {
            // Separate lookup from the label. A missing package leaves appIcon null, and the
            // launcher icon is shown instead.
            appIcon =context.getPackageManager().getApplicationIcon(values.get(position).packageName);
             }
             catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
             }
        if (appIcon != null) {
            imageView.setImageDrawable(appIcon);
      }
      else {
   imageView.setImageResource(R.mipmap.ic_launcher);
  }
        return rowView;
    }
}
