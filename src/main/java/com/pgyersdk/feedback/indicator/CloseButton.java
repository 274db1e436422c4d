package com.pgyersdk.feedback.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.blankj.utilcode.util.SizeUtils;

@SuppressLint("AppCompatCustomView")
public class CloseButton
  extends ImageButton
{
  public Context context;

  /**
   * The lighter oval goes on the sets listed with it, the darker one on the rest. The first
   * matching set wins, so the empty fallback set must stay last.
   */
  public CloseButton(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    TypedValue.applyDimension(1, 2.0F, paramContext.getResources().getDisplayMetrics());
    OvalShape localOvalShape1 = new OvalShape();
    ShapeDrawable localShapeDrawable1 = new ShapeDrawable(localOvalShape1);
    localShapeDrawable1.getPaint().setColor(Color.parseColor("#f2f2f2"));
    localShapeDrawable1.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    // View resizes its background to the view, so these bounds don't fix the button's size.
    localShapeDrawable1.setBounds(0, 0, SizeUtils.dp2px(30.0F), SizeUtils.dp2px(30.0F));
    OvalShape localOvalShape2 = new OvalShape();
    ShapeDrawable localShapeDrawable2 = new ShapeDrawable(localOvalShape2);
    localShapeDrawable2.getPaint().setColor(Color.parseColor("#e0e0e0"));
    localShapeDrawable2.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    localShapeDrawable2.setBounds(0, 0, SizeUtils.dp2px(30.0F), SizeUtils.dp2px(30.0F));
    StateListDrawable localStateListDrawable = new StateListDrawable();
    localStateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, localShapeDrawable2);
    localStateListDrawable.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, localShapeDrawable2);
    localStateListDrawable.addState(new int[] { android.R.attr.state_enabled }, localShapeDrawable1);
    localStateListDrawable.addState(new int[] { android.R.attr.state_focused }, localShapeDrawable2);
    localStateListDrawable.addState(new int[] { android.R.attr.state_window_focused }, localShapeDrawable1);
    localStateListDrawable.addState(new int[0], localShapeDrawable1);
    setBackgroundDrawable(localStateListDrawable);
  }

  @Override
  public void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    Paint localPaint = new Paint();
    localPaint.setAntiAlias(true);
    localPaint.setColor(Color.BLACK);
    localPaint.setStrokeWidth(2.0F);
    localPaint.getStyle();
    localPaint.setStyle(Paint.Style.STROKE);
    // draws the "X" inside the button
    int i = SizeUtils.dp2px(10.0F);
    float f1 = i;
    float f2 = i;
    float f3 = getHeight() - i;
    float f4 = getHeight() - i;
    paramCanvas.drawLine(f1, f2, f3, f4, localPaint);
    float f5 = getHeight() - i;
    float f6 = i;
    float f7 = i;
    float f8 = getHeight() - i;
    paramCanvas.drawLine(f5, f6, f7, f8, localPaint);
  }
}
