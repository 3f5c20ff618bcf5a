package com.garlario.tools.utils;

import android.graphics.Color;

import java.util.Locale;

/** The lights' colour value: 12 hex digits "hhhhssssvvvv" (hue 0-360, saturation and value 0-1000). */
public class HSBColorUtil {

    /** RGB (0-255 each) as the colour value. */
    public static String rgbToHsv1(int r, int g, int b) {
        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        return String.format(Locale.US, "%04x%04x%04x", Math.round(hsv[0]), Math.round(hsv[1] * 1000), Math.round(hsv[2] * 1000));
    }

    /** The colour value as readable RGB text, e.g. "255,0,0"; the text itself when it is not a colour value. */
    public static String hextoString(String hex) {
        if (hex == null || hex.length() != 12) {
            return hex;
        }
        try {
            float h = Integer.parseInt(hex.substring(0, 4), 16);
            float s = Integer.parseInt(hex.substring(4, 8), 16) / 1000f;
            float v = Integer.parseInt(hex.substring(8, 12), 16) / 1000f;
            int color = Color.HSVToColor(new float[]{h, s, v});
            return Color.red(color) + "," + Color.green(color) + "," + Color.blue(color);
        } catch (NumberFormatException e) {
            return hex;
        }
    }
}
