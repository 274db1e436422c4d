/*
 * When playback ends, stops the playback and record timers, sets the time text to level 3 and
 * re-enables the play button that PlaybackPreparedListener disabled.
 */
package com.pgyersdk.feedback.indicator;

import android.media.MediaPlayer;

public class PlaybackCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  public final VoiceRecordLayout recordLayout;

  public PlaybackCompletionListener(VoiceRecordLayout recordLayout)
  {
    this.recordLayout = recordLayout;
  }

  @Override
  public void onCompletion(MediaPlayer player)
  {
    this.recordLayout.playbackTimer.cancel();
    this.recordLayout.recordTimer.cancel();
    this.recordLayout.timeText.setLevel(3);
    this.recordLayout.playButton.setEnabled(true);
  }
}
