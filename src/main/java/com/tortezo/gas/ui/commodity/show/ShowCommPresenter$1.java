package com.tortezo.gas.ui.commodity.show;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.CommListData;

/**
 * Subscriber that passes a commodity list response body unchanged to the presenter's view through
 * showCommList. A null body is passed on as null.
 */
public class ShowCommPresenter$1 extends HttpSubscribe<BaseResponse<CommListData>> {
    public final ShowCommPresenter presenter;

    public ShowCommPresenter$1(ShowCommPresenter presenter, IBaseView aiview, boolean aishowloadingview) {
        super(aiview, aishowloadingview);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResponse<CommListData> response) {
        this.presenter.view.showCommList(response.data);
    }
}
