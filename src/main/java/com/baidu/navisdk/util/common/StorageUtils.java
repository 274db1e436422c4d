package com.baidu.navisdk.util.common;

import com.baidu.navisdk.framework.ContextProvider;

public class StorageUtils {
    private static final long RESERVE = 10L * 1024 * 1024;

    /**
     * 0 when the app's storage has room for size bytes (plus a 10 MB reserve when asked), 1 when
     * not.
     */
    public static int checkAvailableSpace(int size, boolean withReserve) {
        long needed = size + (withReserve ? RESERVE : 0);
        return ContextProvider.getInstance().getContext().getFilesDir().getUsableSpace() >= needed ? 0 : 1;
    }
}
