package com.tortezo.gas.ui.user.register.info;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.VerifyCodeData;

public class RegisterPresenter$1 extends HttpSubscribe {

  public final RegisterPresenter presenter;

  public RegisterPresenter$1(RegisterPresenter presenter, IBaseView view, boolean showLoading) {
    super(view, showLoading);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o) {
    BaseResponse response = (BaseResponse) o;
    ToastUtils.showShort(R.string.verify_code_sent);
    ((RegisterContract.View) presenter.view).showVerifyCode(((VerifyCodeData) response.data).getVerifyCode());
  }
}
