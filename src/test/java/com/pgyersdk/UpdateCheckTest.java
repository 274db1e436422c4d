/*
 * Checks the update flow that the app runs at startup by replacing PgyUpdateManager.latestRelease,
 * a static supplier, and reading the messages logged under the pgyer tag. With the supplier
 * answering null, the start logs only that there is no new version. With a supplier that returns a
 * local file as release 2, initPgyUpdate logs the version and the download progress, then starts a
 * view Intent whose data is the downloaded file. tearDown puts back a null-answering supplier so
 * that one test's release does not reach the next.
 */
package com.pgyersdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.javabean.AppBean;
import com.tortezo.baselib.base.app.BaseApplication;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The update check that the app makes at its start, against the update service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The cast gives access to initPgyUpdate; the first test calls nothing itself and reads only
     * what the application's own start logged.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    private static String pgyerLog() {
        // Joins every pgyer message with newlines, so the exact match in the first test fails if
        // any other message was logged.
        return ShadowLog.getLogsForTag("pgyer").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @After
    public void tearDown() {
        PgyUpdateManager.latestRelease = () -> null;
    }

    @Test
    public void withNothingNewerTheStartReportsNoUpdate() {
        assertEquals("there is no new version", pgyerLog());
    }

    @Test
    public void aNewerReleaseIsDownloadedAndHandedToTheInstaller() throws Exception {
        File published = File.createTempFile("release", ".apk");
        // Any small byte array serves here: the test only checks that the installer's file holds
        // exactly these bytes.
        byte[] apk = {'P', 'K', 3, 4, 42};
        Files.write(published.toPath(), apk);
        AppBean release = new AppBean();
        // A file: URI lets the download read the temp file, with no network involved.
        release.downloadURL = Uri.fromFile(published).toString();
        release.versionCode = 2;
        // Set before initPgyUpdate runs, so that the check inside it sees this release.
        PgyUpdateManager.latestRelease = () -> release;

        app.initPgyUpdate();

        // The log echoes the versionCode 2 set above, and progress100 shows the download ran to
        // its end.
        assertTrue(pgyerLog().contains("new versionCode is 2"));
        assertTrue(pgyerLog().contains("update download apk progress100"));
        // Read from the application's shadow, because the install Activity is started from the
        // application context.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Reads the file that the Intent's URI points to, which proves the download wrote the
        // published bytes unchanged.
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));
    }
}
