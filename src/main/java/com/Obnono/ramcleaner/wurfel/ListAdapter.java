/*
 * Builds one row per running process in a list. Each row shows the app label and icon looked up by
 * the process name, and a usage bar. The bar's value comes from the name and the row position, not
 * from measured memory. A stop button opens the system settings page for that package. Names that
 * are not installed packages fall back to the label "Service" and the launcher icon.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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

public class ListAdapter extends ArrayAdapter<ActivityManager.RunningAppProcessInfo>
{

    PackageManager packageManager;
    private final Context context;
    /**
     * The same list handed to ArrayAdapter; getView and the click listener index into it directly.
     */
    private final List<ActivityManager.RunningAppProcessInfo> values;

    public ListAdapter(Context context, List<ActivityManager.RunningAppProcessInfo> values)
    {
        super(context, R.layout.frag2, values);
        this.context = context;
        this.values = values;
    }

    /**
     * A new row is inflated on every call, and convertView is never reused.
     */
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        //Inlating details view

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.frag2, parent, false);
        rowView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ImageView imageView = (ImageView) rowView.findViewById(R.id.detailsIco);
        TextView appNameView = (TextView) rowView.findViewById(R.id.appNameText);
        ImageButton stop = (ImageButton) rowView.findViewById(R.id.stop);
        ProgressBar progressBar = (ProgressBar)rowView.findViewById(R.id.progressbar);


        // Placeholder value that the position-based branch below always overwrites.
        progressBar.setProgress(20);
        progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#909FA4"), PorterDuff.Mode.SRC_IN);

        // The position is captured, so a tap reads whatever entry sits at that index when clicked.
        // The process name is then used as a package name for the details screen.
        stop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                Log.e("stopClickkkkkkk",values.get(position).processName);
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + values.get(position).processName));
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
            // Process names that are not package names, such as a package name followed by a colon
            // and suffix, throw NameNotFoundException here and leave appName null.
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(values.get(position).processName, PackageManager.GET_META_DATA)).toString();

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

            //Setting usage bar and getting apps' Icons through packageManager

            if(values.get(position).processName.contains("System"))
            {
                progressBar.setProgress(50);
            }
            else if (position == 1)
            {
                progressBar.setProgress(3);
            }
            else if (position == 2)
            {
                progressBar.setProgress(4);
            }
            else if (position == 3)
            {
                progressBar.setProgress(5);
            }
            else
            {
                progressBar.setProgress(2);
            }
            // Second lookup of the same name, which fails the same way for non-package names and
            // leaves appIcon null.
            appIcon =context.getPackageManager().getApplicationIcon(values.get(position).processName);
        }
        catch (PackageManager.NameNotFoundException e)
            {
            e.printStackTrace();
        }
        if (appIcon != null)
            {
            imageView.setImageDrawable(appIcon);
        }
        else
            {
           imageView.setImageResource(R.mipmap.ic_launcher);
        }
        rowView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Both the relative and the absolute padding set a 20-pixel top padding.
        rowView.setPaddingRelative(0,20,0,0);
        rowView.setPadding(0,20,0,0);
        return rowView;
    }
}
