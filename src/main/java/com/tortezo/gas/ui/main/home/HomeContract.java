package com.tortezo.gas.ui.main.home;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.NearSectionInfoData;
import com.tortezo.gas.bean.data.PictureData;

public interface HomeContract {

    interface View extends IBaseView{

        /**
         * Called from HomePresenter.NearSectionSubscriber.onSuccess with the response data passed through unchanged.
         */
        void showNearSectionInfo(NearSectionInfoData data);

        /** Called from HomePresenter.BannerPicturesSubscriber.onSuccess with the banner's picture list. */
        void showPictures(PictureData data);
    }

    interface Presenter {
    }

    interface Model extends IBaseModel {
    }
}
