/*
 * Draws a circular knob of nineteen dots on a ring and turns drags around its centre into a
 * stepped value. The field deg holds the position, kept between 3 and 21 by touch handling. onDraw
 * colours dots 3 through deg with the theme colour and the rest with the icon colour, then draws
 * an inner ring and a pointer aimed at deg. onTouchEvent maps each touch to one of 24
 * fifteen-degree sectors and moves deg by the change in sector between events, then redraws.
 * Callers see deg minus 2 through getProgress, setProgress and the listener.
 */
package com.obvirix.common.Equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;

public class AnalogController extends View {
    /**
     * Read only in init, so a change reaches views built afterwards, not the paints of views that
     * already exist.
     */
    public static int themeColor = Color.parseColor("#B24242");
    float midx, midy;
    String angle;
    String label;
    Paint circlePaint;
    public Paint circlePaint2;
    public Paint linePaint;
    float currdeg, downdeg;
    /**
     * Current position in sector units, where 3 is the first dot and 21 the last, matching the
     * clamps in onTouchEvent.
     */
    float deg = 3;
    onProgressChangedListener mListener;
    public boolean isEnable = true;

    public AnalogController(Context context) {
        super(context);
        init();
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnalogController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setOnProgressChangedListener(onProgressChangedListener mListener) {
        this.mListener = mListener;
    }

    void init() {
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);

        circlePaint2 = new Paint();
        circlePaint2.setColor(themeColor);
        circlePaint2.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setColor(themeColor);
        linePaint.setStrokeWidth(8);

        angle = "0.0";
        label = "";
    }

    public void serLabel(String label) {
        this.label = label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onTouchEvent measures touch angles from this same centre, so it must match what was
        // drawn.
        midx = canvas.getWidth() / 2;
        midy = canvas.getHeight() / 2;
        canvas.drawColor(Utils.PRIMARY_COLOR, PorterDuff.Mode.CLEAR); //change  background color
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(Utils.PRIMARY_COLOR);//change  background color 2
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), p);

        // Shrinks the ring so the dots fit inside the view: for a 200 by 200 view, midx and midy
        // are 100, r is 90 and each dot has radius 6.
        int r = (int) ((Math.min(midx, midy)) * 0.90625f);

        // Dot i sits i times 15 degrees clockwise from straight down, since sin and cos of (1 -
        // i/24) times 2 pi give the x and y offsets. So i = 3 is lower left, 12 is the top and 21
        // is lower right, which leaves a five-sector gap at the bottom.
        float min = Math.max(3, deg);
        float max = Math.min(deg, 21);


        // Inactive dots run from deg up to 21 in the icon colour. The loop also leaves circlePaint
        // in the icon colour for the outer disc drawn below.
        for (int i = (int) min; i < 22; i++) {
            circlePaint.setColor(Utils.ICON_COLOR);
            canvas.drawCircle(
                    midx + (float) (r * Math.sin((1.0 - (float) (i / 24.0f)) * 2 * Math.PI)),
                    midy + (float) (r * Math.cos((1.0 - (float) (i / 24.0f)) * 2 * Math.PI)),
                    (float) r / 15, circlePaint);
        }

        // Active dots from 3 up to deg are drawn second, so the dot at deg itself ends up in the
        // theme colour.
        for (int i = 3; i <= (int) max; i++) {
            canvas.drawCircle(
                    midx + (float) (r * Math.sin((1.0 - (float) (i / 24.0f)) * 2 * Math.PI)),
                    midy + (float) (r * Math.cos((1.0 - (float) (i / 24.0f)) * 2 * Math.PI)),
                    (float) r / 15, circlePaint2);
        }


        // The pointer runs from 0.4r to 0.6r along the same angle as dot deg; for example, deg 12
        // points straight up.
        float progress = (float) (deg / 24.0);
        float x1 = midx + r * 0.4f * (float) Math.sin((1.0 - progress) * 2 * Math.PI);
        float y1 = midy + r * 0.4f * (float) Math.cos((1.0 - progress) * 2 * Math.PI);
        float x2 = midx + r * 0.6f * (float) Math.sin((1.0 - progress) * 2 * Math.PI);
        float y2 = midy + r * 0.6f * (float) Math.cos((1.0 - progress) * 2 * Math.PI);
        // A disc at 0.867r in the icon colour, covered by a background-coloured disc at 0.733r,
        // leaves a ring between them. The pointer is drawn last so it sits over the ring.
        canvas.drawCircle(midx, midy, r * (float) 0.8666666667, circlePaint);
        circlePaint.setColor(Utils.PRIMARY_COLOR);
        canvas.drawCircle(midx, midy, r * (float) 0.7333333333, circlePaint);
        canvas.drawLine(x1, y1, x2, y2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppLog.e("Analog controller :: first", "is enable ; " + isEnable);
        AppLog.e("Analog controller :: 3  ", "is enable ; " + isEnable);
        // This call runs on every event, before the update below, so it reports the value as it
        // stood before this event. A listener must be set before the view receives touches.
        mListener.onProgressChanged((int) deg - 2);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // atan2 in screen coordinates, minus 90 degrees and wrapped into 0 to 360, measures
            // clockwise from straight down: a touch below the centre gives 0, left gives 90, above
            // gives 180 and right gives 270.
            downdeg = (float) (Math.atan2(event.getY() - midy, event.getX() - midx) * 180.0 / Math.PI) - 90.0f;
            if (downdeg < 0) {
                downdeg += 360;
            }
            // Flooring after dividing by 15 gives a sector from 0 to 23, numbered like the dots.
            // Returning true keeps the move events coming.
            downdeg = (float) Math.floor(downdeg / 15);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            currdeg = (float) (Math.atan2(event.getY() - midy, event.getX() - midx) * 180.0 / Math.PI) - 90.0f;
            if (currdeg < 0) {
                currdeg += 360;
            }
            float c = (float) Math.floor(currdeg / 15);
            currdeg = c;
            // Sectors 23 and 0 straddle the bottom, so a step between them counts as one sector
            // forward (23 to 0) or back (0 to 23) instead of a jump of 23. Any other step moves
            // deg by the sector difference; for example, 6 to 8 adds 2. downdeg is reset each time
            // so the next move is measured from here.
            if (currdeg == 0 && downdeg == 23) {
                deg++;
                if (deg > 21) {
                    deg = 21;
                }
                downdeg = c;
            } else if (currdeg == 23 && downdeg == 0) {
                deg--;
                if (deg < 3) {
                    deg = 3;
                }
                downdeg = c;
            } else {
                deg += (currdeg - downdeg);
                if (deg > 21) {
                    deg = 21;
                }
                if (deg < 3) {
                    deg = 3;
                }
                downdeg = c;
            }
            angle = String.valueOf(deg);
            invalidate();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shifts deg by 2, so the range 3 to 21 becomes 1 to 19.
     */
    public int getProgress() {
        return (int) deg - 2;
    }

    /**
     * Stores the value without clamping; the knob shows it at the next draw.
     */
    public void setProgress(int progress) {
        deg = progress + 2;
    }

    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
