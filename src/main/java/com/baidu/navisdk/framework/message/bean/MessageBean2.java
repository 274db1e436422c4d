package com.baidu.navisdk.framework.message.bean;

/** An event posted on MessageCenter, with the id of what happened. */
public class MessageBean2 {
    public final int what;

    public MessageBean2(int what) {
        this.what = what;
    }
}
