package com.baidu.navisdk.util.worker;

/** A task whose result is handed to callback on the thread that ran it. */
public abstract class CallbackWorkerTask<K, R> extends WorkerTask<K, R> {

    public CallbackWorkerTask(String name, K input) {
        super(name, input);
    }

    public void callback(R result) {
    }

    @Override
    public void run() {
        callback(execute());
    }
}
