package com.garlario.tools.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Semi-bold text drawn with the fake-bold flag. */
public class FakeBoldSpan extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setFakeBoldText(true);
    }
}
