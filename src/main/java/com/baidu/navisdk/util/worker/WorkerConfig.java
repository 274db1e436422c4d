package com.baidu.navisdk.util.worker;

/** TaskPriority under the name its callers use here. */
public class WorkerConfig extends TaskPriority {

    public WorkerConfig(int type, int priority) {
        super(type, priority);
    }
}
