/*
 * Declares the page's MVP roles: the view must accept a loaded goods page through showMallGoods,
 * while the model and presenter add nothing.
 */
package com.tortezo.gas.ui.commodity.hot;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;

public interface IntegralHotContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {
        void showMallGoods(IntegralMallGoodsData mallGoodsData);

    }


    interface Presenter {

    }


}
