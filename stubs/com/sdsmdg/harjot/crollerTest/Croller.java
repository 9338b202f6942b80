/*
 * A round knob view: onDraw maps progress between min and max onto an arc that leaves a gap of
 * startOffset degrees on each side of the bottom, and onTouchEvent turns each drag point's angle
 * back into a value through trackTouch. trackTouch stores that value with setProgress and tells
 * both listeners only when it differs from the current progress, while setProgress called alone
 * just redraws and tells no listener.
 */
package com.sdsmdg.harjot.crollerTest;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in written for this project for the unavailable Croller library: a round knob. The
 * progress arc runs clockwise from startOffset degrees right of the bottom to startOffset degrees
 * left of it; the knob's indicator points at the progress, and the value is drawn in the gap at
 * the bottom. Dragging around the knob sets the progress and tells both listeners.
 */
public class Croller extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private int min = 0;
    private int max = 100;
    private int progress = 0;
    private int startOffset = 30;
    private int mainCircleColor = Color.WHITE;
    private int backCircleColor = Color.LTGRAY;
    private int progressPrimaryColor = Color.BLUE;
    private int progressSecondaryColor = Color.GRAY;
    private int indicatorColor = Color.BLUE;
    private int labelColor = Color.BLACK;
    private float progressPrimaryStrokeWidth = 8f;
    private float labelSize = 30f;
    private OnCrollerChangeListener crollerChangeListener;
    private OnProgressChangedListener progressChangedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public Croller(Context context) {
        super(context);
    }

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
        invalidate();
    }

    public void setMainCircleColor(int color) {
        mainCircleColor = color;
        invalidate();
    }

    public void setBackCircleColor(int color) {
        backCircleColor = color;
        invalidate();
    }

    public void setProgressPrimaryColor(int color) {
        progressPrimaryColor = color;
        invalidate();
    }

    /** Keeps the primary colour's RGB at half opacity, as for a locked knob. */
    public void setProgressPrimaryColorWith50PercentAlpha() {
        setProgressPrimaryColor(applyAlphaToColor(progressPrimaryColor, 128));
    }

    public void setProgressSecondaryColor(int color) {
        progressSecondaryColor = color;
        invalidate();
    }

    public void setProgressPrimaryStrokeWidth(float width) {
        progressPrimaryStrokeWidth = width;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setLabelColor(int color) {
        labelColor = color;
        invalidate();
    }

    public void setLabelSize(float size) {
        labelSize = size;
        invalidate();
    }

    /** Returns color with its alpha replaced by alpha (0..255). */
    public int applyAlphaToColor(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public void setOnCrollerChangeListener(OnCrollerChangeListener listener) {
        crollerChangeListener = listener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressChangedListener = listener;
    }

    private float sweep() {
        return 360f - 2 * startOffset;
    }

    private float fraction() {
        if (max <= min) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (progress - min) / (float) (max - min)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - progressPrimaryStrokeWidth;
        if (radius <= 0) {
            return;
        }
        float start = 90f + startOffset;
        float angle = start + fraction() * sweep();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressPrimaryStrokeWidth);
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(progressSecondaryColor);
        canvas.drawArc(arcBounds, start, sweep(), false, paint);
        paint.setColor(progressPrimaryColor);
        canvas.drawArc(arcBounds, start, angle - start, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backCircleColor);
        canvas.drawCircle(cx, cy, radius * 0.7f, paint);
        paint.setColor(mainCircleColor);
        canvas.drawCircle(cx, cy, radius * 0.6f, paint);

        double rad = Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        paint.setColor(indicatorColor);
        paint.setStrokeWidth(progressPrimaryStrokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(cx + cos * radius * 0.3f, cy + sin * radius * 0.3f,
                cx + cos * radius * 0.5f, cy + sin * radius * 0.5f, paint);

        paint.setColor(labelColor);
        paint.setTextSize(labelSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(progress), cx, cy + radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (crollerChangeListener != null) {
                    crollerChangeListener.onStartTrackingTouch(this);
                }
                trackTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (crollerChangeListener != null) {
                    crollerChangeListener.onStopTrackingTouch(this);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Turns the touch point's angle around the centre into a progress on the arc. */
    private void trackTouch(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        float along = (float) (((angle - 90 - startOffset) % 360 + 360) % 360);
        float fraction;
        if (along <= sweep()) {
            fraction = along / sweep();
        } else {
            // In the gap at the bottom the knob stays at the end it is nearer to.
            fraction = fraction() > 0.5f ? 1f : 0f;
        }
        int value = min + Math.round(fraction * (max - min));
        if (value != progress) {
            setProgress(value);
            if (crollerChangeListener != null) {
                crollerChangeListener.onProgressChanged(this, value);
            }
            if (progressChangedListener != null) {
                progressChangedListener.onProgressChanged(value);
            }
        }
    }
}
