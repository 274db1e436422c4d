/*
 * Makes a vertical panel that rests in one of two states, BOTTOM at scrollY 0 and TOP at scrollY
 * topStatusContentHeight minus bottomStatusContentHeight, and settles into one of them after each
 * drag or fling. The inflated layout puts a blank area above the content, so at BOTTOM only
 * bottomStatusContentHeight of content shows. Touches on the blank area are left for views
 * underneath. Scrolls coming from an inner scrolling child are shared through the nested-scroll
 * callbacks. onTouchEvent, onNestedPreFling and onStopNestedScroll all pick the next state with
 * calculateNextStatus and animate to it through updateStatus and a fling that ends exactly on that
 * edge.
 */
package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.baidu.baidumaps.common.util.ScreenUtils;
import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.framework.FrameworkContext;
import com.baidu.navisdk.framework.message.MessageBus;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageEvent;
import com.baidu.navisdk.model.datastruct.ScrollEdge;
import com.baidu.navisdk.util.common.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import static com.baidu.navisdk.util.common.LogUtil.LOGGABLE;

/**
 * @ClassName: CommuteScrollView
 * @Description: 通勤scrollview
 */
public class CommuteScrollView extends NestedScrollView implements MessageCenter.MessageListener, SceneScrollAdapter {

    private static final String TAG = "CommuteScrollView";

    /**
     * When false, onTouchEvent returns false at once and onStartNestedScroll refuses nested
     * scrolls, so the panel ignores gestures.
     */
    public boolean scrollAvailable = true;
    public BlankLinearLayout blankLayout;
    public LinearLayout contentLayout;
    /**
     * Set on ACTION_DOWN when the press lands inside the blank area and cleared on ACTION_UP.
     * Every later event of the gesture is judged against it.
     */
    public boolean touchInBlank = false;

    public ScrollChangeListener scrollChangeListener;

    /**
     * The state the panel rests in or is moving to. It is assigned before the settling fling
     * starts, so it names the target, not the current position.
     */
    public ScrollEdge status = ScrollEdge.BOTTOM;

    // 滚动辅助类
    public ScrollDistanceHelper scrollHelper;
    /**
     * scrollRange is written by computeVerticalScrollRange, and contentHeight is this view's own
     * height from onLayout. onScrollChanged compares their difference with scrollY to detect the
     * far edge.
     */
    public int scrollRange = 0, contentHeight = 0;
    // 速度计算
    public VelocityTracker velocityTracker;
    // 最大速度
    public int maxFlingVelocity;
    // 最小速度
    public int minFlingVelocity;

    public ScrollViewTouchListener touchListener;

    /**
     * Set by onNestedPreFling and cleared by onStopNestedScroll. While it is set, the stop
     * callback skips its own snap because the fling has already chosen a state.
     */
    public boolean nestedFlingStarted = false;

    public CommuteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommuteScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Inflates the blank and content containers into this view. The content is given at least
        // the screen height so it always has room to scroll up to the TOP position.
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_scene_scroll_view, this);
        blankLayout = findViewById(R.id.ll_blank);

        contentLayout = findViewById(R.id.ll_content);
        contentLayout.setMinimumHeight(getScreenHeight());
        scrollHelper = new ScrollDistanceHelper(context);

        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * @Description  获取最高值与最低值之间的间距
     */
    public int getMaxScrollVal() {
        // getScrollToBottomValue returns 0, so this equals the TOP scroll value.
        // onStartNestedScroll and the TOP fling distance are measured against it.
        return getScrollToTopValue() - getScrollToBottomValue();
    }

    /**
     * 滚动范围: 优先使用空白区域与内容区第二个子view的测量高度之和
     */
    @Override
    public int computeVerticalScrollRange() {
        int childCount = getChildCount();
        int contentSpace = getHeight() - getPaddingBottom() - getPaddingTop();
        if (childCount == 0) {
            return contentSpace;
        }
        int layoutHeight = 0;
        // Standard range: the child's bottom, widened by any scroll past either end.
        int range = getChildAt(0).getBottom();
        int scrollY = getScrollY();
        int overScrollBottom = Math.max(0, range - contentSpace);
        if (scrollY < 0) {
            range -= scrollY;
        } else if (scrollY > overScrollBottom) {
            range += scrollY - overScrollBottom;
        }
        scrollRange = range;
        // The measured heights of the blank area and of the content's second child replace the
        // standard range when their sum is positive. For example, a 1500 px blank and a 600 px
        // child give 2100.
        if (blankLayout != null) {
            layoutHeight += blankLayout.getMeasuredHeight();
            if (contentLayout != null && contentLayout.getChildAt(1) != null) {
                layoutHeight += contentLayout.getChildAt(1).getMeasuredHeight();
            }
        }
        if (layoutHeight > 0) {
            scrollRange = layoutHeight;
        }
        return scrollRange;
    }

    /**
     * @Description  注册本页面的消息事件监听
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each MessageEvent posted while attached reaches onEvent, which re-lays out the panel.
        MessageCenter.getInstance().register(this, MessageEvent.class, new Class[0]);
    }

    /**
     * @Description  解除本页面的所有事件监听
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((MessageBus) MessageCenter.getInstance()).unregister(this);
        // Releases a tracker left over from a gesture that was cut off by detaching.
        recycleVelocityTracker();
    }

    /**
     * @Description 滚动到特定高度
     */
    @Override
    public void scrollTo(int x, int y) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "scrollTo --> x = " + x + ", y = " + y + ", getScrollToBottomValue() = "
                    + getScrollToBottomValue() + ", getScrollToTopValue() = " + getScrollToTopValue());
        }
        // Keeps every scroll, whether from a drag, a fling or a nested pre-scroll, between 0 and
        // the TOP value. With heights 800 and 300, a request for y = 650 becomes 500 and y = -20
        // becomes 0.
        if (y < getScrollToBottomValue()) {
            y = getScrollToBottomValue();
        }

        if (y > getScrollToTopValue()) {
            y = getScrollToTopValue();
        }

        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "onInterceptTouchEvent() --> event = " + event);
        }
        // The intercept callbacks fire only for touches outside the blank area. The plain touch
        // callbacks below fire for every touch.
        if (blankLayout == null ? true : !isTouchOnView(event, blankLayout)) {
            if (touchListener != null) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchListener.onInterceptDown();
                        break;
                    case MotionEvent.ACTION_UP:
                        touchListener.onInterceptUp();
                        break;
                }
            }
        }
        if (touchListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouchUp();
                    break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * @Description  触屏事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "onTouchEvent() --> scrollAvailable = " + scrollAvailable + ", event = " + event);
        }
        // Returning false here also keeps the velocity tracker empty, so no snap happens.
        if (!scrollAvailable) {
            return false;
        }
        int action = event.getAction();
        // Down and up are reported before the blank check, so listeners still hear about touches
        // that fall through the blank area.
        if (touchListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onTouchUp();
                    break;
            }
        }
        // A gesture that started in the blank area and is still over it is declined, so views
        // under the transparent area receive it.
        if (blankLayout == null ? false : isTouchOnView(event, blankLayout)) {
            return false;
        }
        if (touchListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchListener.onInterceptDown();
                    break;
                case MotionEvent.ACTION_UP:
                    touchListener.onInterceptUp();
                    break;
            }
        }
        ensureVelocityTracker();
        // Every move of the gesture feeds the tracker, so the release speed reflects the whole
        // drag.
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_UP: {
                // Without page states, the tracker is dropped and the base class handles the
                // release with its normal fling.
                if (!pageScrollEnabled) {
                    recycleVelocityTracker();
                    break;
                }
                // 1. 根据手指滑动速度进行滚动
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                ScrollEdge nextStatus = calculateNextStatus(velocityY, getScrollY());
                if (nextStatus != ScrollEdge.NULL) {
                    updateStatus(nextStatus, true, velocityY);
                }
                recycleVelocityTracker();

                // The release is consumed here without calling the base class, so only the
                // settling fling from updateStatus moves the panel.
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                recycleVelocityTracker();
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    private boolean isTouchOnView(MotionEvent event, View view) {
        boolean yIn = isYInView(event.getY(), view);
        // 底部模块和蒙版层的点击事件切分，yIn 点击在底部模块
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down event decides whether the gesture belongs to the blank area. Moves
            // that drift in or out do not change it.
            this.touchInBlank = yIn;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.touchInBlank = false;
        }
        // Always false on ACTION_UP, so a release is never passed through to views under the blank
        // area.
        return touchInBlank && yIn && event.getAction() != MotionEvent.ACTION_UP;
    }

    private boolean isYInView(float y, View view) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        // The hit rect is in the parent's coordinates while the event y is relative to this view.
        // The bottom is shifted up by scrollY so it marks where the blank area currently ends on
        // screen. For example, with bottom 1500 and scrollY 500, a touch at y 1200 is outside the
        // blank.
        return y > rect.top && y < rect.bottom - getScrollY();
    }

    /**
     * Picks the state to settle into from release speed and position. With heights 800 and 300 the
     * TOP value is 500 and the middle is 250.
     */
    private ScrollEdge calculateNextStatus(int velocityY, int scrollY) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "calculateNextStatus() --> velocityY = " + velocityY + ", scrollY = " + scrollY
                    + ", scrollToMiddleValue = " + getScrollToMiddleValue()
                    + ", mStatus = " + status);
        }
        ScrollEdge nextStatus = ScrollEdge.BOTTOM;
        switch (status) {
            case BOTTOM:
                // From BOTTOM, an upward flick faster than 1000 px/s, or a drag past the middle,
                // goes to TOP. For example, scrollY 300 with no speed gives TOP, while scrollY 100
                // with speed -800 stays BOTTOM.
                if ((velocityY < 0 && Math.abs(velocityY) > 1000)
                        || scrollY > getScrollToMiddleValue()) {
                    nextStatus = ScrollEdge.TOP;
                    break;
                }
                nextStatus = ScrollEdge.BOTTOM;
                break;
            case TOP:
                // From TOP, the panel stays only if it is at or above the middle and not flicked
                // down faster than 1000 px/s. For example, scrollY 200 falls back to BOTTOM.
                if (velocityY <= 1000 && scrollY >= getScrollToMiddleValue()) {
                    if (scrollY > getScrollToTopValue()) {
                        nextStatus = ScrollEdge.TOP;
                        break;
                    }
                    nextStatus = ScrollEdge.TOP;
                    break;
                }
                // Any other current status also falls through to BOTTOM.
                nextStatus = ScrollEdge.BOTTOM;
                break;
        }

        return nextStatus;
    }

    /**
     * @Description
     * 根据滑动状态进行滑动
     */
    public void changeStatus(ScrollEdge status, boolean smooth) {
        // 滑动速度传递为0
        updateStatus(status, smooth, 0);
    }

    private void updateStatus(ScrollEdge status, boolean smooth, int velocityY) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "updateStatus() --> status = " + status + ", smooth = " + smooth
                    + ", velocityY = " + velocityY);
        }
        if (scrollChangeListener != null) {
            // The listener receives the old and the new state before the field is overwritten.
            scrollChangeListener.onStatusChanged(this.status, status);
        }
        this.status = status;
        switch (status) {
            case BOTTOM:
                if (smooth) {
                    int currentScrollValue = getScrollY();
                    // For BOTTOM, a positive velocity is replaced by 0, so only a negative
                    // velocity can raise the speed above the computed one.
                    if (velocityY > 0) {
                        velocityY = 0;
                    }
                    int scrollDistance = scrollHelper.getVelocityByDistance(currentScrollValue);
                    // The helper's speed for the distance still to cover, plus 500, is a floor, so
                    // even a slow release reaches the edge. For example, if the helper returns
                    // 1200, the fling uses 1700 unless |velocityY| is larger.
                    int needVelocity = scrollDistance + 500;
                    needVelocity = Math.max(Math.abs(velocityY), Math.abs(needVelocity));
                    if (LOGGABLE) {
                        LogUtil.e(TAG, "updateBottomStatus() --> velocityY = " + velocityY
                                + ", scrollDistance = " + currentScrollValue
                                + ", needVelocity = " + scrollDistance
                                + ", finalVelocity = " + (-needVelocity));
                    }
                    if (scrollDistance > 0) {
                        // A negative fling lowers scrollY, and fling() caps its end at 0.
                        fling(-needVelocity);
                    }
                } else {
                    scrollTo(0, getScrollToBottomValue());
                }
                break;
            case TOP:
                if (smooth) {
                    // The distance still to cover up to the TOP value.
                    int scrollDistance = getMaxScrollVal() - getScrollY();
                    if (velocityY < 0) {
                        velocityY = 0;
                    }

                    int needScrollDistance = scrollHelper.getVelocityByDistance(scrollDistance);
                    int needVelocity = needScrollDistance + 500;
                    needVelocity = Math.max(Math.abs(velocityY), Math.abs(needVelocity));
                    if (LOGGABLE) {
                        LogUtil.e(TAG, "updateTopStatus() --> velocityY = " + velocityY
                                + ", scrollDistance = " + scrollDistance
                                + ", needVelocity = " + needScrollDistance + ", finalVelocity = " + needVelocity);
                    }
                    if (needScrollDistance > 0) {
                        // A positive fling raises scrollY, and fling() caps its end at the TOP
                        // value.
                        fling(needVelocity);
                    }
                } else {
                    scrollTo(0, getScrollToTopValue());
                }
                break;
        }

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(t);
        }
        // True when t equals scrollRange minus this view's height, the far end of the range
        // computed by computeVerticalScrollRange.
        boolean isOnBottom = this.scrollRange - contentHeight == t;
        // At either edge, any running scroller animation is stopped so it does not keep pressing
        // against the clamp in scrollTo.
        if (t == 0 || isOnBottom) {
            // 滚动到边界时, 终止scroller正在进行的动画
            abortScrollerAnimation();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private void abortScrollerAnimation() {
        Object scroller = null;
        try {
            if (scrollerField == null) {
                // The base class's private field named mScroller is found through the superclass
                // chain and kept in scrollerField for later calls.
                scrollerField = findDeclaredField(this, "mScroller");
            }
            if (scrollerField != null) {
                scroller = scrollerField.get(this);
            }

            if (scroller != null) {
                // abortAnimation is looked up by name and invoked, so any scroller object exposing
                // that public method works.
                Method method = scroller.getClass().getMethod("abortAnimation");
                method.invoke(scroller);
            }
        } catch (IllegalAccessException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException(TAG + " abortAnimation IllegalAccessException!", e);
            }
        } catch (NoSuchMethodException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException(TAG + " abortAnimation NoSuchMethodException!", e);
            }
        } catch (InvocationTargetException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException(TAG + " abortAnimation InvocationTargetException!", e);
            }
        }
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * The content heights visible in the BOTTOM and TOP states. Their difference is the whole
     * scroll range, so they should be set before the first layout.
     */
    public int bottomStatusContentHeight, topStatusContentHeight;

    public void setBottomStatusContentHeight(int bottomStatusContentHeight) {
        this.bottomStatusContentHeight = bottomStatusContentHeight;
    }

    public void setTopStatusContentHeight(int topStatusContentHeight) {
        this.topStatusContentHeight = topStatusContentHeight;
    }

    public void setOnScrollViewTouchListener(ScrollViewTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Kept only on changed layouts. It is this view's own height, used by onScrollChanged.
            contentHeight = b - t;
        }
    }

    /**
     * Cached reflective handles to the base class's scroller and its last-scroll-y field. They are
     * filled lazily by fling and abortScrollerAnimation and stay null if the fields cannot be
     * found.
     */
    public Field scrollerField, lastScrollerYField;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenHeight = getScreenHeight();
        int bottom = bottomStatusContentHeight;
        // The blank area fills the screen except for the bottom content height, so at scrollY 0
        // exactly bottomStatusContentHeight of content shows. For example, a 2000 px screen with
        // 300 gives a 1700 px minimum.
        blankLayout.setMinHeight(screenHeight - bottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newBottom = bottomStatusContentHeight;
        // If measuring children changed bottomStatusContentHeight, the blank height is reset and
        // the view measured again so both agree within this pass.
        if (newBottom != bottom) {
            bottom = newBottom;
            blankLayout.setMinHeight(screenHeight - bottom);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        if (LOGGABLE) {
            LogUtil.e(TAG, "onMeasure() --> widthMeasureSpec = " + widthMeasureSpec
                    + ", heightMeasureSpec = " + heightMeasureSpec + ", bottom = " + bottom
                    + ", screenHeight = " + screenHeight);
        }
    }

    @Override
    public void fling(int velocityY) {
        // Without page states, the ordinary unbounded fling is used.
        if (!pageScrollEnabled) {
            if (LOGGABLE) {
                LogUtil.e(TAG, "fling() --> 1 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
            return;
        }
        if (scrollerField == null) {
            scrollerField = findDeclaredField(this, "mScroller");
        }

        if (lastScrollerYField == null) {
            lastScrollerYField = findDeclaredField(this, "mLastScrollerY");
        }

        OverScroller scroller = null;
        try {
            Object object = scrollerField != null ? scrollerField.get(this) : null;
            scroller = object instanceof OverScroller ? (OverScroller) object : null;
        } catch (IllegalAccessException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException(TAG + " fling  IllegalAccessException!", e);
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "fling() --> 2 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
            return;
        }

        // If either reflected field is unavailable, the panel falls back to the base fling, which
        // does not stop on a state edge.
        if (scroller == null || lastScrollerYField == null) {
            if (LOGGABLE) {
                LogUtil.e(TAG, "fling() --> 4 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
            return;
        }
        try {
            if (getChildCount() > 0) {
                // Starts a non-touch nested scroll, so the scroll steps of this fling can be
                // shared with nested-scroll parents.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);
                int minY = Integer.MIN_VALUE;
                int maxY = Integer.MAX_VALUE;
                if (pageScrollEnabled) {
                    // Min and max are equal, so the scroller decelerates but ends exactly on the
                    // chosen edge. A positive velocity ends at the TOP value, and any other
                    // velocity ends at 0.
                    if (velocityY > 0) {
                        minY = getScrollToTopValue();
                        maxY = getScrollToTopValue();
                    } else {
                        minY = 0;
                        maxY = 0;
                    }
                }

                if (LogUtil.LOGGABLE) {
                    LogUtil.e(TAG, "fling() --> getScrollX = " + getScrollX() + ", getScrollY = " + getScrollY()+
                            " velocityY = " + velocityY + ", minY = " + minY + ", maxY = " + maxY);
                }

                scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, minY, maxY,
                        0, 0);

                // The base class's last-scroller-y is reset to the current position, so the scroll
                // steps applied from the reflected scroller start from here rather than from an
                // earlier fling.
                lastScrollerYField.set(this, getScrollY());
                // Schedules the next frame so the fling starts running.
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } catch (IllegalAccessException e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException(TAG + " fling  IllegalAccessException!", e);
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "fling() --> 3 --> velocityY = " + velocityY);
            }
            super.fling(velocityY);
        }

    }




    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (LOGGABLE) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onNestedScroll() --> target = ").append(target)
                    .append(", dxConsumed = ").append(dxConsumed)
                    .append(", dyConsumed = ").append(dyConsumed)
                    .append(", dxUnconsumed = ").append(dxUnconsumed)
                    .append(", dyUnconsumed = ").append(dyUnconsumed);
            LogUtil.e(TAG, stringBuilder.toString());
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "onNestedFling() --> target = " + target
                    + ", velocityX = " + velocityX
                    + ", velocityY = " + velocityY
                    + ", consumed = " + consumed);
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "onNestedPreScroll() --> target = " + target
                    + ", dx = " + dx
                    + ", dy = " + dy
                    + ", consumed = " + Arrays.toString(consumed));
        }

        // Finger moving up while the panel is below TOP: the panel scrolls first. Finger moving
        // down while the inner child is at its own top: the panel scrolls down before the child.
        boolean down = dy > 0 && getScrollY() < getScrollToTopValue();
        boolean up = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);
        if (down || up) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e(TAG, "onNestedPreScroll() --> scroll scrollview!");
            }
            int oldScrollY = getScrollY();
            scrollBy(0, dy);
            // Only what the panel really moved is reported as consumed, since scrollTo may clamp
            // the step. For example, at scrollY 480 with TOP 500, dy 50 consumes 20.
            consumed[1] = getScrollY() - oldScrollY;
        }

        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "onNestedPreFling() --> target = " + target
                    + ", velocityX = " + velocityX
                    + ", velocityY = " + velocityY);
        }
        // Marks the fling so the following onStopNestedScroll does not snap a second time.
        nestedFlingStarted = true;
        // The panel takes over the fling when the inner child is at its top or the panel rests at
        // BOTTOM. In other cases the child keeps the fling.
        if (target.getScrollY() == 0 || status == ScrollEdge.BOTTOM) {
            if (pageScrollEnabled) {
                // Nested fling velocity is positive when scrollY grows, which is the opposite sign
                // to VelocityTracker. It is negated here so calculateNextStatus sees the same
                // convention as onTouchEvent.
                int velocity = -(int) velocityY;
                ScrollEdge nextStatus = calculateNextStatus(velocity, getScrollY());
                if (nextStatus != ScrollEdge.NULL) {
                    updateStatus(nextStatus, true, velocity);
                }
            } else {
                // 未开启页面状态滚动时, 按滚动所需速度直接fling
                int currentScrollValue = velocityY < 0 ? getScrollY() : (getMaxScrollVal() - getScrollY());
                int scrollDistance = scrollHelper.getVelocityByDistance(currentScrollValue);
                // The larger of the fling speed and the helper's speed, plus 500, with the fling's
                // sign kept.
                int velocity = (int) Math.max(Math.abs(velocityY), Math.abs(scrollDistance)) + 500;
                fling(velocityY < 0 ? -velocity : velocity);
            }
            // Returning true tells the inner child the fling is taken, so it does not fling as
            // well.
            return true;
        }

        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public int getNestedScrollAxes() {
        if (LOGGABLE) {
            LogUtil.e(TAG, "getNestedScrollAxes");
        }
        return super.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "onStopNestedScroll() --> target = " + target
                    + ", isStartNestFling = " + nestedFlingStarted);
        }
        if (nestedFlingStarted) {
            nestedFlingStarted = false;
        } else {
            // A nested drag that ended without a fling snaps with zero speed, so it goes to
            // whichever side of the middle the panel is on.
            if (pageScrollEnabled) {
                ScrollEdge nextStatus = calculateNextStatus(0, getScrollY());
                if (nextStatus != ScrollEdge.NULL) {
                    changeStatus(nextStatus, true);
                }
            }
        }
        super.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "onNestedScrollAccepted() --> child = " + child
                    + ", target = " + target
                    + ", axes = " + axes);
        }
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        if (LOGGABLE) {
            LogUtil.e(TAG, "onStartNestedScroll() --> child = " + child
                    + ", target = " + target
                    + ", axes = " + axes
                    + ", scrollAvailable = " + scrollAvailable);
        }
        if (!scrollAvailable) {
            return false;
        }

        // Nested scrolls are accepted only when the panel sits exactly at TOP. At any other
        // position the inner child scrolls alone.
        if (getScrollY() != getMaxScrollVal()) {
            return false;
        }

        return super.onStartNestedScroll(child, target, axes);
    }

    /**
     * Tracker objects come from a pool, so each one is recycled and the field nulled after the
     * gesture ends.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    public void onEvent(Object event) {
        // Every MessageEvent re-lays out the blank area and the content's second child, whose
        // heights set the scroll range.
        if (event instanceof MessageEvent) {
            if (blankLayout != null) {
                blankLayout.requestLayout();
            }
            if (contentLayout != null) {
                View child = contentLayout.getChildAt(1);
                if (child != null) {
                    child.requestLayout();
                }
            }
            if (status == ScrollEdge.TOP) {
                // Posted so the re-pin runs after the new layout. Status is checked again because
                // a gesture may have moved the panel away from TOP in the meantime.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == ScrollEdge.TOP) {
                            scrollTo(0, getScrollToTopValue());
                        }
                    }
                });
            }
        }
    }

    // 底部的可移动的距离值
    private int getScrollToBottomValue() {
        return 0;
    }

    // 顶部的可移动的距离值
    private int getScrollToTopValue() {
        // Can be zero or negative if the top height is not larger than the bottom height. In that
        // case every scroll clamps to this value.
        return topStatusContentHeight - bottomStatusContentHeight;
    }

    private int getScrollToMiddleValue() {
        return (getScrollToTopValue() - getScrollToBottomValue()) / 2;
    }

    private int getScreenHeight() {
        // Uses the framework's current activity, so it depends on that activity being set when the
        // panel is built and measured.
        return ScreenUtils.getViewScreenHeight(FrameworkContext.getInstance().getActivity());
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public ScrollEdge getStatus() {
        return status;
    }

    /** The tab scroller inside this panel asks, as its SceneScrollAdapter, where the panel rests. */
    @Override
    public ScrollEdge getScrollEdge() {
        return status;
    }


    public void setEnablePageScrollStatus(boolean pageStatusEnable){
        // Turns state snapping on or off. When off, releases and flings behave like an ordinary
        // NestedScrollView, apart from nested pre-flings.
        this.pageScrollEnabled = pageStatusEnable;
    }

    public void setStatus(ScrollEdge status) {
        // Sets the state without scrolling or notifying scrollChangeListener. Use changeStatus to
        // move the panel.
        this.status = status;
    }


    public void setScrollAvailable(boolean scrollAvailable) {
        this.scrollAvailable = scrollAvailable;
    }

    public boolean pageScrollEnabled = true;

    public interface ScrollChangeListener {

        void onScrolled(int scrollY);

        void onStatusChanged(ScrollEdge oldStatus, ScrollEdge newStatus);
    }

    public interface ScrollViewTouchListener {

        void onTouchDown();

        void onTouchUp();

        void onInterceptDown();

        void onInterceptUp();
    }

    /**
     * 获取声明的field, 沿父类向上查找
     */
    public static Field findDeclaredField(Object instance, String fieldName) {
        Field field = null;
        Class<?> clazz = instance.getClass();
        // Walks from the runtime class up toward Object and stops at the first class that declares
        // the name. It returns null if no class does, and the field it finds is made accessible.
        while (clazz != Object.class) {
            try {
                if (clazz != null) {
                    field = clazz.getDeclaredField(fieldName);
                }
                if (field != null) {
                    field.setAccessible(true);
                }
                break;
            } catch (NoSuchFieldException e) {
                if (LOGGABLE) {
                    LogUtil.e(TAG, "CommuteScrollView getDeclareField: " + fieldName + " NoSuchFieldException!"
                            + " e = " + e);
                }
                clazz = clazz.getSuperclass();
            }
        }
        return field;
    }

    public String getName() {
        return "CommuteScrollView-OnEvent";
    }
}
