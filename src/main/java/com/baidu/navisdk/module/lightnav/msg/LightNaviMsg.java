/*
 * A message passed between light-navigation components, identified by msgType and carrying a
 * sender, a tag, a persistence flag and variable arguments. setPersistent, setMsgType and setFrom
 * return this, so they can be chained after the no-arg constructor.
 */
package com.baidu.navisdk.module.lightnav.msg;

import java.util.Arrays;

public class LightNaviMsg {

    public int msgType;

    public String from;

    public String tag;

    public boolean persistent;

    public Object[] args;

    public LightNaviMsg() {
    }
    public LightNaviMsg setPersistent(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    @Override
    public String toString() {
        // tag and persistent are left out of the text; Arrays.toString prints "null" when args is
        // null.
        return "LightNaviMsgTX{" +
                "msgType=" + msgType +
                ", args=" + Arrays.toString(args) +
                ", from='" + from +
                '}';
    }

    /**
     * The varargs array is stored as given; calling it with no extra arguments stores an empty
     * array, not null.
     */
    public LightNaviMsg(String from, String tag, int msgType, boolean persistent, Object... args) {
        this.args = args;
        this.from = from;
        this.msgType = msgType;
        this.tag = tag;
        this.persistent = persistent;
    }

    public LightNaviMsg setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public LightNaviMsg setFrom(String from) {
        this.from = from;
        return this;
    }

}
