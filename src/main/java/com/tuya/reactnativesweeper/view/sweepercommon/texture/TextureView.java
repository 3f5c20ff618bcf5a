/*
 * Draws one bitmap onto the view, placed by a transform matrix that arrives through the map-state
 * listener callbacks. setTextureBitmap stores the image, onMatrixChanged stores the matrix and
 * asks for a redraw, and onDraw paints the image through that matrix. Redraws are requested with
 * postInvalidate, so the callbacks may arrive on a thread other than the UI thread.
 */
package com.tuya.reactnativesweeper.view.sweepercommon.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.reactnativesweeper.view.lasermap.callback.LaserMapStateListener;
import com.tuya.reactnativesweeper.view.sweepercommon.MatrixView;

/**
 * 纹理视图
 */
public class TextureView extends View implements MatrixView, LaserMapStateListener {
    Bitmap textureBitmap;
    Paint paint;
    /**
     * Starts as the identity matrix, so before any matrix callback the bitmap is drawn at the
     * view's top-left corner at its own size.
     */
    private  Matrix currentMatrix = new Matrix();
    private Matrix outerMatrix = new Matrix();
    float preScale = 1.00f;

    public  TextureView(Context context) {
        super(context);
        init();
    }
    public TextureView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        init();
    }
    public TextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void postTranslate(float dx, float dy) {

    }

    @Override
    public void postScale(float scale, PointF pointF) {

    }

    public void reset(Matrix matrix) {

    }

    /**
     * Only stores the reference and does not invalidate the view, so the new image appears at the
     * next draw, such as one triggered by a matrix or origin callback.
     */
    public void setTextureBitmap(Bitmap bitmap) {
        this.textureBitmap = bitmap;
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // With filtering off, scaled bitmap pixels are sampled without smoothing, so an enlarged
        // texture keeps sharp pixel edges.
        paint.setFilterBitmap(false);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Canvas cannot draw a recycled bitmap, so a null or recycled image leaves this view blank
        // instead of failing.
        if (textureBitmap != null && !textureBitmap.isRecycled()) {
            canvas.save();
            canvas.drawBitmap(textureBitmap, currentMatrix, paint);
            canvas.restore();
        }

    }

    @Override
    public void onOriginPointChanged(PointF originPointStart) {
        // The origin point itself is not stored; this only schedules a redraw with the current
        // bitmap and matrix.
        postInvalidate();
    }

    @Override
    public void onMatrixChanged(Matrix currentMatrix, Matrix outerMatrix) {
        // The caller's matrix object is kept, not copied, so later changes the caller makes to it
        // show up on the next draw.
        this.currentMatrix= currentMatrix;
        postInvalidate();
    }
}
