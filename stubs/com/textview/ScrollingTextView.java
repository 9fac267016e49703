/*
 * Stand-in for com.textview.ScrollingTextView, a marquee TextView from an outside module that no
 * registry serves (README). A single line that scrolls sideways for ever.
 */
package com.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollingTextView extends AppCompatTextView {
    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    /** A marquee scrolls only while focused: always report focus. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
