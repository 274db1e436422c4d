/*
 * Resets the record button through VoiceRecordLayout on every touch event of the view, whatever
 * the action, and returns false so the view still handles the touch itself.
 */
package com.pgyersdk.feedback.indicator;

import android.view.MotionEvent;
import android.view.View;

public class ResetTouchListener
  implements View.OnTouchListener
{
  public final VoiceRecordLayout recordLayout;

  public ResetTouchListener(VoiceRecordLayout recordLayout)
  {
    this.recordLayout = recordLayout;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    VoiceRecordLayout.resetRecordButton(this.recordLayout, view);
    return false;
  }
}
