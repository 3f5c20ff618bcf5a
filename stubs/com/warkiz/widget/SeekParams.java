/* Stand-in for IndicatorSeekBar's SeekParams (com.warkiz.widget, not served): the state of a seek in progress. */
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
