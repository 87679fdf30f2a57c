/*
 * Shows live readings from up to three environmental sensors. onCreate looks each one up and
 * writes either a waiting text or a no-sensor text. onResume registers this activity for the
 * sensors that exist and onPause unregisters it, so updates arrive only while the screen is in
 * front. onSensorChanged routes each event by sensor type to its text.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Locale;

/**
 * Local conditions from the phone's own temperature, humidity and pressure sensors.
 */
public class WeatherActivity extends Activity implements SensorEventListener {

    SensorManager sensorManager;
    /**
     * Each is null when the phone lacks that sensor.
     */
    Sensor temperature, humidity, pressure;
    TextView temperatureText, humidityText, pressureText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_screen);
        temperatureText = (TextView) findViewById(R.id.temperature);
        humidityText = (TextView) findViewById(R.id.humidity);
        pressureText = (TextView) findViewById(R.id.pressure);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        temperature = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        humidity = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
        pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        temperatureText.setText(temperature == null ? "Temperature: no sensor on this phone" : "Temperature: waiting");
        humidityText.setText(humidity == null ? "Humidity: no sensor on this phone" : "Humidity: waiting");
        pressureText.setText(pressure == null ? "Pressure: no sensor on this phone" : "Pressure: waiting");
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Sensor sensor : new Sensor[]{temperature, humidity, pressure}) {
            // Skips absent sensors, so their no-sensor text stays.
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from all sensors at once.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // All three sensor types report their reading in the first value.
        float v = event.values[0];
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_AMBIENT_TEMPERATURE) {
            // Locale.US keeps the decimal point a dot; 21.46 shows as 21.5 °C.
            temperatureText.setText("Temperature: " + String.format(Locale.US, "%.1f °C", v));
        } else if (type == Sensor.TYPE_RELATIVE_HUMIDITY) {
            // Rounded to a whole percent: 45.5 shows as 46 %.
            humidityText.setText("Humidity: " + Math.round(v) + " %");
        } else if (type == Sensor.TYPE_PRESSURE) {
            pressureText.setText("Pressure: " + Math.round(v) + " hPa");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
