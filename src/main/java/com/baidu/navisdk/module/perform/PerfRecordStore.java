package com.baidu.navisdk.module.perform;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The performance report lines, one list per scene, made at the first use of a scene. */
public class PerfRecordStore {
    private static final SparseArray<List<String>> records = new SparseArray<>();

    public static synchronized List<String> getRecords(int scene) {
        List<String> list = records.get(scene);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<String>());
            records.put(scene, list);
        }
        return list;
    }
}
