/*
 * Static helpers for nearby POI search. Search requests are packed into CommandRequest objects and
 * queued on CommandCenter, and their results come back later through the caller's Handler.
 * District lookups, cache clearing and the search net mode are read directly from the native
 * JNISearchControl singleton. POI or point lists are converted to Bundles and pushed into the
 * native background cache, and the current POI type is recorded in PoiSearchParams first. The file
 * also sorts POIs by planar distance with a quicksort over two parallel lists, and turns fixed
 * keyword strings into debug and test modes, one of which sets DebugFlags.isFactoryMode.
 */
package com.baidu.navisdk.module.nearbysearch.poisearch;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.navisdk.NaviEngineManager;
import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.comapi.statistics.StatisticsManager;
import com.baidu.navisdk.debug.DebugFlags;
import com.baidu.navisdk.debug.SDKDebugFileUtil;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;
import com.baidu.navisdk.jni.nativeif.JNISearchConst;
import com.baidu.navisdk.jni.nativeif.JNISearchControl;
import com.baidu.navisdk.logic.CommandCenter;
import com.baidu.navisdk.logic.CommandRequest;
import com.baidu.navisdk.logic.commandparser.CmdSearchByPoint;
import com.baidu.navisdk.logic.commandparser.CmdSearchWithPager;
import com.baidu.navisdk.model.datastruct.BestWayPoi;
import com.baidu.navisdk.model.datastruct.DistrictInfo;
import com.baidu.navisdk.model.datastruct.SearchPager;
import com.baidu.navisdk.module.cloudconfig.Config;
import com.baidu.navisdk.module.nearbysearch.poisearch.model.PoiSearchParams;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNDebugModelDialog;
import com.baidu.navisdk.ui.widget.BNUserKeyLogDialog;
import com.baidu.navisdk.util.common.DeviceInfo;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.drivertool.DriverToolManager;
import com.baidu.navisdk.util.http.HttpClient;
import com.baidu.navisdk.util.testtts.TTSHelper;
import com.baidu.navisdk.util.worker.TaskConfig;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerTask;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchHelper implements JNISearchConst {

    public static final String TAG = "d";

    /**
     * When fromVoice is true, codes 1 to 4 each send their own event and any other code sends
     * nothing. When fromVoice is false, one event is sent whatever the code.
     */
    public static void sendStatistic(int poiTypeCode, boolean fromVoice) {
        if (fromVoice) {
            switch (poiTypeCode) {
                case 4:
                    StatisticsManager.getInstance().onEvent("410313", "410313");
                    break;
                case 3:
                    StatisticsManager.getInstance().onEvent("410314", "410314");
                    break;
                case 2:
                    StatisticsManager.getInstance().onEvent("410312", "410312");
                    break;
                case 1:
                    StatisticsManager.getInstance().onEvent("410311", "410311");
                    break;
                default:
                    break;
            }
        } else {
            StatisticsManager.getInstance().onEvent("410315", "410315");
        }
    }

    /**
     * A true result only means the request was queued. The search result arrives asynchronously on
     * observer, tagged with 1005 and poiTypeCode. A null pager sends nothing and returns false.
     */
    public static boolean searchWithPager(SearchPager pager, int poiTypeCode, Handler observer) {
        if (pager == null) {
            return false;
        }
        // The call stack is written to the core log so each paged search can be traced back to its
        // caller.
        SDKDebugFileUtil.getInstance().addCoreLog("CoreLog_Common: ", "asynSearchWithPager1() -- " + LogUtil.getCallStack());

        CommandRequest cmdCSwP = new CommandRequest("cmd.search.with.pager", 1, observer, 1005, poiTypeCode);
        CmdSearchWithPager.packParams(cmdCSwP, pager);
        CommandCenter.getInstance().sendRequest(cmdCSwP);
        return true;
    }

    /**
     * The key must split on "_" into exactly three parts, and the first part is parsed as the id.
     * For example, "12_a_b" gives 12, "12_a" gives -2, and "x_a_b" gives -1, as does null.
     * String.split drops trailing empty parts, so "12_a_" has two parts and gives -2.
     */
    public static int parseIdFromKey(String key) {
        if (key == null) {
            return -1;
        }

        String[] keys = key.split("_");
        if (keys.length != 3) {
            return -2;
        }

        int id = -1;
        try {
            id = Integer.parseInt(keys[0]);
        } catch (Exception e) {}

        return id;
    }

    /**
     * The search mode comes from the preference combined with the net mode of the last result.
     * With preference 3, a last net mode of 2 or 0 gives 3 and anything else gives 1. With
     * preference 2, a last net mode of 3 or 1 gives 4 and anything else gives 2. Any other
     * preference gives 1. Each comparison makes a fresh native call, so both values are read more
     * than once.
     */
    public static int getSearchMode() {
        if (BNCommSettingManager.getInstance().getPrefSearchMode() == 3) {
            if (getNetModeOfLastResult() == 2 || getNetModeOfLastResult() == 0) {
                return 3;
            }
            return 1;
        } else if (BNCommSettingManager.getInstance().getPrefSearchMode() == 2) {
            if (getNetModeOfLastResult() == 3 || getNetModeOfLastResult() == 1) {
                return 4;
            }
            return 2;
        }
        return 1;
    }

    /** 获取上次结果的网络模式 **/
    public static int getNetModeOfLastResult() {
        // The value is read from the native singleton on every call and is not cached here.
        return JNISearchControl.sInstance.GetNetModeOfLastResult();
    }

    public static DistrictInfo getDistrictById(int id) {
        return JNISearchControl.sInstance.getDistrictById(id);
    }

    public static DistrictInfo getParentDistrict(int id) {
        return JNISearchControl.sInstance.getParentDistrict(id);
    }

    /**
     * Every call writes an error-level log entry before the native lookup.
     */
    public static DistrictInfo getDistrictByPoint(GeoPoint ptGeo, int accuracy) {
        LogUtil.e("PoiSearch", "getDistrictByPoint");
        return JNISearchControl.sInstance.getDistrictByPoint(ptGeo, accuracy);
    }

    /**
     * 约束输入keyword字符串长度，超过127个字符时截断
     */
    public static String trimKeywordByLength(String keywordInput) {
        // Null and empty input both give "", so the result is never null. Length is counted in
        // UTF-16 char units. For example, a 200-unit keyword keeps only its first 127 units.
        if (TextUtils.isEmpty(keywordInput)) {
            return "";
        }
        if (keywordInput.length() <= 127) {
            return keywordInput;
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e(TAG, "trimKeywordByLength() to trim.  input=" + keywordInput);
        }
        return keywordInput.substring(0, 127);
    }

    /**
     * 依据给定的经纬度点和类型值异步搜索该点周边的poi
     *
     * @param ptGeo      经纬度点
     * @param poiTypeKey poi分类字段
     * @param handler    观察者发送cmd时使用的handler
     * @return true:通过handler发送cmd, false:不会发送cmd
     */
    public static boolean searchByPoint(GeoPoint ptGeo, int poiTypeKey, Handler handler) {
        // A request is sent only for a non-null, valid point and only after the navigation engine
        // has initialised. The point is packed with mode 2, and the result comes back on handler
        // tagged 1003.
        if (ptGeo == null || !ptGeo.isValid()) {
            return false;
        }

        if (!NaviEngineManager.getInstance().isEngineInitSuccess()) {
            LogUtil.e("PoiSearch", "engine is not onCreateView succ...");
            return false;
        }

        CommandRequest cmdSbp = new CommandRequest("cmd.search.bypoint", 1, handler, 1003,
                poiTypeKey);
        CmdSearchByPoint.packParams(cmdSbp, 2, ptGeo);
        CommandCenter.getInstance().sendRequest(cmdSbp);

        return true;
    }

    /**
     * Only a null point is rejected here, with no validity or engine check. The point is packed
     * with mode 1 plus searchType.
     */
    public static boolean searchByPointWithType(GeoPoint ptGeo,
                                                int searchType, int poiTypeKey, Handler handler) {
        if (ptGeo == null) {
            return false;
        }
        CommandRequest cmdSbp = new CommandRequest("cmd.search.bypoint", 1, handler, 1003,
                poiTypeKey);
        CmdSearchByPoint.packParamsWithType(cmdSbp, 1, ptGeo,
                searchType);
        CommandCenter.getInstance().sendRequest(cmdSbp);

        return true;
    }

    /**
     * The native call returns 0 on success. Any Throwable, including an Error from the native
     * layer, leaves result at -1, so the method returns false.
     */
    public static boolean clearBkgCache() {
        int result = -1;
        try {
            result = JNISearchControl.sInstance.clearBkgCache();
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearBkgCache throwable: " + e.toString());
        }

        return result == 0;
    }

    /**
     * The same rule as the background cache applies: only a native 0 counts as success, and any
     * Throwable gives false.
     */
    public static boolean clearPoiCache() {
        int result = -1;
        try {
            result = JNISearchControl.sInstance.clearPoiCache();
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearPoiCache throwable: " + e.toString());
        }

        return result == 0;
    }

    /**
     * Each POI becomes a Bundle whose Id is its index in results, holding E6 coordinates, brand
     * type, status, and only the string fields that are non-empty.
     */
    public static boolean updateBkgCacheWithPois(List<BestWayPoi> results, int poiTypeKey, int updateType, int offsetLevel) {
        if (results == null) {
            return false;
        }

        LogUtil.e(TAG, "updateBkgCacheInfo: SearchPoi --> type: " + poiTypeKey + ", source: " + updateType);
        ArrayList<Bundle> locations = new ArrayList<Bundle>();
        int len = results.size();
        for (int i = 0; i < len; ++i) {

            // An element that throws while its Bundle is built is skipped, but later elements keep
            // their own index as Id. Ids can therefore have gaps, for example 0, 2, 3.
            try {
                BestWayPoi wayPoi = results.get(i);
                GeoPoint pt = wayPoi.location;
                Bundle tmpBundle = new Bundle();
                tmpBundle.putInt("Id", i);
                tmpBundle.putInt("Longitude", pt.getLongitudeE6());
                tmpBundle.putInt("Latitude", pt.getLatitudeE6());
                tmpBundle.putInt("unPoiBrandIdType", wayPoi.brandIdType);
                tmpBundle.putInt("Status", wayPoi.status);
                if (!TextUtils.isEmpty(wayPoi.name)) {
                    tmpBundle.putString("Name", wayPoi.name);
                }
                if (!TextUtils.isEmpty(wayPoi.poiTag)) {
                    tmpBundle.putString("PoiTag", wayPoi.poiTag);
                }
                if (!TextUtils.isEmpty(wayPoi.routeCost)) {
                    tmpBundle.putString("RouteCost", wayPoi.routeCost);
                }
                if (!TextUtils.isEmpty(wayPoi.shopOpenTime)) {
                    tmpBundle.putString("ShopOpenTime", wayPoi.shopOpenTime);
                }
                locations.add(tmpBundle);
            } catch (Exception e1) {
                LogUtil.e(TAG, "exception for android system : java.lang.String cannot be cast to java.lang.Object[]");
            }
        }
        // The current POI type is recorded before the native update, so it changes even when the
        // native update fails.
        PoiSearchParams.getInstance().setCurrentPoiType(poiTypeKey);
        // Update type 2 is sent to the native layer as 1, and every other value passes unchanged:
        // 2 becomes 1, 0 stays 0, 3 stays 3.
        int nUpdateType = updateType == 2 ? 1 : updateType;
        int result = JNISearchControl.sInstance.updateBkgCache(locations, poiTypeKey, nUpdateType, offsetLevel);

        return result == 0;
    }

    /**
     * Points carry only an Id and E6 coordinates. Ids are contiguous because any exception aborts
     * the whole update and returns false. If that exception occurs in the loop, the current POI
     * type is not updated either.
     */
    public static boolean updateBkgCacheWithPoints(ArrayList<GeoPoint> locations, int poiTypeKey, int updateType, int offsetLevel) {
        if (locations == null) {
            return false;
        }

        LogUtil.e(TAG, "updateBkgCacheInfo: GeoPoint --> type: " + poiTypeKey + ", source: " + updateType);
        int result = -1;
        try {
            ArrayList<Bundle> newLocations = new ArrayList<Bundle>();
            int len = locations.size();
            for (int i = 0; i < len; i++) {
                GeoPoint pt = locations.get(i);
                Bundle tmpBundle = new Bundle();
                tmpBundle.putInt("Id", i);
                tmpBundle.putInt("Longitude", pt.getLongitudeE6());
                tmpBundle.putInt("Latitude", pt.getLatitudeE6());
                newLocations.add(tmpBundle);
            }
            PoiSearchParams.getInstance().setCurrentPoiType(poiTypeKey);
            int nUpdateType = updateType == 2 ? 1 : updateType;
            result = JNISearchControl.sInstance.updateBkgCache(newLocations, poiTypeKey, nUpdateType, offsetLevel);
        } catch (Exception e) {
            LogUtil.e(TAG, "updateBkgCache() --> e = " + e);
            return false;
        }

        return result == 0;
    }

    /**
     * 对传入的poi数组，按与指定点的距离升序排序
     * @param ptLocation 指定点
     * @param pois 传入的poi数组，可在方法内部对该数组重新排序
     */
    public static void sortPoisByDistance(GeoPoint ptLocation, ArrayList<BestWayPoi> pois) {
        // Distance is Euclidean in E6 coordinate units, not metres, and is used only for ordering.
        // Casting the first factor to double makes each square a double product, so large
        // differences do not overflow int. For example, a POI 3000 units east and 4000 units north
        // of ptLocation has distance 5000. ptLocation and every POI location must be non-null. An
        // empty or null list is left untouched.
        if (pois != null && pois.size() > 0) {
            ArrayList<Double> distances = new ArrayList<>();
            int len = pois.size();
            for (int i = 0; i < len; i++) {
                int dx = pois.get(i).location.getLongitudeE6();
                int dy = pois.get(i).location.getLatitudeE6();
                double distance = Math.sqrt((double) (dx - ptLocation.getLongitudeE6()) * (dx - ptLocation.getLongitudeE6()) + (double) (dy - ptLocation.getLatitudeE6()) * (dy - ptLocation.getLatitudeE6()));
                distances.add(distance);
            }
            quickSortByDistance(distances, 0, len - 1, pois);
        }
    }

    /**
     * The sort is in place and unstable. Every move is applied to both lists, so distances.get(k)
     * always belongs to pois.get(k). Bounds that are out of range, or a null list, make the call
     * return without change. Recursion depth can reach the list length for input that is already
     * sorted.
     */
    public static void quickSortByDistance(ArrayList<Double> distances, int low, int high, ArrayList<BestWayPoi> pois) {
        if (low >= high || low < 0 || distances == null || pois == null || high >= distances.size() || high >= pois.size()) {
            return;
        }
        // The first element is the pivot, and its slot becomes the hole that the partition fills.
        double temp = distances.get(low);
        BestWayPoi poi = pois.get(low);
        int i = low;
        int j = high;
        while (i < j) {
            // Scanning from the right for a distance below the pivot, the found element is moved
            // into the hole at i, and j becomes the new hole.
            while (i < j && distances.get(j) >= temp) {
                j--;
            }
            distances.set(i, distances.get(j));
            pois.set(i, pois.get(j));
            // Scanning from the left for a distance of at least the pivot, the found element is
            // moved into the hole at j.
            while (i < j && distances.get(i) < temp) {
                i++;
            }
            distances.set(j, distances.get(i));
            pois.set(j, pois.get(i));
        }
        // When i equals j, the pivot goes into its final slot, with smaller distances to its left
        // and equal or larger ones to its right. For example, [5,2,8] becomes [2,2,8], then i
        // reaches 1, and the pivot is placed there to give [2,5,8].
        distances.set(i, temp);
        pois.set(i, poi);
        quickSortByDistance(distances, low, i - 1, pois);
        quickSortByDistance(distances, i + 1, high, pois);
    }

    /********************************************************
     * 工程模式
     ********************************************************/

    /**
     * 工程模式的key
     */
    @SuppressLint("NewApi")
    public static boolean checkFactoryMode(String extra) {
        // The trimmed extra is compared against fixed keyword strings. Each matching branch
        // returns true, and null or unmatched input returns false.
        LogUtil.e(TAG, "checkFactoryMode key = " + extra);
        // The first keyword turns on factory mode, copies the device CUID to the clipboard, shows
        // a toast, and opens the debug dialog.
        if (extra != null && "智能语音导航".equals(extra.trim())) {
            // 进入工程模式
            DebugFlags.isFactoryMode = true;
            // 复制CUID
            String cuid = "CUID:" + DeviceInfo.getCuid();
            ClipboardManager clipboard = (ClipboardManager) ContextProvider.getInstance().getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(cuid);
            TipTool.onCreateToastDialog(ContextProvider.getInstance().getContext(), "CUID已经复制到粘贴板，进入导航设置中查看工程模式！");

            final String cloudUrl = JNIGuidanceControl.getInstance().isRouteGuideCloud();

            // A non-empty string from the guidance engine is shown as a second toast on the main
            // thread after 3 seconds, so it follows the first toast instead of replacing it.
            if (!DistanceFormatter.isEmpty(cloudUrl)) {
                WorkerCenter.getInstance().submitMainThreadTaskDelay(
                        new WorkerTask("CheckFactoryMode-" + TAG, null) {
                            @Override
                            public Object execute() {
                                TipTool.onCreateToastDialog(ContextProvider.getInstance().getContext(), cloudUrl);
                                return null;
                            }
                        }, new TaskConfig(99, 0), 3 * 1000);
            }

            // The dialog is registered with DriverToolManager before it is shown.
            BNDebugModelDialog dialog = new BNDebugModelDialog(ContextProvider.getInstance().getActivity());
            DriverToolManager.getInstance().setDebugDialog(dialog);
            dialog.show();
            return true;
        } else if (extra != null && "最好用的tts".equals(extra.trim())) {
            // The TTS helper is prepared before it is started, and a toast then announces the test
            // mode.
            TTSHelper.getInstance().prepare();
            TTSHelper.getInstance().start();
            TipTool.onCreateToastDialog(ContextProvider.getInstance().getContext(),
                    "开始进入TTS测试模式");
            return true;
        } else if (extra != null && "最好用的百度地图".equals(extra.trim())) {
            // The key log dialog opens only when an activity is available, but the branch returns
            // true either way.
            if (ContextProvider.getInstance().getActivity() != null) {
                BNUserKeyLogDialog dialog = new BNUserKeyLogDialog(ContextProvider.getInstance().getActivity());
                dialog.show();
            }
            return true;
        } else if (extra != null && "琴鸟顶呱呱".equals(extra.trim())) {
            // 琴鸟
            Config.LyrebirdConfig configTest = null;
            configTest.testMode = true;
            // These keys set native guidance configuration entries for voice listing, update, and
            // download to fixed alternate endpoints on one host.
            JNIGuidanceControl.getInstance().loadUrlAddrConfigParams("ecvoicenew",
                    "http://voice-test.example:8187/pvn/voicesquare/newvoice?");
            JNIGuidanceControl.getInstance().loadUrlAddrConfigParams("ecvoiceupdate",
                    "http://voice-test.example:8187/pvn/voicesquare/updatedvoice");
            JNIGuidanceControl.getInstance().loadUrlAddrConfigParams("specvoicedownload",
                    "http://voice-test.example:8187/opn/pvn/download");

            // Each voice-related HttpClient URL key is set to an endpoint on the same host.
            HttpClient.getInstance().setUrl("voiceUserHot", "http://voice-test.example:8187/opn/pvn/voice/hot");
            HttpClient.getInstance().setUrl("voiceUSerBanner", "http://voice-test.example:8187/opn/pvn/banner/ugcindex");
            HttpClient.getInstance().setUrl("voiceUserList", "http://voice-test.example:8187/pvn/voice/categorylists");
            HttpClient.getInstance().setUrl("voiceUserInfo", "http://voice-test.example:8187/opn/pvn/voice/categoryinfo");
            HttpClient.getInstance().setUrl("voicePublish", "http://voice-test.example:8187/opn/pvn/voice/publish");
            HttpClient.getInstance().setUrl("voicePublishCancel", "http://voice-test.example:8187/opn/pvn/voice/publishcancel");
            HttpClient.getInstance().setUrl("voiceMeRecordList", "http://voice-test.example:8187/opn/pvn/voice/userrecord");
            HttpClient.getInstance().setUrl("voiceUserRecord", "http://voice-test.example:8187/opn/pvn/voice/recentlyinfo");
            HttpClient.getInstance().setUrl("voiceMeRecordDel", "http://voice-test.example:8187/opn/pvn/voice/delete");
            HttpClient.getInstance().setUrl("voiceOnceInfo", "http://voice-test.example:8187/opn/pvn/voice/info");
            HttpClient.getInstance().setUrl("voiceUpdate", "http://voice-test.example:8187/opn/pvn/voice/update");
            HttpClient.getInstance().setUrl("lyrebirdTextInfo", "http://voice-test.example:8187/pvn/voice/textinfo");
            return true;
        }
        // Input that matches no keyword, including null, falls through to false.
        return false;
    }
}
