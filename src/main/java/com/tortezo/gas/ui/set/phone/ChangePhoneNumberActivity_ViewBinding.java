/*
 * Binds ChangePhoneNumberActivity's view fields from the inflated layout and wires its four
 * clickable views: send verify code, change phone, change car and unbind. The send and change
 * handlers validate the trimmed inputs, call the HTTP API directly and pass the result to a
 * ChangePhoneNumberPresenter subscriber, which reports back to the activity through the contract's
 * view callbacks. The constructor runs against the activity's layout. unbind may run only once
 * afterwards, and it drops the references the constructor set.
 */
package com.tortezo.gas.ui.set.phone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.api.PersonalHttpApi;
import com.tortezo.gas.api.UserHttpApi;
import com.tortezo.gas.bean.param.ChangePhoneParam;
import com.tortezo.gas.bean.param.VerifyCodeParam;
import com.tortezo.gas.ui.set.car.ChangeCarNoActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  public ChangePhoneNumberActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  public View viewSendVerifyCode;

  public View viewChange;

  public View viewChangeCar;

  public View viewUnbind;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    // Each description string appears in the exception thrown when the id is missing from the
    // layout or has another view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_plate_info = Utils.findRequiredViewAsType(source, R.id.tv_plate_info, "field 'tv_plate_info'", TextView.class);
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
    target.edt_verify_code = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edt_verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tv_send_verify_code' and method 'sendVerifyCode'");
    target.tv_send_verify_code = Utils.castView(view, R.id.tv_send_verify_code, "field 'tv_send_verify_code'", TextView.class);
    viewSendVerifyCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap sends one request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ChangePhoneNumberActivity activity = target;
        String phoneNum = activity.edt_phone_num.getText().toString().trim();
        // Only a value that is empty after trimming is rejected; for example "   " shows the input
        // prompt and sends nothing.
        if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else {
          VerifyCodeParam param = new VerifyCodeParam();
          param.setPhoneNum(phoneNum);
          // The cast holds because the activity creates a ChangePhoneNumberPresenter.
          ChangePhoneNumberPresenter presenter = (ChangePhoneNumberPresenter) activity.presenter;
          // On success VerifyCodeSubscriber shows a toast and calls startCountDown, which keeps
          // this view disabled until the timer ends.
          RetrofitFactory.getHttpApi(UserHttpApi.class).getVerifyMessage(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .compose(((ChangePhoneNumberContract.View) presenter.view).bindToLifecycle())
              .subscribe(new ChangePhoneNumberPresenter.VerifyCodeSubscriber(presenter, presenter.view, true));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'changePhone'");
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ChangePhoneNumberActivity activity = target;
        String phoneNum = activity.edt_phone_num.getText().toString().trim();
        // The phone is checked before the code, so with both fields empty only the phone prompt
        // appears.
        if (TextUtils.isEmpty(phoneNum)) {
          ToastUtils.showShort(R.string.input_phone_num);
        } else if (TextUtils.isEmpty(activity.edt_verify_code.getText().toString().trim())) {
          ToastUtils.showShort(R.string.input_verify_code);
        } else {
          // The param travels into the subscriber, so on success the number stored locally is the
          // one submitted, not one read from the response.
          ChangePhoneParam param = new ChangePhoneParam();
          param.setNewPhone(phoneNum);
          param.setVerifyCode(activity.edt_verify_code.getText().toString().trim());
          ChangePhoneNumberPresenter presenter = (ChangePhoneNumberPresenter) activity.presenter;
          RetrofitFactory.getHttpApi(PersonalHttpApi.class).changePhoneNo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .compose(((ChangePhoneNumberContract.View) presenter.view).bindToLifecycle())
              .subscribe(new ChangePhoneNumberPresenter.ChangePhoneSubscriber(presenter, presenter.view, true, param));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_car, "method 'changeCarNo'");
    viewChangeCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ChangePhoneNumberActivity activity = target;
        // No request is sent here; the plate change itself happens in ChangeCarNoActivity.
        activity.startActivity(new Intent(activity, ChangeCarNoActivity.class));
        MobclickAgent.onEvent(activity.context, "plate_change");
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'unbindCar'");
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ChangePhoneNumberActivity activity = target;
        // The dialog only asks for confirmation; UnbindCarClickListener sends the release request
        // when the dialog calls it.
        SelectDialog.show(activity, "\u786e\u5b9a\u89e3\u7ed1\u5417", "",
            new ChangePhoneNumberActivity.UnbindCarClickListener(activity));
        MobclickAgent.onEvent(activity.context, "unbunding_plate");
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_plate_info = null;
    target.edt_phone_num = null;
    target.edt_verify_code = null;
    target.tv_send_verify_code = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity.
    viewSendVerifyCode.setOnClickListener(null);
    viewSendVerifyCode = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewChangeCar.setOnClickListener(null);
    viewChangeCar = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}
