/*
 * A Scroller that ignores any duration a caller passes and animates every scroll over
 * scrollDuration milliseconds, 800 unless changed.
 */
package com.privelia.banner;

import android.content.Context;
import android.widget.Scroller;

public class BannerScroller extends Scroller {


    /**
     * Public and mutable, so a new value applies to scrolls started afterwards.
     */
    public int scrollDuration = 800;

    public BannerScroller(Context c) {
        super(c);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }


    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }


}
