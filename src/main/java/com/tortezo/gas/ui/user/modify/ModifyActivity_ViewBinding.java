/*
 * Binds ModifyActivity's views by id and attaches the click logic for the reset flow. The
 * send-code click checks the phone number, requests a code through UserHttpApi and passes the
 * returned code to onVerifyCodeReceived. The confirm click checks all four fields, hashes the
 * password, posts the update and then calls onPasswordModified. Requests run on an IO thread,
 * report on the main thread and are tied to the view's lifecycle. unbind clears every field and
 * listener, and it may run only once.
 */
package com.tortezo.gas.ui.user.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.api.UserHttpApi;
import com.tortezo.gas.bean.data.VerifyCodeData;
import com.tortezo.gas.bean.param.UpdatePWParam;
import com.tortezo.gas.bean.param.VerifyCodeParam;
import com.umeng.analytics.MobclickAgent;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  public ModifyActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  public View confirmView;

  public View sendVerifyCodeView;

  public View goLoginView;

  @UiThread
  public ModifyActivity_ViewBinding(final ModifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout mismatch fails at bind time rather than at first use.
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
    target.edt_verify_code = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edt_verify_code'", EditText.class);
    // Looked up as a plain View so the listener can be attached, then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tv_send_verify_code' and method 'sendVerifyCode'");
    target.tv_send_verify_code = Utils.castView(view, R.id.tv_send_verify_code, "field 'tv_send_verify_code'", TextView.class);
    sendVerifyCodeView = view;
    // The debouncing listener ignores clicks until the previous one has been handled, which limits
    // duplicate requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Trimmed, so a phone field holding only spaces counts as empty.
        String phoneNum = target.edt_phone_num.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else {
          VerifyCodeParam param = new VerifyCodeParam();
          param.setPhoneNum(phoneNum);
          // presenter.view serves both as the lifecycle source and as the target of the success
          // callback.
          final ModifyPresenter presenter = target.presenter;
          // The call runs on the IO scheduler and its result arrives on the main thread;
          // bindToLifecycle ends the stream with the view's lifecycle, so no callback reaches a
          // finished screen.
          RetrofitFactory.getHttpApi(UserHttpApi.class).getVerifyMessage(param)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(presenter.view.bindToLifecycle())
              .subscribe(new HttpSubscribe(presenter.view, true) {
                @Override
                public void onSuccess(Object o) {
                  // The payload is cast to VerifyCodeData; its code fills the input and starts the
                  // countdown.
                  BaseResponse response = (BaseResponse) o;
                  ToastUtils.showShort(R.string.verify_code_sent);
                  presenter.view.onVerifyCodeReceived(((VerifyCodeData) response.data).getVerifyCode());
                }
              });
          // Logged as soon as the request is issued, whether it later succeeds or fails.
          MobclickAgent.onEvent(target.context, "verify_fetch");
        }
      }
    });
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.edt_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pwd, "field 'edt_confirm_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_go_login, "field 'tv_go_login' and method 'goLogin'");
    target.tv_go_login = Utils.castView(view, R.id.text_go_login, "field 'tv_go_login'", TextView.class);
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Closes this screen and goes back to the previous one; no login screen is opened here.
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'update'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", AppCompatButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four inputs are trimmed, so spaces around the password are dropped before it is
        // hashed.
        String phoneNum = target.edt_phone_num.getText().toString().trim();
        String verifyCode = target.edt_verify_code.getText().toString().trim();
        String pwd = target.edt_pwd.getText().toString().trim();
        String confirmPwd = target.edt_confirm_pwd.getText().toString().trim();
        // Checks run in order and only the first failure is shown; for example, an empty code with
        // a six-character password shows only input_verify_code.
        if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else if (TextUtils.isEmpty(verifyCode)) {
          ToastUtils.showShort(R.string.input_verify_code);
        } else if (TextUtils.isEmpty(pwd)) {
          ToastUtils.showShort(R.string.input_pwd);
        } else if (pwd.length() < 8) {
          ToastUtils.showShort(R.string.input_pwd);
        } else if (!pwd.equals(confirmPwd)) {
          ToastUtils.showShort(R.string.pwd_not_equally);
        } else {
          // The password is sent as a lowercase MD5 hex digest
          String md5Pwd = EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
          UpdatePWParam param = new UpdatePWParam();
          param.setPhoneNum(phoneNum);
          param.setVerifyCode(verifyCode);
          param.setMemberPwd(md5Pwd);
          final ModifyPresenter presenter = target.presenter;
          RetrofitFactory.getHttpApi(UserHttpApi.class).updatePassword(param)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(presenter.view.bindToLifecycle())
              .subscribe(new HttpSubscribe(presenter.view, true) {
                @Override
                public void onSuccess(Object o) {
                  ToastUtils.showShort(R.string.modify_pwd_compelet);
                  presenter.view.onPasswordModified();
                }
              });
          // As with verify_fetch, the event is logged when the request is sent, not when it
          // succeeds.
          MobclickAgent.onEvent(target.context, "modify_pwd");
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is reset; a second call finds
    // null and throws.
    ModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone_num = null;
    target.edt_verify_code = null;
    target.tv_send_verify_code = null;
    target.edt_pwd = null;
    target.edt_confirm_pwd = null;
    target.tv_go_login = null;
    target.btn_confirm = null;

    // Detaching releases the anonymous click handlers, which hold the activity.
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
