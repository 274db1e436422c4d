package com.baidu.navisdk.framework.message;

/**
 * The SDK's in-process event bus: listeners register for event classes, and each posted event
 * reaches the listeners of its class and of its superclasses, on the posting thread.
 */
public abstract class MessageCenter {

    public static MessageCenter getInstance() {
        return DefaultMessageCenter.INSTANCE;
    }

    public abstract void register(MessageListener listener, Class<?> event, Class<?>... moreEvents);

    public abstract void post(Object event);

    /**
     * A listener implements either name: the center calls onMessage, which by default hands the
     * event to onEvent.
     */
    public interface MessageListener {
        default void onMessage(Object event) {
            onEvent(event);
        }

        default void onEvent(Object event) {
        }
    }

    /** A listener that takes its events through onEvent. */
    public interface Router extends MessageListener {
        @Override
        void onEvent(Object event);
    }
}
