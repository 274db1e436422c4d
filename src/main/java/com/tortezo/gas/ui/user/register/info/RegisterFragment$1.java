package com.tortezo.gas.ui.user.register.info;

import android.os.CountDownTimer;

import com.tortezo.gas.R;

public class RegisterFragment$1 extends CountDownTimer {

  public final RegisterFragment fragment;

  public RegisterFragment$1(RegisterFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
    fragment.tvSendVerifyCode.setText(R.string.send_verify_code);
    fragment.tvSendVerifyCode.setEnabled(true);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    fragment.tvSendVerifyCode.setText((int) millisUntilFinished / 1000 + " s");
    fragment.tvSendVerifyCode.setEnabled(false);
  }
}
