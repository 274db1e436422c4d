/*
 * An MVP activity base whose login confirmation clears the ConfigUtil instance, finishes the
 * activities ActivityManager tracks, then opens UserContainerActivity. onCreate and onDestroy only
 * call the superclass. Subclasses supply the presenter type P.
 */
package com.tortezo.gas.wrap;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortezo.baselib.base.app.ActivityManager;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.ui.BaseMvpActivity;
import com.tortezo.gas.ui.user.container.UserContainerActivity;
import com.tortezo.gas.utils.ConfigUtil;

public abstract class BaseWrapActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    @Override
    public void onLoginConfirmed() {
        ConfigUtil.instance.clear();
        ActivityManager.instance.finishAll();
        openActivity(UserContainerActivity.class);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
