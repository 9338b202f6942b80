package com.obvirix.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.obvirix.main.R;

/**
 * Horizontal SeekBar with a generated thumb: a translucent outer circle around a solid dot of the
 * same color.
 */
public class CustomVolumeBar extends AppCompatSeekBar {

    private Paint outerPaint;
    private Paint centerPaint;
    private int outerColor = Color.GREEN;  // Default color for the outer circle
    private int centerColor = Color.GREEN; // Default color for the center

    public CustomVolumeBar(Context context) {
        super(context);
        init();
    }

    public CustomVolumeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVolumeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Initialize paints
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(outerColor);
        // createThumbBitmap sets alpha 60 before drawing, so this value never reaches the thumb.
        outerPaint.setAlpha(128); // Set semi-transparent (about 50% opacity)

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(centerColor);

        // Create and set custom thumb
        updateThumb();
    }

    private void updateThumb() {
        // Define the total size (diameter) of the thumb
        int size = getResources().getDimensionPixelSize(R.dimen.dp_22);
        int centralDotSize = getResources().getDimensionPixelSize(R.dimen.dp_17);

        // Create the custom thumb bitmap
        Drawable thumb = new BitmapDrawable(getResources(), createThumbBitmap(size, centralDotSize));
        setThumb(thumb);
    }

    private Bitmap createThumbBitmap(int size, int centralDotSize) {
        // An ARGB bitmap keeps the corners outside the circle transparent.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw the outer circle with increased transparency
        outerPaint.setAlpha(60); // Adjust alpha value for more transparency
        // Integer halves: a 45 px size gives centre 22 and radius 22.
        canvas.drawCircle(size / 2, size / 2, size / 2, outerPaint);

        // Draw the central dot with the desired size
        canvas.drawCircle(size / 2, size / 2, centralDotSize / 2, centerPaint);

        return bitmap;
    }

    /**
     * The bitmap is rebuilt because the previous thumb keeps its old colors.
     */
    public void setThumbColor(int color) {
        // Change both outer and center color when thumb color is set
        this.outerColor = color;
        outerPaint.setColor(color);
        this.centerColor = color;
        centerPaint.setColor(color);
        updateThumb();
        invalidate();
    }

    public void setProgressColor(int color) {
        // Precondition: the progress drawable is a LayerDrawable. Any other type makes this cast
        // throw, and a missing progress layer is skipped.
        LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
        Drawable progress = layerDrawable.findDrawableByLayerId(android.R.id.progress);

        // Gradient layers take the color directly. Other drawables are tinted with SRC_IN, which
        // keeps their shape and replaces their color.
        if (progress instanceof GradientDrawable) {
            ((GradientDrawable) progress).setColor(color);
        } else if (progress != null) {
            progress.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        invalidate();
    }
}
