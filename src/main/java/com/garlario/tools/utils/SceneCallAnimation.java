package com.garlario.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.garlario.tools.view.LoginDialog;

import java.util.List;

/** Plays the frames once, each for the given time, then calls the callback. */
public class SceneCallAnimation {
    private final ImageView view;
    private final List<Integer> frames;
    private final int duration;
    private final LoginDialog.LoginCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;

    public SceneCallAnimation(ImageView view, List<Integer> frames, int duration, LoginDialog.LoginCallback callback) {
        this.view = view;
        this.frames = frames;
        this.duration = duration;
        this.callback = callback;
        play();
    }

    private void play() {
        if (index >= frames.size()) {
            callback.callback();
            return;
        }
        view.setImageResource(frames.get(index++));
        handler.postDelayed(this::play, duration);
    }
}
