package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

/**
 * Lists four fixed entries and saves the tapped row under the slot key chosen before this screen
 * opened.
 */
public class AddCustomApp extends Activity {
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor ;
    String[] web = {
            "Clock",
            "Calculator",
            "Sound Recorder",
            "Play Store"
    } ;
    /**
     * Indexed in step with web, so both arrays must keep the same length and order.
     */
    Integer[] imageId = {
            R.drawable.clock2,
            R.drawable.calc2,
            R.drawable.soundrec2,
            R.drawable.playstore2,
    };
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcustomapplist);
        sharedpreferences = getSharedPreferences("PREF",Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        CustomList adapter = new
                CustomList(AddCustomApp.this, web, imageId);
        list=(ListView)findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getBaseContext(), "You Clicked at " +web[+ position], Toast.LENGTH_SHORT).show();
               // The slot number is read at tap time; if the key is absent, the default 100
               // matches no branch, so nothing is saved and the screen stays open.
               int buttonclicked = sharedpreferences.getInt("buttonclikced",100);

                if(buttonclicked==1){
                    editor.putInt("position1",position);
                    // commit writes synchronously, so the value is stored before finish returns to
                    // the caller.
                    editor.commit();
                    finish();
                }
                else if(buttonclicked==2){
                    editor.putInt("position2",position);
                    editor.commit();
                    finish();
                }
                else if(buttonclicked==3){
                    editor.putInt("position3",position);
                    editor.commit();
                    finish();
                }
            }
        });
    }
}
