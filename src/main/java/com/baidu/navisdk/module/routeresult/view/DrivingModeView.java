package com.baidu.navisdk.module.routeresult.view;

/** The driving-mode view of the car route-result page, as the host shows it. */
public interface DrivingModeView {
    void refresh();
}
