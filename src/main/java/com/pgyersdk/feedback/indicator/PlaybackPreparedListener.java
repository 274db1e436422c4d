/*
 * Disables the play button once the player is prepared, so it cannot be pressed again until
 * PlaybackCompletionListener re-enables it at the end of playback.
 */
package com.pgyersdk.feedback.indicator;

import android.media.MediaPlayer;

public class PlaybackPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  public final VoiceRecordLayout recordLayout;

  public PlaybackPreparedListener(VoiceRecordLayout recordLayout)
  {
    this.recordLayout = recordLayout;
  }

  @Override
  public void onPrepared(MediaPlayer player)
  {
    this.recordLayout.playButton.setEnabled(false);
  }
}
