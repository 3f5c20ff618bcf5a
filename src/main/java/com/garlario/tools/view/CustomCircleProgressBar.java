/*
 * Custom view that draws a ring progress indicator. It paints a light grey full circle, then an
 * arc in the outside colour over it, and centred text on top. Each setter stores its value and
 * calls invalidate so that onDraw repaints with it. All sizes follow the view's current width and
 * height.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Ring showing a progress (0-100) in the outside colour, with a short text in the middle. */
public class CustomCircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String progressText = "";
    private int outsideColor = Color.rgb(0x00, 0x89, 0xFF);

    public CustomCircleProgressBar(Context context) {
        super(context);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }

    public int getOutsideColor() {
        return outsideColor;
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, and the oval is inset by it on every side;
        // for example, a 200x200 view gets stroke 20 and oval 20..180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(outsideColor);
        // The arc starts at -90 degrees, the top, and sweeps 3.6 degrees per progress point, so
        // progress 25 draws a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 5f);
        // The text size is a fifth of the height, and the baseline sits a fourteenth of the height
        // below the centre.
        canvas.drawText(progressText, getWidth() / 2f, getHeight() / 2f + getHeight() / 14f, paint);
    }
}
