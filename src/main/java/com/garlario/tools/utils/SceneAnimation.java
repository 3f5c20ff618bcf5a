package com.garlario.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.List;

/**
 * Frame animation over drawable ids: shows each frame for the given time and starts over after the last,
 * until stop() is called.
 */
public class SceneAnimation {
    private final ImageView view;
    private final List<Integer> frames;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;
    private int index;

    public SceneAnimation(ImageView view, List<Integer> frames, int duration) {
        this.view = view;
        this.frames = frames;
        this.duration = duration;
        play();
    }

    private void play() {
        if (stopped || frames.isEmpty()) return;
        view.setImageResource(frames.get(index));
        index = (index + 1) % frames.size();
        handler.postDelayed(this::play, duration);
    }

    /** Stops the loop; with clear the view is left empty, else on the current frame. */
    public void stop(boolean clear) {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        if (clear) view.setImageDrawable(null);
    }
}
