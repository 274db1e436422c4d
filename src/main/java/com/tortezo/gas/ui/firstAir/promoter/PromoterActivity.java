package com.tortezo.gas.ui.firstAir.promoter;

import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;

/**
 * Home screen of a promoter (member type 5).
 */
public class PromoterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_promoter;
    }

    @Override
    public void initView() {
    }
}
