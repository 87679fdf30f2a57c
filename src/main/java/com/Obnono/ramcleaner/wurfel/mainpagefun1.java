/*
 * Fragment page of four image tiles, each opening another screen when tapped: cache clearing,
 * phone booster, CPU cooler and ScreenColorChooser. Only the cache tile does work itself before
 * navigating.
 */
package com.Obnono.ramcleaner.wurfel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class mainpagefun1 extends Fragment  {

    /**
     * The cpucooler field has the same name as the cpucooler activity class; a class literal
     * always names a type, so cpucooler.class below still refers to the class.
     */
    ImageView clearcache,phonebooster,cpucooler,clearbrowsing;
    View view;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The layout is inflated without attaching it, because the fragment returns it for the
        // host to add.
        view = inflater.inflate(R.layout.mainpagefun1, container, false);
        clearcache=(ImageView) view.findViewById(R.id.clearcache);
        phonebooster=(ImageView) view.findViewById(R.id.phonebooster);
        cpucooler=(ImageView) view.findViewById(R.id.cpucooler);
        clearbrowsing=(ImageView) view.findViewById(R.id.clearbrowsing);


        clearcache.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // trimCache is called with the hosting activity before ClearCacheAc is started, so
                // the clearing happens first.
                ClearCacheAc.trimCache(getActivity());
                Intent i =new Intent(getActivity(),ClearCacheAc.class);
                startActivity(i);
            }
        });

        clearbrowsing.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The clearbrowsing tile opens ScreenColorChooser, the grey-level chooser.
                Intent i =new Intent(getActivity(),ScreenColorChooser.class);
                startActivity(i);
            }
        });



        phonebooster.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i =new Intent(getActivity(),PhoneBoosteRunning.class);
                startActivity(i);

            }
        });

        cpucooler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),cpucooler.class);
                startActivity(i);
            }
        });

       return view;
    }

}
