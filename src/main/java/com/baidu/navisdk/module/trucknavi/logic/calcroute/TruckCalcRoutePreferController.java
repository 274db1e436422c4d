/*
 * Supplies truck-specific route preference data to the inherited RoutePreferenceController logic:
 * plate number, route preference and plate type come from TruckPlateManager, while route mode and
 * preference flags are read and written through TruckPreferences. One shared instance is reached
 * through getInstance.
 */
package com.baidu.navisdk.module.trucknavi.logic.calcroute;

import android.text.TextUtils;

import com.baidu.navisdk.module.routepreference.RoutePreference;
import com.baidu.navisdk.module.routepreference.RoutePreferenceController;
import com.baidu.navisdk.module.trucknavi.logic.plate.TruckPlateManager;
import com.baidu.navisdk.module.trucknavi.preferences.TruckPreferences;

public class TruckCalcRoutePreferController extends RoutePreferenceController {

    public static TruckCalcRoutePreferController getInstance() {
        return SingletonHolder.getInstance();
    }

    // 单例初始化
    public static final class SingletonHolder {

        /**
         * Created when SingletonHolder is first initialized, which the JVM does once, on the first
         * getInstance call or direct access to INSTANCE.
         */
        public static final TruckCalcRoutePreferController INSTANCE = new TruckCalcRoutePreferController();

        public static TruckCalcRoutePreferController getInstance() {
            return INSTANCE;
        }
    }

    private TruckCalcRoutePreferController() {
        super("TruckCalcRoutePreferController");
    }

    @Override
    public String getPlateNumber() {
        return TruckPlateManager.getInstance().getPlateNumber();
    }

    @Override
    public RoutePreference getRoutePreference() {
        return TruckPlateManager.getInstance().getRoutePreference();
    }

    @Override
    public int getRouteMode() {
        return TruckPreferences.getInstance().getRouteMode();
    }

    @Override
    public boolean isDefaultPreferenceEnabled() {
        // Bit 0x20 of the stored flags marks the default preference as enabled.
        return (TruckPreferences.getInstance().getPreferenceFlags() & 0x20) != 0;
    }

    public void enableDefaultPreference(boolean enable) {
        // 32 is the same 0x20 bit that isDefaultPreferenceEnabled tests.
        updatePreference(32, enable);
    }

    @Override
    public int getPreferenceValue() {
        return TruckPreferences.getInstance().getPreferenceValue(1);
    }

    @Override
    public int getPreferenceFlags() {
        return TruckPreferences.getInstance().getPreferenceFlags();
    }

    @Override
    public void setPreferenceFlags(int flags) {
        TruckPreferences.getInstance().setPreferenceFlags(flags);
    }

    @Override
    public int getRoutePriority(String plateNumber) {
        // An empty or null plate yields -1; any other value returns the plate type of the
        // manager's current plate, not one looked up from the argument.
        if (TextUtils.isEmpty(plateNumber)) {
            return -1;
        }
        return TruckPlateManager.getInstance().getPlateType();
    }

}
