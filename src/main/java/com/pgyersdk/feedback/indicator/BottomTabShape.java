package com.pgyersdk.feedback.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A rectangle ending 5 dp above the bottom, plus a triangle in that strip. Paints with
 * bottomBar.paint and ignores the paint passed in.
 */
public class BottomTabShape extends Shape
{
  public final BottomBar bottomBar;

  public BottomTabShape(BottomBar bottomBar)
  {
    this.bottomBar = bottomBar;
  }

  @Override
  public void draw(Canvas canvas, Paint paint)
  {
    BottomBar bar = this.bottomBar;
    Path body = new Path();
    body.moveTo(0.0F, 0.0F);
    body.lineTo(bar.getWidth(), 0.0F);
    body.lineTo(bar.getWidth(), bar.getHeight() - SizeUtils.dp2px(5.0F));
    body.lineTo(0.0F, bar.getHeight() - SizeUtils.dp2px(5.0F));
    canvas.drawPath(body, this.bottomBar.paint);
    // small downward-pointing tab under the first sixth of the screen width
    float tabLeft = bar.context.getResources().getDisplayMetrics().widthPixels / 6 - SizeUtils.dp2px(10.0F);
    Path tab = new Path();
    tab.moveTo(tabLeft, this.bottomBar.getHeight() - SizeUtils.dp2px(5.0F));
    tab.lineTo(SizeUtils.dp2px(5.0F) + tabLeft, this.bottomBar.getHeight());
    tab.lineTo(SizeUtils.dp2px(10.0F) + tabLeft, this.bottomBar.getHeight() - SizeUtils.dp2px(5.0F));
    tab.lineTo(tabLeft, this.bottomBar.getHeight() - SizeUtils.dp2px(5.0F));
    canvas.drawPath(tab, this.bottomBar.paint);
  }
}
