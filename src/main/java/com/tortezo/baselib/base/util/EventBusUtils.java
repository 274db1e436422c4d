/*
 * Holds a nested Runnable that, when run, posts a null event object to the default EventBus
 * instance.
 */
package com.tortezo.baselib.base.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static final class PostNullEventTask implements Runnable {

        @Override
        public void run() {
            EventBus.getDefault().post((Object)null);
        }
    }
}
