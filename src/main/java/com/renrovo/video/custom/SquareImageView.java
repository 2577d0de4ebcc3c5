package com.renrovo.video.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Forces the height to match the measured width so the view is always square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredWidth() is only valid after super.onMeasure has run, so this call must stay
        // after it; the height spec is ignored entirely.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
