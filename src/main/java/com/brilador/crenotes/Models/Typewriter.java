/*
 * Reveals a string in a TextView one character per step, with one Handler reposting the same
 * Runnable every mDelay milliseconds.
 */
package com.brilador.crenotes.Models;

import android.os.Handler;
import android.widget.TextView;

public class Typewriter {
    private String sText = new String();
    private int index;
    private long mDelay = 35L;
    // one handler, so removeCallbacks can cancel what was posted before
    private final Handler handler = new Handler();
    TextView textView;

    public Typewriter(TextView textView) {
        this.textView = textView;
    }

    public void animateText(String s) {
        sText = s;
        index = 0;

        textView.setText("");
        // Cancelling any pending step first keeps an earlier animation from interleaving with this
        // one.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, mDelay);
    }
    private Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            textView.setText(sText.subSequence(0, index++));
            // For "abc", the steps show 0 through 3 characters, then stop.
            if (index <= sText.length()) {
                handler.postDelayed(characterAdder, mDelay);
            }
        }
    };
}
