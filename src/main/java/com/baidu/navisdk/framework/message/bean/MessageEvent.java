package com.baidu.navisdk.framework.message.bean;

/** An event posted on MessageCenter; its listeners react to the type alone. */
public class MessageEvent {
}
