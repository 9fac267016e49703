/*
 * Draws a centred white label on a rounded solid background that turns a lighter shade while
 * pressed, all set in code when the view is inflated.
 */
package com.LORSAVAN.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A function tile on the home tab: its label on a rounded solid shape, lighter while pressed.
 */
public class HomeItem extends AppCompatTextView {
    public HomeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches, and the empty state array matches every state.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, shape("#78909C"));
        background.addState(new int[]{}, shape("#455A64"));
        setBackground(background);
    }

    private static GradientDrawable shape(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(20);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
