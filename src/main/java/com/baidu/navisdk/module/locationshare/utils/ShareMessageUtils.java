/*
 * Builds share content and hands it off: shareWithTitle puts the same text under both the "Title"
 * and "Desc" keys of a Bundle and passes it to FrameworkAccount.share, while buildTeamInviteText
 * only formats a string.
 */
package com.baidu.navisdk.module.locationshare.utils;

import android.os.Bundle;

import com.baidu.navisdk.framework.FrameworkAccount;

/**
 * <p>Description: 提供分享统一分享消息的内容</p>
 */
public class ShareMessageUtils {

    /**
     * 分享
     */
    public static void shareWithTitle(String shareText) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", shareText);
        bundle.putString("Desc", shareText);
        FrameworkAccount.share(bundle);
    }

    /**
     * 创建分享文本
     */
    public static String buildTeamInviteText(String shareToUser, String verifyCode) {
        //example: 进入百度地图组队出行，输入口令【r8o0】加入队伍@ZZZ在等你哦。记得升级到最新版百度地图(10.12.0及以上)
        return "进入百度地图组队出行，输入口令" + "【" + verifyCode + "】加入队伍" + "@" + shareToUser
                + "在等你哦。记得升级到最新版百度地图(10.12.0及以上)";
    }
}
