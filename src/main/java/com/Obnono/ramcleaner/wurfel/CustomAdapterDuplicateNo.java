package com.Obnono.ramcleaner.wurfel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one row per entry of four parallel lists: the original name and number beside the
 * duplicate name and number.
 */
public class CustomAdapterDuplicateNo extends BaseAdapter{

    Context context;
    /**
     * Static, so every instance shares the inflater from the most recently constructed adapter.
     */
    private static LayoutInflater inflater = null;
    int[] imageId;
    List<String> origname;
    List<String> origno;
    List<String> dupname;
    List<String> dupno;
    public class Holder
    {
        TextView origionalname;
        TextView origionalnummber;
        TextView duplicatename;
        TextView deupicateno;
    }
    public CustomAdapterDuplicateNo(Context context, List <String>origionalname, List<String>origionalno,
                            List<String>duplicatename, List<String>duplicateno)
    {
        origname=origionalname;
        origno=origionalno;
        dupname=duplicatename;
        dupno=duplicateno;
        this.context=context;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount()
    {
        // Row count comes from origno alone, so the other three lists must be at least as long for
        // getView's get calls to succeed.
        return origno.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself rather than row data.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }



    /**
     * Inflates a fresh row on every call and ignores convertView, so nothing carries over from a
     * recycled row.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.deleteduplicatelist, null);
        holder.origionalname=(TextView)rowView.findViewById(R.id.origname);
        holder.origionalnummber=(TextView)rowView.findViewById(R.id.origno);
        holder.duplicatename=(TextView)rowView.findViewById(R.id.dupname);
        holder.deupicateno=(TextView)rowView.findViewById(R.id.dupno);


        holder.origionalname.setText(origname.get(position));
        holder.origionalnummber.setText(origno.get(position));
        holder.duplicatename.setText(dupname.get(position));
        holder.deupicateno.setText(dupno.get(position));



        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        return rowView;
    }

}
