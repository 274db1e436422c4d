/*
 * Binds each invite statistics entry as a referral row showing the referred member's phone, invite
 * time, points earned and the station of their first fill.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;
import com.tortezo.gas.utils.Utils;


public class RecommendIntegralAdapter extends BaseQuickAdapter {

    public RecommendIntegralAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MemberInviteStatisticsData.ListStatisticsBean listStatisticsBean = (MemberInviteStatisticsData.ListStatisticsBean) item;
        // The labels read "referred person", "referral time" and "first fill station", each
        // followed by its value.
        helper.setText(R.id.tv_recommend_new_phone, new StringBuilder("被推荐人：").append(listStatisticsBean.getNewMemberPhone()).toString());
        helper.setText(R.id.tv_recommend_date, "推荐时间：" + Utils.formatTime(listStatisticsBean.getInviteTime(), "yyyy.MM.dd HH:mm"));
        // Points carry a leading plus, so 20 shows as "+20".
        helper.setText(R.id.tv_recommend_integral, "+" + listStatisticsBean.getIntegral());
        helper.setText(R.id.tv_recommend_station, "首次加注站点：" + listStatisticsBean.getFirstSectionName());

    }


}
