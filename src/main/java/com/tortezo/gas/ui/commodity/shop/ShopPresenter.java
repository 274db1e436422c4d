/*
 * Presenter that only supplies a ShopModel to the base presenter.
 */
package com.tortezo.gas.ui.commodity.shop;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class ShopPresenter extends BasePresenter implements ShopContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return new ShopModel();
    }
}
