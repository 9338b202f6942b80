package com.obvirix.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text in Helvetica Neue Medium, from assets/fonts/HelveticaNeueMedium.ttf.
 */
public class HelveticaNeueMediumEt extends AppCompatEditText {

    public HelveticaNeueMediumEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(HelveticaNeueMedium.typeface(context));
    }
}
