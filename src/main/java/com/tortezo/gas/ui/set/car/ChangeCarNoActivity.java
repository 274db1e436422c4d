/*
 * Screen where the user types a licence plate twice to bind or change it. The views and the submit
 * button are wired by ChangeCarNoActivity_ViewBinding, which sends the request.
 * ChangeCarNoPresenter's subscribers report the response code back through onBindCarResult or
 * onChangeCarResult. Both callbacks close the screen on code 200 and leave it open otherwise.
 */
package com.tortezo.gas.ui.set.car;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

public class ChangeCarNoActivity extends BaseWrapActivity implements ChangeCarNoContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.edt_car_num)
    public EditText edt_car_num;

    @BindView(R.id.edt_car_num_confirm)
    public EditText edt_car_num_confirm;

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void onChangeCarResult(int recode) {
        // Any other code keeps the screen open so the user can retry; the subscriber has already
        // shown the server message.
        if (recode==200){
            finish();
        }
    }

    @Override
    public void onBindCarResult(int recode) {
        if (recode==200){
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // super.initImmersionBar creates immersionBar; the settings are applied before init() so
        // they take effect.
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_car;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ChangeCarNoPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end event and the MobclickAgent pause pair with the start and resume calls in
        // onResume.
        UMengUtils.trackPageEnd(ChangeCarNoActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(ChangeCarNoActivity.class);
        MobclickAgent.onResume(this);
    }
}
