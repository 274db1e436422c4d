/*
 * Vertical NestedScrollView for the commute route tabs. It inflates a tab container and a content
 * view, adds a blank foot view one screen tall, and measures itself to the content's height plus
 * padding. onInterceptTouchEvent takes over the gesture once vertical travel passes the touch
 * slop. onTouchEvent then lets the nested parent pre-consume each move and scrolls by the rest,
 * clamped by scrollByWithLimit to the range 0 through boundHeight minus 10. Both touch methods
 * share lastY, isDragging, the velocity tracker and totalScrollOffset. On release the view either
 * starts ScrollBackAnimation, when the adapter reports the top edge, or passes a fast fling to the
 * nested parent and to fling().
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
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.baidu.navisdk.commute.R;
import com.baidu.navisdk.model.datastruct.ScrollEdge;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ScreenUtil;

public class CommuteRouteTabScrollView extends NestedScrollView {

    public int scrollState;
    public ViewGroup tabContainer;
    public View contentView;
    public View footView;
    public int touchSlop;
    public int lastY;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public int downY;
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public boolean isAnimating;
    public SceneScrollAdapter sceneScrollAdapter;
    /**
     * Scroll ceiling used by scrollByWithLimit (boundHeight minus 10), by the foot-view visibility
     * test and by ScrollBackAnimation; setBoundHeight replaces the default of 500.
     */
    public int boundHeight = 500;
    /**
     * Divisor for a move's dy in every allowed case except the free downward one, so a 12 px move
     * scrolls 6 px.
     */
    public int dampingFactor = 2;
    /**
     * Reused out-arrays for dispatchNestedPreScroll; totalScrollOffset adds up the window shifts
     * of a whole gesture and is zeroed on ACTION_DOWN.
     */
    public final int[] offsetInWindow = new int[2];
    public final int[] consumedNested = new int[2];
    public final int[] totalScrollOffset = new int[2];

    public CommuteRouteTabScrollView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommuteRouteTabScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommuteRouteTabScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The blank foot view is as tall as the screen, so it adds one screen of height below the
        // existing children of the tab container.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.getInstance().getHeightPixels());
        tabContainer.addView(footView, getChildCount(), layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "onInterceptTouchEvent() --> event = " + ev);
        }
        // The tracker is created lazily by whichever touch method runs first, and both methods add
        // movements to the same tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel;
                // offsets left over from an earlier gesture are reset here.
                lastY = downY = (int) (ev.getY() + 0.5f);
                totalScrollOffset[0] = 0;
                totalScrollOffset[1] = 0;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                ev.getX();
                int currentY = (int) (ev.getY() + 0.5f);
                boolean isLocalInterceptEventVertical = false;
                if (!isDragging) {
                    int dy = currentY - downY;
                    int yDiff = Math.abs(dy);
                    // Once travel from the down point passes the slop, lastY moves to the slop
                    // boundary so the first scroll step leaves out the slop: downY 100, slop 8 and
                    // currentY 80 give dy -20 and lastY 92.
                    if (yDiff > touchSlop) {
                        isLocalInterceptEventVertical = true;
                        lastY = downY + ((dy < 0) ? -1 : 1) * touchSlop;
                    }
                    if (isLocalInterceptEventVertical) {
                        isDragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.clear();
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                stopNestedScroll();
                isDragging = false;
            default:
                break;
        }
        // Returning true takes the event stream from the children, so later moves arrive in
        // onTouchEvent.
        return isDragging;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "onLayout: changed = " + changed + ", l = " + l + ", t = " + t + ", r = , b = " + b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is measured at the exact inner width with a height spec of 0, which is
        // UNSPECIFIED, so it takes its natural height.
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        contentView.measure(childWidthSpec, 0);
        int childMeasuredHeight = contentView.getMeasuredHeight();
        if (LogUtil.LOGGABLE) {
            LogUtil.e(
                    "CommuteRouteTabScrollView",
                    "onMeasure --> widthMeasureSpec = " + widthMeasureSpec + ", heightMeasureSpec = " + heightMeasureSpec + ", contentHeight = " +
                            childMeasuredHeight + ", getPaddingLeft() = " + getPaddingLeft() + ", getPaddingRight() = " + getPaddingRight() +
                            ", getPaddingTop() = " + getPaddingTop() + ", getPaddingBottom() = " + getPaddingBottom());
        }
        // This replaces the height NestedScrollView measured: content 800 with 16 px top and
        // bottom padding gives 832.
        setMeasuredDimension(getMeasuredWidth(), childMeasuredHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent() --> event = " + event);
        }
        int action = event.getAction();
        int currentY = (int) (event.getY() + 0.5f);
        // A copy of the event, shifted by the accumulated nested offset, feeds the velocity
        // tracker so velocity stays in steady coordinates while the parent moves this view; the
        // copy is recycled at the end.
        MotionEvent vtev = MotionEvent.obtain(event);
        if (action == MotionEvent.ACTION_DOWN) {
            totalScrollOffset[0] = 0;
            totalScrollOffset[1] = 0;
        }
        vtev.offsetLocation(totalScrollOffset[0], totalScrollOffset[1]);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(vtev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = (int) (currentY + 0.5f);
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up and the content should scroll down
                // toward the foot view.
                int dy = lastY - currentY;
                Rect scrollViewRect = new Rect();
                boolean isScrollContentViewVisible = contentView.getLocalVisibleRect(scrollViewRect);
                Rect footViewRect = new Rect();
                boolean isFootViewVisible = footView.getLocalVisibleRect(footViewRect);
                // Scrolling up is allowed only while part of the content is hidden above (its
                // visible top is not 0) and the view is scrolled. Scrolling down is allowed until
                // the foot view is visible with its visible bottom at or past boundHeight. Both
                // tests use the raw dy, before nested consumption or slop removal.
                boolean isCouldScrollTop = dy < 0 && isScrollContentViewVisible && (scrollViewRect.top != 0) && getScrollY() > 0;
                boolean isCouldScrollBottom = dy > 0 && (!isFootViewVisible || footViewRect.bottom < boundHeight);
                boolean isCouldScroll = isCouldScrollTop || isCouldScrollBottom;
                //先获取父容器消耗的值
                if (dispatchNestedPreScroll(0, dy, consumedNested, offsetInWindow)) {
                    // The parent's share comes off before the slop check, so only the leftover
                    // drives this view.
                    dy -= consumedNested[1];
                    vtev.offsetLocation(offsetInWindow[0], offsetInWindow[1]);
                    totalScrollOffset[0] += offsetInWindow[0];
                    totalScrollOffset[1] += offsetInWindow[1];
                }
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> contentViewRevealRect = " + scrollViewRect);
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> footViewRevealRect = " + footViewRect);
                    LogUtil.e("CommuteRouteTabScrollView", "onTouchEvent --> isFootViewReveal = " + isFootViewVisible
                            + ", isCouldScrollTop = " + isCouldScrollTop + ", isCouldScrollBottom = " + isCouldScrollBottom
                            + ", isCouldScroll = " + isCouldScroll);
                }
                if (!isDragging) {
                    int yDiff = Math.abs(dy);
                    boolean isScrollVertical = false;
                    if (yDiff > touchSlop) {
                        isScrollVertical = true;
                        // The first move past the slop drops the slop from dy: dy 20 with slop 8
                        // scrolls by 12.
                        dy = dy > 0 ? dy - touchSlop : dy + touchSlop;
                    }
                    if (isScrollVertical) {
                        isDragging = true;
                    }
                }
                if (isDragging) {
                    // lastY is corrected by the parent's window shift, so the next dy measures
                    // finger travel against the content and not against the moved view.
                    lastY = currentY - offsetInWindow[1];
                    if (isCouldScroll) {
                        // Full speed applies only when scrolling down while the foot view is still
                        // off screen. Every other allowed case scrolls by dy / dampingFactor,
                        // which is 0 for any |dy| below 2 with the default factor.
                        if (isCouldScrollBottom && !isFootViewVisible) {
                            scrollByWithLimit(0, dy);
                        } else {//缓慢倾斜
                            scrollByWithLimit(0, dy / dampingFactor);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                // Velocity is in pixels per second, capped at maxFlingVelocity, and negated so a
                // positive value scrolls the content down, as a positive dy does.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initiateYFling = -(int) velocityTracker.getYVelocity();
                // A scrolled view whose adapter reports the TOP edge animates back instead of
                // flinging.
                if (getScrollY() > 0 && sceneScrollAdapter != null && sceneScrollAdapter.getScrollEdge() == ScrollEdge.TOP) {
                    startAnimation(new ScrollBackAnimation());
                } else if (Math.abs(initiateYFling) > 1000) {
                    if (!dispatchNestedPreFling(0f, initiateYFling)) {
                        dispatchNestedFling(0f, initiateYFling, true);
                        startNestedScroll(SCROLL_AXIS_VERTICAL);
                        int clampedY = Math.max(-maxFlingVelocity, Math.min(initiateYFling, maxFlingVelocity));
                        fling(clampedY);
                    }
                }
                stopNestedScroll();
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                stopNestedScroll();
                break;
        }
        vtev.recycle();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "scrollTo: x = " + x + ", y = " + y);
        }
        // x is always pinned to 0, so the view never scrolls sideways, including scrolls that
        // NestedScrollView starts itself.
        super.scrollTo(0, y);
    }

    public void setBoundHeight(int boundHeight) {
        this.boundHeight = boundHeight;
    }

    public void setSceneScrollAdapter(SceneScrollAdapter sceneScrollAdapter) {
        this.sceneScrollAdapter = sceneScrollAdapter;
    }

    private void initView(Context context) {
        // The layout is inflated into this view before the lookups, so tabContainer and
        // contentView are found among its descendants. footView is created here but is attached
        // only in onFinishInflate.
        LayoutInflater.from(getContext()).inflate(R.layout.nsdk_layout_commute_tab_scroll, this);
        setNestedScrollingEnabled(true);
        setFillViewport(true);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        tabContainer = findViewById(R.id.tab_scroll_container);
        contentView = findViewById(R.id.commute_tab_view);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        footView = new View(context);
    }

    /**
     * Scrolls by a delta with y clamped to 0 through boundHeight minus 10: with boundHeight 500
     * and scrollY 480, dy 30 lands at 490 and dy -600 at 0; scrollTo then forces x to 0.
     */
    private void scrollByWithLimit(int dx, int dy) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteRouteTabScrollView", "scrollByWithLimit() --> dx = " + dx
                    + ", dy = " + dy + ", getScrollX() = " + getScrollX() + ", getScrollY() = " + getScrollY());
        }
        if (dx != 0 || dy != 0) {
            int newScrollX = getScrollX() + dx;
            int newScrollY = getScrollY() + dy;
            if (newScrollY < 0) {// 滑到顶了
                newScrollY = 0;
            } else if (newScrollY > boundHeight - 10) {
                newScrollY = boundHeight - 10;
            }
            scrollTo(newScrollX, newScrollY);
        }
    }

    /**
     * Scroll-back animation that lasts 300 ms on an accelerating curve; isAnimating is set when
     * the animation is built and cleared on the frame where progress reaches 1.
     */
    public final class ScrollBackAnimation extends Animation {
        public float fromValue = 0.0f, toValue = 1.0f;

        private ScrollBackAnimation() {
            isAnimating = true;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Each frame scrolls by (scrollY - boundHeight) times progress. This is negative while
            // scrollY is below boundHeight, so the view moves up by a growing share: scrollY 490,
            // boundHeight 500 and progress 0.5 give dy -5.
            float progress = fromValue + (toValue - fromValue) * interpolatedTime;
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteRouteTabScrollView", "applyTransformation: progress = " + progress + ", getScrollY() = " + getScrollY());
                int dy = (int) ((getScrollY() - boundHeight) * progress);
                LogUtil.e("CommuteRouteTabScrollView", "applyTransformation: dy = " + dy);
            }
            scrollByWithLimit(0, (int) ((getScrollY() - boundHeight) * progress));
            if (progress == 1.0f) {
                isAnimating = false;
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Duration and interpolator are set when the animation is initialized for this view,
            // not in the constructor.
            setDuration(300);
            setInterpolator(new AccelerateInterpolator());
        }
    }


}
