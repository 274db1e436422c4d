/*
 * LinearLayout subclass with the standard constructors and an onDraw override that lets the
 * superclass draw first and then prepares a Paint and a rectangle.
 */
package com.tortezo.gas.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class OrderDetailView extends LinearLayout {

    public OrderDetailView(Context context) {
        super(context);
    }

    public OrderDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //重写onDraw方法
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint and rectangle are created on each draw pass; the rectangle spans 250 by 300
        // pixels from the view's top-left corner.
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.right = 250;
        rectF.top = 0;
        rectF.bottom = 300;
        paint.setColor(Color.rgb(204, 204, 204));
    }
}
