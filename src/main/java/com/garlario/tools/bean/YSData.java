/*
 * Groups five int settings, each with a plain getter and setter and no range check, so any int is
 * stored as given and a new instance reads 0 everywhere.
 */
package com.garlario.tools.bean;

public class YSData {

    /**
     * 灯光开关
     */
    private int lightingPower;

    /**
     * 灯光色温
     */
    private int lightingTempValue;
    /**
     * 音量
     */
    private int musicVolume;

    /**
     * Like the other fields, ledProgram is an int that starts at 0 and accepts any value.
     */
    private int ledProgram;
    /**
     * 灯光亮度
     */
    private int ledLight;

    /**
     * lightingPower is an int, not a boolean, so the switch state is whatever number the caller
     * sets.
     */
    public int getLightingPower() {
        return lightingPower;
    }

    public void setLightingPower(int lightingPower) {
        this.lightingPower = lightingPower;
    }

    public int getLightingTempValue() {
        return lightingTempValue;
    }

    public void setLightingTempValue(int lightingTempValue) {
        this.lightingTempValue = lightingTempValue;
    }

    public int getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        this.musicVolume = musicVolume;
    }

    public int getLedProgram() {
        return ledProgram;
    }

    public void setLedProgram(int ledProgram) {
        this.ledProgram = ledProgram;
    }

    public int getLedLight() {
        return ledLight;
    }

    public void setLedLight(int ledLight) {
        this.ledLight = ledLight;
    }
}
