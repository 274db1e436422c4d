/*
 * Supplies a ModifyModel; the binding uses its view field as the target for request results.
 */
package com.tortezo.gas.ui.user.modify;

import com.tortezo.baselib.base.mvp.BasePresenter;

public class ModifyPresenter extends BasePresenter<ModifyModel, ModifyContract.View> implements ModifyContract.Presenter {
    @Override
    public ModifyModel createModel() {
        return new ModifyModel();
    }
}
