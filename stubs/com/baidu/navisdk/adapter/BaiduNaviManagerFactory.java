package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.adapter.struct.BNRouteDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app-facing side of the navigation engine and map renderer (neither is rebuilt):
 * the managers the app calls. Route planning draws a straight line through the given nodes: it
 * measures each leg on the sphere, reckons the time at 40 km/h, keeps the steps for the route
 * result manager and sends 1002 to the caller's handler, or 1003 when a node is missing (null or
 * with no coordinates). The map manager attaches one plain view, standing for the map, to the
 * container it is given. TTS speaks nothing.
 */
public class BaiduNaviManagerFactory {

    private static final NaviManager NAVI = new NaviManager();
    private static final TTSManager TTS = new TTSManager();
    private static final RoutePlanManager ROUTE_PLAN = new RoutePlanManager();
    private static final MapManager MAP = new MapManager();
    private static final RouteResultManager ROUTE_RESULT = new RouteResultManager();
    private static Context appContext;

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static TTSManager getTTSManager() {
        return TTS;
    }

    public static RoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static MapManager getMapManager() {
        return MAP;
    }

    public static RouteResultManager getRouteResultManager() {
        return ROUTE_RESULT;
    }

    public static RouteResultManager getRouteResultSettingManager() {
        return ROUTE_RESULT;
    }

    static class NaviManager implements IBaiduNaviManager {
        private boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
            appContext = context.getApplicationContext();
            listener.initStart();
            inited = true;
            listener.initSuccess();
        }
    }

    public static class TTSManager {
        public void initTTS(Context context, String sdcardRootPath, String appFolderName, String appId) {
        }
    }

    public static class RoutePlanManager {
        private static final double EARTH_RADIUS_M = 6371000;
        private static final double SPEED_M_PER_MIN = 40000 / 60.0;

        public void routeplan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            ROUTE_RESULT.details.clear();
            for (BNRoutePlanNode node : nodes) {
                if (node == null || node.latitude == 0 && node.longitude == 0) {
                    handler.sendEmptyMessage(1003);
                    return;
                }
            }
            double total = 0;
            for (int i = 1; i < nodes.size(); i++) {
                double leg = distance(nodes.get(i - 1), nodes.get(i));
                total += leg;
                ROUTE_RESULT.details.add(new BNRouteDetail(android.R.drawable.ic_menu_directions,
                        String.format(Locale.CHINA, "直行%.1f公里，到达%s", leg / 1000, name(nodes.get(i)))));
            }
            ROUTE_RESULT.details.add(0, new BNRouteDetail(android.R.drawable.ic_menu_mylocation,
                    String.format(Locale.CHINA, "从%s出发，全程%.1f公里，约%d分钟", name(nodes.get(0)), total / 1000,
                            Math.round(total / SPEED_M_PER_MIN))));
            handler.sendEmptyMessage(1002);
        }

        private static String name(BNRoutePlanNode node) {
            return node.name != null ? node.name
                    : String.format(Locale.CHINA, "%.5f,%.5f", node.latitude, node.longitude);
        }

        /** Great-circle distance in metres. */
        private static double distance(BNRoutePlanNode a, BNRoutePlanNode b) {
            double dLat = Math.toRadians(b.latitude - a.latitude);
            double dLon = Math.toRadians(b.longitude - a.longitude);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                    * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
            return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
        }
    }

    public static class MapManager {
        private View mapView;

        /** The map's view, made on first use with the context the SDK was set up with. */
        public View getMapView() {
            if (mapView == null || mapView.getContext() != appContext) {
                mapView = new View(appContext);
                mapView.setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
            }
            return mapView;
        }

        public void attach(ViewGroup container) {
            if (container == null) {
                return;
            }
            appContext = container.getContext().getApplicationContext();
            View view = getMapView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public void detach(ViewGroup container) {
            if (container != null && mapView != null && mapView.getParent() == container) {
                container.removeView(mapView);
            }
        }

        public void onPause() {
        }

        public void onResume() {
        }
    }

    public static class RouteResultManager {
        private final ArrayList<BNRouteDetail> details = new ArrayList<>();

        public void onCreate(Activity activity) {
            appContext = activity.getApplicationContext();
        }

        /** Ends the route result: the planned route is dropped. */
        public void onDestroy() {
            details.clear();
        }

        public void setRouteMargin(int left, int top, int right, int bottom) {
        }

        /** The steps of the last route planned, the first one its summary; empty when none. */
        public ArrayList<BNRouteDetail> getRouteDetails() {
            return new ArrayList<>(details);
        }
    }
}
