/*
 * Fragment for the password-confirm registration step. It creates its presenter, binds the two
 * password fields from its layout, and reports page start and end to analytics as it is shown,
 * hidden, paused and resumed. The visible flag links these callbacks, so that pause and later
 * resumes report only while the page is shown.
 */
package com.tortezo.gas.ui.user.register.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

public class RegisterConfirmFragment extends BaseWrapFragment implements RegisterConfirmContract.View {

    @BindView(R.id.edt_pwd)
    public EditText edtPwd;
    @BindView(R.id.edt_confirm_pwd)
    public EditText edtConfirmPwd;

    /**
     * True until the first onResume, which is the one resume that marks the page visible without a
     * prior onHiddenChanged call.
     */
    public boolean firstResume = true;
    /**
     * Whether the page is currently shown. It is set by onHiddenChanged and the first onResume,
     * and read by onPause and later resumes.
     */
    public boolean visible;
    public Unbinder unbinder;

    @Override
    public BasePresenter createPresenter() {
        return new RegisterConfirmPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View viewById) {
        // Keeps the Unbinder so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, viewById);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_confim;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and the register button listener. A second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            UMengUtils.trackPageStart(RegisterConfirmFragment.class);
        } else {
            visible = false;
            UMengUtils.trackPageEnd(RegisterConfirmFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A page that is hidden was already ended in onHiddenChanged, so only a visible one is
        // ended here.
        if (visible)
            UMengUtils.trackPageEnd(RegisterConfirmFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            visible = true;
            firstResume = false;
            UMengUtils.trackPageStart(RegisterConfirmFragment.class);
        } else {
            // Later resumes restart tracking only if the page was not hidden in the meantime.
            if (visible)
                UMengUtils.trackPageStart(RegisterConfirmFragment.class);
        }
    }
}
