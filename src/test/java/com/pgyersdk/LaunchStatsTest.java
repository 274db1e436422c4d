/*
 * Reports one app launch to a local PgyerServer and checks both the reply and the multipart body
 * that the server recorded. The test registers the SDK's content provider and points the static
 * launch URL at the server. It then runs a LaunchReporter and waits for its map result before
 * asserting. The server is stopped in a finally block, so a failed assertion does not leave it
 * running.
 */
package com.pgyersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.pgyersdk.server.PgyerServer;
import com.pgyersdk.stat.LaunchStats;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the host's part: reports a launch to the statistics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchStatsTest {

    @Test
    public void theLaunchReportCarriesTheAppAndDeviceToTheStatsServer() throws Exception {
        Robolectric.setupContentProvider(PgyerProvider.class);
        PgyerServer server = new PgyerServer();
        try {
            // launchUrl is static, so the reporter built next posts to this local path; the value
            // stays in place for later code in the same process.
            LaunchStats.launchUrl = server.url("/apiv1/sdkstat/launch");
            LaunchStats.LaunchReporter reporter = new LaunchStats.LaunchReporter();
            // execute() runs in the background; get blocks for at most 10 seconds and fails with a
            // timeout otherwise, and the result is read as a map holding status and response.
            Map<?, ?> result = (Map<?, ?>) reporter.execute().get(10, TimeUnit.SECONDS);
            // Idling the main looper lets work posted back to the main thread finish before
            // anything is asserted.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("200", result.get("status"));
            assertEquals("{\"code\":0}", result.get("response"));
            // Each entry in received is the request path, a newline, then the body; index 0 is the
            // single report that execute sent.
            String report = server.received.get(0);
            assertTrue(report.startsWith("/apiv1/sdkstat/launch\n"));
            // A multipart field is matched by its name header, then a blank line (CRLF CRLF), then
            // the value closed by CRLF.
            assertTrue(report.contains("name=\"packageName\"\r\n\r\ncom.tortezo.gas\r\n"));
            assertTrue(report.contains("name=\"versionCode\"\r\n\r\n1\r\n"));
            assertTrue(report.contains("name=\"model\"\r\n\r\n" + Build.MODEL + "\r\n"));
        } finally {
            server.stop();
        }
    }
}
