/*
 * Turns a seek bar on its side so it runs from bottom to top, with a round two-tone thumb drawn
 * into a bitmap. The rotation comes from swapping width and height when measuring and sizing and
 * from rotating the canvas when drawing, so the parent class still works in horizontal terms.
 * Touch handling is replaced: a drag can only start on the thumb, and the vertical finger position
 * maps straight to progress. setThumbColor redraws the thumb bitmap in a new colour.
 */
package com.obvirix.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.obvirix.main.R;

public class CustomVerticalSeekbar extends AppCompatSeekBar {

    /**
     * Both paints are kept for redrawing the thumb; the outer paint's alpha is set again each time
     * the bitmap is built.
     */
    private Paint outerPaint;
    private Paint centerPaint;
    private int outerColor = Color.GREEN;  // Default color for the outer circle
    private int centerColor = Color.GREEN; // Default color for the center
    public CustomVerticalSeekbar(Context context) {
        super(context);
        init();
    }

    public CustomVerticalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVerticalSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Width and height are passed swapped so the parent lays the track out along the view's
        // height.
        super.onSizeChanged(h, w, oldH, oldW);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running the size change after each update makes the parent recompute the thumb
        // position on the swapped size, so the thumb follows the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured with the specs swapped, then the result is swapped back: a bar the parent
        // measures as 300 wide by 40 high ends up 40 wide by 300 high.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // Rotating by -90° stands the horizontal track upright, and shifting by -height brings it
        // back into view with progress 0 at the bottom.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press inside the thumb's vertical band starts a drag; parent interception
                // is then blocked so an enclosing scroll view cannot take the gesture.
                if (isInThumbRange(event)) {
                    // Disallow parent view from intercepting touch events
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setPressed(true);
                    updateProgress(event);
                    return true;
                }
                // Touches outside the thumb are ignored
                return false;
            case MotionEvent.ACTION_MOVE:
                // A move only counts after a press that began on the thumb.
                if (isPressed()) {
                    updateProgress(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isPressed()) {
                    setPressed(false);
                    return true;
                }
                break;
        }
        // Any other action, and a move or release without an active press, falls back to the
        // standard seek bar handling.
        return super.onTouchEvent(event);
    }


    private void updateProgress(MotionEvent event) {
        int height = getHeight();
        // Y grows downward, so the distance from the bottom is height minus y: with height 200, y
        // 50 and max 100 this gives 150 / 200 × 100 = 75.
        int progress = (int) ((float) (height - (int) event.getY()) / height * getMax());
        // A finger dragged above or below the view gives values outside 0..max, which are clamped
        // to the nearest end.
        if (progress < 0) {
            progress = 0;
        } else if (progress > getMax()) {
            progress = getMax();
        }
        setProgress(progress);
    }

    private boolean isInThumbRange(MotionEvent event) {
        // Thumb centre in view coordinates, measured down from the top: with height 200, max 100
        // and progress 75 it is 200 − 150 = 50.
        int thumbY = getHeight() - (getHeight() * getProgress() / getMax());
        int eventY = (int) event.getY();
        // The hit band is one thumb height tall, half above and half below the centre.
        int radius = getThumb().getIntrinsicHeight() / 2;
        return eventY >= thumbY - radius && eventY <= thumbY + radius;
    }

    private void init() {
        // Initialize paints
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(outerColor);
        outerPaint.setAlpha(128); // Set semi-transparent (about 50% opacity)

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(centerColor);

        // Create and set custom thumb
        updateThumb();
    }

    private void updateThumb() {
        // The thumb bitmap is a square with side dp_26, and the centre dot has diameter dp_19,
        // both in pixels.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_26);
        int centralDotSize = getResources().getDimensionPixelSize(R.dimen.dp_19);
        // Create custom thumb
        Drawable thumb = new BitmapDrawable(getResources(), createThumbBitmap(size, centralDotSize));
        setThumb(thumb);
    }

    private Bitmap createThumbBitmap(int size, int centralDotSize) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw outer circle with low opacity
        outerPaint.setAlpha(60); // about 24% opacity (60 / 255)
        // The faint ring fills the whole bitmap: a 26 px side gives centre (13, 13) and radius 13.
        canvas.drawCircle(size / 2, size / 2, size / 2, outerPaint);

        // Draw central dot
        canvas.drawCircle(size / 2, size / 2, centralDotSize / 2, centerPaint);

        return bitmap;
    }

    /**
     * Both paints take the new colour and the bitmap is rebuilt, because the existing thumb bitmap
     * keeps its old pixels.
     */
    public void setThumbColor(int color) {
        this.outerColor = color;
        outerPaint.setColor(color);
        this.centerColor = color;
        centerPaint.setColor(color);
        updateThumb();
        invalidate();
    }

}
