/*
 * Selectable TextView for one payment option. Selection swaps the text color and the right-hand
 * drawable and, when a listener is attached, reports the view's id so that a group can deselect
 * its siblings. A touch-down selects the view; styled attributes supply the colors, the drawables
 * and the initial state.
 */
package com.tortezo.gas.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortezo.gas.R;

@SuppressLint("AppCompatCustomView")
public class PayWaysView extends TextView {

    public int normalColor;
    public int selectedColor;
    public Drawable leftDrawable;
    public Drawable normalRightDrawable;
    public Drawable selectedRightDrawable;
    public boolean initSelected = false;
    public ViewSelectedListener listener;

    public PayWaysView(Context context) {
        this(context, null);
    }

    public PayWaysView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayWaysView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by raw index, so each index must match the intended attribute's
        // position in R.styleable.PayWaysView. Missing colors fall back to fixed defaults and
        // missing drawables stay null.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PayWaysView);
        normalColor = ta.getColor(4, Color.parseColor("#333333"));
        selectedColor = ta.getColor(3, Color.parseColor("#FE7522"));
        leftDrawable = ta.getDrawable(0);
        normalRightDrawable = ta.getDrawable(5);
        selectedRightDrawable = ta.getDrawable(1);
        initSelected = ta.getBoolean(2, false);

        // Bounds are set to each drawable's minimum width and height; null drawables are skipped.
        setDrawableDimension(leftDrawable);
        setDrawableDimension(normalRightDrawable);
        setDrawableDimension(selectedRightDrawable);

        ta.recycle();

        setCompoundDrawables(leftDrawable, null, normalRightDrawable, null);
        setTextColor(normalColor);
        // No listener exists yet during construction, so an initial selection is not reported.
        setSelected(initSelected);
    }

    private void setDrawableDimension(Drawable drawable) {
        if (drawable != null) {
            /** 必须设置图片大小，否则不显示 */
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any press selects the view, even if the gesture is later cancelled, and a second press
        // never deselects it. super still dispatches the event, so normal click handling runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setSelected(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selecting notifies the listener on every call, even when the view is already selected.
        // Deselecting never notifies, so the group's setSelected(false) calls do not loop back.
        super.setSelected(selected);
        if (selected) {
            setTextColor(selectedColor);
            setCompoundDrawables(leftDrawable, null, selectedRightDrawable, null);
            if (listener != null) {
                listener.onViewSelected(getId());
            }
        } else {
            setTextColor(normalColor);
            setCompoundDrawables(leftDrawable, null, normalRightDrawable, null);
        }
    }

    public void setViewSelectedListener(ViewSelectedListener listener) {
        this.listener = listener;
    }
}
