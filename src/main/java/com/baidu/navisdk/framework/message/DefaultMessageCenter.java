/*
 * The MessageCenter that getInstance returns: a map from event class to listeners, kept in
 * registration order by LinkedHashMap. register and unregister change the map under the instance
 * lock. post collects its targets under that same lock but calls them after releasing it, so a
 * listener may register, unregister or post from onMessage.
 */
package com.baidu.navisdk.framework.message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultMessageCenter extends MessageCenter implements MessageBus {
    static final DefaultMessageCenter INSTANCE = new DefaultMessageCenter();

    private final Map<Class<?>, List<MessageListener>> listeners = new LinkedHashMap<>();

    private DefaultMessageCenter() {
    }

    @Override
    public synchronized void register(MessageListener listener, Class<?> event, Class<?>... moreEvents) {
        add(listener, event);
        for (Class<?> more : moreEvents) {
            add(listener, more);
        }
    }

    private void add(MessageListener listener, Class<?> event) {
        List<MessageListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        // A listener registered twice for one class is kept once, compared by equals.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public synchronized void unregister(Object listener) {
        // Emptied lists stay in the map; they still match in post but add no targets.
        for (List<MessageListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    @Override
    public void post(Object event) {
        if (event == null) {
            return;
        }
        List<MessageListener> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<MessageListener>> entry : listeners.entrySet()) {
                // isInstance also matches the event's superclasses and interfaces, and the
                // contains check calls each listener once: one registered for Object and
                // MessageBean2 gets a posted MessageBean2 a single time.
                if (entry.getKey().isInstance(event)) {
                    for (MessageListener listener : entry.getValue()) {
                        if (!targets.contains(listener)) {
                            targets.add(listener);
                        }
                    }
                }
            }
        }
        for (MessageListener listener : targets) {
            listener.onMessage(event);
        }
    }
}
