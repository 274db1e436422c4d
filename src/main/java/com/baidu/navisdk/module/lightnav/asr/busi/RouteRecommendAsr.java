/*
 * Builds a spoken route-recommendation question from the shared RGRouteRecommendModel singleton
 * and passes it to AsrManager, and plays a spoken prompt after a route switch. askRouteRecommend
 * first updates the model, prepares its tips and sets usage, and only then reads the tips and
 * source. A static switching flag is kept for other code to set and read.
 */
package com.baidu.navisdk.module.lightnav.asr.busi;

import com.baidu.navisdk.R;
import com.baidu.navisdk.asr.core.AsrTask;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.module.lightnav.asr.AsrManager;
import com.baidu.navisdk.module.routeresultbase.logic.support.utils.RouteResultUtils;
import com.baidu.navisdk.ui.routeguide.asr.xdvoice.busi.XDVoiceStatHelper;
import com.baidu.navisdk.ui.routeguide.model.RGRouteRecommendModel;
import com.baidu.navisdk.ui.util.UiResources;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.statistic.userop.UserOpStat;

public class RouteRecommendAsr {

    /**
     * One process-wide value; it is public, so it can also be written directly, not only through
     * setSwitching.
     */
    public static boolean switching;

    public static void setSwitching(boolean switching2) {
        switching = switching2;
    }

    public static boolean getSwitching() {
        return switching;
    }

    public static void askRouteRecommend(int cursor, int usage) {
        // Order matters: getTips and source are read only after updateRecommend (second argument
        // 0) and prepareTips.
        RGRouteRecommendModel.getInstance().updateRecommend(cursor, 0);
        RGRouteRecommendModel.getInstance().prepareTips();
        RGRouteRecommendModel.getInstance().setUsage(usage);
        String tips = RGRouteRecommendModel.getInstance().getTips();
        LogUtil.e("XDVoice", "askRouteRecommend() RGRouteRecommendModel is" + RGRouteRecommendModel.getInstance());
        int source = RGRouteRecommendModel.getInstance().source;
        LogUtil.e("XDVoice", "askRouteRecommend() - tips: " + tips);
        LogUtil.e("XDVoice", "askRouteRecommend() - source: " + source);
        String sceneType;
        // Source 6 records a user-op stat and sends the tips unchanged. Sources 1, 2 and every
        // other value append the same fixed suffix and differ only in the scene type.
        if (source == 6) {
            UserOpStat.getInstance().add("2.m.j.7.4", XDVoiceStatHelper.INSTANCE.getStatParam(), RouteResultUtils.getEntryType() + "", null);
            sceneType = "personalize_route";
        } else if (source == 1) {
            sceneType = "avoid_congestion";
            tips = tips + "\uff0c\u9700\u8981\u5207\u6362\u5417\uff1f";
        } else if (source == 2) {
            sceneType = "route_recommend";
            tips = tips + "\uff0c\u9700\u8981\u5207\u6362\u5417\uff1f";
        } else {
            sceneType = "route_recommend_passively";
            tips = tips + "\uff0c\u9700\u8981\u5207\u6362\u5417\uff1f";
        }
        AsrManager.getInstance().ask(tips, sceneType, new AsrTask() {
            @Override
            public void execute() {
            }
        });
    }

    public static void playSwitchRouteSuccess() {
        TTSPlayerControl.playXDTTSText(UiResources.getString(R.string.asr_rg_switch_route_success), 1);
    }
}
