/*
 * Binds the registration info page's inputs to the fragment and wires its three clickable views:
 * the send-code label, the protocol link and the register button. Each request handler validates
 * input, builds a request parameter and calls the user HTTP API on the io scheduler. Results are
 * delivered on the main thread to one of the presenter's subscribers, through the view's
 * bindToLifecycle transformer. unbind clears every field and listener and may run only once.
 */
package com.tortezo.gas.ui.user.register.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.api.UserHttpApi;
import com.tortezo.gas.bean.param.RegisterParam;
import com.tortezo.gas.bean.param.VerifyCodeParam;
import com.tortezo.gas.ui.user.protocol.RegisterProtocolActivity;
import com.umeng.analytics.MobclickAgent;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null and uses that to detect a second call.
   */
  public RegisterFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View viewSendVerifyCode;

  public View viewUserProtocol;

  public View viewRegister;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.edtPlate = Utils.findRequiredViewAsType(source, R.id.edt_plate, "field 'edtPlate'", EditText.class);
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_real_name, "field 'edtRealName'", EditText.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtVerifyCode'", EditText.class);
    // The same view serves as the tvSendVerifyCode field and the click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'sendVerifyCode'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    viewSendVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Trimming means a phone number of only spaces counts as empty and gets the input prompt
        // instead of a request.
        String phoneNum = target.edtPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else {
          VerifyCodeParam param = new VerifyCodeParam();
          param.setPhoneNum(phoneNum);
          // The cast relies on createPresenter returning a RegisterPresenter, which
          // RegisterFragment does.
          RegisterPresenter presenter = (RegisterPresenter) target.presenter;
          // The request is subscribed on the io scheduler and observed on the main thread, with
          // the view's lifecycle transformer applied. true is passed as the subscriber's loading
          // flag.
          RetrofitFactory.getHttpApi(UserHttpApi.class).getVerifyMessage(param)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(((RegisterContract.View) presenter.view).bindToLifecycle())
              .subscribe(new RegisterPresenter.VerifyCodeSubscriber(presenter, presenter.view, true));
          // The analytics event is logged when the request is sent, whatever its result.
          MobclickAgent.onEvent(target.context, "verify_fetch");
        }
      }
    });
    target.cbReadProtocol = Utils.findRequiredViewAsType(source, R.id.cb_read_protocol, "field 'cbReadProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'readProtocol'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the protocol screen. It does not tick the checkbox.
        target.navigateTo(RegisterProtocolActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four inputs are trimmed. The plate is never checked, so it may be sent as an empty
        // string.
        String carNum = target.edtPlate.getText().toString().trim();
        String driverName = target.edtRealName.getText().toString().trim();
        String phoneNum = target.edtPhoneNum.getText().toString().trim();
        String verifyCode = target.edtVerifyCode.getText().toString().trim();
        // Checks run in this order and stop at the first failure, so only one prompt shows. For
        // example, an empty name and an empty phone give only the name prompt.
        if (TextUtils.isEmpty(driverName)) {
          ToastUtils.showShort(R.string.input_real_name);
        } else if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else if (TextUtils.isEmpty(verifyCode)) {
          ToastUtils.showShort(R.string.input_verify_code);
        } else if (!target.cbReadProtocol.isChecked()) {
          ToastUtils.showShort(R.string.read_user_register_protocol);
        } else {
          RegisterParam param = new RegisterParam();
          param.setCarNum(carNum);
          param.setDriverName(driverName);
          param.setPhoneNum(phoneNum);
          param.setVeriferCode(verifyCode);
          // Same presenter cast and request chain as the send-code handler, with
          // RegisterSubscriber handling the reply.
          RegisterPresenter presenter = (RegisterPresenter) target.presenter;
          RetrofitFactory.getHttpApi(UserHttpApi.class).register(param)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(((RegisterContract.View) presenter.view).bindToLifecycle())
              .subscribe(new RegisterPresenter.RegisterSubscriber(presenter, presenter.view, true));
          // Logged for each request sent, before any reply arrives.
          MobclickAgent.onEvent(target.context, "register");
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPlate = null;
    target.edtRealName = null;
    target.edtPhoneNum = null;
    target.edtVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.cbReadProtocol = null;

    // The listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
