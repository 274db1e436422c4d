package com.baidu.navisdk.framework;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the context and the current activity that the host app hands to the SDK. AppContext,
 * FrameworkContext and NavFramework are the same holder under the names their callers use.
 */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private Context context;
    private WeakReference<Activity> activity = new WeakReference<>(null);

    protected ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    /** Called by the host; an Activity is also kept (weakly) as the current activity. */
    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        if (context instanceof Activity) {
            activity = new WeakReference<>((Activity) context);
        }
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity.get();
    }
}
