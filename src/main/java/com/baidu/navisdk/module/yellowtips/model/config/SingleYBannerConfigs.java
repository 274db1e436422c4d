/*
 * Groups the settings of a single banner. SingleYBannerConfig bundles the content-click,
 * close-view, icon, quick-close and bold-font configs, and each starts at that config type's Null
 * constant. NullSingleYBannerConfig overrides only toString, so it keeps the same defaults. It
 * serves as TipItem's starting config and can be told apart in logs by its label.
 */
package com.baidu.navisdk.module.yellowtips.model.config;

public class SingleYBannerConfigs {

    /**
     * 单个条幅个性化配置项
     */
    public static class SingleYBannerConfig {

        // 点击区域配置
        public ContentClickConfig contentClickConfig = ContentClickConfig.Null;

        // 右侧关闭视图配置
        public CloseShowConfig closeShowConfig = CloseShowConfig.Null;

        //  左侧 icon 配置
        public IconShowConfig iconShowConfig = IconShowConfig.Null;

        //快速关闭配置
        public QuickCloseConfig quickCloseConfig = QuickCloseConfig.Null;

        //字体加粗配置
        public FontBoldConfig fontBoldConfig = FontBoldConfig.Null;


        /**
         * Each sub-config is appended through its own toString, so the result nests their dumps.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("SingleYBannerConfig{");
            sb.append("mContentClickConfig=").append(contentClickConfig);
            sb.append(", mCloseShowConfig=").append(closeShowConfig);
            sb.append(", mIconShowConfig=").append(iconShowConfig);
            sb.append(", mQuickCloseConfig=").append(quickCloseConfig);
            sb.append(", mFontBoldConfig=").append(fontBoldConfig);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Its fields hold the same defaults as a fresh SingleYBannerConfig, so only its type and
     * toString label mark it as the placeholder.
     */
    public static class NullSingleYBannerConfig extends SingleYBannerConfig {

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("NullSingleYBannerConfig{");
            sb.append("mContentClickConfig=").append(contentClickConfig);
            sb.append(", mCloseShowConfig=").append(closeShowConfig);
            sb.append(", mIconShowConfig=").append(iconShowConfig);
            sb.append(", mQuickCloseConfig=").append(quickCloseConfig);
            sb.append(", mFontBoldConfig=").append(fontBoldConfig);
            sb.append('}');
            return sb.toString();
        }
    }
}
