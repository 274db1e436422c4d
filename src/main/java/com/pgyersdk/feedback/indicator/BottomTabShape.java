package com.pgyersdk.feedback.indicator;

import android.content.Context;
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
  public void draw(Canvas paramCanvas, Paint paramPaint)
  {
    BottomBar bar = this.bottomBar;
    Context localContext = bar.context;
    Path localPath1 = new Path();
    localPath1.moveTo(0.0F, 0.0F);
    localPath1.lineTo(bar.getWidth(), 0.0F);
    localPath1.lineTo(bar.getWidth(), bar.getHeight() - SizeUtils.dp2px(5.0F));
    localPath1.lineTo(0.0F, bar.getHeight() - SizeUtils.dp2px(5.0F));
    paramCanvas.drawPath(localPath1, this.bottomBar.paint);
    // small downward-pointing tab under the first sixth of the screen width
    int i = localContext.getResources().getDisplayMetrics().widthPixels / 6 - SizeUtils.dp2px(10.0F);
    Path localPath2 = new Path();
    float f1 = i;
    localPath2.moveTo(f1, this.bottomBar.getHeight() - SizeUtils.dp2px(5.0F));
    float f2 = i;
    float f3 = SizeUtils.dp2px(5.0F) + f2;
    float f4 = this.bottomBar.getHeight();
    localPath2.lineTo(f3, f4);
    float f5 = i;
    float f6 = SizeUtils.dp2px(10.0F) + f5;
    float f7 = this.bottomBar.getHeight() - SizeUtils.dp2px(5.0F);
    localPath2.lineTo(f6, f7);
    float f8 = i;
    float f9 = this.bottomBar.getHeight() - SizeUtils.dp2px(5.0F);
    localPath2.lineTo(f8, f9);
    paramCanvas.drawPath(localPath2, this.bottomBar.paint);
  }
}
