/*
 * Builds a button whose background switches between two shape drawables, one for normal and one
 * for pressed or focused states, each coloured from a hex string. The constructor builds them at
 * level 3, and setLevel rebuilds both for a new level and schedules a redraw. The static drawArrow
 * paints a filled bubble with a left-pointing tip, plus up to three grey arcs for levels 1 to 3.
 */
package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.Shape;
import android.widget.Button;

import com.blankj.utilcode.util.SizeUtils;

public class ShapeButton
  extends Button
{
  public Context context;
  public ShapeDrawable normalDrawable;
  public ShapeDrawable pressedDrawable;
  /**
   * Both colour strings are parsed only when setBackground builds the drawables, so changing them
   * shows only after the next setLevel call.
   */
  public String normalColor = "#f2f2f2";
  public String pressedColor = "#e0e0e0";
  public Shape normalShape;
  public Shape pressedShape;
  
  public ShapeButton(Context context)
  {
    super(context);
    this.context = context;
    // The second setPadding call below replaces this one, so the final padding is 20 dp left and
    // 10 dp right.
    setPadding(SizeUtils.dp2px(20.0F), 0, 0, 0);
    setBackground(3);
    setTextSize(16.0F);
    setPadding(SizeUtils.dp2px(20.0F), 0, SizeUtils.dp2px(10.0F), 0);
  }
  
  // Draws a rounded bubble with a left-pointing arrow, plus up to three arcs depending on the level
  public static void drawArrow(ShapeButton button, Context context, Canvas canvas, String color, int level)
  {
    Paint fillPaint = new Paint();
    Path arrow = new Path();
    // The arrow is a triangle with its tip at x = 0, centred vertically, and its base at
    // 10 dp, spanning 4 dp above and below the middle.
    arrow.moveTo(0.0F, button.getHeight() / 2);
    arrow.lineTo(SizeUtils.dp2px(10.0F), button.getHeight() / 2 - SizeUtils.dp2px(4.0F));
    arrow.lineTo(SizeUtils.dp2px(10.0F), button.getHeight() / 2 + SizeUtils.dp2px(4.0F));
    arrow.lineTo(0.0F, button.getHeight() / 2);
    arrow.close();
    fillPaint.setColor(Color.parseColor(color));
    canvas.drawPath(arrow, fillPaint);
    canvas.drawRoundRect(new RectF(SizeUtils.dp2px(10.0F), 0.0F, button.getWidth(), button.getHeight()),
        SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F), fillPaint);
    Paint arcPaint = new Paint();
    arcPaint.setAntiAlias(true);
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(2.0F);
    arcPaint.setColor(Color.GRAY);
    int margin = SizeUtils.dp2px(5.0F);
    // All three arcs share the centre x = (height - 10 dp) / 2, y = height / 2, and sweep 60
    // degrees from -30, so they open to the right; for a 40 dp tall button, level 1 spans 8 to 22
    // dp across, level 2 spans 4 to 26 dp and level 3 spans 0 to 30 dp, all centred at (15 dp, 20
    // dp).
    if (level >= 1) {
      canvas.drawArc(new RectF(SizeUtils.dp2px(8.0F),
          SizeUtils.dp2px(8.0F) + margin,
          button.getHeight() - margin * 2 - SizeUtils.dp2px(8.0F),
          button.getHeight() - margin - SizeUtils.dp2px(8.0F)), -30.0F, 60.0F, false, arcPaint);
    }
    if (level >= 2) {
      canvas.drawArc(new RectF(SizeUtils.dp2px(4.0F),
          SizeUtils.dp2px(4.0F) + margin,
          button.getHeight() - margin * 2 - SizeUtils.dp2px(4.0F),
          button.getHeight() - margin - SizeUtils.dp2px(4.0F)), -30.0F, 60.0F, false, arcPaint);
    }
    if (level >= 3) {
      // Its bounds start at x = 0, while the inner arcs are inset by 4 dp and 8 dp.
      canvas.drawArc(new RectF(0.0F, margin, button.getHeight() - margin * 2, button.getHeight() - margin), -30.0F, 60.0F, false, arcPaint);
    }
  }
  
  private void setBackground(int level)
  {
    this.normalShape = new CountShape(this, level);
    this.normalDrawable = new ShapeDrawable(this.normalShape);
    this.normalDrawable.getPaint().setColor(Color.parseColor(this.normalColor));
    this.normalDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    this.pressedShape = new LevelShape(this, level);
    this.pressedDrawable = new ShapeDrawable(this.pressedShape);
    this.pressedDrawable.getPaint().setColor(Color.parseColor(this.pressedColor));
    this.pressedDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    ShapeDrawable normal = this.normalDrawable;
    ShapeDrawable pressed = this.pressedDrawable;
    // Pressed and focused states use the darker shape, everything else the normal one
    StateListDrawable drawable = new StateListDrawable();
    // A state list uses the first entry whose states all match, so pressed-and-enabled must come
    // before plain enabled or presses would show the normal shape; the empty set at the end
    // matches any state.
    drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
    drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, pressed);
    drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
    drawable.addState(new int[]{android.R.attr.state_focused}, pressed);
    drawable.addState(new int[]{android.R.attr.state_window_focused}, normal);
    drawable.addState(new int[0], normal);
    setBackgroundDrawable(drawable);
  }
  
  public void setLevel(int level)
  {
    // postInvalidate queues a redraw and may be called from a thread other than the UI thread.
    setBackground(level);
    postInvalidate();
  }
}
