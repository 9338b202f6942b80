package com.obvirix.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text in Helvetica Neue Medium, from assets/fonts/HelveticaNeueMedium.ttf.
 */
public class HelveticaNeueMediumEt extends AppCompatEditText {

    private static Typeface typeface;

    public HelveticaNeueMediumEt(Context context) {
        super(context);
        init(context);
    }

    public HelveticaNeueMediumEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HelveticaNeueMediumEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueMedium.ttf");
        }
        setTypeface(typeface);
    }
}
