/*
 * Covers the performance monitor and the route batch tester. Stage times are stored by name, and
 * ending a stage adds cost_ and _end entries only when it has a start. Scene logs and reports go
 * to per-scene PerfRecordStore lists; a scheduled report appears after a delay without the looper
 * being idled, so the test polls its list. The batch tester reads pipe-separated cases from a
 * file, plans one route per line and writes tab-separated results while
 * PerformStatistics.batchTestEnabled is on.
 */
package com.baidu.navisdk.module.perform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanParams;
import com.baidu.navisdk.comapi.routeplan.v2.RoutePlanRequest;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.statistic.PerformStatistics;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PerformMonitorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stagesCostsAndTheDelayedSceneReport() throws Exception {
        PerformMonitor monitor = PerformMonitor.getInstance();
        // Clears stages left by earlier runs; navi_init started at 1000 and ended at 1450 then
        // gives cost_navi_init 450 and navi_init_end 1450.
        monitor.clearStages();
        monitor.markStartAt("rp_start", 1000);
        monitor.markStartAt("rp_post_data_to_na", 1300);
        monitor.markStartAt("navi_init", 1000);
        monitor.endStageAt("navi_init", 1450);
        assertEquals(450, PerformMonitor.getStageTime("cost_navi_init"));
        assertEquals(1450, PerformMonitor.getStageTime("navi_init_end"));
        monitor.endStageAt("never_started", 2000);
        assertFalse("no start, no cost", PerformMonitor.hasStage("cost_never_started"));

        // Scene 4 turns the stored times into [R4] lines: 450 for navi init and 300 for the
        // engine's route time, which is rp_post_data_to_na 1300 minus rp_start 1000.
        PerformMonitor.logSceneTimings(4);
        List<String> navi = PerfRecordStore.getRecords(4);
        assertTrue(navi.contains("[R4]导航初始化时间：450"));
        assertTrue(navi.contains("[R4]引擎视角算路耗时：300"));
        PerformMonitor.logSceneTimings(3);
        assertTrue("scene 3 logs nothing", PerfRecordStore.getRecords(3).isEmpty());

        // The planned start and end names appear in the report's START and END lines, so a route
        // is planned before the report is scheduled.
        RoutePlanParams route = new RoutePlanParams();
        route.startNode = new RoutePlanNode(new GeoPoint(116400000, 39900000), 1, "Home", null);
        route.endNode = new RoutePlanNode(new GeoPoint(121500000, 31200000), 1, "Office", null);
        BNRoutePlaner.getInstance().calcRoute(route);
        // Scheduling twice must leave exactly one ***end*** in the finished list; the list is read
        // at once to show that nothing is written before the delay, and the same list object is
        // then polled for up to 15 s.
        monitor.scheduleReport(5, null);
        monitor.scheduleReport(5, null);
        assertTrue("not before the delay", PerfRecordStore.getRecords(5).isEmpty());
        List<String> report = PerfRecordStore.getRecords(5);
        for (int i = 0; i < 150 && !report.contains("***end***"); i++) {
            Thread.sleep(100);
        }
        // The report opens with ***start***, and the END line sits second to last, just before
        // ***end***.
        assertEquals("***start***", report.get(0));
        assertTrue(report.contains("[R5][START][Home,Office]"));
        assertTrue(report.contains("[R5]引擎视角算路耗时：300"));
        assertEquals("the second schedule replaced the first", report.indexOf("***end***"), report.lastIndexOf("***end***"));
        assertEquals("[R5][END][Home,Office]", report.get(report.size() - 2));
    }

    @Test
    public void batchTesterPlansEachLineAndWritesTabSeparatedResults() throws Exception {
        ContextProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
        File in = folder.newFile("cases.txt");
        File out = folder.newFile("results.txt");
        Files.write(in.toPath(), "12|39.9,116.4|31.2,121.5\n13|39.9,116.4\n14|abc,116.4|31.2,121.5\n"
                .getBytes(StandardCharsets.UTF_8));
        RoutePerfBatchTester tester = RoutePerfBatchTester.getInstance();
        tester.reader = new BufferedReader(new FileReader(in));
        tester.writer = new FileWriter(out);
        PerformStatistics.batchTestEnabled = true;
        try {
            // The first case is planned with degrees turned into E6 integers, 39.9 becoming
            // 39900000, and the request carries entryType 5.
            tester.processNextCase(0, 0, false);
            RoutePlanRequest planned = BNRoutePlaner.getInstance().getLastRequest();
            assertEquals(39900000, planned.startNode.mGeoPoint.getLatitudeE6());
            assertEquals(121500000, planned.endNode.mGeoPoint.getLongitudeE6());
            assertEquals(5, ((RoutePlanParams) planned).entryType);

            // Writing is deferred: the file stays empty until the main looper has run for two
            // seconds.
            tester.scheduleNextBatch(350, 100, true);
            assertEquals("", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertSame("a line without three fields plans nothing", planned, BNRoutePlaner.getInstance().getLastRequest());
            tester.processNextCase(40, 0, false);
            assertSame("a bad number plans nothing", planned, BNRoutePlaner.getInstance().getLastRequest());
            tester.processNextCase(50, 0, true);
        } finally {
            // Resetting the flag in finally keeps a failed assertion from leaving batch testing on
            // for later tests.
            PerformStatistics.batchTestEnabled = false;
        }
        // Each result line is an id, the passed time and 1 or 0 for the passed flag, separated by
        // tabs.
        assertEquals("12\t350\t1\n12\t40\t0\n14\t50\t1\n",
                new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }
}
