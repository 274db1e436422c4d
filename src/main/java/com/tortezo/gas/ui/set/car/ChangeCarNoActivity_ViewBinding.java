/*
 * Binds the plate screen's toolbar, two input fields and submit button, and holds the submit
 * logic. A click checks that the plate is non-empty and typed the same both times. It then reads
 * the cached user info and sends a bind request when no plate is stored, or a change request
 * otherwise, and logs an analytics event. unbind clears the bound fields and the click listener,
 * and may run only once.
 */
package com.tortezo.gas.ui.set.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.param.BindCarParam;
import com.tortezo.gas.bean.param.ChangeCarParam;
import com.tortezo.gas.utils.ConfigUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeCarNoActivity_ViewBinding implements Unbinder {
  public ChangeCarNoActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  public View changeButton;

  @UiThread
  public ChangeCarNoActivity_ViewBinding(final ChangeCarNoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edt_car_num = Utils.findRequiredViewAsType(source, R.id.edt_car_num, "field 'edt_car_num'", EditText.class);
    target.edt_car_num_confirm = Utils.findRequiredViewAsType(source, R.id.edt_car_num_confirm, "field 'edt_car_num_confirm'", EditText.class);
    // Throws if btn_change is missing from the layout; the quoted name appears only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'changeCarNo'");
    changeButton = view;
    // The debouncing listener ignores rapid repeat taps, which cuts down on duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ChangeCarNoActivity activity = target;
        // Both fields are trimmed, so "  A12  " and "A12" match, and input of only spaces counts
        // as empty.
        String carNo = activity.edt_car_num.getText().toString().trim();
        String carNoConfirm = activity.edt_car_num_confirm.getText().toString().trim();
        // An empty plate only shows a toast; nothing is sent and no event is logged.
        if (TextUtils.isEmpty(carNo)) {
          ToastUtils.showShort("\u8bf7\u8f93\u5165\u8f66\u724c\u53f7");
        } else {
          // The comparison is exact after trimming, so "a12" against "A12" counts as a mismatch
          // and stops here.
          if (!carNo.equals(carNoConfirm)) {
            ToastUtils.showShort("\u4e24\u6b21\u8f93\u5165\u7684\u8f66\u724c\u53f7\u4e0d\u76f8\u540c");
            return;
          }
          UserInfoData data = ConfigUtil.instance.getUserInfo();
          // With no cached user info, neither request is sent, yet the event below is still
          // logged.
          if (data != null) {
            // no plate yet: bind one, otherwise change the existing plate
            if (data.getCarNum().equals("")) {
              // The bind result reaches onBindCarResult through ChangeCarNoPresenter.BindCarSubscriber.
              BindCarParam param = new BindCarParam();
              param.setCarNo(carNo);
              ChangeCarNoPresenter presenter = (ChangeCarNoPresenter) activity.presenter;
              RetrofitFactory.getHttpApi(PersonalHttpApi.class).bindCar(param).subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()).compose(((ChangeCarNoContract.View) presenter.proxyView).bindLifecycle())
                  .subscribe(new ChangeCarNoPresenter.BindCarSubscriber(presenter, presenter.proxyView, true));
            } else {
              // Only the new plate is sent. The result reaches onChangeCarResult through
              // ChangeCarNoPresenter.ChangeCarSubscriber.
              ChangeCarParam param = new ChangeCarParam();
              param.setNewCarNo(carNo);
              ChangeCarNoPresenter presenter = (ChangeCarNoPresenter) activity.presenter;
              RetrofitFactory.getHttpApi(PersonalHttpApi.class).changeCar(param).subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()).compose(((ChangeCarNoContract.View) presenter.proxyView).bindLifecycle())
                  .subscribe(new ChangeCarNoPresenter.ChangeCarSubscriber(presenter, presenter.proxyView, true));
            }
          }
          // Logged once the input passes both checks, before any response arrives and whatever the
          // result.
          MobclickAgent.onEvent(activity.context, "plate_change");
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCarNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.edt_car_num = null;
    target.edt_car_num_confirm = null;

    // Drops the anonymous listener, which holds the activity through target.
    changeButton.setOnClickListener(null);
    changeButton = null;
  }
}
