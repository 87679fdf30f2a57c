package com.Obnono.ramcleaner.wurfel;

/**
 * Holds a single int value, starting at 1, read through the getter.
 */
public class BatteryTimeclass {
    Thread thread;
    int batterytiming=1;
    public void setBatterytiming(int batterytiming){
        this.batterytiming=batterytiming;
    }
    public int getBatterytiming(){
        return this.batterytiming;
    }

}
