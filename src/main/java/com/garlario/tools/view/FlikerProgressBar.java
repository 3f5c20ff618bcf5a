/*
 * Custom horizontal progress bar. onDraw paints a full-width pill-shaped track, then a blue pill
 * from the left edge whose width is the progress share, then the whole-number percentage centred
 * on top. setProgress clamps the value and triggers a redraw.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Download progress bar: a rounded track filled to the progress (0-100) with the percentage on it. */
public class FlikerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public FlikerProgressBar(Context context) {
        super(context);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // The value is clamped to 0..100, so -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.rgb(0xDD, 0xE6, 0xF2));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // This reuses the track's rect with only its right edge moved; progress 40 on a
        // 300-pixel-wide bar ends the fill at 120.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.rgb(0x00, 0x89, 0xFF));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The cast truncates, so 99.9 shows as 99%.
        canvas.drawText((int) progress + "%", getWidth() / 2f, getHeight() * 0.7f, paint);
    }
}
