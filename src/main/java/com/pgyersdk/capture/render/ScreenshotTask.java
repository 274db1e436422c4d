package com.pgyersdk.capture.render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.pgyersdk.capture.exception.EmptyCaptureException;

public final class ScreenshotTask implements Runnable {
  public Activity activity;
  public Handler handler;
  public View[] views;

  @Override
  public void run() {
    try {
      // A null bitmap becomes EmptyCaptureException: it is logged and an empty message tells the
      // handler, which reports the failure.
      Bitmap bitmap = capture(this.activity, this.views);
      if (bitmap == null) {
        throw new EmptyCaptureException();
      } else {
        Message message = new Message();
        message.obj = bitmap;
        // CaptureHandler reads only obj; what is not checked.
        message.what = 0;
        this.handler.sendMessage(message);
      }
    } catch (EmptyCaptureException e) {
      Log.e("PgyerSDK", "Get screen shot failed");
      this.handler.sendEmptyMessage(0);
    } catch (Exception ex) {
      ex.printStackTrace();
      this.handler.sendEmptyMessage(0);
    }
  }

  /**
   * Draws the given views, each at its place on screen, into one bitmap the size of the activity's
   * window; null while that window has no size.
   */
  static Bitmap capture(Activity activity, View[] views) {
    View window = activity.getWindow().getDecorView();
    if (window.getWidth() <= 0 || window.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    int[] origin = new int[2];
    window.getLocationOnScreen(origin);
    for (View view : views) {
      ViewPosition position = new ViewPosition(view, null);
      canvas.save();
      canvas.translate(position.x - origin[0], position.y - origin[1]);
      view.draw(canvas);
      canvas.restore();
    }
    return bitmap;
  }

}
