/*
 * Adjusts the map's frame rate from the battery level, using the range table that FpsRangeConfig
 * fetches from the engine. start loads that table once and registers a battery listener and an
 * engine message handler. Battery events store the level and reapply the rate, while engine
 * message 4436 can reload the table and toggle map animation. applyFps is the one place that
 * writes to the map controller, and it skips writes when the rate is unchanged. stop unregisters
 * both listeners, resets the rate and clears all state, so a later start fetches the config again.
 */
package com.baidu.navisdk.module.powersavemode;

import android.os.Bundle;
import android.os.Message;

import com.baidu.navisdk.comapi.base.MsgHandler;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.framework.message.MessageBus;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.BatteryEvent;
import com.baidu.navisdk.jni.nativeif.JNINaviManager;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.worker.loop.LooperHandler;
import com.baidu.navisdk.vi.EngineMessageRegistry;

/**
 * fps 控制器
 */
public class LimitFrameControl {
    /**
     * 当前的模式
     */
    public int mode;
    /**
     * 耗电等级 - 配置
     */
    public FpsRangeConfig config = null;
    /**
     * 上一次设置的 fps
     */
    public int lastSetFps = 0;
    /**
     * 最新的电量值
     */
    public int batteryLevel = -1;
    /**
     * 经过的时间
     */
    public int elapsedTime = -1;

    /**
     * 电量消息监听器
     */
    public MessageCenter.MessageListener batteryListener = new MessageCenter.MessageListener() {

        @Override
        public void onEvent(Object msg) {
            // Events of other types are ignored. The level is kept so that a later config reload
            // can reapply it.
            if (msg instanceof BatteryEvent) {
                int batteryLevel = ((BatteryEvent) msg).level;
                batteryLevel = setBatteryLevel(batteryLevel);

                if (LogUtil.LOGGABLE) {
                    LogUtil.e("LimitFrame", "mBatteryEvent level = " + batteryLevel);
                }

                refreshFps(batteryLevel);
            }
        }
    };

    /**
     * 消息监听器
     */
    public MsgHandler messageHandler = new LooperHandler("BNLimitFrameControl") {
        @Override
        public void careAbout() {
            // 注册关心的消息
            observe(4436);
        }

        @Override
        public void onMessage(Message msg) {
            if (msg.what == 4436) {
                // 解析数据
                int flag = msg.arg1;
                // arg1 is a bit set: 0x01 asks for a config reload and 0x02 asks for an animation
                // switch carried in arg2. A flag of 3 does both, with the reload first.
                boolean consumedConfig = (flag & 0x01) != 0;
                boolean consumedAnim   = (flag & 0x02) != 0;

                if (consumedConfig) {
                    forwardConfigMessage(msg);
                }
                if (consumedAnim) {
                    forwardAnimationMessage(msg);
                }
            }
        }
    };

    /**
     * @param mode 为 2 时, 经过的时间小于 3000 前 fps 至少为 16
     */
    public LimitFrameControl(int mode) {
        this.mode = mode;
    }

    /**
     * 开始监听
     */
    private void startListening() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LimitFrame", "startInner");
        }

        // 加载配置文件
        if (config == null) {
            // The config is fetched only when none is held, so calling start twice does not reload
            // it. stop clears it to force a fresh fetch.
            config = new FpsRangeConfig();

            Bundle bundle = new Bundle();
            JNINaviManager.sInstance.getConfigParamFromEngine(2, bundle);
            config.loadConfig(bundle);
        }

        // 注册电量消息监听器
        MessageCenter.getInstance().register(batteryListener, BatteryEvent.class, new Class[0]);
        // 注册引擎消息监听器
        EngineMessageRegistry.register(messageHandler);
    }

    public void start() {
        startListening();
    }

    public void stop() {
        // applyFps(0) must run before config is cleared, because applyFps returns without touching
        // the map when config is null.
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LimitFrame", "stop");
        }

        // 取消电量消息监听器
        ((MessageBus) MessageCenter.getInstance()).unregister(batteryListener);
        // 取消注册消息监听器
        EngineMessageRegistry.unregister(messageHandler);

        /// 将 fps 变成 0
        applyFps(0);

        // 清空数据
        lastSetFps = 0;
        // -1 is a negative level, for which fpsForLevel returns 0 until a battery event arrives.
        batteryLevel = -1;
        elapsedTime = -1;
        // 配置文件数据清空
        config = null;
    }

    // 根据指定的电量, 调整 fps 的值
    private void applyFps(int batteryLevel) {
        /// 配置文件没加载, 不能使用
        if (config == null) {
            // Before start or after stop there is no table, so the map rate is left as it is.
            return;
        }
        /// 根据电量等级, 取出对应的 fps
        int fps = config.fpsForLevel(batteryLevel);
        /// 检查特殊情况
        if (mode == 2 && elapsedTime < 3000) {
            // 如果经过的时间小于3秒, 并且需要按照模式 2 处理,
            // 则将要设置的 fps 至少设为 16
            fps = Math.max(fps, 16);
        }
        // At this point in mode 2 with elapsedTime still -1, a table rate of 10 has become 16,
        // while 24 stays 24.
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LimitFrame", "fps = " + fps + ", mLastSetFps =" + lastSetFps);
        }

        /// 更新 fps, 防止不必要的调用
        if (lastSetFps != fps && BNMapController.getInstance().getMapController() != null) {
            // lastSetFps changes only after a write, so when the map controller is absent the same
            // rate is tried again on the next call.
            BNMapController.getInstance().getMapController().setFps(fps);
            lastSetFps = fps;
        }
    }

    private void refreshFps(int batteryLevel) {
        applyFps(batteryLevel);
    }

    /**
     * 将消息转发给配置文件处理
     */
    private void forwardConfigMessage(Message msg) {
        reloadConfig(msg);
    }

    /**
     * 将消息转发给动画处理
     */
    private void forwardAnimationMessage(Message msg) {
        setAnimationEnabled(msg);
    }

    private int setBatteryLevel(int level) {
        // Stores the latest level for reloadConfig and returns it unchanged.
        batteryLevel = level;
        return batteryLevel;
    }

    private void setAnimationEnabled(Message msg) {
        // An arg2 of 0 turns the global animation switch off, and any other value turns it on.
        if (msg.arg2 == 0) {
            // 禁用动画
            BNMapController.getInstance().setAnimationGlobalSwitch(false);
        } else {
            // 启用动画
            BNMapController.getInstance().setAnimationGlobalSwitch(true);
        }
    }

    private void reloadConfig(Message msg) {
        /// 配置文件没加载, 不能使用
        if (config == null) {
            // Reload requests that arrive before start or after stop are ignored.
            return;
        }
        /// 重新加载
        Bundle bundle = new Bundle();
        // After reloading, the stored battery level is reapplied. If no battery event has arrived,
        // the level is still -1 and the table gives 0.
        JNINaviManager.sInstance.getConfigParamFromEngine(2, bundle);
        config.loadConfig(bundle);
        /// 更新 fps
        applyFps(batteryLevel);
    }
}
