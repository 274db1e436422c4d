/*
 * Binds LoginFragment's input fields and wires the five click handlers behind the login screen:
 * send a code, switch between code and password login, submit, start WeChat authorization, and
 * open password reset. Each network action reads the fragment's fields and builds a parameter. It
 * then calls the presenter's LoginModel on an IO thread and observes on the main thread, tying the
 * stream to the view's lifecycle through bindToLife. A subscriber then calls back into the view.
 * The handlers extend DebouncingOnClickListener, so repeated taps in quick succession are dropped.
 * unbind clears fields and listeners and may run only once.
 */
package com.tortezo.gas.ui.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.param.PwdLoginParam;
import com.tortezo.gas.bean.param.VerifyCodeLoginParam;
import com.tortezo.gas.bean.param.VerifyCodeParam;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  /**
   * Kept so unbind can detach this view's listener; the four view fields below serve the same
   * purpose.
   */
  public View sendVerifyCodeView;

  public View switchLoginView;

  public View loginButton;

  public View wxLoginView;

  public View forgetPwdView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtVerifyCode'", EditText.class);
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'sendVerifyCode'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    sendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        String phoneNum = target.edtPhoneNum.getText().toString().trim();
        // An empty or whitespace-only number only shows a toast; no request is sent and no
        // analytics event is recorded.
        if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else {
          VerifyCodeParam param = new VerifyCodeParam();
          param.setPhoneNum(phoneNum);
          param.setIsLogin("login");
          // The presenter is read from the fragment at click time. Passing false as showLoading
          // runs this request without the loading flag, unlike both login requests, which pass
          // true.
          LoginPresenter presenter = target.presenter;
          ((LoginModel) presenter.model).getVerifyMessage(param).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(((LoginContract.View) presenter.view).bindToLife())
              .subscribe(new VerifyCodeSubscriber(presenter, presenter.view, false));
          // Recorded right after subscribing, not when the answer arrives, so it counts requests
          // sent rather than codes received.
          MobclickAgent.onEvent(target.context, "verify_fetch");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'switchLoginWays'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    switchLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The code row's visibility decides the mode, and the login handler checks it rather than
        // pwdLoginMode, so both must change together. Example: with the code row visible, a tap
        // hides it, shows the password field, relabels the switch for code login and sets
        // pwdLoginMode to true.
        if (target.llVerifyCode.getVisibility() == View.VISIBLE) {
          target.llVerifyCode.setVisibility(View.GONE);
          target.edtPwd.setVisibility(View.VISIBLE);
          target.tvSwitchLogin.setText(R.string.verify_code_login);
          target.pwdLoginMode = true;
        } else {
          target.llVerifyCode.setVisibility(View.VISIBLE);
          target.edtPwd.setVisibility(View.GONE);
          target.tvSwitchLogin.setText(R.string.pwd_login);
          target.pwdLoginMode = false;
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Checks run in order: phone number first, then the mode by code-row visibility, then that
        // mode's own field. The first empty value shows its toast and sends nothing.
        if (TextUtils.isEmpty(target.edtPhoneNum.getText().toString().trim())) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else if (target.llVerifyCode.getVisibility() == View.VISIBLE) {
          String verifyCode = target.edtVerifyCode.getText().toString().trim();
          if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShort(R.string.input_verify_code);
          } else {
            VerifyCodeLoginParam param = new VerifyCodeLoginParam();
            param.setPhoneNum(target.edtPhoneNum.getText().toString().trim());
            param.setWxAuthLoginFlg(target.codeRequested);
            param.setVerifyCode(verifyCode);
            param.setJsCode(target.verifyToken);
            param.setOpenId(target.verifyToken);
            LoginPresenter presenter = target.presenter;
            ((LoginModel) presenter.model).login(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LoginContract.View) presenter.view).bindToLife())
                .subscribe(new CodeLoginSubscriber(presenter, presenter.view, true));
          }
          // Fires whenever code mode is active and a phone number is present, including when the
          // code field was empty and no request went out.
          MobclickAgent.onEvent(target.context, "login_verify");
        } else {
          String pwd = target.edtPwd.getText().toString().trim();
          if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(R.string.input_pwd);
          } else {
            // Only the MD5 digest reaches the parameter, never the typed password. toLowerCase is
            // needed because encryptMD5ToString returns uppercase hex.
            String pwdMd5 = EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
            PwdLoginParam param = new PwdLoginParam();
            param.setPhoneNum(target.edtPhoneNum.getText().toString().trim());
            param.setMemberPwd(pwdMd5);
            LoginPresenter presenter = target.presenter;
            ((LoginModel) presenter.model).login(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LoginContract.View) presenter.view).bindToLife())
                .subscribe(new PwdLoginSubscriber(presenter, presenter.view, true));
          }
          // As in the code branch, this fires whether or not a request was sent.
          MobclickAgent.onEvent(target.context, "login_pwd");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "method 'loginWx'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SendAuth.Req req = new SendAuth.Req();
        // The user-info scope is requested here, but no answer is handled in this handler: sendReq
        // only passes the request to WeChat through the fragment's wxApi.
        req.scope = "snsapi_userinfo";
        // The click time in milliseconds serves as the state value, which WeChat returns unchanged
        // with its response.
        req.state = String.valueOf(System.currentTimeMillis());
        target.wxApi.sendReq(req);
        MobclickAgent.onEvent(target.context, "login_wx");
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment performs the navigation; this handler only delegates and records the event.
        target.navigateToModify();
        MobclickAgent.onEvent(target.context, "pwd_forget");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws. After unbinding, the
    // fragment's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNum = null;
    target.edtPwd = null;
    target.edtVerifyCode = null;
    target.llVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.tvSwitchLogin = null;

    // Detaching the listeners releases the anonymous handlers, each of which holds the fragment as
    // target.
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    switchLoginView.setOnClickListener(null);
    switchLoginView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
