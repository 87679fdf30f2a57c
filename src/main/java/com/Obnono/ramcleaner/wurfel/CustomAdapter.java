/*
 * Turns five parallel lists into list rows: each row shows the name, the two descriptions and the
 * bitmap found at its position. Tapping a row hands that position's link to the system as a view
 * intent. All lists are read by the same index, so each must hold at least TotalApps entries, the
 * count the list asks for.
 */
package com.Obnono.ramcleaner.wurfel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row a listed app: picture, name and two descriptions. Tapping a row opens the app's link.
 */
public class CustomAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> appname, appdesc1, appdesc2, link;
    ArrayList<Bitmap> bmp_images;
    /**
     * Row count reported to the list; it is taken as given rather than from any list's size.
     */
    int TotalApps;

    public CustomAdapter(Context context, ArrayList<String> appname, ArrayList<String> appdesc1,
                         ArrayList<String> appdesc2, ArrayList<String> link, ArrayList<Bitmap> bmp_images,
                         int TotalApps) {
        this.context = context;
        this.appname = appname;
        this.appdesc1 = appdesc1;
        this.appdesc2 = appdesc2;
        this.link = link;
        this.bmp_images = bmp_images;
        this.TotalApps = TotalApps;
    }

    @Override
    public int getCount() {
        return TotalApps;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.app_row, parent, false);
        ((TextView) rowView.findViewById(R.id.app_name)).setText(appname.get(position));
        ((TextView) rowView.findViewById(R.id.app_desc1)).setText(appdesc1.get(position));
        ((TextView) rowView.findViewById(R.id.app_desc2)).setText(appdesc2.get(position));
        ((ImageView) rowView.findViewById(R.id.app_picture)).setImageBitmap(bmp_images.get(position));
        // position is final so the listener keeps the index of the row it was built for.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does not check the text; whichever app handles ACTION_VIEW for that
                // URI opens it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.get(position))));
            }
        });
        return rowView;
    }
}
