/*
 * ViewPager whose swipe paging is controlled by the noScroll flag; pages can still be switched
 * from code.
 */
package com.tortezo.gas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

//禁止滑动的ViewPager
public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to true, so swipe paging stays off unless a caller sets this to false.
     */
    public boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep every touch, instead of the pager claiming a
        // horizontal drag.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        /*
         * 不做任何操作立刻return false 表示我们不处理任何滑动动作 滑动监听将不会再被调用
         */
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }

    }
}
