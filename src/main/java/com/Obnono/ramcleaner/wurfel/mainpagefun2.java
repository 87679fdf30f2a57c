/*
 * Fragment page of four tiles, plus the contact scan that finds duplicate numbers. Three tiles
 * open other screens, and the duplicate tile only shows a notice. getPermissionToReadUserContacts
 * empties the result lists, then scans at once if READ_CONTACTS is held. Otherwise it requests the
 * permission with code 1, and onRequestPermissionsResult runs the same scan on a grant. The scan
 * reads every phone entry into parallel number and name lists, records matching pairs into four
 * public static lists, then starts DeleteDuplicate, so those lists are filled before that screen
 * opens.
 */
package com.Obnono.ramcleaner.wurfel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class mainpagefun2 extends Fragment  {

    ImageView duplicat_nos,uninstall_apps,weather_info,hardinfo;
    View view;
    /**
     * Parallel lists: index n of duplicatenos and names belongs to the same phone entry, which the
     * pair loop relies on.
     */
    List<String> duplicatenos,names;
    /**
     * Result lists, kept index-aligned: entry n of each describes the same matching pair.
     * duplicatename and pureduplicate come from the earlier entry, origionalname and pureorigional
     * from the later one. They are static, so other classes can read them without a reference to
     * this fragment.
     */
    public static List<String> duplicatename=null,origionalname=null;
    public static List<String> pureduplicate=null,pureorigional=null;
    String  number1,number2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.mainpagefun2, container, false);
        duplicat_nos=(ImageView) view.findViewById(R.id.duplicate_numbers);
        uninstall_apps=(ImageView) view.findViewById(R.id.uninstall_apps);
        weather_info=(ImageView) view.findViewById(R.id.weather_info);
        hardinfo=(ImageView) view.findViewById(R.id.hardinfo);
        names=new ArrayList<>();
        duplicatenos=new ArrayList<>();
        // New lists on each view creation drop the results of any earlier scan.
        duplicatename=new ArrayList<>();
        origionalname=new ArrayList<>();
        pureduplicate=new ArrayList<>();
        pureorigional=new ArrayList<>();



        duplicat_nos.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This tap does not start the scan; it only shows the message.
                Toast.makeText(getActivity(),"Currently this feature is not supported by your android verion we will" +
                        " updating in few days inorder to work for your android version.",Toast.LENGTH_LONG).show();


            }
        });


        uninstall_apps.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(getActivity(),UninstallApkListActivity.class);
                startActivity(i);

            }
        });

        weather_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent i =new Intent(getActivity(),WeatherActivity.class);
                startActivity(i);

            }
        });

        hardinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent(getActivity(),HardInfo.class);
                startActivity(i);

            }
        });


       return view;
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // One permission was requested, so a grant means exactly one result, and it is
            // granted. An empty array, as when the request is cancelled, goes to the denied toast.
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                 // Runs the same scan as getPermissionToReadUserContacts, whose lists were emptied
                 // there before the request was made.
                 Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                while (phones.moveToNext())
                {

                    duplicatenos.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    names.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                }
                phones.close();
                // numbers count as duplicates when their last five digits match
                for(int i=0;i<duplicatenos.size();i++){
                    for(int k=i+1;k<duplicatenos.size();k++){
                        // Both numbers must be longer than 8 characters. Otherwise the
                        // placeholders "0" and "1" differ, so short numbers never pair.
                        if (duplicatenos.get(i).length()>8 && duplicatenos.get(k).length()>8) {
                            number1 = duplicatenos.get(i).substring(duplicatenos.get(i).length()-5);
                            number2 = duplicatenos.get(k).substring(duplicatenos.get(k).length()-5);
                        } else {
                            number1 = "0";
                            number2 = "1";
                        }

                        if (number1.equals(number2)){


                            duplicatename.add(names.get(i));
                            origionalname.add(names.get(k));

                            pureduplicate.add(duplicatenos.get(i));
                            pureorigional.add(duplicatenos.get(k));

                        }

                    }
                }

                Intent i =new Intent(getActivity(),DeleteDuplicate.class);
                startActivity(i);



            } else {
                Toast.makeText(getActivity(), "Read Contacts permission denied",
                        Toast.LENGTH_SHORT).show();
            }
        } else {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    /**
     * Entry point for the scan. It resets all six lists first, so a repeat run does not add to old
     * results.
     */
    public void getPermissionToReadUserContacts() {
        names=new ArrayList<>();
        duplicatenos=new ArrayList<>();
        duplicatename=new ArrayList<>();
        origionalname=new ArrayList<>();
        pureduplicate=new ArrayList<>();
        pureorigional=new ArrayList<>();

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // Whatever this check returns, the request below is made. Its answer arrives in
            // onRequestPermissionsResult with request code 1.
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.READ_CONTACTS)) {

            }
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    1);

        }else {

            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            while (phones.moveToNext())
            {

                duplicatenos.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                names.add(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            }
            phones.close();
            // numbers count as duplicates when their last five digits match
            for(int i=0;i<duplicatenos.size();i++){
                for(int k=i+1;k<duplicatenos.size();k++){
                    // Example: "5550134567" and "+15550134567" both end in "34567", so
                    // names.get(i) goes to duplicatename and names.get(k) to origionalname. Three
                    // entries sharing an ending give three pairs (0-1, 0-2 and 1-2).
                    if (duplicatenos.get(i).length()>8 && duplicatenos.get(k).length()>8) {
                        number1 = duplicatenos.get(i).substring(duplicatenos.get(i).length()-5);
                        number2 = duplicatenos.get(k).substring(duplicatenos.get(k).length()-5);
                    } else {
                        number1 = "0";
                        number2 = "1";
                    }

                    if (number1.equals(number2)){


                        duplicatename.add(names.get(i));
                        origionalname.add(names.get(k));

                        pureduplicate.add(duplicatenos.get(i));
                        pureorigional.add(duplicatenos.get(k));


                    }

                }
            }

            // DeleteDuplicate is started even when no pair was found, with the static lists then
            // empty.
            Intent i =new Intent(getActivity(),DeleteDuplicate.class);
            startActivity(i);

        }
    }



}
