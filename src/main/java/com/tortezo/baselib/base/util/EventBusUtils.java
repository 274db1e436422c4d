package com.tortezo.baselib.base.util;

public class EventBusUtils {
}
