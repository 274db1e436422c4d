package com.pgyersdk.feedback.indicator;

import android.os.Message;

import java.util.TimerTask;

public class TickTask
  extends TimerTask
{
  public int count = 0;
  public final VoiceRecordLayout recordLayout;

  public TickTask(VoiceRecordLayout paramVoiceRecordLayout)
  {
    this.recordLayout = paramVoiceRecordLayout;
  }

  @Override
  public void run()
  {
    // Runs on the Timer's thread, so the count goes to the handler instead of being used here. The
    // first message carries 0.
    Message localMessage = new Message();
    localMessage.what = 20003;
    localMessage.obj = Integer.valueOf(this.count);
    this.recordLayout.handler.sendMessage(localMessage);
    this.count = (1 + this.count);
  }
}
