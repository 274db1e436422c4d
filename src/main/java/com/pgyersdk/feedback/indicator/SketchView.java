/*
 * Lets the user draw freehand strokes over an image. setImageBitmap makes working copies of the
 * image, and onTouchEvent records finger positions and requests a redraw. onDraw then adds the
 * segment from the last point to the current one into a working bitmap and paints that bitmap over
 * the view.
 */
package com.pgyersdk.feedback.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class SketchView extends ImageView
{
  public Bitmap backBitmap = null;
  public Bitmap frontBitmap = null;
  public Paint paint = null;
  public float currentX = 0.0F;
  public float currentY = 0.0F;
  public float lastX = 0.0F;
  public float lastY = 0.0F;
  public boolean isDrawing = true;
  public boolean drawOnBack = false;
  public int color = Color.RED;
  public float strokeWidth = 4.0F;
  
  public SketchView(Context context) {
    super(context);
    setScaleType(ScaleType.FIT_XY);
  }
  
  /**
   * Clearing the references makes onDraw fall back to plain ImageView drawing until a new image is
   * set.
   */
  public void recycleBitmaps() {
    if ((this.backBitmap != null) && (!this.backBitmap.isRecycled())) {
      this.backBitmap = null;
    }
    if ((this.frontBitmap != null) && (!this.frontBitmap.isRecycled())) {
      this.frontBitmap = null;
    }
  }

  @Override
  @SuppressLint("DrawAllocation")
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.frontBitmap == null) {
      return;
    }
    // Strokes pile up in whichever bitmap is picked here, and the same one is painted at the end.
    Canvas bitmapCanvas = this.drawOnBack ? new Canvas(this.backBitmap) : new Canvas(this.frontBitmap);
    // The paint is rebuilt on each draw, so a change from setColor or setstyle applies from the
    // next segment.
    this.paint = new Paint();
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setAntiAlias(true);
    this.paint.setColor(this.color);
    this.paint.setStrokeWidth(this.strokeWidth);
    if (this.isDrawing) {
      Path path = new Path();
      path.moveTo(this.lastX, this.lastY);
      // The control point equals the start point, so each segment is a straight line. The last
      // point then moves up, so the next move continues from here.
      path.quadTo(this.lastX, this.lastY, this.currentX, this.currentY);
      bitmapCanvas.drawPath(path, this.paint);
      this.lastX = this.currentX;
      this.lastY = this.currentY;
    }
    // The bitmap is drawn at 0,0 without scaling, and touch coordinates are used as bitmap pixels,
    // so strokes line up with the image only where the view and bitmap sizes match.
    canvas.drawBitmap(this.drawOnBack ? this.backBitmap : this.frontBitmap, 0.0F, 0.0F, null);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.lastX = event.getX();
      this.lastY = event.getY();
      // No segment is drawn on touch down; returning true keeps the following move events coming
      // to this view.
      this.isDrawing = false;
      this.drawOnBack = false;
      invalidate();
      return true;
    }if (event.getAction() == MotionEvent.ACTION_MOVE) {
      this.isDrawing = true;
      this.currentX = event.getX();
      this.currentY = event.getY();
      invalidate();
      return true;
    }if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
      this.isDrawing = false;
      return true;
    }
    return super.onTouchEvent(event);
  }

  public void setColor(String color) {
    // Accepts strings such as "#ff0000"; Color.parseColor throws IllegalArgumentException for text
    // it cannot parse.
    this.color = Color.parseColor(color);
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    super.setImageBitmap(bitmap);
    if (bitmap == null) {
      return;
    }
    // Strokes are drawn on copies, not on the bitmap passed in; backBitmap is a mutable ARGB_8888
    // copy.
    this.backBitmap = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
    this.frontBitmap = Bitmap.createBitmap(this.backBitmap);
    setDrawingCacheEnabled(true);
  }

  public void setstyle(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }
}
