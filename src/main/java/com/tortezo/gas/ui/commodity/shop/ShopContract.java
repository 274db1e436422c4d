/*
 * Empty model, view and presenter interfaces that tie the shop screen's parts together.
 */
package com.tortezo.gas.ui.commodity.shop;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;

public interface ShopContract {
    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }
}
