package com.baidu.navisdk.framework.message.bean;

/** The battery level in percent, posted by the host when it changes. */
public class BatteryEvent {
    public int level;
}
