/*
 * One row built in code: a title read from android:text that takes the free width, a red dot
 * hidden by default, and a description at the end. Callers set the description text and toggle the
 * dot.
 */
package com.cytaro.wlhy.vhc.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 我的页面的一行：标题、提示点与说明
 */
public class MeTabLayout extends LinearLayout {
    private TextView tip;
    private TextView description;

    public MeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only android:text, so index 0 of the result is that attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        // The TypedArray is recycled as soon as the title is read.
        a.recycle();
        // Width 0 with weight 1 lets the title fill whatever the dot and the description leave,
        // which pushes those two to the end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tip = new TextView(context);
        tip.setText("●");
        tip.setTextColor(Color.RED);
        // GONE rather than INVISIBLE, so the hidden dot takes no space.
        tip.setVisibility(GONE);
        addView(tip);
        description = new TextView(context);
        addView(description);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void showTip(boolean isShow) {
        tip.setVisibility(isShow ? VISIBLE : GONE);
    }
}
