/*
 * Runs record and playback UI updates for a VoiceRecordLayout on the given looper, chosen by
 * message code: 20003 animates playback, 20005 reports the recording level and 20006 counts down
 * the last seconds. When 20005 sees that the recording has entered its final ten seconds, it
 * removes its own pending messages and hands over to the self-rescheduling 20006 loop.
 */
package com.pgyersdk.feedback.indicator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.Date;

public class RecordHandler
  extends Handler
{
  public final VoiceRecordLayout recordLayout;

  public RecordHandler(VoiceRecordLayout recordLayout, Looper looper)
  {
    super(looper);
    this.recordLayout = recordLayout;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 20003:
      // playback animation tick
      int count = Integer.valueOf(msg.obj.toString()).intValue();
      // Cycles the level through 1, 2, 3: a count of 0 gives 1, 2 gives 3, and 3 gives 1 again.
      this.recordLayout.timeText.setLevel(1 + count % 3);
      return;
    case 20005:
      // level update while recording; switches to the countdown near the time limit
      int level = Integer.valueOf(msg.obj.toString()).intValue();
      this.recordLayout.currentTime = new Date().getTime();
      Log.i("duration", (this.recordLayout.currentTime - this.recordLayout.startTime) / 1000L + " " + (this.recordLayout.totalDuration - 10000) / 1000);
      long elapsed = this.recordLayout.currentTime - this.recordLayout.startTime;
      // With a totalDuration of 60000 the threshold is 50 s. At 50200 ms elapsed, the listener
      // gets -1 as the level and (60000 - 50200) / 1000 = 9 seconds left.
      if (elapsed / 1000L >= (this.recordLayout.totalDuration - 10000) / 1000)
      {
        this.recordLayout.listener.onRecordUpdate(-1, (int)(this.recordLayout.totalDuration - elapsed) / 1000);
        this.recordLayout.handler.removeMessages(20005);
        this.recordLayout.handler.sendEmptyMessageDelayed(20006, 1000L);
        return;
      }
      // Outside the final ten seconds, the level goes in the first slot and -1 fills the seconds
      // slot.
      this.recordLayout.listener.onRecordUpdate(level, -1);
      this.recordLayout.resetRecording();
      return;
    case 20006:
      // countdown of the remaining recording seconds
      this.recordLayout.currentTime = new Date().getTime();
      int secondsLeft = (int)(this.recordLayout.totalDuration - (this.recordLayout.currentTime - this.recordLayout.startTime)) / 1000;
      // Zero or below ends the recording: the timers stop, the done button replaces the record
      // button, and 20006 is not scheduled again. The listener still receives this final value
      // below.
      if (secondsLeft <= 0)
      {
        VoiceRecordLayout.cancelTimers(this.recordLayout);
        this.recordLayout.recordButton.setVisibility(View.GONE);
        this.recordLayout.doneButton.setVisibility(View.VISIBLE);
        VoiceRecordLayout.resetRecordButton(this.recordLayout, this.recordLayout.recordButton);
      }
      else
      {
        this.recordLayout.handler.sendEmptyMessageDelayed(20006, 1000L);
      }
      this.recordLayout.listener.onRecordUpdate(-1, secondsLeft);
      return;
    }
  }
}
