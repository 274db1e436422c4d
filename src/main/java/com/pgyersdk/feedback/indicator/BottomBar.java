package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

/**
 * BottomTabShape reads context and paint on every draw.
 */
public class BottomBar
  extends LinearLayout
{
  public Context context;
  public Paint paint;

  public BottomBar(Context paramContext, int paramInt)
  {
    super(paramContext);
    this.context = paramContext;
    this.paint = new Paint();
    setBottomBarColor(paramInt);
  }

  /**
   * paint is set before the background is installed because the shape draws with it. Every state
   * maps to the same drawable, so the bar looks the same in all states. Each call installs a new
   * background.
   */
  public void setBottomBarColor(int paramInt)
  {
    this.paint.setColor(paramInt);
    this.paint.setStyle(Paint.Style.FILL);
    BottomTabShape localBottomTabShape = new BottomTabShape(this);
    ShapeDrawable localShapeDrawable = new ShapeDrawable(localBottomTabShape);
    localShapeDrawable.getPaint().setColor(paramInt);
    localShapeDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    StateListDrawable localStateListDrawable = new StateListDrawable();
    localStateListDrawable.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, localShapeDrawable);
    localStateListDrawable.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, localShapeDrawable);
    localStateListDrawable.addState(new int[] { android.R.attr.state_enabled }, localShapeDrawable);
    localStateListDrawable.addState(new int[] { android.R.attr.state_focused }, localShapeDrawable);
    localStateListDrawable.addState(new int[] { android.R.attr.state_window_focused }, localShapeDrawable);
    localStateListDrawable.addState(new int[0], localShapeDrawable);
    setBackgroundDrawable(localStateListDrawable);
  }
}
