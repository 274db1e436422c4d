package com.baidu.navisdk.comapi.base;

/** MsgHandler under the name its callers use here. */
public abstract class MessageObserver extends MsgHandler {
}
