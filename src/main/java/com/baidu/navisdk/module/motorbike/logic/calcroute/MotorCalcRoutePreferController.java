/*
 * Route preference controller for motorbike routing: it stores the preference flags in
 * MotorPreferences and takes plate data from MotorPlateManager. Because of that, reading the plate
 * or the route preference also triggers that manager's car-owner sync.
 */
package com.baidu.navisdk.module.motorbike.logic.calcroute;

import android.text.TextUtils;

import com.baidu.navisdk.module.motorbike.logic.plate.MotorPlateManager;
import com.baidu.navisdk.module.motorbike.preferences.MotorPreferences;
import com.baidu.navisdk.module.routepreference.RoutePreference;
import com.baidu.navisdk.module.routepreference.RoutePreferenceController;

public class MotorCalcRoutePreferController extends RoutePreferenceController {

    /**
     * Holder class so the single instance is created when the holder class is first loaded,
     * without explicit locking.
     */
    public static final class InstanceHolder {
        public static final MotorCalcRoutePreferController instance = new MotorCalcRoutePreferController();

        public static MotorCalcRoutePreferController getInstance() {
            return instance;
        }
    }

    public static MotorCalcRoutePreferController getInstance() {
        return InstanceHolder.getInstance();
    }

    private MotorCalcRoutePreferController() {
        super("MotorCalcRoutePreferController");
    }

    @Override
    public RoutePreference getRoutePreference() {
        return MotorPlateManager.getManager().getPlateInfo();
    }

    @Override
    public boolean isAvoidTolls() {
        // 0x20 为避开收费的标志位
        return (MotorPreferences.getInstance().getRoutePreferenceFlags() & 0x20) != 0;
    }

    public void setAvoidTolls(boolean isAvoid) {
        MotorPreferences.getInstance().setAvoidTolls(isAvoid);
        // 32 is the same 0x20 bit isAvoidTolls reads; the flag is written to MotorPreferences and
        // also set through the base class setPreferenceBit.
        setPreferenceBit(32, isAvoid);
    }

    @Override
    public String getPlate() {
        return MotorPlateManager.getManager().getPlate();
    }

    @Override
    public int getPreferenceFlags() {
        return MotorPreferences.getInstance().getRoutePreferenceFlags();
    }

    @Override
    public void setPreference(int pref) {
        MotorPreferences.getInstance().setRoutePreferenceFlags(pref);
    }
    
    @Override
    public int getDefaultPreference() {
        return MotorPreferences.getInstance().getDefaultRoutePreference(1);
    }

    @Override
    public int getPreferenceMode() {
        return MotorPreferences.getInstance().getPreferenceMode();
    }

    @Override
    public int getPlateRestriction(String plate) {
        // Returns -1 for a null or empty plate; otherwise the plate text is not used and the
        // stored plate type comes back, e.g. type 1 gives 1 and any value other than 0 or 1 gives
        // -1.
        int result = -1;
        if (!TextUtils.isEmpty(plate)) {
            result = MotorPlateManager.getManager().getPlateType();
        }
        return result;
    }
}
