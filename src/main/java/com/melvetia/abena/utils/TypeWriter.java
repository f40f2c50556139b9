/*
 * Shows text one character at a time: typeOut stores the text, cancels any pending step and
 * schedules typeRunnable, which shows one more character every characterDelay milliseconds.
 */
package com.melvetia.abena.utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypeWriter extends TextView {
    private CharSequence fullText;
    private int charIndex;
    private long characterDelay = 500L;

    private Handler handler = new Handler();
    private Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            // For "abc" the steps show "", "a", "ab", "abc"; charIndex then reaches 4, past the
            // length, so no further step is posted.
            setText(fullText.subSequence(0, charIndex++));
            if (charIndex <= fullText.length()) {
                handler.postDelayed(typeRunnable, characterDelay);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void typeOut(CharSequence text) {
        fullText = text;
        charIndex = 0;
        setText("");
        handler.removeCallbacks(typeRunnable);
        handler.postDelayed(typeRunnable, characterDelay);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }
}
