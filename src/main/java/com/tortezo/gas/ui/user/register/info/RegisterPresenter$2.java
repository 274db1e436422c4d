package com.tortezo.gas.ui.user.register.info;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.RegisterResultData;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.utils.ConfigUtil;

public class RegisterPresenter$2 extends HttpSubscribe {

  public final RegisterPresenter presenter;

  public RegisterPresenter$2(RegisterPresenter presenter, IBaseView view, boolean showLoading) {
    super(view, showLoading);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object o) {
    BaseResponse response = (BaseResponse) o;
    ConfigUtil.instance.saveToken(((RegisterResultData) response.data).getToken());
    ConfigUtil.instance.saveUserInfo((UserInfoData) response.data);
    ((RegisterContract.View) presenter.view).onRegisterSuccess();
  }
}
