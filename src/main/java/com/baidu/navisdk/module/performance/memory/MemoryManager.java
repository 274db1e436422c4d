package com.baidu.navisdk.module.performance.memory;

/** Memory saving; cloudSwitchOpen is the cloud's switch for dropping the English voice when memory is low. */
public class MemoryManager {
    private static final MemoryManager INSTANCE = new MemoryManager();

    public boolean cloudSwitchOpen;

    public static MemoryManager getInstance() {
        return INSTANCE;
    }
}
