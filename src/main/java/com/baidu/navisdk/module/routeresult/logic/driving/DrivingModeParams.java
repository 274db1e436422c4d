/*
 * Holds the driving mode switches and thresholds, whose field initializers act as defaults.
 * loadFromCloud overwrites them from a cloud JSON object. parseJson reads each key with optInt, so
 * a missing key becomes 0 rather than keeping its default. parseCityList copies the supportCity
 * array as strings. In loggable builds, foregroundTime and idelTime are reset after parsing, and
 * the raw and parsed values are logged.
 */
package com.baidu.navisdk.module.routeresult.logic.driving;

import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrivingModeParams {
    public boolean isEnable = true;
    public boolean autoDrivingMode = true;
    public boolean taxiButton = false;
    public boolean drivingModeButton = true;

    public int distance = 50;
    public int foregroundTime = 30;

    public int idelTime = 0;
    public int speed = 10;

    public ArrayList<String> cityList = new ArrayList<>();

    private ArrayList<String> parseCityList(JSONObject json) {
        JSONArray cityArray = json.optJSONArray("supportCity");
        ArrayList<String> arrayList = new ArrayList<>();
        // A missing or empty supportCity array yields an empty list, which then replaces cityList
        // entirely.
        if (cityArray == null || cityArray.length() <= 0) {
            return arrayList;
        }
        for (int i = 0; i < cityArray.length(); i++) {
            try {
                String obj = cityArray.get(i).toString();
                arrayList.add(obj);
            } catch (JSONException e) {
                // If one element cannot be read, parsing stops and the cities collected so far are
                // returned.
                return arrayList;
            }
        }

        return arrayList;
    }

    public void loadFromCloud() {
        JSONObject jsonTaxi = (JSONObject) FrameworkAccount.getDrivingModeCloudConfig();
        // With no cloud object, parsing is skipped and every field keeps its initializer value.
        if (jsonTaxi != null) {
            parseJson(jsonTaxi);
        }
        if (LogUtil.LOGGABLE) {
            // These run after parsing, so with logging on, the cloud values for these two fields
            // are discarded in favour of 30 and 0.
            foregroundTime = 30;
            idelTime = 0;
            LogUtil.e("DrivingModeParams", "parseJsonFromCloud --> content = " + jsonTaxi);
            LogUtil.e("DrivingModeParams", "parseJsonFromCloud --> DrivingModeParams = " + this.toString());
        }
    }

    @Override
    public String toString() {
        return "DrivingModeParams{" +
                "isEnable=" + isEnable +
                ", autoDrivingMode=" + autoDrivingMode +
                ", taxiButton=" + taxiButton +
                ", drivingModeButton=" + drivingModeButton +
                ", distance=" + distance +
                ", foregroundTime=" + foregroundTime +
                ", idelTime=" + idelTime +
                ", speed=" + speed +
                ", cityList=" + cityList +
                '}';
    }

    private void parseJson(JSONObject json) {
        if (json != null) {
            // Each flag is true only for exactly 1. For example, "enable":2 or a missing key gives
            // false, even though isEnable defaults to true.
            isEnable = json.optInt("enable") == 1;
            distance = json.optInt("distance");
            autoDrivingMode = json.optInt("autoDrivingMode") == 1;
            taxiButton = json.optInt("taxiButton") == 1;
            drivingModeButton = json.optInt("drivingModeButton") == 1;
            foregroundTime = json.optInt("foregroundTime");
            // The JSON key is idleTime while the field is spelled idelTime.
            idelTime = json.optInt("idleTime");
            speed = json.optInt("speed");
            cityList = parseCityList(json);
        }
    }
}
