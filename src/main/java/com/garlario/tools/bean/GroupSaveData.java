/*
 * Holds an id string, a switch_led flag and the integers bright_value and temp_value as a mutable
 * bean, with one getter and setter per field and accessor names that keep the underscores, such as
 * isSwitch_led.
 */
package com.garlario.tools.bean;

public class GroupSaveData {

    private String id;

    private boolean switch_led;
    private int bright_value;
    private int temp_value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSwitch_led() {
        return switch_led;
    }

    public void setSwitch_led(boolean switch_led) {
        this.switch_led = switch_led;
    }

    public int getBright_value() {
        return bright_value;
    }

    public void setBright_value(int bright_value) {
        this.bright_value = bright_value;
    }

    public int getTemp_value() {
        return temp_value;
    }

    public void setTemp_value(int temp_value) {
        this.temp_value = temp_value;
    }
}
