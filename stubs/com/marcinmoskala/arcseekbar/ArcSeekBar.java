/*
 * Draws a half-circle seek bar and turns drags into progress. onDraw takes the radius and centre
 * from the view size through radius() and centerY(), and fills the arc by progress over
 * maxProgress, clamped to 0..1. onTouchEvent passes each down and move to trackTouch, which turns
 * the touch angle into a rounded progress. It calls setProgress and then the listener only when
 * that value changes.
 */
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in written for this project for the unavailable ArcSeekBar library: a seek bar along the
 * upper half circle that fits the view, running from the left end (0) to the right end
 * (maxProgress). The track and the filled part are drawn with a thumb at the progress; dragging
 * along the arc sets the progress and tells the listener.
 */
public class ArcSeekBar extends View {

    private int maxProgress = 100;
    private int progress = 0;
    private int progressColor = Color.BLUE;
    private int progressBackgroundColor = Color.LTGRAY;
    private float strokeWidth;
    private ProgressListener progressListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public ArcSeekBar(Context context) {
        super(context);
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        invalidate();
    }

    public void setOnProgressChangedListener(ProgressListener listener) {
        progressListener = listener;
    }

    private float radius() {
        return Math.min(getWidth() / 2f, getHeight()) - 2 * strokeWidth;
    }

    private float centerY() {
        return getHeight() - 2 * strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = centerY();
        float fraction = maxProgress <= 0 ? 0f : Math.max(0f, Math.min(1f, progress / (float) maxProgress));
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(arcBounds, 180f, 180f, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(arcBounds, 180f, 180f * fraction, false, paint);

        double angle = Math.toRadians(180 + 180 * fraction);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle),
                2 * strokeWidth, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                trackTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    /** Turns the touch point's angle around the arc's centre into a progress. */
    private void trackTouch(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - centerY();
        float fraction;
        if (dy >= 0) {
            // Below the arc's ends: the nearer end.
            fraction = dx < 0 ? 0f : 1f;
        } else {
            fraction = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 180) / 180f;
        }
        int value = Math.round(fraction * maxProgress);
        if (value != progress) {
            setProgress(value);
            if (progressListener != null) {
                progressListener.invoke(value);
            }
        }
    }
}
