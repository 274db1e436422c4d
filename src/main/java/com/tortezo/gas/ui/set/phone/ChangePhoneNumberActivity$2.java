package com.tortezo.gas.ui.set.phone;

import android.content.DialogInterface;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.api.PersonalHttpApi;
import com.tortezo.gas.bean.param.BaseParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePhoneNumberActivity$2 implements DialogInterface.OnClickListener {
    public final ChangePhoneNumberActivity activity;

    public ChangePhoneNumberActivity$2(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final BaseParam param = new BaseParam();
        final ChangePhoneNumberPresenter presenter = (ChangePhoneNumberPresenter) ChangePhoneNumberActivity.presenterOf(this.activity);
        RetrofitFactory.getHttpApi(PersonalHttpApi.class)
                .releaseCar(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((ChangePhoneNumberContract.View) presenter.view).bindToLifecycle())
                .subscribe(new ChangePhoneNumberPresenter$3(presenter, presenter.view, true));
    }
}
