/*
 * Records named timing markers across navigation page transitions and turns them into per-scene
 * cost reports. The instance marking methods stamp SystemClock.elapsedRealtime into the static
 * markers map and append a PerfEntry to the static entries list; each plain mark also stores its
 * gap since the previous mark. scheduleReport queues a task that runs ten seconds later and copies
 * every entry into PerfRecordStore for the given scene. The task then dispatches to that scene's
 * calculator, which subtracts marker pairs and writes labelled lines to the same store, and to
 * Logcat when LogUtil.LOGGABLE is set. Markers must therefore be in place before the delayed task
 * runs; clearStages empties markers and entries.
 */
package com.baidu.navisdk.module.perform;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanModel;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanNodePair;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.worker.WorkerConfig;
import com.baidu.navisdk.util.worker.WorkerDispatcher;
import com.baidu.navisdk.util.worker.WorkerTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * All timing state is static and shared by every caller. The singleton itself carries only the
 * pending reportTask and the instance marking methods that write into that shared state.
 */
public class PerformMonitor {

    /**
     * One shared formatter, used by PerfEntry.toString to print each entry's wall-clock timeMillis
     * with milliseconds after a colon.
     */
    public static SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    /**
     * The task most recently queued by scheduleReport, kept so that a later call can cancel it
     * before queuing a new one.
     */
    public WorkerTask reportTask;
    /**
     * Maps a marker name to its elapsedRealtime value. Keys with a cost_ prefix written by
     * endStageAt hold a duration in milliseconds instead. Every scene calculator reads this map
     * through getStageTime.
     */
    public static Map<String, Long> markers = new HashMap<>();
    /**
     * Every mark and cost entry, in call order. Each add, the clear and the report's iteration
     * synchronize on this list itself.
     */
    public static ArrayList<PerfEntry> entries = new ArrayList<>();
    /**
     * elapsedRealtime of the last plain mark written by appendRecord. The value -1 means no mark
     * has been recorded yet, so the first mark's gap is 0.
     */
    public static long lastMarkTime = -1;
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile PerformMonitor instance;

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static PerformMonitor getInstance() {
        if (instance == null) {
            synchronized (PerformMonitor.class) {
                if (instance == null) {
                    instance = new PerformMonitor();
                }
            }
        }
        return instance;
    }


    /**
     * Used by the report task after it has copied the entries; it delegates to dispatchSceneLog,
     * so the two share the same scene mapping.
     */
    public static void logSceneTimings(final int scene) {
        dispatchSceneLog(scene);
    }

    //日志时间的格式

    public static SimpleDateFormat getDateFormat(){
        return dateFormat;
    }

    //获取某个标记点记录的时间，没有记录则为0
    public static long getStageTime(final String point) {
        // A null or unrecorded name yields 0. A difference whose start marker is missing therefore
        // equals the end's raw elapsedRealtime, and one whose end marker is missing comes out
        // negative.
        if (point == null || !markers.containsKey(point)) {
            return 0L;
        } else {
            Long stored = markers.get(point);
            return stored != null ? stored : 0L;
        }
    }

    //是否记录过该标记点
    public static boolean hasStage(final String point){
        // recordStage returns early on null or empty names, so no null key is ever stored and
        // hasStage(null) is false.
        return markers.containsKey(point);
    }

    //输出OPENAPI进导航页的耗时
    public static void logNaviPageTimings(final int scene) {
        // Scene 4 puts the init and route-plan lines into the records first, so they precede this
        // page's lines in the scene's store.
        logInitTimings(scene);
        logRoutePlanTimings(scene);
        //导航页从创建视图到onResume结束的时间
        long pageCreateCost = getStageTime("pro_navi_page_resume_end")
                - getStageTime("navi_page_create_view");
        //onResume结束到诱导首次刷新的时间
        long guideShowCost = getStageTime("sdk_routeguide_refresh_firstinfo")
                - getStageTime("pro_navi_page_resume_end");
        //诱导首次刷新到真正开始导航的时间
        long uiRefreshCost = getStageTime("sdk_routeguide_start_nav_really")
                - getStageTime("sdk_routeguide_refresh_firstinfo");
        //应用启动到导航开始（含动画结束）的上层耗时
        long upperTotalCost = Math.max(getStageTime("sdk_routeguide_fsm_anim_end"),
                getStageTime("sdk_routeguide_start_nav_really")) - getStageTime("app_start_time");
        //应用启动到底图渲染完成的总耗时
        long totalCost = maxOfThree(getStageTime("sdk_routeguide_fsm_anim_end"),
                getStageTime("sdk_routeguide_start_nav_really"), getRenderEndTime(scene)) - getStageTime("app_start_time");
        // Each total subtracts one start marker from the latest of several end markers. With anim
        // end 3000, nav start 3200, render end 3500 and app start 1000, the upper total is
        // 3200−1000=2200 and the total is 3500−1000=2500.
        String pageCreateLine = "[R" + scene + "]导航页创建耗时：" + pageCreateCost;
        String guideShowLine = "[R" + scene + "]导航页诱导展示耗时：" + guideShowCost;
        String uiRefreshLine = "[R" + scene + "]导航页UI刷新完成耗时：" + uiRefreshCost;
        String upperTotalLine = "[R" + scene + "]OPENAPI进导航上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]OPENAPI进导航总耗时：" + totalCost;
        // Only the Logcat output is gated. The store appends below run regardless, so the report
        // receives these lines even when logging is off.
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", pageCreateLine);
            Log.e("navi_perf", guideShowLine);
            Log.e("navi_perf", uiRefreshLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        // The order of these adds fixes the order in which the lines appear in the scene's
        // records, matching the Logcat order.
        PerfRecordStore.getRecords(scene).add(pageCreateLine);
        PerfRecordStore.getRecords(scene).add(guideShowLine);
        PerfRecordStore.getRecords(scene).add(uiRefreshLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //POI详情页进导航的耗时
    public static void logPoiDetailTimings(final int scene) {
        // Scene 1 adds no init lines, unlike scene 4, so the route-plan lines come first. Example:
        // a click at 2000 and a detail-page destroy at 2180 give a destroy cost of 180.
        logRoutePlanTimings(scene);
        long poiDestroyCost = getStageTime("map_poi_detail_page_destroy")
                - getStageTime("map_poi_to_navi_click");
        long pageCreateCost = getStageTime("pro_navi_page_resume_end")
                - getStageTime("navi_page_create_view");
        long uiRefreshCost = getStageTime("sdk_routeguide_start_nav_really")
                - getStageTime("sdk_routeguide_refresh_firstinfo");
        long guideShowCost = getStageTime("sdk_routeguide_refresh_firstinfo")
                - getStageTime("pro_navi_page_resume_end");
        // Total runs from the detail-page click to the later of navigation start and render end.
        // The upper total below also starts at the detail-page click.
        long totalCost = Math.max(getStageTime("sdk_routeguide_start_nav_really"),
                getRenderEndTime(scene)) - getStageTime("map_poi_to_navi_click");
        // The upper total ends at the later of nav start and the FSM animation end. With a click
        // at 2000, nav start at 2900 and anim end 3100, the upper total is 1100.
        long upperTotalCost = Math.max(getStageTime("sdk_routeguide_start_nav_really"),
                getStageTime("sdk_routeguide_fsm_anim_end")) - getStageTime("map_poi_to_navi_click");
        //从poi详情页点击到详情页销毁
        String poiDestroyLine = "[R" + scene + "]进导航页面销毁耗时：" + poiDestroyCost;
        String pageCreateLine = "[R" + scene + "]导航页创建耗时：" + pageCreateCost;
        String guideShowLine = "[R" + scene + "]导航页诱导展示耗时：" + guideShowCost;
        String uiRefreshLine = "[R" + scene + "]导航页UI刷新完成耗时：" + uiRefreshCost;
        String upperTotalLine = "[R" + scene + "]POI详情页进导航上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]POI详情页进导航总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", poiDestroyLine);
            Log.e("navi_perf", pageCreateLine);
            Log.e("navi_perf", guideShowLine);
            Log.e("navi_perf", uiRefreshLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(poiDestroyLine);
        PerfRecordStore.getRecords(scene).add(pageCreateLine);
        PerfRecordStore.getRecords(scene).add(guideShowLine);
        PerfRecordStore.getRecords(scene).add(uiRefreshLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //路线页进导航的耗时
    public static void logRouteResultTimings(final int scene) {
        // Scene 2 measures from the route-result click. Unlike scene 1, its upper total ends at
        // nav start alone and ignores the animation end.
        logRoutePlanTimings(scene);
        long pageHideCost = getStageTime("route_result_page_hide_complete")
                - getStageTime("route_result_page_pause");
        long pageCreateCost = getStageTime("pro_navi_page_resume_end")
                - getStageTime("navi_page_create_view");
        long uiRefreshCost = getStageTime("sdk_routeguide_start_nav_really")
                - getStageTime("sdk_routeguide_refresh_firstinfo");
        long guideShowCost = getStageTime("sdk_routeguide_refresh_firstinfo")
                - getStageTime("pro_navi_page_resume_end");
        // Example: nav start 4000, render end 4300 and click 3000 give a total of 1300, while the
        // upper total is 1000.
        long totalCost = Math.max(getStageTime("sdk_routeguide_start_nav_really"),
                getRenderEndTime(scene)) - getStageTime("map_rr_to_navi_click");
        long upperTotalCost = getStageTime("sdk_routeguide_start_nav_really")
                - getStageTime("map_rr_to_navi_click");
        // This line carries the same label as the POI destroy line in scene 1, but here it
        // measures from route_result_page_pause to route_result_page_hide_complete.
        String pageHideLine = "[R" + scene + "]进导航页面销毁耗时：" + pageHideCost;
        String pageCreateLine = "[R" + scene + "]导航页创建耗时：" + pageCreateCost;
        String guideShowLine = "[R" + scene + "]导航页诱导展示耗时：" + guideShowCost;
        String uiRefreshLine = "[R" + scene + "]导航页UI刷新完成耗时：" + uiRefreshCost;
        String upperTotalLine = "[R" + scene + "]路线页进导航上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]路线页进导航总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", pageHideLine);
            Log.e("navi_perf", pageCreateLine);
            Log.e("navi_perf", guideShowLine);
            Log.e("navi_perf", uiRefreshLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(pageHideLine);
        PerfRecordStore.getRecords(scene).add(pageCreateLine);
        PerfRecordStore.getRecords(scene).add(guideShowLine);
        PerfRecordStore.getRecords(scene).add(uiRefreshLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //初始化信息输出
    public static void logInitTimings(final int scene) {
        // Computed for every scene because scenes other than 4 reuse it as the map init time.
        long resultPageCost = getStageTime("route_result_page_create") - getStageTime("app_start_time");
        long mapInitCost;
        // Scene 4 measures from app start to navi_init; every other scene measures from app start
        // to route-result page creation. Example: app start 1000 and navi_init 1600 give 600 for
        // scene 4.
        if (scene == 4) {
            mapInitCost = getStageTime("navi_init") - getStageTime("app_start_time");
        } else {
            mapInitCost = resultPageCost;
        }
        // These two values are read as durations, not timestamps, such as those endStageAt stores
        // under a cost_ prefix; a missing one prints 0.
        long naviInitCost = getStageTime("cost_navi_init");
        long engineInitCost = getStageTime("cost_navi_init_engine");
        String mapInitLine = "[R" + scene + "]地图初始化时间：" + mapInitCost;
        String naviInitLine = "[R" + scene + "]导航初始化时间：" + naviInitCost;
        String engineInitLine = "[R" + scene + "]导航引擎初始化时间：" + engineInitCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", mapInitLine);
            Log.e("navi_perf", naviInitLine);
            Log.e("navi_perf", engineInitLine);
        }
        PerfRecordStore.getRecords(scene).add(mapInitLine);
        PerfRecordStore.getRecords(scene).add(naviInitLine);
        PerfRecordStore.getRecords(scene).add(engineInitLine);
    }

    //算路
    public static void logRoutePlanTimings(final int scene) {
        // The engine-view route plan runs from rp_start to rp_post_data_to_na, and the car-fetch
        // time runs between its own start and end markers.
        long routePlanCost = getStageTime("rp_post_data_to_na") - getStageTime("rp_start");
        long getCarsCost = getStageTime("rp_get_cars_end") - getStageTime("rp_get_cars_start");
        String routePlanLine = "[R" + scene + "]引擎视角算路耗时：" + routePlanCost;
        String getCarsLine = "[R" + scene + "]引擎视角获取Cars耗时：" + getCarsCost;
        // The stable time depends on the scene: getEngineStableTime picks the start marker by
        // scene and ends at getRenderEndTime.
        String engineStableLine = "[R" + scene + "]引擎视角图像稳定耗时：" + getEngineStableTime(scene);
        // Printed as a stored duration taken straight from the markers, not as a difference.
        String upperRoutePlanLine = "[R" + scene + "]上层视角算路耗时：" + getStageTime("cost_navi_routeplan_lib");
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", routePlanLine);
            Log.e("navi_perf", getCarsLine);
            Log.e("navi_perf", engineStableLine);
            Log.e("navi_perf", upperRoutePlanLine);
        }
        PerfRecordStore.getRecords(scene).add(routePlanLine);
        PerfRecordStore.getRecords(scene).add(getCarsLine);
        PerfRecordStore.getRecords(scene).add(engineStableLine);
        PerfRecordStore.getRecords(scene).add(upperRoutePlanLine);
    }

    //退导航到首页的耗时
    public static void logHomeQuitTimings(final int scene) {
        // The quit cost ends at whichever comes later, the quit end or the page destroy. With a
        // click at 100, quit end at 400 and destroy at 450, the cost is 350.
        long quitCost = Math.max(getStageTime("on_quit_nav_end"),
                getStageTime("navi_page_destroy")) - getStageTime("on_quit_nav_click");
        long homeCreateCost = getStageTime("map_map_frame_page_resume")
                - getStageTime("map_map_frame_page_create");
        long engineStableCost = getEngineStableTime(scene);
        long renderEndTime = getRenderEndTime(scene);
        long homeResumeTime = getStageTime("map_map_frame_page_resume");
        long upperTotalCost = getStageTime("map_map_frame_page_resume")
                - getStageTime("on_quit_nav_click");
        // The total waits for both the render end and the home page resume. With render end 900,
        // resume 800 and click 100, the total is 800, while the upper total is 700.
        long totalCost = Math.max(renderEndTime, homeResumeTime)
                - getStageTime("on_quit_nav_click");
        String quitLine = "[R" + scene + "]导航页面退出耗时：" + quitCost;
        String homeCreateLine = "[R" + scene + "]首页UI创建耗时：" + homeCreateCost;
        String engineStableLine = "[R" + scene + "]引擎视角图像稳定耗时：" + engineStableCost;
        String upperTotalLine = "[R" + scene + "]OPENAPI退导航到首页上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]OPENAPI退导航到首页总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", quitLine);
            Log.e("navi_perf", homeCreateLine);
            Log.e("navi_perf", engineStableLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(quitLine);
        PerfRecordStore.getRecords(scene).add(homeCreateLine);
        PerfRecordStore.getRecords(scene).add(engineStableLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //退出导航到POI详情页的耗时
    public static void logPoiQuitTimings(final int scene) {
        // Same quit measure as the home case: the later of quit end and page destroy, minus the
        // quit click.
        long quitCost = Math.max(getStageTime("on_quit_nav_end"),
                getStageTime("navi_page_destroy")) - getStageTime("on_quit_nav_click");
        long poiResumeCost = getStageTime("map_poi_detail_page_resume")
                - getStageTime("map_poi_detail_page_create_view");
        long engineStableCost = getEngineStableTime(scene);
        long renderEndTime = getRenderEndTime(scene);
        long poiResumeTime = getStageTime("map_poi_detail_page_resume");
        long upperTotalCost = getStageTime("map_poi_detail_page_resume")
                - getStageTime("on_quit_nav_click");
        // Example: render end 1200, POI resume 1000 and click 200 give a total of 1000 and an
        // upper total of 800.
        long totalCost = Math.max(renderEndTime, poiResumeTime)
                - getStageTime("on_quit_nav_click");
        String quitLine = "[R" + scene + "]导航页面退出耗时：" + quitCost;
        String poiResumeLine = "[R" + scene + "]POI详情页页面恢复耗时：" + poiResumeCost;
        String engineStableLine = "[R" + scene + "]引擎视角图像稳定耗时：" + engineStableCost;
        String upperTotalLine = "[R" + scene + "]导航退出到POI详情页上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]导航退出到POI详情页总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", quitLine);
            Log.e("navi_perf", poiResumeLine);
            Log.e("navi_perf", engineStableLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(quitLine);
        PerfRecordStore.getRecords(scene).add(poiResumeLine);
        PerfRecordStore.getRecords(scene).add(engineStableLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //退出导航到驾车页信息
    public static void logDriveQuitTimings(final int scene) {
        // Same quit measure as the other exit scenes: the later of quit end and page destroy,
        // minus the click.
        long quitCost = Math.max(getStageTime("on_quit_nav_end"),
                getStageTime("navi_page_destroy")) - getStageTime("on_quit_nav_click");
        long pageShowCost = getStageTime("route_result_page_show_complete")
                - getStageTime("route_result_page_onloaddata");
        long uiStableCost = getStageTime("route_result_part_success")
                - getStageTime("route_result_page_show_complete");
        long routeDataCost = getStageTime("bm_navi_road_data_ready")
                - getStageTime("bm_navi_change_mode");
        long baseMapStableCost = getEngineStableTime(scene);
        long renderEndTime = getRenderEndTime(scene);
        // The page counts as ready at the later of show-complete and part-success. Both the upper
        // total and the total start from this value.
        long pageReadyTime = Math.max(getStageTime("route_result_page_show_complete"),
                getStageTime("route_result_part_success"));
        long upperTotalCost = pageReadyTime - getStageTime("on_quit_nav_click");
        // Example: show-complete 500, part-success 700, render end 900 and click 100 give an upper
        // total of 600 and a total of 800.
        long totalCost = Math.max(renderEndTime, pageReadyTime) - getStageTime("on_quit_nav_click");
        String quitLine = "[R" + scene + "]导航页面退出耗时：" + quitCost;
        String pageShowLine = "[R" + scene + "]驾车页页面展示耗时：" + pageShowCost;
        String uiStableLine = "[R" + scene + "]驾车页UI稳定耗时：" + uiStableCost;
        String routeDataLine = "[R" + scene + "]驾车页三条路线数据OK耗时：" + routeDataCost;
        String baseMapStableLine = "[R" + scene + "]驾车页底图稳定耗时：" + baseMapStableCost;
        String upperTotalLine = "[R" + scene + "]导航退出到驾车页上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]导航退出到驾车页总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", quitLine);
            Log.e("navi_perf", pageShowLine);
            Log.e("navi_perf", uiStableLine);
            Log.e("navi_perf", routeDataLine);
            Log.e("navi_perf", baseMapStableLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(quitLine);
        PerfRecordStore.getRecords(scene).add(pageShowLine);
        PerfRecordStore.getRecords(scene).add(uiStableLine);
        PerfRecordStore.getRecords(scene).add(routeDataLine);
        PerfRecordStore.getRecords(scene).add(baseMapStableLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //引擎视角图像稳定耗时
    public static long getEngineStableTime(final int scene) {
        long startTime = 0L;
        // Scenes 1, 4, 5, 6 and 7 start at the latest of three basemap markers, scene 2 starts at
        // its route-result animation, and 8, 9 and 10 start at the mode change. Example: markers
        // 500, 700 and 650 with render end 1200 give 500.
        switch (scene) {
            case 1:
            case 5:
            case 6:
            case 7:
            case 4:
                startTime = maxOfThree(getStageTime("bm_navi_change_mode"),
                        getStageTime("bm_navi_road_data_ready"),
                        getStageTime("bm_navi_route_anim"));
                break;
            case 2:
                startTime = getStageTime("rr_enter_navi_anim");
                break;
            default:
                break;
            case 8:
            case 9:
            case 10:
                // The last case group needs no break. Scenes that match no case keep a start of 0.
                startTime = getStageTime("bm_navi_change_mode");
        }
        // For scenes that match no case, both the start and the render end are 0, so the result is
        // 0.
        return getRenderEndTime(scene) - startTime;
    }

    //拿到图像结束时间
    public static long getRenderEndTime(final int scene) {
        long renderEnd = 0L;
        // Scenes 1, 2, 4, 5, 6, 7 and 9 take the latest of four render markers; scenes 8 and 10
        // take three. Unlisted scenes return 0.
        switch (scene) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
                renderEnd = maxOfFour(getStageTime("bm_navi_anim_end"),
                        getStageTime("bm_bl_load_data_end"),
                        getStageTime("bm_navi_navigation_draw_end"),
                        getStageTime("bm_bl_draw_layer_end"));
                break;
            default:
                break;
            // Scenes 8 and 10 leave out bm_navi_navigation_draw_end, which scene 9 includes.
            case 8:
            case 10:
                renderEnd = maxOfThree(getStageTime("bm_navi_anim_end"),
                        getStageTime("bm_bl_load_data_end"),
                        getStageTime("bm_bl_draw_layer_end"));
        }

        return renderEnd;
    }

    //标识结束
    public void endStage(final String point) {
        // Ends the stage at the current elapsedRealtime, on the same clock that markStart uses.
        endStageAt(point, SystemClock.elapsedRealtime());
    }

    //标识结束 传入结束时间
    public void endStageAt(final String point, final long time) {
        // Stores point + "_end" as a plain mark with overwrite on, so it also updates the gap
        // chain through lastMarkTime.
        recordStage(point + "_end", null, true, time, true);
        // A duration is stored only when the start marker exists. Example: a start at 1000 and an
        // end at 1350 put 350 under "cost_" + point. That entry is a cost entry, so lastMarkTime
        // stays at 1350.
        if (hasStage(point)) {
            long startTime = getStageTime(point);
            recordStage("cost_" + point, null, true, time - startTime, false);
        }
    }

    //标识开始
    public void startStage(final String point) {
        // Marks at the current time with overwrite on, the same as markStart.
        markStageFlag(point, true);
    }

    //直接记录一条耗时
    public void startStageAt(final String point, final long time) {
        // Writes only a cost entry whose cost is the given value. markers and lastMarkTime are
        // left untouched, so getStageTime cannot see it.
        appendCostRecord(point, null, true, time);
    }

    //OpenApi进驾车页的耗时
    public static void logDrivePageTimings(final int scene) {
        // Scene 5 includes init lines like scene 4, because its totals are measured from app
        // start.
        logInitTimings(scene);
        logRoutePlanTimings(scene);
        long pageCreateCost = getStageTime("route_result_page_show_complete")
                - getStageTime("route_result_page_create");
        long threeTabCost = getStageTime("route_result_3_tab_success")
                - getStageTime("route_result_page_show_complete");
        // The part cost spans from page creation to part-success, so it covers both the show and
        // 3-tab intervals.
        long partCost = getStageTime("route_result_part_success")
                - getStageTime("route_result_page_create");
        long upperTotalCost = getStageTime("route_result_part_success")
                - getStageTime("app_start_time");
        // Example: part-success 2600, render end 2800 and app start 1000 give an upper total of
        // 1600 and a total of 1800.
        long totalCost = Math.max(getStageTime("route_result_part_success"),
                getRenderEndTime(scene)) - getStageTime("app_start_time");
        String pageCreateLine = "[R" + scene + "]驾车页创建及动画耗时：" + pageCreateCost;
        String threeTabLine = "[R" + scene + "]驾车页3tab耗时：" + threeTabCost;
        String partLine = "[R" + scene + "]驾车页一片总耗时：" + partCost;
        String upperTotalLine = "[R" + scene + "]OpenApi进驾车页上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]OpenApi进驾车页总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", pageCreateLine);
            Log.e("navi_perf", threeTabLine);
            Log.e("navi_perf", partLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(pageCreateLine);
        PerfRecordStore.getRecords(scene).add(threeTabLine);
        PerfRecordStore.getRecords(scene).add(partLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //POI详情页进驾车页的耗时
    public static void logPoiToDriveTimings(final int scene) {
        // Scene 7 adds no init lines; it measures from the POI-to-route-result click.
        logRoutePlanTimings(scene);
        long poiDestroyCost = getStageTime("map_poi_detail_page_destroy")
                - getStageTime("map_poi_to_rr_click");
        long pageCreateCost = getStageTime("route_result_page_show_complete")
                - getStageTime("route_result_page_create");
        long threeTabCost = getStageTime("route_result_3_tab_success")
                - getStageTime("route_result_page_show_complete");
        long partCost = getStageTime("route_result_part_success")
                - getStageTime("route_result_page_create");
        long upperTotalCost = getStageTime("route_result_part_success")
                - getStageTime("map_poi_to_rr_click");
        // The total is the later of part-success and render end, minus the click, mirroring scene
        // 5 with a different start marker.
        long totalCost = Math.max(getStageTime("route_result_part_success"),
                getRenderEndTime(scene)) - getStageTime("map_poi_to_rr_click");
        String poiDestroyLine = "[R" + scene + "]进驾车页页面销毁耗时：" + poiDestroyCost;
        String pageCreateLine = "[R" + scene + "]驾车页创建及动画耗时：" + pageCreateCost;
        String threeTabLine = "[R" + scene + "]驾车页3tab耗时：" + threeTabCost;
        String partLine = "[R" + scene + "]驾车页一片总耗时：" + partCost;
        String upperTotalLine = "[R" + scene + "]POI详情页进驾车页上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]POI详情页进驾车页总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", poiDestroyLine);
            Log.e("navi_perf", pageCreateLine);
            Log.e("navi_perf", threeTabLine);
            Log.e("navi_perf", partLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(poiDestroyLine);
        PerfRecordStore.getRecords(scene).add(pageCreateLine);
        PerfRecordStore.getRecords(scene).add(threeTabLine);
        PerfRecordStore.getRecords(scene).add(partLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    //搜索进驾车页的耗时
    public static void logSearchToDriveTimings(final int scene) {
        // Scene 6 mirrors scene 7 but measures from the route-search click and destroy markers.
        logRoutePlanTimings(scene);
        long searchDestroyCost = getStageTime("map_route_search_page_destroy")
                - getStageTime("map_route_search_page_click");
        long pageCreateCost = getStageTime("route_result_page_show_complete")
                - getStageTime("route_result_page_create");
        long threeTabCost = getStageTime("route_result_3_tab_success")
                - getStageTime("route_result_page_show_complete");
        long partCost = getStageTime("route_result_part_success")
                - getStageTime("route_result_page_create");
        long upperTotalCost = getStageTime("route_result_part_success")
                - getStageTime("map_route_search_page_click");
        // Example: part-success 1500, render end 1400 and click 300 give 1200 for both the upper
        // total and the total.
        long totalCost = Math.max(getStageTime("route_result_part_success"),
                getRenderEndTime(scene)) - getStageTime("map_route_search_page_click");
        String searchDestroyLine = "[R" + scene + "]进驾车页页面销毁耗时：" + searchDestroyCost;
        String pageCreateLine = "[R" + scene + "]驾车页创建及动画耗时：" + pageCreateCost;
        String threeTabLine = "[R" + scene + "]驾车页3tab耗时：" + threeTabCost;
        String partLine = "[R" + scene + "]驾车页一片总耗时：" + partCost;
        String upperTotalLine = "[R" + scene + "]搜索进驾车页上层总耗时：" + upperTotalCost;
        String totalLine = "[R" + scene + "]搜索进驾车页总耗时：" + totalCost;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", searchDestroyLine);
            Log.e("navi_perf", pageCreateLine);
            Log.e("navi_perf", threeTabLine);
            Log.e("navi_perf", partLine);
            Log.e("navi_perf", upperTotalLine);
            Log.e("navi_perf", totalLine);
        }
        PerfRecordStore.getRecords(scene).add(searchDestroyLine);
        PerfRecordStore.getRecords(scene).add(pageCreateLine);
        PerfRecordStore.getRecords(scene).add(threeTabLine);
        PerfRecordStore.getRecords(scene).add(partLine);
        PerfRecordStore.getRecords(scene).add(upperTotalLine);
        PerfRecordStore.getRecords(scene).add(totalLine);
    }

    /**
     * Builds a plain mark entry. timeMillis is wall-clock time and is used only for display, while
     * the gap is computed purely on the caller's time value.
     */
    private void appendRecord(String name, String extra, boolean overwrite, long time) {
        PerfEntry entry = new PerfEntry();
        entry.name = name;
        entry.extra = extra;
        entry.timeMillis = System.currentTimeMillis();
        long lastTime = lastMarkTime;
        // Example: marks at 1000 and then 1250 give gaps of 0 and 250.
        entry.costMillis = lastTime == -1L ? 0L : time - lastTime;
        entry.enabled = overwrite;
        synchronized (entries) { entries.add(entry); }
        // Updated after the add and outside the lock, so the next mark measures from this one.
        lastMarkTime = time;
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", entry.toString());
        }
    }

    //标识开始
    public void markStart(String point) {
        // Stamps the current elapsedRealtime; endStage later pairs with it by name.
        markStartAt(point, SystemClock.elapsedRealtime());
    }

    //标识开始 传入开始时间
    public void markStartAt(String point, long time) {
        // Always overwrites, so calling it again moves the stage's start time forward.
        recordStage(point, null, true, time, true);
    }

    //标识信息
    public void markStageFlag(String point, boolean overwrite) {
        // With overwrite false, markers keeps the first time seen for the point, yet every call
        // still adds an entry.
        markStageDetail(point, null, overwrite);
    }

    //标识详细信息
    public void markStageDetail(String point, String extra, boolean overwrite) {
        // extra is carried into the entry and printed after the cost when it is non-empty.
        recordStage(point, extra, overwrite, SystemClock.elapsedRealtime(), true);
    }

    /**
     * Central writer for both kinds of record. isMark chooses between a gap-tracking mark and a
     * cost entry; the marker map update follows either way.
     */
    private void recordStage(String point, String extra, boolean overwrite, long time, boolean isMark) {
        // Empty or null names are dropped entirely: no entry is written and no marker is stored.
        if (TextUtils.isEmpty(point)) {
            return;
        }
        if (isMark) {
            this.appendRecord(point, extra, overwrite, time);
        } else {
            this.appendCostRecord(point, extra, overwrite, time);
        }
        // Overwrite replaces an earlier value. Without overwrite, only the first value for a name
        // is kept; for example, 1000 stays when 1400 arrives later.
        if (overwrite || !markers.containsKey(point)) {
            markers.put(point, time);
        }
    }

    //清除
    public void clearStages() {
        // Markers and entries are cleared. lastMarkTime survives, so the next mark's gap is
        // measured from the last mark before clearing.
        markers.clear();
        // The same lock guards the list here as in the adds and the report's iteration.
        synchronized (entries) { entries.clear(); }
    }

    //调用日志
    public static void dispatchSceneLog(final int scene) {
        // Scenes 1, 2 and 4 through 10 each map to one calculator. Scene 3 and any other value
        // write nothing.
        switch (scene) {
            case 1:
                logPoiDetailTimings(scene);
                break;
            case 2:
                logRouteResultTimings(scene);
                break;
            default:
                break;
            case 4:
                logNaviPageTimings(scene);
                break;
            case 5:
                logDrivePageTimings(scene);
                break;
            case 6:
                logSearchToDriveTimings(scene);
                break;
            case 7:
                logPoiToDriveTimings(scene);
                break;
            case 8:
                logPoiQuitTimings(scene);
                break;
            case 9:
                logDriveQuitTimings(scene);
                break;
            case 10:
                logHomeQuitTimings(scene);
        }

    }

    /**
     * Cost entries get a cost_ prefix on the given name and carry the given value as their cost.
     * They do not change lastMarkTime.
     */
    private void appendCostRecord(String name, String extra, boolean overwrite, long cost) {
        PerfEntry entry = new PerfEntry();
        entry.name = "cost_" + name;
        entry.extra = extra;
        entry.timeMillis = System.currentTimeMillis();
        entry.costMillis = cost;
        entry.enabled = overwrite;
        synchronized (entries) { entries.add(entry); }
        if (LogUtil.LOGGABLE) {
            Log.e("navi_perf", entry.toString());
        }
    }

    //定时任务
    public void scheduleReport(final int scene, final String info) {
        // Cancels any earlier pending report, so calls made in quick succession leave only the
        // latest one queued.
        if (this.reportTask != null) {
            WorkerDispatcher.getInstance().cancelTask(this.reportTask, false);
        }
        // The task closes over scene and writes all of its lines into that scene's records.
        this.reportTask = new WorkerTask("BNPerformMonitor", null) {
            @Override
            public Object execute() {
                return this.writeReport();
            }

            public String writeReport() {
                // The written block is "***start***", every entry, "===count===", a START line,
                // the scene lines, an END line and then "***end***".
                PerfRecordStore.getRecords(scene).add("***start***");
                // The list is held while iterating, so marks added meanwhile wait and do not
                // disturb the loop.
                synchronized (entries) {
                    for (PerfEntry entry : entries) {
                        PerfRecordStore.getRecords(scene).add(entry.toString());
                    }
                }

                // The names of the route's first and second nodes are empty when there is no model
                // or node pair.
                RoutePlanModel model = BNRoutePlaner.getInstance().getRoutePlanModel();
                RoutePlanNodePair nodePair = model == null ? null : model.getNodePair();
                String firstName = nodePair == null ? "" : nodePair.first.mName;
                String secondName = nodePair == null ? "" : nodePair.second.mName;
                PerfRecordStore.getRecords(scene).add("===count===");
                PerfRecordStore.getRecords(scene)
                        .add(new StringBuilder("[R").append(scene).append("][START][").append(firstName).append(",").append(secondName).append("]").toString());
                // The scene calculator's lines land between the START and END lines for the same
                // scene.
                logSceneTimings(scene);
                PerfRecordStore.getRecords(scene)
                        .add(new StringBuilder("[R").append(scene).append("][END][").append(firstName).append(",").append(secondName).append("]").toString());
                PerfRecordStore.getRecords(scene).add("***end***");
                return null;
            }
        };
        // The task runs 10000 ms after this call.
        WorkerDispatcher.getInstance().submitNormalTaskDelay(this.reportTask, new WorkerConfig(202, 0), 10000L);
    }

    /**
     * Picks the latest of several markers. A missing marker reads as 0 and so never wins over a
     * recorded one.
     */
    public static long maxOfThree(long a, long b, long c) {
        return Math.max(a, Math.max(b, c));
    }

    /**
     * Four-way version of maxOfThree, used for the wider render-end sets.
     */
    public static long maxOfFour(long a, long b, long c, long d) {
        return Math.max(Math.max(a, b),
                Math.max(c, d));
    }

    /**
     * One recorded mark or cost, later rendered as a report line by toString.
     */
    public static class PerfEntry {
        public String name;
        public String extra;
        /**
         * Wall-clock creation time, used for display only.
         */
        public long timeMillis;
        /**
         * For plain marks this is the gap since the previous mark; for cost entries it is the
         * given value.
         */
        public long costMillis;
        /**
         * Holds the overwrite flag passed by the caller.
         */
        public boolean enabled;

        /**
         * The constructor is private, so only PerformMonitor creates entries.
         */
        private PerfEntry() {
        }

        @Override
        public String toString() {
            // The line reads "[LOG]", then the formatted time, enabled, name and cost separated by
            // commas.
            StringBuilder builder = new StringBuilder("[LOG]");

            builder.append(getDateFormat().format(new Date(this.timeMillis)));
            builder.append(",");
            builder.append(this.enabled);
            builder.append(",");
            builder.append(this.name);
            builder.append(",");
            builder.append(this.costMillis);
            // extra is appended after a comma only when it is non-empty.
            if (!TextUtils.isEmpty(this.extra)) {
                builder.append(",");
                builder.append(this.extra);
            }
            return builder.toString();
        }
    }
}
