package com.obvirix.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in Helvetica Neue Bold, from assets/fonts/HelveticaNeueBold.ttf.
 */
public class HelveticaNeuBold extends AppCompatTextView {

    private static Typeface typeface;

    public HelveticaNeuBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueBold.ttf");
        }
        setTypeface(typeface);
    }
}
