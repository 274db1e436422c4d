package com.tortezo.gas.ui.announcer.write;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * Countdown shown after a successful verification. Each tick rewrites tvVerifyAlter, and onFinish
 * closes the activity.
 */
public class WriteOffActivity$2 extends CountDownTimer {
    public final WriteOffActivity activity;

    public WriteOffActivity$2(WriteOffActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finish();
    }

    /**
     * Integer division drops the remainder, so 5999 ms shows as 5.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        String str = (millisUntilFinished / 1000L) + "秒后自动关闭！";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EE7C3B"));
        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333335"));
        // Only index 0 is orange. This holds while the start time is below 10000 ms and the number
        // stays one digit.
        builder.setSpan(orangeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(greySpan, 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.tvVerifyAlter.setText(builder);
    }
}
