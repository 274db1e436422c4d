/*
 * Fragment for the registration info step. It collects plate, real name, phone number and
 * verification code, plus a protocol checkbox. Its view binding sends requests whose presenter
 * subscribers call back into showVerifyCode and onRegisterSuccess. showVerifyCode starts a
 * 60-second countdown that locks the send-code label. The lifecycle callbacks report page start
 * and end to analytics, driven by the firstResume and visible flags.
 */
package com.tortezo.gas.ui.user.register.info;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.ui.user.container.UserContainerActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

public class RegisterFragment extends BaseWrapFragment implements RegisterContract.View {

    @BindView(R.id.edt_plate)
    public EditText edtPlate;
    @BindView(R.id.edt_real_name)
    public EditText edtRealName;
    @BindView(R.id.edt_phone_num)
    public EditText edtPhoneNum;
    @BindView(R.id.edt_verify_code)
    public EditText edtVerifyCode;
    @BindView(R.id.tv_send_verify_code)
    public TextView tvSendVerifyCode;
    @BindView(R.id.cb_read_protocol)
    public CheckBox cbReadProtocol;

    public Unbinder unbinder;
    /**
     * Countdown started by showVerifyCode. It is kept so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;

    /**
     * True until the first onResume, which marks the page visible.
     */
    public boolean firstResume = true;
    /**
     * Whether the page is shown. Pause and later resumes report to analytics only while it is
     * true.
     */
    public boolean visible;

    @Override
    public BasePresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View viewById) {
        unbinder = ButterKnife.bind(this, viewById);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void showVerifyCode(String verifyCode) {
        // Fills the code field with the code the server returned, so the user does not have to
        // type it.
        edtVerifyCode.setText(verifyCode);
        // Counts down 60000 ms in 1000 ms steps, about sixty ticks, each of which updates the
        // send-code label.
        countDownTimer = new VerifyCodeTimer(this, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling before unbind stops the timer from writing to tvSendVerifyCode after unbind
        // sets it to null. The timer is null if showVerifyCode never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            UMengUtils.trackPageStart(RegisterFragment.class);
        } else {
            visible = false;
            UMengUtils.trackPageEnd(RegisterFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden page was already ended in onHiddenChanged.
        if (visible)
            UMengUtils.trackPageEnd(RegisterFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            visible = true;
            firstResume = false;
            UMengUtils.trackPageStart(RegisterFragment.class);
        } else {
            if (visible)
                UMengUtils.trackPageStart(RegisterFragment.class);
        }
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtils.showShort("注册成功");
        // The cast assumes the host is a UserContainerActivity. getActivity returns null once the
        // fragment is detached, and then no navigation happens.
        UserContainerActivity activity = (UserContainerActivity) getActivity();
        if (activity != null) {
            activity.jumpToMain();
        }
    }

    /**
     * Static class that holds the fragment explicitly. It updates the send-code label on every
     * tick and restores it at the end.
     */
    public static class VerifyCodeTimer extends CountDownTimer {

        public final RegisterFragment fragment;

        public VerifyCodeTimer(RegisterFragment fragment, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.fragment = fragment;
        }

        @Override
        public void onFinish() {
            // Restores the label text and lets the user request a new code.
            fragment.tvSendVerifyCode.setText(R.string.send_verify_code);
            fragment.tvSendVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, so 59400 ms becomes
            // 59400 / 1000 = 59 and the label reads "59 s". Disabling on each tick keeps the label
            // locked for the whole countdown.
            fragment.tvSendVerifyCode.setText((int) millisUntilFinished / 1000 + " s");
            fragment.tvSendVerifyCode.setEnabled(false);
        }
    }
}
