/*
 * Text view that reports a press to its listener as onDown and a release as onUp, and shows itself
 * pressed in between.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** Push-to-talk button: pressing starts the talk, releasing stops it. */
public class TalkView extends AppCompatTextView {
    private OnHalfTalkLsn listener;

    public TalkView(Context context) {
        super(context);
    }

    public TalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHalfTalkLsn(OnHalfTalkLsn listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are still consumed but change nothing.
        if (listener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setPressed(true);
                listener.onDown();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                setPressed(false);
                listener.onUp();
            }
        }
        // Returning true for every event, DOWN included, is what makes the later UP and CANCEL
        // reach this view.
        return true;
    }

    public interface OnHalfTalkLsn {
        void onDown();

        void onUp();

        void close();
    }
}
