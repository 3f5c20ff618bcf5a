/* Stand-in for DancingNumberView (me.trojx.dancingnumber, not served): a TextView whose numbers count up from zero to the shown value. */
package me.trojx.dancingnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DancingNumberView extends TextView {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private int duration = 1500;
    private String format;
    private ValueAnimator animator;

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /** Counts every number in the current text up from zero over the duration, written with the format (whole numbers or two decimals when none is set). */
    public void dance() {
        final String text = getText().toString();
        final List<Double> targets = new ArrayList<>();
        Matcher m = NUMBER.matcher(text);
        while (m.find()) targets.add(Double.parseDouble(m.group()));
        if (targets.isEmpty()) return;
        final String[] parts = NUMBER.split(text, -1);
        boolean whole = true;
        for (double t : targets) whole &= t == Math.rint(t);
        final String pattern = format != null ? format : whole ? "%.0f" : "%.2f";
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < parts.length; i++) {
                out.append(parts[i]);
                if (i < targets.size()) out.append(String.format(Locale.US, pattern, targets.get(i) * fraction));
            }
            setText(out.toString());
        });
        animator.start();
    }
}
