/*
 * Turns an engine config Bundle into an on/off switch and a table of level ranges, each mapped to
 * a frame rate, and answers lookups against that table. loadConfig parses the Bundle, then
 * fpsForLevel scans the table for the first range holding a level. It returns 0 whenever the
 * switch is off, the table is missing or no range matches.
 */
package com.baidu.navisdk.module.powersavemode;

import android.os.Bundle;

import com.baidu.navisdk.util.common.LogUtil;

/**
 * fps 配置文件
 */
public class FpsRangeConfig {
    /**
     * 是否启用 fps 优化
     */
    public boolean enabled = false;
    /**
     * fps 等级范围配置表
     */
    public FpsRange[] ranges = null;

    /**
     * 解析配置
     */
    private void parseRanges(Bundle bundle) {
        // 开关
        this.enabled = bundle.getInt("switch", 0) == 1;
        // item的个数
        int size = (int)bundle.getDouble("item_size", 0);
        // 配置单元的数量大于 0, 才有效
        if (size < 1) {
            // A missing or non-positive item_size turns the switch off even when the Bundle
            // enables it, so no array is allocated.
            this.enabled = false;
        }

        // 数据加载
        if (this.enabled) {
            FpsRange[] ranges = new FpsRange[size];
            for (int i = 0; i < size; i++) {
                ranges[i] = new FpsRange();
                // Item i is read from keys prefixed by its index, such as 0_brange_max. Values are
                // fetched as doubles and cut to int, and absent keys become 0.
                ranges[i].maxLevel = (int)bundle.getDouble(i + "_brange_max", 0);
                ranges[i].minLevel = (int)bundle.getDouble(i + "_brange_min", 0);
                ranges[i].fps = (int)bundle.getDouble(i + "_brange_fps", 0);
            }

            this.ranges = ranges;
        } else {
            // When disabled, a table from an earlier load is kept, but fpsForLevel ignores it
            // because it checks enabled first.
            if (LogUtil.LOGGABLE) {
                LogUtil.e("LimitFrame", "switch is close");
            }
        }
    }

    /**
     * 加载配置数据
     */
    public void loadConfig(Bundle bundle) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LimitFrame", "bundle :" + bundle.toString());
        }

        try {
            /// 解析加载配置
            parseRanges(bundle);
        } catch (ArrayIndexOutOfBoundsException ex) {
            // The exception is only logged and not rethrown. enabled may already be updated while
            // ranges keeps its old contents.
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("error", ex);
            }
        }
    }

    /**
     * 通过耗电等级, 获取对应的帧率
     */
    public int fpsForLevel(int level) {
        // 配置文件未加载的情况 或 未启用的情况
        if (this.ranges == null || !this.enabled) {
            return 0;
        }
        // 无效的等级
        if (level < 0) {
            return 0;
        }

        /// 遍历, 取出对应等级的配置, 返回对应的帧率
        for (FpsRange range : this.ranges) {
            if (range == null) {
                continue;
            }

            // Bounds are inclusive and the first matching entry wins. With entries {0..20 → 15}
            // and {21..100 → 30}, level 21 gives 30 and level 150 gives 0.
            if (range.maxLevel >= level && range.minLevel <= level) {
                return range.fps;
            }
        }

        return 0;
    }

    public static class FpsRange {
        /**
         * 耗电等级范围的最小值
         */
        public int minLevel = 0;
        /**
         * 耗电等级范围的最大值
         */
        public int maxLevel = 0;
        /**
         * 耗电等级范围对应的帧率大小
         */
        public int fps = 0;
    }
}
