package com.obvirix.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button in Helvetica Neue Medium, from assets/fonts/HelveticaNeueMedium.ttf.
 */
public class HelveticaNeueMediumBtn extends AppCompatButton {

    public HelveticaNeueMediumBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(HelveticaNeueMedium.typeface(context));
    }
}
