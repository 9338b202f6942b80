package com.obvirix.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in Helvetica Neue Medium, from assets/fonts/HelveticaNeueMedium.ttf.
 */
public class HelveticaNeueMedium extends AppCompatTextView {

    private static Typeface typeface;

    public HelveticaNeueMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(typeface(context));
    }

    /** The font, read once; the button and edit text forms use it too. */
    static Typeface typeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueMedium.ttf");
        }
        return typeface;
    }
}
