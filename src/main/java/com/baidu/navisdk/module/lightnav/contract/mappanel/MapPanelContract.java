package com.baidu.navisdk.module.lightnav.contract.mappanel;

/** What the map panel's buttons ask of its controller. */
public interface MapPanelContract {
    void onExitNavi();

    void onCalcRouteDefault();

    void showRouteList();

    void hideRouteList();

    void onVoiceEntry();

    void showSidePanel();

    void hideSidePanel();

    void showTopPanel();

    void onRouteSortClick();

    void onRouteSortChange();

    void onOtherRouteClick();
}
