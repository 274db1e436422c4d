/*
 * Sends the plate image to the OCR API and forwards the outcome to the view. The request runs on
 * the io scheduler and delivers on the main thread, composed with the view's lifecycle binding.
 * Success passes the response data to showPlateNumber, and failure passes the error text to
 * showError.
 */
package com.tortezo.gas.ui.announcer.identification;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.param.LicensePlateParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlateQCPresenter extends BasePresenter<PlateQCModel, PlateQCContract.View> implements PlateQCContract.Presenter {

    @Override
    public PlateQCModel createModel() {
        return new PlateQCModel();
    }

    /**
     * Called from the activity's photo thread by recognizeTask; subscribeOn moves the network call
     * onto an io thread.
     */
    public void recognizePlate(LicensePlateParam licensePlateParam) {
        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).ocrLicensePlate(licensePlateParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(proxyView.bindLifecycle())
                .subscribe(new HttpSubscribe<BaseResponse<String>>(proxyView, false) {
                    @Override
                    public void onFailure(String error) {
                        proxyView.showError(error);
                    }
                    @Override
                    public void onSuccess(BaseResponse<String> plateNumberBaseResponse) {
                        // The data field may be null; showPlateNumber then only closes the dialog.
                        proxyView.showPlateNumber(plateNumberBaseResponse.data);
                    }
                });
    }
}
