/*
 * Reports an app launch. A background task posts the DeviceParams values as a multipart POST to
 * launchUrl and stores the HTTP status and body in a map. Back on the main thread, it then calls
 * StatsSender.send.
 */
package com.pgyersdk.stat;

import android.os.AsyncTask;

import com.blankj.utilcode.util.ConvertUtils;
import com.pgyersdk.PgyerProvider;
import com.pgyersdk.util.DeviceParams;
import com.pgyersdk.util.MultipartRequest;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class LaunchStats {
    /** Where launch reports go; a test points it at the stats stand-in on this machine. */
    public static String launchUrl = "http://www.launch-stats.example/apiv1/sdkstat/launch";

    public static class LaunchReporter extends AsyncTask {
        public HttpURLConnection connection = null;
        public HashMap<String, String> responseData = new HashMap<>();

        @Override
        public Object doInBackground(Object[] params) {
            try {
                // Any exception is only printed, and the map keeps whatever was stored before it.
                // A non-2xx reply keeps its status but no response, because getInputStream throws
                // for that reply.
                Map<String, String> args = DeviceParams.get();
                MultipartRequest request = new MultipartRequest(launchUrl);
                request.method = "POST";
                request.setFields(args, PgyerProvider.context, null, null);
                connection = request.open();
                connection.connect();
                responseData.put("status", String.valueOf(connection.getResponseCode()));
                responseData.put("response", ConvertUtils.inputStream2String(connection.getInputStream(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success and after failure, so the connection is always released once
                // opened.
                if (connection != null) connection.disconnect();
            }

            return responseData;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((HashMap<String, String>) o);
            // Called whatever the outcome of the launch report.
            com.pgyersdk.report.StatsSender.send(PgyerProvider.context);
        }
    }
}
