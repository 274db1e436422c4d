package com.baidu.navisdk.util.worker;

/** TaskPriority under the name its callers use here. */
public class TaskConfig extends TaskPriority {

    public TaskConfig(int type, int priority) {
        super(type, priority);
    }
}
