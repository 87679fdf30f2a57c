/*
 * Builds one row for each position from two parallel arrays: the text comes from web and the
 * drawable resource from imageId.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row a name with its image; both arrays are read at the same index.
 */
public class CustomList extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] web;
    private final Integer[] imageId;

    public CustomList(Activity context, String[] web, Integer[] imageId) {
        // Passing web to the superclass makes the row count web.length, so imageId needs at least
        // that many entries.
        super(context, R.layout.list_single, web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.list_single, parent, false);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
        txtTitle.setText(web[position]);
        // The Integer is unboxed here, so a null entry would throw.
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
