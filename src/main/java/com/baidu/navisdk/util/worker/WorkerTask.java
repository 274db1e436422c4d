package com.baidu.navisdk.util.worker;

/** A named unit of work with its input, run by WorkerCenter. */
public abstract class WorkerTask<K, R> implements Runnable {
    public final String name;
    public final K input;

    public WorkerTask(String name, K input) {
        this.name = name;
        this.input = input;
    }

    public abstract R execute();

    @Override
    public void run() {
        execute();
    }
}
