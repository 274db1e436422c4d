package com.tortezo.gas.ui.set.phone;

import android.os.CountDownTimer;

import com.tortezo.gas.R;

public class ChangePhoneNumberActivity$3 extends CountDownTimer {
    public final ChangePhoneNumberActivity activity;

    public ChangePhoneNumberActivity$3(ChangePhoneNumberActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.countDownTimer != null && millisUntilFinished > -1L) {
            this.activity.tv_send_verify_code.setText((int) millisUntilFinished / 1000 + " s");
            this.activity.tv_send_verify_code.setEnabled(false);
        }
    }

    @Override
    public void onFinish() {
        this.activity.tv_send_verify_code.setText(R.string.send_verify_code);
        this.activity.tv_send_verify_code.setEnabled(true);
    }
}
