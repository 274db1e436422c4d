/*
 * Builds a solid-coloured bar view whose background is a ShapeDrawable wrapping BottomTabShape,
 * which outlines a body and a small downward tab. The bar's public paint field is shared state:
 * the shape reads its colour from that paint at draw time, not from the drawable's own paint.
 */
package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

public class BottomBar
  extends LinearLayout
{
  public Context context;
  public Paint paint;

  public BottomBar(Context context, int color)
  {
    super(context);
    this.context = context;
    this.paint = new Paint();
    setBottomBarColor(color);
  }

  public void setBottomBarColor(int color)
  {
    // BottomTabShape draws with this paint and ignores the drawable's paint, so this line is what
    // changes the visible colour.
    this.paint.setColor(color);
    this.paint.setStyle(Paint.Style.FILL);
    ShapeDrawable drawable = new ShapeDrawable(new BottomTabShape(this));
    drawable.getPaint().setColor(color);
    drawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    // Every state maps to the same drawable, so the bar looks the same whether pressed, focused or
    // idle.
    StateListDrawable background = new StateListDrawable();
    background.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, drawable);
    background.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, drawable);
    background.addState(new int[] { android.R.attr.state_enabled }, drawable);
    background.addState(new int[] { android.R.attr.state_focused }, drawable);
    background.addState(new int[] { android.R.attr.state_window_focused }, drawable);
    background.addState(new int[0], drawable);
    setBackgroundDrawable(background);
  }
}
