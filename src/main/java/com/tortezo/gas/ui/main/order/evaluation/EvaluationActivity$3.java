package com.tortezo.gas.ui.main.order.evaluation;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tortezo.gas.ui.main.container.MainActivity;

/**
 * Updates the countdown text of the thanks dialog and returns to the main page when it ends.
 */
public class EvaluationActivity$3 extends CountDownTimer {
  /**
   * Held so each tick can reach the dialog and its text view.
   */
  public final EvaluationActivity activity;

  public EvaluationActivity$3(
      EvaluationActivity activity, long totalMillis, long intervalMillis) {
    super(totalMillis, intervalMillis);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    // A null dialog means it was already dismissed, so nothing is done.
    AlertDialog countDownDialog = activity.countDownDialog;
    if (countDownDialog != null) {
      countDownDialog.dismiss();
      Intent intent = new Intent();
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.setClass(activity.context, MainActivity.class);
      activity.startActivity(intent);
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division drops the remainder, e.g. 4990 ms shows 4. The orange span covers one
    // character, so the count is expected to be a single digit.
    String text = millisUntilFinished / 1000L + "秒后自动关闭！";
    SpannableStringBuilder spanText = new SpannableStringBuilder(text);
    ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EE7C3B"));
    ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333335"));
    spanText.setSpan(orangeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanText.setSpan(greySpan, 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    activity.countDownTextView.setText(spanText);
  }
}
