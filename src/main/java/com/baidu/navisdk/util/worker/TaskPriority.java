package com.baidu.navisdk.util.worker;

/** How a task is submitted: the caller's task type and its priority. TaskConfig and WorkerConfig are the same. */
public class TaskPriority {
    public final int type;
    public final int priority;

    public TaskPriority(int type, int priority) {
        this.type = type;
        this.priority = priority;
    }
}
