package com.tortezo.gas.ui.commodity.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.StationIntegralData;

/**
 * Subscriber that passes a station integral response body unchanged to the presenter's view
 * through showIntegral. A null body is passed on as null.
 */
public class ShowCommPresenter$2 extends HttpSubscribe<BaseResponse<StationIntegralData>> {
    public final ShowCommPresenter presenter;

    public ShowCommPresenter$2(ShowCommPresenter presenter, IBaseView aiview, boolean aishowloadingview) {
        super(aiview, aishowloadingview);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<StationIntegralData> response) {
        this.presenter.view.showIntegral(response.data);
    }
}
