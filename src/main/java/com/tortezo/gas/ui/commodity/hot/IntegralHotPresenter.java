/*
 * Presenter for the hot-goods page whose only addition is MallGoodsSubscriber, which the
 * fragment's loadData subscribes to the goods request. On success it reads the BaseResponse's data
 * as IntegralMallGoodsData and hands it to the presenter's view through showMallGoods.
 */
package com.tortezo.gas.ui.commodity.hot;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;

public class IntegralHotPresenter extends BasePresenter implements IntegralHotContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new IntegralHotModel();
    }

    public static class MallGoodsSubscriber extends HttpSubscribe {
        public final IntegralHotPresenter presenter;

        public MallGoodsSubscriber(IntegralHotPresenter presenter, IBaseView view, boolean showLoading) {
            super(view,showLoading);
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object t) {
            {
                // The response's data must be an IntegralMallGoodsData, or the cast throws.
                IntegralMallGoodsData res = (IntegralMallGoodsData) ((BaseResponse) t).data;
                ((IntegralHotContract.View) presenter.view).showMallGoods(res);
            }
        }
    }
}
