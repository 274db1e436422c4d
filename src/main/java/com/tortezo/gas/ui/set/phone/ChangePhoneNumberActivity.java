/*
 * Screen where the user enters a new phone number and a verification code, opens the car plate
 * change screen, or unbinds the car. Clicks are wired in ChangePhoneNumberActivity_ViewBinding,
 * which sends the requests, and the results come back through this class's
 * ChangePhoneNumberContract.View callbacks. A sent code starts a 60-second VerifyCodeTimer that
 * disables the send button. A successful phone change stores the new token and number, then closes
 * the screen. A confirmed unbind runs through UnbindCarClickListener. The countDownTimer field is
 * shared by the activity and its timer and is cleared in onDestroy.
 */
package com.tortezo.gas.ui.set.phone;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.PersonalHttpApi;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.param.BaseParam;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 更换手机号
 */
public class ChangePhoneNumberActivity extends BaseWrapActivity implements ChangePhoneNumberContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_plate_info)
    public TextView tv_plate_info;

    @BindView(R.id.edt_phone_num)
    public EditText edt_phone_num;
    @BindView(R.id.edt_verify_code)
    public EditText edt_verify_code;
    @BindView(R.id.tv_send_verify_code)
    public TextView tv_send_verify_code;

    public CountDownTimer countDownTimer;

    /**
     * Static accessor so the static nested UnbindCarClickListener, which holds only the activity
     * reference, can reach the activity's presenter.
     */
    public static BasePresenter presenterOf(ChangePhoneNumberActivity activity) {
        return activity.presenter;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Marks top_view as the title bar so it sits below the status bar. The dark-font flag is
        // written to barParams directly, so init() has to run after it to apply both settings.
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void initView(){
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The user info can be null; the welcome line then keeps the text from the layout.
        UserInfoData userInfo = ConfigUtil.instance.getUserInfo();

        if (userInfo != null) {
            tv_plate_info.setText(getString(R.string.welcome, userInfo.getCarNum()));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }


    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ChangePhoneNumberPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish once the screen is gone. Nulling the field
        // makes any tick already queued skip its update, as VerifyCodeTimer.onTick checks it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void saveToken(String token) {
        ConfigUtil.instance.saveToken(token);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(ChangePhoneNumberActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(ChangePhoneNumberActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPhoneChanged(String msg, String phoneNumber) {
        // success is only reported through the message text
        if (msg != null && msg.indexOf("成功") != -1) {
            // Writes the submitted number into the cached user info, persists it and closes the
            // screen. If the message lacks that text, the screen stays open for another attempt.
            UserInfoData userInfo = ConfigUtil.instance.getUserInfo();
            userInfo.setPhoneNo(phoneNumber);
            ConfigUtil.instance.saveUserInfo(userInfo);
            finish();

        }
    }

    @Override
    public void onUnbindSuccess() {
        onLoginConfirmed();

    }

    @Override
    public void startCountDown(String verifyCode) {
        // 60,000 ms in total at a 1,000 ms interval gives roughly one tick per second for a
        // minute; the new timer replaces whatever the field held.
        countDownTimer = new VerifyCodeTimer(this, 60 * 1000L, 1000L);
        countDownTimer.start();
    }

    public static class UnbindCarClickListener implements DialogInterface.OnClickListener {
        public final ChangePhoneNumberActivity activity;

        public UnbindCarClickListener(ChangePhoneNumberActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            final BaseParam param = new BaseParam();
            // The cast holds because createPresenter returns a ChangePhoneNumberPresenter.
            final ChangePhoneNumberPresenter presenter = (ChangePhoneNumberPresenter) ChangePhoneNumberActivity.presenterOf(this.activity);
            // Sends the release request with an empty BaseParam on the io scheduler, delivers the
            // result on the main thread, ties it to the view's lifecycle and hands it to
            // UnbindCarSubscriber with the loading indicator on.
            RetrofitFactory.getHttpApi(PersonalHttpApi.class)
                    .releaseCar(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(((ChangePhoneNumberContract.View) presenter.view).bindToLifecycle())
                    .subscribe(new ChangePhoneNumberPresenter.UnbindCarSubscriber(presenter, presenter.view, true));
        }
    }

    public static class VerifyCodeTimer extends CountDownTimer {
        public final ChangePhoneNumberActivity activity;

        public VerifyCodeTimer(ChangePhoneNumberActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips updates once onDestroy has cleared the activity's field.
            if (this.activity.countDownTimer != null && millisUntilFinished > -1L) {
                // The int cast applies before the division, so 42,500 ms gives 42,500 / 1000 = 42
                // and shows "42 s". The button stays disabled while ticks run, which blocks a
                // second code request.
                this.activity.tv_send_verify_code.setText((int) millisUntilFinished / 1000 + " s");
                this.activity.tv_send_verify_code.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button so a new code can be requested.
            this.activity.tv_send_verify_code.setText(R.string.send_verify_code);
            this.activity.tv_send_verify_code.setEnabled(true);
        }
    }
}
