package com.baidu.navisdk.framework.message.bean;

/** A change of the network, posted by the host with the kind of change as type. */
public class NetworkChangeEvent {
    public int type;
}
