package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;
import com.tortezo.gas.bean.param.BaseParam;
import com.tortezo.gas.bean.param.BindCarParam;
import com.tortezo.gas.bean.param.ChangeCarParam;
import com.tortezo.gas.bean.param.ChangePhoneParam;
import com.tortezo.gas.bean.param.MemberInviteStatisticsParam;
import com.tortezo.gas.bean.param.MemberQCParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：服务器接口
 */

public interface PersonalHttpApi {

    /**
     * 解绑车辆
     * */
    @POST("member/releaseCar")
    Flowable<BaseResponse> releaseCar(@Body BaseParam param);

    /**
     * 绑定车辆
     * */
    @POST("member/bindCar")
    Flowable<BaseResponse> bindCar(@Body BindCarParam param);

    /**
     * 更换车辆
     * */
    @POST("member/changeCar")
    Flowable<BaseResponse> changeCar(@Body ChangeCarParam param);

    /**
     * 修改手机号
     * */
    @POST("member/changePhoneNo")
    Flowable<BaseResponse> changePhoneNo(@Body ChangePhoneParam param);

    /**
     * 会员邀请统计
     * */
    @POST("member/getMemberInviteStatistics")
    Flowable<BaseResponse<MemberInviteStatisticsData>> getMemberInviteStatistics(@Body MemberInviteStatisticsParam param);

    /**
     * 获取会员二维码
     * */
    @POST("member/getMemberQC")
    Flowable<BaseResponse<String>> getMemberQc(@Body MemberQCParam param);

}
