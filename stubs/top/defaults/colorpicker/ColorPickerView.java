/* Stand-in for ColorPicker's ColorPickerView (top.defaults.colorpicker, not served): a hue/saturation wheel; touching it reports the colour to the observers. */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a hue/saturation wheel is drawn here. The library's ColorPickerView is a container that
 * also holds a brightness slider and, when enabled, an alpha slider.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    private float[] hsv = {0f, 0f, 1f};

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markPaint.setColor(Color.DKGRAY);
    }

    public void subscribe(ColorObserver observer) {
        if (observer != null) observers.add(observer);
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    public int getColor() {
        return color;
    }

    public void setInitialColor(int color) {
        setInitialColor(color, false);
    }

    /** Moves the wheel to this colour and tells the observers (not from the user). */
    public void setInitialColor(int color, boolean shouldPropagate) {
        Color.colorToHSV(color, hsv);
        this.color = color;
        invalidate();
        emit(false, shouldPropagate);
    }

    private void emit(boolean fromUser, boolean shouldPropagate) {
        for (ColorObserver observer : new ArrayList<>(observers)) observer.onColor(color, fromUser, shouldPropagate);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - markPaint.getStrokeWidth() * 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f, r = Math.max(1f, radius());
        int[] hues = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader radial = new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) return;
        canvas.drawCircle(cx, cy, r, wheelPaint);
        double angle = Math.toRadians(-hsv[0]);
        float x = cx + (float) (Math.cos(angle) * hsv[1] * r);
        float y = cy + (float) (Math.sin(angle) * hsv[1] * r);
        canvas.drawCircle(x, y, markPaint.getStrokeWidth() * 3, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
            if (hue < 0) hue += 360f;
            hsv[0] = hue;
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / r);
            // Brightness is reset to full on every touch, and HSVToColor builds an opaque colour.
            // A dark or translucent initial colour therefore turns bright and opaque as soon as
            // the wheel is touched, where the library keeps brightness and alpha on their own
            // sliders.
            hsv[2] = 1f;
            color = Color.HSVToColor(hsv);
            invalidate();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
            emit(true, true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
