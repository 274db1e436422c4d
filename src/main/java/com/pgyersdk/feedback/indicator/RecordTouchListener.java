/*
 * Turns a press and release on the record button into a voice recording. A press starts recording
 * through VoiceRecordLayout. A release stops the timers and either discards a take shorter than
 * one second, or shows the done button and saves the file path and the shown duration to the
 * pgyer_feedback preferences.
 */
package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.util.PermissionChecker;
import com.pgyersdk.misc.StringLookup;

import java.io.File;
import java.util.Date;

public class RecordTouchListener
  implements View.OnTouchListener
{
  public final VoiceRecordLayout recordLayout;

  public RecordTouchListener(VoiceRecordLayout recordLayout)
  {
    this.recordLayout = recordLayout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Without the audio permission, a touch only shows a toast and nothing is recorded.
    if (!PermissionChecker.hasPermission("android.permission.RECORD_AUDIO"))
    {
      Toast.makeText(PgyerProvider.context, StringLookup.get(1074), Toast.LENGTH_SHORT).show();
      return false;
    }
    // Every branch returns false, so the button's own touch handling still runs.
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
      VoiceRecordLayout.startRecording(this.recordLayout);
      this.recordLayout.recordButton.setText(StringLookup.get(1073));
      return false;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      this.recordLayout.stopTime = new Date().getTime();
      this.recordLayout.recordButton.setText(StringLookup.get(1072));
      VoiceRecordLayout.cancelTimers(this.recordLayout);
      // recordings shorter than one second are discarded
      if (this.recordLayout.stopTime - this.recordLayout.startTime < 1000L)
      {
        Toast.makeText(PgyerProvider.context, StringLookup.get(1075), Toast.LENGTH_SHORT).show();
        // Pressed at 1000 ms and released at 1800 ms, the 800 ms take is dropped and voiceFile is
        // cleared, so nothing is saved.
        this.recordLayout.voiceFile = null;
        this.recordLayout.recordButton.setVisibility(View.VISIBLE);
        this.recordLayout.doneButton.setVisibility(View.GONE);
      }
      else
      {
        this.recordLayout.recordButton.setVisibility(View.GONE);
        this.recordLayout.doneButton.setVisibility(View.VISIBLE);
        // A long enough press with a null voiceFile still shows the done button but stores no
        // recording.
        File voiceFile = this.recordLayout.voiceFile;
        if (voiceFile != null)
        {
          // apply() writes in the background; the duration is stored as the text shown, not as a
          // number.
          PgyerProvider.context.getSharedPreferences("pgyer_feedback", Context.MODE_PRIVATE).edit().putString("voicefile", voiceFile.getAbsolutePath())
              .putString("voiceTime", this.recordLayout.timeText.getText().toString()).apply();
        }
      }
      // Runs for both outcomes, so the button is reset after every release or cancel.
      VoiceRecordLayout.resetRecordButton(this.recordLayout, view);
      return false;
    }
  }
}
