package com.pgyersdk.capture.render;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.pgyersdk.capture.exception.EmptyCaptureException;

public final class ScreenshotTask implements Runnable {
  public Activity activity;
  public Handler handler;
  public View[] views;

  @Override
  public void run() {
    try {
      // A null bitmap becomes EmptyCaptureException, which is only logged. No message is sent, so
      // the handler is never told.
      Bitmap bitmap = FingerprintManagerCompat.a(this.activity, this.views);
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
      FingerprintManagerCompat.c("PgyerSDK", "Get screen shot failed");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
