package com.tortezo.gas.ui.user.modify;

import com.tortezo.baselib.base.mvp.BasePresenter;

public class ModifyPresenter extends BasePresenter<ModifyContract.View, ModifyModel> implements ModifyContract.Presenter {
    @Override
    public ModifyModel createModel() {
        return new ModifyModel();
    }
}
