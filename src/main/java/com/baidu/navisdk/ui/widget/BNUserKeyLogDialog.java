/*
 * Reads the log file under the app's files folder line by line into the dialog's message, then
 * sets the first button's text to null and the second to close.
 */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

import com.baidu.navisdk.util.common.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Shows the SDK's core log (SDKDebugFileUtil's sdk_debug/core.log), or that there is none. */
public class BNUserKeyLogDialog extends BNDialog {
    public BNUserKeyLogDialog(Activity activity) {
        super(activity);
        StringBuilder text = new StringBuilder();
        File log = new File(new File(activity.getFilesDir(), "sdk_debug"), "core.log");
        if (log.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(log))) {
                // readLine strips line ends, so each line is appended back with '\n'. The text
                // therefore ends with a trailing newline.
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    text.append(line).append('\n');
                }
            } catch (IOException e) {
                // After a read error, the lines read so far are still shown. Only an empty buffer
                // gives the no-log text.
                LogUtil.printException("BNUserKeyLogDialog", e);
            }
        }
        setContentMessage(text.length() == 0 ? "没有日志" : text.toString());
        setFirstBtnText(null);
        setSecondBtnText("关闭");
    }
}
