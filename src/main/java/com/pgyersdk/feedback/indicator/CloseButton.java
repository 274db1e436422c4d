/*
 * Draws a 30 dp round close button. A light grey oval background darkens when the button is
 * pressed or focused, and onDraw strokes a black X over it.
 */
package com.pgyersdk.feedback.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageButton;

import com.blankj.utilcode.util.SizeUtils;

@SuppressLint("AppCompatCustomView")
public class CloseButton
  extends ImageButton
{
  public Context context;

  public CloseButton(Context context)
  {
    super(context);
    this.context = context;
    ShapeDrawable normalDrawable = new ShapeDrawable(new OvalShape());
    normalDrawable.getPaint().setColor(Color.parseColor("#f2f2f2"));
    normalDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    normalDrawable.setBounds(0, 0, SizeUtils.dp2px(30.0F), SizeUtils.dp2px(30.0F));
    ShapeDrawable pressedDrawable = new ShapeDrawable(new OvalShape());
    pressedDrawable.getPaint().setColor(Color.parseColor("#e0e0e0"));
    pressedDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    pressedDrawable.setBounds(0, 0, SizeUtils.dp2px(30.0F), SizeUtils.dp2px(30.0F));
    // A StateListDrawable uses the first entry whose states all match, so order matters: the
    // pressed and focused entries come before the plain enabled one, and the empty set comes last
    // to catch every remaining state with the light oval.
    StateListDrawable background = new StateListDrawable();
    background.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
    background.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, pressedDrawable);
    background.addState(new int[] { android.R.attr.state_enabled }, normalDrawable);
    background.addState(new int[] { android.R.attr.state_focused }, pressedDrawable);
    background.addState(new int[] { android.R.attr.state_window_focused }, normalDrawable);
    background.addState(new int[0], normalDrawable);
    setBackgroundDrawable(background);
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // The Paint is rebuilt on every draw, and its 2-pixel stroke width is in raw pixels, not dp.
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.BLACK);
    paint.setStrokeWidth(2.0F);
    paint.setStyle(Paint.Style.STROKE);
    // draws the "X" inside the button
    int inset = SizeUtils.dp2px(10.0F);
    canvas.drawLine(inset, inset, getHeight() - inset, getHeight() - inset, paint);
    canvas.drawLine(getHeight() - inset, inset, inset, getHeight() - inset, paint);
  }
}
