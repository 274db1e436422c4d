/*
 * An image button with a flat background that is dark grey while pressed or focused and
 * transparent otherwise; its image is scaled down to fit inside.
 */
package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;

public class PressStateButton
  extends ImageButton
{
  public ColorDrawable pressedDrawable;
  public ColorDrawable transparentDrawable;

  public PressStateButton(Context context)
  {
    super(context);
    setScaleType(ScaleType.CENTER_INSIDE);
    this.transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
    this.pressedDrawable = new ColorDrawable(Color.parseColor("#383737"));
    ColorDrawable pressed = this.pressedDrawable;
    ColorDrawable transparent = this.transparentDrawable;
    // The first matching entry wins, so the pressed and focused combinations must come before the
    // plain enabled entry. The empty state set matches anything and must stay last.
    StateListDrawable background = new StateListDrawable();
    background.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
    background.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, pressed);
    background.addState(new int[] { android.R.attr.state_enabled }, transparent);
    background.addState(new int[] { android.R.attr.state_focused }, pressed);
    background.addState(new int[] { android.R.attr.state_window_focused }, transparent);
    background.addState(new int[0], transparent);
    setBackgroundDrawable(background);
  }
}
