/*
 * A FrameLayout holding one padded TextView: setTextContent fills it, show makes it visible and
 * slides it in, and close hides it at once.
 */
package com.beldeno.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listeners.CloseClickListener;

/**
 * A notice that drops down from the top of its parent; a tap closes it. Hidden until shown.
 */
public class SlideDownView extends FrameLayout {
    public final TextView textView;

    public SlideDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setPadding(32, 32, 32, 32);
        addView(textView);
        setVisibility(View.GONE);
        setOnClickListener(new CloseClickListener(this, 3));
    }

    public void setTextContent(String text) {
        textView.setText(text);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // Starting one full height above its resting spot and animating translationY to 0 over 300
        // ms gives the drop-down motion.
        setTranslationY(-getHeight());
        animate().translationY(0).setDuration(300).start();
    }

    public void close() {
        // Cancelling first stops a running slide from going on while the view is hidden, and there
        // is no slide-out.
        animate().cancel();
        setVisibility(View.GONE);
    }
}
