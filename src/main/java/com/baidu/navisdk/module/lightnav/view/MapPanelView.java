/*
 * The controller drives the host's map panel through these calls: it shows or hides the route list
 * and the side, top and route panels, sets the route-sort entrance, the map overlays and the
 * browse state, and passes interval-camera data as Bundles.
 */
package com.baidu.navisdk.module.lightnav.view;

import android.os.Bundle;

/** The light-navigation page's map panel, as the host shows it. */
public interface MapPanelView {
    void setRouteSort(String sortName);

    void setRouteSortEntranceState(int state);

    void hideRouteSort();

    void showRouteList();

    void hideRouteList();

    void showSidePanel();

    void hideSidePanel();

    void showTopPanel();

    void setMapOverlay(int type, boolean addingFront, boolean goGuidePoint);

    void showRoutePanel(boolean show);

    void showProfileRoadPreferItem(boolean show);

    void updateBrowseStatus(boolean browse);

    void onCalcRouteFinish();

    void showIntervalCameraOutMap(Bundle bundle);

    void hideIntervalCameraOutMap(Bundle bundle);

    void updateIntervalCamera(Bundle bundle);
}
