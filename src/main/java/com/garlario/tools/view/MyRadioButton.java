/*
 * Radio button that adds nothing to AppCompatRadioButton; it declares only the constructor taking
 * XML attributes, the one layout inflation uses.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The radio buttons of playback_layout (cloud_back, local_back). */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
