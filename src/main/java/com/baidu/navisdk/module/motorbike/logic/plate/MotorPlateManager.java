/*
 * Holds the single motorbike plate state, which starts from MotorPreferences and is refreshed from
 * the account's car-owner Bundle on every getPlate and getPlateInfo call. After a refresh the
 * plate is written back to preferences. The avoid-tolls setting in both MotorPreferences and the
 * route preference controller is switched when the plate becomes empty or first appears.
 * getPlateType reads the cached state without syncing.
 */
package com.baidu.navisdk.module.motorbike.logic.plate;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.module.motorbike.logic.calcroute.MotorCalcRoutePreferController;
import com.baidu.navisdk.module.motorbike.preferences.MotorPreferences;
import com.baidu.navisdk.util.common.LogUtil;

public final class MotorPlateManager implements MotorPlateProvider {

    public static final class InstanceHolder {
        public static final MotorPlateManager instance = new MotorPlateManager();

        public static MotorPlateManager getInstance() {
            return instance;
        }
    }

    public static MotorPlateProvider getManager() {
        return InstanceHolder.getInstance();
    }

    /**
     * Public and mutable; getPlateInfo returns this same object, so callers see later syncs and
     * can change it.
     */
    public PlateInfo plateInfo = new PlateInfo();

    private MotorPlateManager() {
        this.loadPlateFromPreferences();
    }
    private void loadPlateFromPreferences() {
        plateInfo.setPlateInfo(MotorPreferences.getInstance().getSavedPlateInfo());
        plateInfo.plateRegion = MotorPreferences.getInstance().getSavedPlateRegion();
        plateInfo.plateType = MotorPreferences.getInstance().getSavedPlateType();
        plateInfo.plateExtra = MotorPreferences.getInstance().getSavedPlateExtra();
    }
    private void savePlateToPreferences() {
        MotorPreferences.getInstance().savePlateInfo(plateInfo.getPlate(), plateInfo.plateRegion, plateInfo.plateType, plateInfo.plateExtra);
    }
    private void syncPlateFromCarOwner() {
        final Bundle carOwner = FrameworkAccount.getCarOwnerInfo();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("MotorPlateManager", "syncPlateFromCarOwner: " + carOwner);
        }
        if (carOwner != null) {
            final PlateInfo remote = new PlateInfo(carOwner);
            String oldPlate = plateInfo.getPlate();
            // Only copies when the remote data differs; oldPlate was captured first so the change
            // can be detected below.
            if (!plateInfo.equals(remote)) {
                plateInfo.copyFrom(remote);
            }
            // Example: an empty old plate and an account that now has a plate turns avoid-tolls
            // on; any sync that leaves the plate empty turns it off; a plate that was already set
            // leaves the user's choice untouched.
            if (TextUtils.isEmpty(plateInfo.getPlate())) {
                MotorPreferences.getInstance().setAvoidTolls(false);
                MotorCalcRoutePreferController.getInstance().setPreferenceBit(32, false);
            } else if (TextUtils.isEmpty(oldPlate)) {
                MotorPreferences.getInstance().setAvoidTolls(true);
                MotorCalcRoutePreferController.getInstance().setPreferenceBit(32, true);
            }
            this.savePlateToPreferences();
        } else {
            // Without car-owner data the in-memory copy is reset from preferences, discarding any
            // unsaved changes to plateInfo.
            this.loadPlateFromPreferences();
        }
    }

    @Override
    public String getPlate() {
        syncPlateFromCarOwner();
        return plateInfo.getPlate();
    }

    @Override
    public int getPlateType() {
        int type = plateInfo.plateType;
        if (type == 1) {
            return 1;
        } else if (type == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public PlateInfo getPlateInfo() {
        syncPlateFromCarOwner();
        return plateInfo;
    }
}
