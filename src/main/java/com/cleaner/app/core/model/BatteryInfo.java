package com.cleaner.app.core.model;

/**
 * The latest ACTION_BATTERY_CHANGED values, as BatteryManager gives them (temperature in tenths
 * of a degree Celsius, voltage in mV, status a BATTERY_STATUS_* constant).
 */
public class BatteryInfo {
    public int level;
    public int scale;
    public int temperature;
    public int voltage;
    public int status;
    public String technology;
}
