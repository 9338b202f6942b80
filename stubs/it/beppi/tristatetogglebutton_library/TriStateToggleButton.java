/*
 * An on / off switch view: performClick flips the state, redraws it and reports it to the listener
 * with an int of 1 or 0, while setToggleStatus only redraws.
 */
package it.beppi.tristatetogglebutton_library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in written for this project for the unavailable TriStateToggleButton library: an on / off
 * switch. The track is drawn in the on or off colour with the spot at the right or the left; a
 * tap flips it and tells the listener. setToggleStatus only changes what is shown.
 */
public class TriStateToggleButton extends View {

    /**
     * This stub has only off and on, unlike the library's three-state button, whose ToggleStatus
     * also has mid.
     */
    public enum ToggleStatus {
        off, on
    }

    public interface OnToggleChanged {
        void onToggle(ToggleStatus toggleStatus, boolean booleanToggleStatus, int toggleIntValue);
    }

    private ToggleStatus toggleStatus = ToggleStatus.off;
    private int onColor = Color.rgb(76, 175, 80);
    private int offColor = Color.LTGRAY;
    private int spotColor = Color.WHITE;
    private OnToggleChanged onToggleChanged;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriStateToggleButton(Context context) {
        super(context);
        setClickable(true);
    }

    public TriStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setToggleStatus(ToggleStatus status) {
        toggleStatus = status;
        invalidate();
    }

    public void setToggleStatus(boolean on) {
        setToggleStatus(on ? ToggleStatus.on : ToggleStatus.off);
    }

    public ToggleStatus getToggleStatus() {
        return toggleStatus;
    }

    public void setOnColor(int color) {
        onColor = color;
        invalidate();
    }

    public void setOffColor(int color) {
        offColor = color;
        invalidate();
    }

    public void setSpotColor(int color) {
        spotColor = color;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        onToggleChanged = listener;
    }

    @Override
    public boolean performClick() {
        boolean on = toggleStatus != ToggleStatus.on;
        setToggleStatus(on);
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(toggleStatus, on, on ? 1 : 0);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = Math.min(getHeight(), getWidth() / 2f);
        float top = (getHeight() - height) / 2f;
        float radius = height / 2f;
        boolean on = toggleStatus == ToggleStatus.on;
        paint.setColor(on ? onColor : offColor);
        canvas.drawRoundRect(0, top, getWidth(), top + height, radius, radius, paint);
        paint.setColor(spotColor);
        float cx = on ? getWidth() - radius : radius;
        canvas.drawCircle(cx, top + radius, radius * 0.8f, paint);
    }
}
