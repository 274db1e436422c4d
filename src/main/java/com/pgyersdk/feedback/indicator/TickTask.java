/*
 * A timer task that posts message 20003 with a running count to the layout's handler;
 * RecordHandler turns that count into the cycling playback level.
 */
package com.pgyersdk.feedback.indicator;

import android.os.Message;

import java.util.TimerTask;

public class TickTask
  extends TimerTask
{
  public int count = 0;
  public final VoiceRecordLayout recordLayout;

  public TickTask(VoiceRecordLayout recordLayout)
  {
    this.recordLayout = recordLayout;
  }

  @Override
  public void run()
  {
    Message message = new Message();
    message.what = 20003;
    // The count is sent before it is incremented, so the first tick carries 0.
    message.obj = Integer.valueOf(this.count);
    this.recordLayout.handler.sendMessage(message);
    this.count = (1 + this.count);
  }
}
