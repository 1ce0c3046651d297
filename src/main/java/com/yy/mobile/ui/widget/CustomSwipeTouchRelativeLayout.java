/*
 * A RelativeLayout that passes each touch event it dispatches to one registered view's
 * onTouchEvent before normal dispatch to its own children, so that view can follow the same
 * gesture, unless interception is switched on.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class CustomSwipeTouchRelativeLayout extends RelativeLayout {

    private static final String TAG = "CustomSwipeTouchRelativeLayout";

    private boolean isInterceptTouch;
    private View view;

    public CustomSwipeTouchRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeTouchRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CustomSwipeTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With interception on or no view set, the copy is skipped; the registered view's return
        // value is ignored and never stops normal dispatch.
        if (!isInterceptTouch) {
            if (view != null) {
                view.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnTouchView(View view) {
        this.view = view;
    }

    public void setInterceptTouch(boolean isInterceptTouch) {
        this.isInterceptTouch = isInterceptTouch;
    }

}
