/*
 * Keeps a stack of every live Activity so they can all be closed at once. BaseApplication
 * registers the shared instance as lifecycle callbacks. onActivityCreated pushes each new
 * activity, onActivityDestroyed removes it, and finishAll pops and finishes whatever is left.
 */
package com.tortezo.baselib.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Stack;

public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    public static ActivityManager instance = new ActivityManager();
    public static ActivityManager INSTANCE = instance;
    public Stack<Activity> activities;

    public ActivityManager() {
        activities = new Stack<>();
    }

    public static ActivityManager getInstance(){
        return instance;
    }

    public void finishAll() {
        Activity activity = null;
        // Pops until the stack is empty, so activities that are already finishing are dropped too;
        // a null entry ends the loop early and leaves anything below it on the stack.
        while (!activities.isEmpty()){
            activity = activities.pop();
            if (activity == null) {
                break;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Activity activity, Bundle savedInstanceState) {
        // The contains check stops an activity from being pushed twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Stack.remove(Object) removes the activity at any depth, not only from the top.
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
