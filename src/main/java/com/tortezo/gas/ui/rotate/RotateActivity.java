/*
 * Opens the rotate layout with a RotatePresenter; the screen declares no views, actions or data of
 * its own, so it shows only what the layout contains.
 */
package com.tortezo.gas.ui.rotate;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.wrap.BaseWrapActivity;

public class RotateActivity extends BaseWrapActivity implements RotateContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_rotate;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RotatePresenter();
    }

    /**
     * Left empty: the screen has no views to set up.
     */
    @Override
    public void initView() {
    }
}
