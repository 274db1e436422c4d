/*
 * Password-reset screen. The views are bound by ModifyActivity_ViewBinding, which also runs the
 * send-code and confirm requests and calls back into this class. onCreate pre-fills the phone
 * number passed in the intent. onVerifyCodeReceived fills in the code and locks the send button
 * behind a 60-second countdown, and onDestroy cancels that timer.
 */
package com.tortezo.gas.ui.user.modify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

public class ModifyActivity extends BaseWrapActivity<ModifyPresenter> implements ModifyContract.View {

    @BindView(R.id.edt_phone_num)
    public EditText edt_phone_num;
    @BindView(R.id.edt_verify_code)
    public EditText edt_verify_code;
    @BindView(R.id.tv_send_verify_code)
    public TextView tv_send_verify_code;
    @BindView(R.id.edt_pwd)
    public EditText edt_pwd;
    @BindView(R.id.edt_confirm_pwd)
    public EditText edt_confirm_pwd;
    @BindView(R.id.text_go_login)
    public TextView tv_go_login;
    @BindView(R.id.btn_confirm)
    public AppCompatButton btn_confirm;

    /**
     * Stays null until the first code arrives, which is why onDestroy checks it before cancelling
     * a countdown that may still be running.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }


    @Override
    public void initView() {

    }

    @Override
    public ModifyPresenter createPresenter() {
        return new ModifyPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is optional; when the caller passes no "phoneNum", the field keeps whatever
        // the layout gives it. edt_phone_num must already be bound once super.onCreate returns.
        String mobile = getIntent().getStringExtra("phoneNum");
        if (mobile != null) {
            edt_phone_num.setText(mobile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page span that onResume opened.
        UMengUtils.trackPageEnd(ModifyActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(ModifyActivity.class);
        MobclickAgent.onResume(this);
    }

    /**
     * Called on the main thread by the binding's send-code success handler, with the code taken
     * from the response.
     */
    @Override
    public void onVerifyCodeReceived(String verifyCode) {
        edt_verify_code.setText(verifyCode);
        // 60 s countdown before another code can be requested
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the milliseconds left, so 42500 shows "42 s" after integer division, and
                // the first tick, at about 60000, shows "60 s".
                tv_send_verify_code.setText((int) l / 1000 + " s");
                // The first tick runs as soon as start is called, so the button is disabled at
                // once.
                tv_send_verify_code.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the original label and allows a new request once the 60 seconds have
                // run out.
                tv_send_verify_code.setText(R.string.send_verify_code);
                tv_send_verify_code.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onPasswordModified() {

    }


}
