/* Stand-in for Spanny (com.binaryfork.spanny, not served): a SpannableStringBuilder that appends text with a span. */
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {
    public Spanny() {
        super("");
    }

    /** Appends the text with the span over it. */
    public Spanny append(CharSequence text, Object span) {
        int start = length();
        append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
