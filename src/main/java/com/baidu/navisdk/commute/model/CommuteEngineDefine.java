/*
 * Builds fixed lookup tables once, in the static initializer, when the class is first loaded: icon
 * file names to drawable ids, and integer codes to camera types, levels and colors. Callers read
 * the public static HashMaps by key, so a missing key yields null and any change to a map is seen
 * everywhere. The three annotation types have no members.
 */
package com.baidu.navisdk.commute.model;

import android.graphics.Color;

import com.baidu.navisdk.commute.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class CommuteEngineDefine {

    /**
     * SOURCE retention means these annotations are absent at runtime and cannot be read through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteNotifyPanelInfoType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteNotifyPanelInfoUpdateType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteGuideTabLabelType {
    }

    public static final HashMap<Integer, Integer> levelMap = new HashMap<>();
    public static final HashMap<Integer, Integer> colorMap = new HashMap<>();
    public static final HashMap<Integer, CameraType> cameraTypes = new HashMap<>();
    public static final HashMap<String, Integer> iconNames = new HashMap<>();

    static {
        // All three file names resolve to the same drawable id.
        iconNames.put("turn_via_1.png", R.drawable.nsdk_ipo_turn_via_1);
        iconNames.put("turn_via_2.png", R.drawable.nsdk_ipo_turn_via_1);
        iconNames.put("turn_via_3.png", R.drawable.nsdk_ipo_turn_via_1);

        // Every key from 0 to 25 gets an entry, several with an empty name, so any code in that
        // range finds a CameraType; every value here is 0.
        cameraTypes.put(0, new CameraType("", 0));
        cameraTypes.put(1, new CameraType("限速拍照", 0));
        cameraTypes.put(2, new CameraType("闯红灯拍照", 0));
        cameraTypes.put(3, new CameraType("违章拍照", 0));
        cameraTypes.put(4, new CameraType("压线拍照", 0));
        cameraTypes.put(5, new CameraType("区间测速起点", 0));
        cameraTypes.put(6, new CameraType("非机动车道监控", 0));
        cameraTypes.put(7, new CameraType("治安监控拍照", 0));
        cameraTypes.put(8, new CameraType("公交车道监控", 0));
        cameraTypes.put(9, new CameraType("区间测速终点", 0));
        cameraTypes.put(10, new CameraType("", 0));
        cameraTypes.put(11, new CameraType("", 0));
        cameraTypes.put(12, new CameraType("", 0));
        cameraTypes.put(13, new CameraType("", 0));
        cameraTypes.put(14, new CameraType("", 0));
        cameraTypes.put(15, new CameraType("", 0));
        cameraTypes.put(16, new CameraType("外地车限行拍照", 0));
        cameraTypes.put(17, new CameraType("应急车道监控", 0));
        cameraTypes.put(18, new CameraType("多乘员车道监控", 0));
        cameraTypes.put(19, new CameraType("冲绿灯电子眼", 0));
        cameraTypes.put(20, new CameraType("", 0));
        cameraTypes.put(21, new CameraType("禁鸣笛监控", 0));
        cameraTypes.put(22, new CameraType("", 0));
        cameraTypes.put(23, new CameraType("视频监控", 0));
        cameraTypes.put(24, new CameraType("违法拍照", 0));
        cameraTypes.put(25, new CameraType("", 0));

        // Example: levelMap.get(3) returns 200, the same as keys 2 and 4, while a key above 5
        // returns null.
        levelMap.put(0, 0);
        levelMap.put(1, 100);
        levelMap.put(2, 200);
        levelMap.put(3, 200);
        levelMap.put(4, 200);
        levelMap.put(5, 300);

        // 0xFF000000 is opaque black in ARGB; the other two colors come from Color.parseColor at
        // class load, which throws IllegalArgumentException for a malformed string.
        colorMap.put(0, 0xFF000000);
        colorMap.put(1, Color.parseColor("#333333"));
        colorMap.put(2, Color.parseColor("#ff4e4e"));
    }

    public static class CameraType {
        public String name;
        public int value;

        public CameraType(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }
}
