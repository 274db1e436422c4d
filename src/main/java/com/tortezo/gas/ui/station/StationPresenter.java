package com.tortezo.gas.ui.station;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseModel;

/**
 * Only supplies the model. The station request itself is built in StationActivity.loadStations.
 */
public class StationPresenter extends BasePresenter implements StationContract.Presenter {

    @Override
    public IBaseModel createModel() {
        return new StationModel();
    }
}
