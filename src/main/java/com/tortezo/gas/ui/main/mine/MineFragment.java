/*
 * A tab fragment that shows a greeting and a star level built from the cached user info, and
 * fetches invite statistics for later use. ButterKnife binding happens in initView, and the
 * unbinder is kept for onDestroy. Statistics are requested in initData and again each time the
 * fragment is shown. The result comes back through showStatistics, which stores integralCount and
 * statisticsJson. MineFragment_ViewBinding reads these two fields when the recommend entry is
 * clicked. The visible and firstResume flags pair UMeng page start and end calls across hide,
 * show, pause and resume.
 */
package com.tortezo.gas.ui.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortezo.baselib.base.app.ActivityManager;
import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.baselib.base.http.HttpSubscribe;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.util.TokenUtil;
import com.tortezo.gas.R;
import com.tortezo.gas.api.PersonalHttpApi;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.param.MemberInviteStatisticsParam;
import com.tortezo.gas.ui.user.container.UserContainerActivity;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 主页 - 我的
 */
public class MineFragment extends BaseWrapFragment implements MineContract.View {
    /**
     * Null until the first successful statistics response. The binding class passes it as the
     * "list" extra.
     */
    public String statisticsJson ;
    /**
     * Stays 0 until showStatistics runs.
     */
    public int integralCount = 0;
    /**
     * Lets the first onResume treat the fragment as visible before onHiddenChanged has ever been
     * called.
     */
    public boolean firstResume = true;
    /**
     * Follows onHiddenChanged. It decides whether pause and resume should end or restart page
     * tracking.
     */
    public boolean visible;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.tv_car_num)
    public TextView tv_car_num;
    @BindView(R.id.tv_amount_balance)
    public TextView tv_amount_balance;
    @BindView(R.id.login_out)
    public ConstraintLayout cl_login_out;
    @BindView(R.id.amount_set)
    public ConstraintLayout cl_amount_set;
    @BindView(R.id.amount_coupon)
    public ConstraintLayout cl_amount_coupon;
    @BindView(R.id.linear_captain)
    public LinearLayout linearCaptain;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Binding must come before tv_car_num and tv_level are written below. The unbinder is kept
        // so onDestroy can release the views.
        unbinder = ButterKnife.bind(this, rootView);
        UserInfoData userInfo = ConfigUtil.INSTANCE.getUserInfo();
        if(userInfo != null) {
            // Car number, phone and name are each added only when non-null and non-empty. For
            // example, car "A1", phone "138" and an empty name give "A1, 138, 车主您好!".
            String str = "";
            if (userInfo.getCarNum() != null && !userInfo.getCarNum().equals("")) {
                str = userInfo.getCarNum() + ", ";
            }
            if (userInfo.getPhoneNo() != null && !userInfo.getPhoneNo().equals("")) {
                str = new StringBuilder(str)
                        .append(userInfo.getPhoneNo())
                        .append(", ").toString();
            }
            if (userInfo.getName() != null && !userInfo.getName().equals("")) {
                str = new StringBuilder(str)
                        .append(userInfo.getName()).toString();
            }
            tv_car_num.setText(str + "车主您好!");
            tv_level.setText( toChineseLevel(userInfo.getLevel()) + "星级用户");
        }
    }

    /**
     * Maps levels 1 to 5 to Chinese numerals. Any other value, such as 0 or 6, returns "", so the
     * label shows only the suffix.
     */
    public final String toChineseLevel(int level) {
        String str = "";
        switch (level) {
            case 1:
                str = "一";
                break;
            case 2:
                str = "二";
                break;
            case 3:
                str = "三";
                break;
            case 4:
                str = "四";
                break;
            case 5:
                str = "五";
                break;
        }
        return str;
    }

    /**
     * Clears the login state, closes all activities and returns to the login screen.
     */
    public static void logout(MineFragment fragment) {
        // The token is cleared and every activity finished before the user container screen is
        // opened through the fragment.
        TokenUtil.INSTANCE.clearToken();
        ActivityManager.INSTANCE.finishAll();
        fragment.navigateTo(UserContainerActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // First statistics load. Later loads come from onHiddenChanged when the fragment is shown.
        requestStatistics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView having run, because unbinder is only assigned there.
        unbinder.unbind();
    }

    public final void requestStatistics() {
        // Asks for page 1 with a page size of 5, with the has-first-trade flag set to 1.
        MemberInviteStatisticsParam param = new MemberInviteStatisticsParam();
        param.setHasFirstTrade(1);
        param.setPageNum(1);
        param.setPageSize(5);
        // The cast holds because createPresenter returns a MinePresenter.
        final MinePresenter presenter = (MinePresenter) mPresenter;
        RetrofitFactory.getHttpApi(PersonalHttpApi.class).getMemberInviteStatistics(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((MineContract.View) presenter.proxyView).bindToLifecycle())
                .subscribe(new HttpSubscribe(presenter.proxyView, false) {
                    @Override
                    public void onSuccess(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // A response with null data is ignored, so the earlier integralCount and
                        // statisticsJson stay as they were.
                        if (response.data != null) {
                            MemberInviteStatisticsData data = (MemberInviteStatisticsData) response.data;
                            ((MineContract.View) presenter.proxyView)
                                    .showStatistics(data.getIntegralCount(), data.getList().getList());
                        }
                    }
                });
    }

    @Override
    public void showStatistics(int integralCount, List<MemberInviteStatisticsData.ListStatisticsBean> list) {
        this.integralCount = integralCount;
        // Gson turns a null list into the string "null", and any list into a JSON array for the
        // recommend screen.
        statisticsJson = new Gson().toJson(list);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment refetches statistics and starts page tracking. Hiding it ends
        // tracking.
        if (!hidden) {
            visible = true;
            requestStatistics();
            UMengUtils.trackPageStart(MineFragment.class);
        } else {
            visible = false;
            UMengUtils.trackPageEnd(MineFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking only while visible, so a hidden fragment that gets paused does not end the
        // page a second time.
        if (visible) {
            UMengUtils.trackPageEnd(MineFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume marks the fragment visible and starts tracking. Later resumes restart
        // it only when visible, matching onPause.
        if (firstResume) {
            visible = true;
            firstResume = false;
            UMengUtils.trackPageStart(MineFragment.class);
        } else {
            if (visible) {
                UMengUtils.trackPageStart(MineFragment.class);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Repeats the initView greeting so changes to the cached user info show each time the
        // fragment starts again.
        UserInfoData userInfo = ConfigUtil.INSTANCE.getUserInfo();
        if(userInfo != null) {
            String str = "";
            if (userInfo.getCarNum() != null && !userInfo.getCarNum().equals("")) {
                str = userInfo.getCarNum() + ", ";
            }
            if (userInfo.getPhoneNo() != null && !userInfo.getPhoneNo().equals("")) {
                str = new StringBuilder(str)
                        .append(userInfo.getPhoneNo())
                        .append(", ").toString();
            }
            if (userInfo.getName() != null && !userInfo.getName().equals("")) {
                str = new StringBuilder(str)
                        .append(userInfo.getName()).toString();
            }
            tv_car_num.setText(str + "车主您好!");
            tv_level.setText( toChineseLevel(userInfo.getLevel()) + "星级用户");
        }
    }
}
