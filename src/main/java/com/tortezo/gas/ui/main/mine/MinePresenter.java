/*
 * A presenter that only supplies a MineModel. MineFragment creates it and performs the statistics
 * request itself.
 */
package com.tortezo.gas.ui.main.mine;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

public class MinePresenter extends BasePresenter implements MineContract.Presenter{

    @Override
    public IBaseModel createModel() {
        return new MineModel();
    }
}
