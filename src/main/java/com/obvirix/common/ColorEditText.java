/*
 * Edit text that reports changes to one listener and tells typed edits apart from setText calls.
 * setText raises a flag before delegating. The watcher reports onTextChange only while the flag is
 * clear, and it always reports onColorChanged with the trimmed text and whether the user typed it.
 * afterTextChanged then clears the flag, so the next edit counts as user input.
 */
package com.obvirix.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class ColorEditText extends AppCompatEditText {
    public interface OnColorChangedListener {
        void onColorChanged(String color, boolean userInput);
        void onTextChange(String text);
    }

    private OnColorChangedListener listener;
    /**
     * True only between a setText call and the afterTextChanged that follows it.
     */
    private boolean isProgrammaticChange = false;

    public ColorEditText(Context context) {
        super(context);
        init();
    }

    public ColorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isProgrammaticChange && listener != null) {
                    listener.onTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onColorChanged(s.toString().trim(), !isProgrammaticChange);
                }
                isProgrammaticChange = false;
            }
        });
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        isProgrammaticChange = true;
        super.setText(text, type);
        if (text != null && text.length() > 0) {
            // Puts the cursor after the new text so typing continues at the end.
            setSelection(text.length());
        }
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }
}
