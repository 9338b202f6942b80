package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in written for this project for the unavailable PageIndicatorView library: a centred row
 * of count dots, the selected one in the selected colour and the others in the unselected colour.
 */
public class PageIndicatorView extends View {

    private int count = 3;
    private int selection = 0;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // Each dot takes a cell three radii wide.
        float radius = Math.min(getHeight() / 2f, getWidth() / (3f * count));
        float cell = 3 * radius;
        float left = (getWidth() - cell * count) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(left + cell * i + cell / 2f, getHeight() / 2f, radius * 0.8f, paint);
        }
    }
}
