package com.baidu.navisdk.util.worker;

/** WorkerCenter under the name its callers use here. */
public class WorkerDispatcher extends WorkerCenter {
    private WorkerDispatcher() {
    }
}
