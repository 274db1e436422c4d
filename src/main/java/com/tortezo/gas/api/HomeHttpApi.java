/*
 * Declares two home-screen POST endpoints, for section information and image lists, as a Retrofit
 * interface.
 */
package com.tortezo.gas.api;

import com.tortezo.baselib.base.http.BaseResponse;
import com.tortezo.gas.bean.data.NearSectionInfoData;
import com.tortezo.gas.bean.data.PictureData;
import com.tortezo.gas.bean.param.NearSectionInfoParam;
import com.tortezo.gas.bean.param.PictureParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeHttpApi {

    /**
     * Uses the same path as OtherHttpApi.getStationInfo but deserializes the reply into a
     * different bean.
     */
    @POST("section/getSectionInfo")
    Flowable<BaseResponse<NearSectionInfoData>> getSectionInfo(@Body NearSectionInfoParam param);

    /**图片信息*/
    @POST("img/getImgList")
    Flowable<BaseResponse<PictureData>> getImageList(@Body PictureParam param);

}
