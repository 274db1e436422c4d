/*
 * Draws a vertical wheel of strings centred on selectedIndex, where each item shrinks and fades
 * with its distance from the middle. Dragging changes scrollOffset, and each time the offset
 * passes half an item spacing (minTextSize * 2.8) the selection steps by one. In loop mode the
 * selection steps by rotating the list, so selectedIndex stays put. On release, a Timer task posts
 * a message every 10 ms to the handler, which eases the offset back to zero and then reports the
 * centred string. Nothing is drawn until onMeasure has set the sizes.
 */
package com.tortezo.gas.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tortezo.gas.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View
{
    public List<String> items;
    public int selectedIndex;
    public onSelectListener selectListener;
    public Timer timer;
    public MyTimerTask scrollTask;
    public boolean loop = true;
    public float maxTextSize = 80;
    public float minTextSize = 40;
    public float maxAlpha = 255;
    public float minAlpha = 120;
    public int normalColor = 0x333333;
    public float scrollOffset = 0;
    public float lastTouchY;
    public boolean measured = false;
    public int viewWidth;
    public int viewHeight;
    public Paint centerPaint;
    public Paint otherPaint;
    /**
     * Each message from MyTimerTask moves scrollOffset 10 px toward zero, for example 25, 15, 5,
     * and it is handled on the thread that created the view. Once the offset is under 10 it snaps
     * to 0, the task is cancelled and the listener fires.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                // Messages already queued after the cancel find scrollTask null, so they only
                // redraw and onSelected fires once per settle.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    if (selectListener != null) {
                        selectListener.onSelected(items.get(selectedIndex));
                    }
                }
            } else {
                // Dividing by the absolute value gives the sign, so negative offsets also climb
                // toward zero.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }
    };
    public boolean scrollEnabled = true;

    public PickerView(Context context) {
        super(context);
        initPaints();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PickerView);
        // Reads the first attribute of the PickerView styleable as the loop flag and keeps true
        // when it is absent.
        loop = typedArray.getBoolean(0, loop);
        typedArray.recycle();
        initPaints();
    }

    /**
     * Creates the timer, an empty list and two centred fill paints. The colour normalColor has a
     * zero alpha byte, which drawItem overwrites with setAlpha before drawing.
     */
    public final void initPaints() {
        timer = new Timer();
        items = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(getResources().getColor(R.color.colorPrimary));
        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(normalColor);
    }

    /**
     * With scrolling disabled, the view refuses every event, so onTouchEvent never runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (scrollEnabled) return super.dispatchTouchEvent(event);
        else return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) return;

        // Items farther than a quarter of the height from the centre get fadeFactor 0, which means
        // minimum size and alpha.
        float centerDis = viewHeight / 4f;
        float smallSize = minTextSize;
        float bigSize = maxTextSize;

        float ratio = fadeFactor(centerDis, scrollOffset);
        float textSize = smallSize + (bigSize - smallSize) * ratio;
        centerPaint.setTextSize(textSize);
        int a = (int) (minAlpha + (maxAlpha - minAlpha) * ratio);
        centerPaint.setAlpha(a);
        // The font top is negative, so subtracting half of bottom plus top moves the baseline to
        // centre the glyphs on the line.
        canvas.drawText(items.get(selectedIndex),
                (float) (viewWidth / 2.0),
                (float) ((float) (viewHeight / 2.0 + scrollOffset)
                        - (centerPaint.getFontMetricsInt().bottom / 2.0
                        + centerPaint.getFontMetricsInt().top / 2.0)),
                centerPaint);

        // Every item on both sides is drawn, including those pushed off screen.
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * Draws the item offset steps above (sign -1) or below (sign 1) the selection, at y = h/2 +
     * sign*spacing*offset + scrollOffset, so all items move together. With spacing 56, offset 1,
     * sign -1 and scrollOffset 10, the displacement is 46 and y = h/2 - 46.
     */
    public final void drawItem(Canvas canvas, int offset, int sign) {
        float itemDisplacement = minTextSize * 2.8f * offset + sign * scrollOffset;
        float centerDis = viewHeight / 4f;
        float smallSize = minTextSize;
        float bigSize = maxTextSize;

        float ratio = fadeFactor(centerDis, itemDisplacement);
        float textSize = smallSize + (bigSize - smallSize) * ratio;
        otherPaint.setTextSize(textSize);
        int a = (int) (minAlpha + (maxAlpha - minAlpha) * ratio);
        otherPaint.setAlpha(a);

        canvas.drawText(items.get(selectedIndex + offset * sign),
                (float) (viewWidth / 2.0),
                (float) ((float) (viewHeight / 2.0 + sign * itemDisplacement)
                        - (otherPaint.getFontMetricsInt().bottom / 2.0
                        + otherPaint.getFontMetricsInt().top / 2.0)),
                otherPaint);
    }

    /**
     * Returns 1 - (offset/centerDis)^2, clamped at 0. With centerDis 100, an offset of 50 gives
     * 0.75 and an offset of 100 or more gives 0.
     */
    public final float fadeFactor(float centerDis, float offset) {
        float ratio = (float) (1.0 - Math.pow(offset / centerDis, 2));
        return ratio < 0 ? 0 : ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();


        // For a height of 700 this gives sizes of 100 and about 45.5, so the item spacing is about
        // 127.
        maxTextSize = viewHeight / 7.0f;
        minTextSize = maxTextSize / 2.2f;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settling animation so the finger picks up from the current
                // offset.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                scrollOffset += event.getY() - lastTouchY;

                // With a spacing of 127, an offset of 70 is past 63.5, so the item above becomes
                // selected and the offset becomes -57.
                if (scrollOffset > minTextSize * 2.8f / 2) {
                    // Without loop, index 0 stops downward steps the same way.
                    if(!loop && this.selectedIndex==0){
                        this.lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if(!loop){ selectedIndex--;}
                    // Moving the last item to the front shifts every index up by one, so the item
                    // that was above the centre becomes selectedIndex.
                    if(loop){
                        String lastItem = items.get(items.size()-1);
                        items.remove(items.size()-1);
                        items.add(0, lastItem);
                    }
                    // Taking one spacing off keeps each item at the same screen position after the
                    // selection moves.
                    scrollOffset -= minTextSize * 2.8f;
                }
                else if (scrollOffset < -minTextSize * 2.8f / 2){
                    // Without loop, the last index stops upward shifting. The offset keeps the
                    // drag but the selection does not change.
                    if(!loop && this.selectedIndex==items.size()-1){
                        this.lastTouchY = event.getY();
                        invalidate();
                        return true;
                    }
                    if(!loop){ selectedIndex++;}
                    // Moving the first item to the end brings the item below the centre into
                    // selectedIndex.
                    if(loop){
                        String firstItem = items.get(0);
                        items.remove(0);
                        items.add(firstItem);
                    }
                    scrollOffset += minTextSize * 2.8f;
                }
                // Resetting the reference each move makes scrollOffset the sum of per-event
                // deltas.
                lastTouchY = event.getY();
                invalidate();
                break;
            }

            case MotionEvent.ACTION_UP:
                // With no offset left there is nothing to animate, and no onSelected call follows.
                if (Math.abs(scrollOffset) < 0.0001) {
                    scrollOffset = 0;
                    break;
                }
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                // The task starts at once and repeats every 10 ms until the handler cancels it.
                scrollTask = new MyTimerTask(handler);
                timer.schedule(scrollTask, 0, 10);
                break;
        }
        // The view claims every action so that it keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Recreates the timer after onDetachedFromWindow, because a cancelled Timer cannot schedule
     * tasks again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setCanScroll(boolean scrollable) {
        scrollEnabled = scrollable;
    }


    /**
     * Keeps the list passed in, which loop mode then reorders, and starts at a quarter of its
     * size; for example, 10 items start at index 2.
     */
    public void setData(List<String> items) {
        this.items = items;
        this.selectedIndex = items.size() / 4;
        invalidate();
    }

    public void setSelected(int index) {
        selectedIndex = index;
        invalidate();
    }

    /**
     * Selects the first string equal to the argument; if none matches, the selection is left as it
     * was.
     */
    public void setSelectedString(String selected){
        for(int i=0;i<items.size();i++){
            if(items.get(i).equals(selected)){
                setSelected(i);
                break;
            }
        }
    }
    public void setIsLoop(boolean loop){
        this.loop = loop;
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Runs on the timer thread and only posts an empty message, so all state changes happen in the
     * handler.
     */
    public class MyTimerTask extends TimerTask {
        public Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }

    }

    /**
     * Receives the centred string once the wheel has settled after a drag.
     */
    public interface onSelectListener {
        void onSelected(String selected);
    }
}
