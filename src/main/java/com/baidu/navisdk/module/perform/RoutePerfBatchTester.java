/*
 * Runs a batch route-planning performance test one case at a time. Each processNextCase call first
 * writes the previous case's result as a tab-separated line to writer. It then reads the next
 * "id|point|point" line from reader and starts a route calculation for it. reader and writer must
 * be assigned beforehand; when either is null, its step is skipped. scheduleNextBatch posts the
 * same call to the main thread after a delay. caseId carries over between calls, tying each
 * written result to the case read on the call before.
 */
package com.baidu.navisdk.module.perform;

import android.util.Log;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanParams;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.CoordUtils;
import com.baidu.navisdk.util.statistic.PerformStatistics;
import com.baidu.navisdk.util.worker.TaskConfig;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerTask;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 算路性能自动化测试（批量算路，结果以tab分隔的文本写入文件）
 */
public class RoutePerfBatchTester {
    public static final String TAG = "a";

    public static RoutePerfBatchTester instance;

    public boolean firstRun = true;
    public File batchFile = null;
    public BufferedReader reader = null;
    public File outputFile = null;
    public FileWriter writer = null;

    public int caseId = -1;
    public double startLat = -1;
    public double startLng = -1;
    public double endLat = -1;
    public double endLng = -1;

    public static RoutePerfBatchTester getInstance() {
        if (null == instance) {
            synchronized (RoutePerfBatchTester.class) {
                if (null == instance) {
                    instance = new RoutePerfBatchTester();
                }
            }
        }

        return instance;
    }

    /**
     * 记录上一条结果并读取下一条数据发起算路
     */
    public void processNextCase(final long costTime, final int successRate, final boolean newCase ) {
        // Nothing happens while batch testing is off, so firstRun stays true until it is enabled.
        if (!PerformStatistics.batchTestEnabled) {
            return;
        }
        //到此这是新的case的开始了，记录下之前的结果
        if (!firstRun) {
            try {
                if (null != writer) {
                    writer.write("" + caseId + "\t" + costTime + "\t" + (newCase ? 1 : 0) + "\n");
                    // Flushing after every line keeps finished results in the file even if the run
                    // stops midway.
                    writer.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            firstRun = false;
        }

        //读取下一条数据
        if (null != reader) {
            try {
                String batch = reader.readLine();
                Log.e("navi_perf", "batch:" + batch);
                // A null or empty line is treated as the end of input and closes both streams.
                if (null != batch && batch.length() > 0) {
                    // The pipe is escaped because split takes a regex. A line without exactly
                    // three fields starts no route and leaves caseId unchanged, so the next result
                    // line repeats the old id. For example, "12|39.9,116.4|31.2,121.5" gives
                    // caseId 12 and two coordinate pairs.
                    String[] infos = batch.split("\\|");
                    if (3 == infos.length) {
                        // A non-numeric id throws NumberFormatException, which the catch below
                        // absorbs, and no route is requested.
                        caseId = Integer.parseInt(infos[0]);
                        GeoPoint startPoint = null;
                        GeoPoint endPoint = null;
                        String[] startPointStrings = infos[1].split(",");
                        // A point is built only from exactly two comma-separated values, read into
                        // startLat then startLng. Otherwise startPoint stays null.
                        if (startPointStrings.length == 2) {
                            startLat = Double.parseDouble(startPointStrings[0]);
                            startLng = Double.parseDouble(startPointStrings[1]);
                            startPoint = CoordUtils.toGeoPoint(startLat, startLng);
                        }
                        String[] endPointStrings = infos[2].split(",");
                        if (endPointStrings.length == 2) {
                            endLat = Double.parseDouble(endPointStrings[0]);
                            endLng = Double.parseDouble(endPointStrings[1]);
                            endPoint = CoordUtils.toGeoPoint(endLat, endLng);
                        }
                        //成功读取到起终点，发起算路
                        if (null != startPoint && null != endPoint) {
                            final RoutePlanNode startNode = new RoutePlanNode();
                            startNode.setGeoPoint(startPoint);
                            startNode.setFrom(1);

                            final RoutePlanNode endNode = new RoutePlanNode();
                            endNode.setGeoPoint(endPoint);
                            endNode.setFrom(1);

                            final BNRoutePlaner routePlaner = BNRoutePlaner.getInstance();
                            routePlaner.setRoutePlanMode(2);

                            final RoutePlanParams param = new RoutePlanParams();
                            param.startNode = startNode;
                            param.endNode = endNode;
                            param.entryType = 5;
                            param.calcMode = 1;
                            param.preference = 0;

                            // calcRoute only starts the calculation; this method neither waits for
                            // nor reads its outcome.
                            routePlaner.calcRoute(param);
                        }
                    }
                } else {
                    //读到结尾了
                    if (null != reader) {
                        reader.close();
                    }
                    if (null != writer) {
                        writer.flush();
                        writer.close();
                    }
                }
            } catch (Exception e) {
                // Parse and I/O errors are printed and swallowed, so the batch simply continues at
                // the next call.
                e.printStackTrace();
            }
        }
    }

    public void scheduleNextBatch(final long costTime, final int successRate, final boolean newCase) {
        // The next case runs on the main thread after 2000 ms, with the three arguments passed
        // through unchanged to processNextCase.
        WorkerCenter.getInstance().submitMainThreadTaskDelay(new WorkerTask("nextBatchTestNetworkAndServer-" + RoutePerfBatchTester.class.getSimpleName(), null) {

            public String runNextCase() {
                processNextCase(costTime, successRate, newCase);
                return null;
            }

            @Override
            public Object execute() {
                return runNextCase();
            }

        }, new TaskConfig(99, 0), 2000L);
    }

}
