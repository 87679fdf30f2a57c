/*
 * Screen for building a custom mode. Five icons each swap their image on every tap and count the
 * taps in an int field. OK stores those counts as one row in the MODE table of the private "mode"
 * database, and Cancel closes the screen without saving. Each icon's image comes from the parity
 * of its count, so a stored count's parity tells which image was shown last.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class add_custom_mode extends Activity {
ImageView wifi,bluetooth,sync,brightness,lock,cancel,ok;
 /**
  * Tap counters. As int fields they all start at 0, so the explicit lockint=0 changes nothing.
  */
 int  wifiint,bluetoothint,syncint,lockint=0,brightnessint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_mode);

        wifi=(ImageView) findViewById(R.id.wifi);
        bluetooth=(ImageView) findViewById(R.id.bluetooth);
        sync=(ImageView) findViewById(R.id.sync);
        brightness=(ImageView) findViewById(R.id.bright);
        lock=(ImageView) findViewById(R.id.lock);
        cancel=(ImageView) findViewById(R.id.cancel);
        ok=(ImageView) findViewById(R.id.ok);


        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the count before the increment. The first tap (count 0) shows the
                // on image and leaves 1, the second shows off and leaves 2, so an odd stored count
                // means on.
                if (wifiint%2!=0){
                    wifi.setImageResource(R.mipmap.wifi_off_mode_custom);

                }else {
                    wifi.setImageResource(R.mipmap.wifi_on_mode_custom);
                }
                wifiint++;
            }
        });

        bluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bluetoothint%2!=0){
                    bluetooth.setImageResource(R.mipmap.bluetooth_off_mode_custom);

                }else {
                    bluetooth.setImageResource(R.mipmap.bluetooth_on_mode_custom);
                }
                bluetoothint++;
            }
        });
        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncint%2!=0){
                    sync.setImageResource(R.mipmap.sync_off_mode_custom);

                }else {
                    sync.setImageResource(R.mipmap.sync_on_mode_custom);
                }
                syncint++;
            }
        });



        brightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even counts show the brightness-10 image and odd ones the auto image, so the
                // first tap selects brightness 10 and an odd stored count means brightness 10.
                if (brightnessint%2!=0){
                    brightness.setImageResource(R.mipmap.brightness_auto_on_mode_custom);


                }else {
                    brightness.setImageResource(R.mipmap.brightness_10_on_mode_custom);

                }
                brightnessint++;
            }
        });






        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here an even count shows the off image, so the first tap shows lock off and an
                // odd stored count means off.
                if (lockint%2==0){
                    lock.setImageResource(R.mipmap.lock_15sec_black_mode_off_custom);
                }else {
                    lock.setImageResource(R.mipmap.lock_15sec_black_mode_custom);
                }
                lockint++;
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table is created on first use, and every OK press appends a new row rather
                // than replacing one.
                SQLiteDatabase mydatabase = openOrCreateDatabase("mode",MODE_PRIVATE,null);
                mydatabase.execSQL("CREATE TABLE IF NOT EXISTS MODE(wifi VARCHAR,bluetooth VARCHAR,brightness VARCHAR,sync VARCHAR,lock VARCHAR,name VARCHAR);");
                mydatabase.execSQL("INSERT INTO MODE VALUES('"+wifiint+"', '" + bluetoothint+ "', '" + brightnessint + "' , '" + syncint + "' , '" + lockint + "'  , '" + lockint + "');");
                // The toast shows column 1, the bluetooth count, of the first row this query
                // returns.
                Cursor resultSet = mydatabase.rawQuery("Select * from MODE",null);
                resultSet.moveToFirst();
                String bluetoothCount = resultSet.getString(1);
                resultSet.getString(2);
                // The database is closed before the toast, which shows the value already read.
                resultSet.close();
                mydatabase.close();
                Toast.makeText(add_custom_mode.this, bluetoothCount, Toast.LENGTH_SHORT).show();
            }
        });






    }
}
