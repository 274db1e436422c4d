package com.baidu.navisdk.commute.ui.widgets.scroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.model.datastruct.ScrollEdge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The host's part: it puts the panels in its activity; the user drags them; frames are drawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommuteScrollViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextProvider.getInstance().setContext(activity);
    }

    /** A gesture at 10 ms a step through the given heights; the last one lifts the finger. */
    private static void drag(View view, long stepMillis, float... ys) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * stepMillis, action, 100, ys[i], 0));
        }
    }

    /** Draws frames for a second, which runs the scrollers and animations. */
    private void frames() {
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    @Test
    public void releaseAndFlingSnapThePanelToItsTopOrBottom() {
        CommuteScrollView view = new CommuteScrollView(activity, null);
        view.getContentLayout().addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1200));
        view.setBottomStatusContentHeight(400);
        view.setTopStatusContentHeight(1200);
        List<String> changes = new ArrayList<>();
        view.setScrollChangeListener(new CommuteScrollView.ScrollChangeListener() {
            @Override
            public void onScrolled(int scrollY) {
            }

            @Override
            public void onStatusChanged(ScrollEdge oldStatus, ScrollEdge newStatus) {
                changes.add(oldStatus + ">" + newStatus);
            }
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // The blank area fills the 470 px screen above the 400 px of content that shows at the bottom.
        assertEquals(70, view.blankLayout.getHeight());

        // Released past the middle (400) without speed: up to the top, 1200 - 400.
        view.scrollTo(0, 500);
        drag(view, 10, 300, 300);
        frames();
        assertEquals(ScrollEdge.TOP, view.getStatus());
        assertEquals(800, view.getScrollY());

        // A fast fling down goes to the bottom, a fast flick up from there back to the top.
        drag(view, 10, 100, 200, 300);
        frames();
        assertEquals(ScrollEdge.BOTTOM, view.getStatus());
        assertEquals(0, view.getScrollY());
        drag(view, 10, 300, 250, 200);
        frames();
        assertEquals(ScrollEdge.TOP, view.getStatus());
        assertEquals(800, view.getScrollY());
        assertEquals("[BOTTOM>TOP, TOP>BOTTOM, BOTTOM>TOP]", changes.toString());
    }

    @Test
    public void tabScrollerDampsPastItsContentAndScrollsBackAtTheTopEdge() {
        CommuteRouteTabScrollView view = new CommuteRouteTabScrollView(activity);
        view.onFinishInflate();
        ((LinearLayout) view.contentView).addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
        ScrollEdge[] panelEdge = {ScrollEdge.BOTTOM};
        view.setSceneScrollAdapter(() -> panelEdge[0]);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, view.getHeight());

        // The first step beyond the touch slop scrolls at full speed while the foot is hidden; once
        // the foot shows, each step goes at half speed. A slow release leaves it where it is.
        int slop = view.touchSlop;
        drag(view, 300, 400, 300, 200, 200);
        frames();
        assertEquals(100 - slop + 50, view.getScrollY());

        // With the panel at its top edge, the release animates the tab scroller back to its start.
        panelEdge[0] = ScrollEdge.TOP;
        drag(view, 300, 400, 300, 300);
        frames();
        assertEquals(0, view.getScrollY());
    }
}
