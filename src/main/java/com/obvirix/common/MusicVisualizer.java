package com.obvirix.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * The moving bars shown on the row of the song that plays. A pure animation in the theme's
 * secondary colour: bar heights change at random every frame while the view is visible.
 */
public class MusicVisualizer extends View {

    private static final int BAR_COUNT = 4;
    private static final long FRAME_DELAY_MS = 150;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicVisualizer(Context context) {
        super(context);
    }

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Utils.SECONDARY_COLOR);
        float slot = getWidth() / (float) BAR_COUNT;
        float gap = slot / 4;
        for (int i = 0; i < BAR_COUNT; i++) {
            float top = getHeight() * random.nextFloat() * 0.8f;
            canvas.drawRect(i * slot + gap / 2, top, (i + 1) * slot - gap / 2, getHeight(), paint);
        }
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_DELAY_MS);
        }
    }
}
