/*
 * Exercises the motorbike route preference singleton, the motor module switch and the result
 * page's toolbox item. Preference flags combine bit by bit, the default preference and the mode
 * are read from the motor_preferences shared preferences, and the plate and the avoid-tolls state
 * follow the car-owner bundle in FrameworkAccount. Because the controller and the page are
 * singletons, the @Before step clears carOwnerInfo so that each test starts without car-owner
 * data.
 */
package com.baidu.navisdk.module.motorbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.AppConfig;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageBean3;
import com.baidu.navisdk.module.motorbike.logic.calcroute.MotorCalcRoutePreferController;
import com.baidu.navisdk.module.motorbike.view.MotorRouteResultView;
import com.baidu.navisdk.module.routeresultbase.view.panel.center.CenterPanel;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MotorRoutePreferenceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void hostHandsOverItsContext() {
        ContextProvider.getInstance().setContext(app);
        FrameworkAccount.carOwnerInfo = null;
    }

    @Test
    public void preferenceBitsDefaultModeAndModuleSwitch() {
        MotorCalcRoutePreferController controller = MotorCalcRoutePreferController.getInstance();
        assertFalse(controller.isAvoidTolls());
        // Turning avoid tolls on ORs 0x20 into the flags, so 0x5 becomes 0x25, and turning it off
        // brings them back to 0x5.
        controller.setPreference(0x5);
        controller.setAvoidTolls(true);
        assertEquals(0x25, controller.getPreferenceFlags());
        assertTrue("the truck's name of the slot answers too", controller.isDefaultPreferenceEnabled());
        controller.setAvoidTolls(false);
        assertEquals(0x5, controller.getPreferenceFlags());
        // With nothing saved yet, the default preference is 1 and the mode is 0.
        assertEquals(1, controller.getDefaultPreference());
        assertEquals(0, controller.getPreferenceMode());
        // Values written straight into motor_preferences are what getPreferenceValue and
        // getRouteMode return right after apply(), here 8 and 2.
        app.getSharedPreferences("motor_preferences", Context.MODE_PRIVATE).edit()
                .putInt("default_route_preference", 8).putInt("preference_mode", 2).apply();
        assertEquals(8, controller.getPreferenceValue());
        assertEquals(2, controller.getRouteMode());

        // The motor switch shows up as AppConfig module 2: enabling it turns the module on, and
        // disableMotorModule turns it off.
        MotorUtil.setMotorModuleEnabled(true);
        assertTrue(AppConfig.isModuleEnabled(2));
        MotorUtil.disableMotorModule();
        assertFalse(AppConfig.isModuleEnabled(2));
    }

    @Test
    public void plateFollowsCarOwnerAndSwitchesAvoidTolls() {
        MotorCalcRoutePreferController controller = MotorCalcRoutePreferController.getInstance();
        // The car-owner bundle's "plate" supplies the plate, and its first appearance turns avoid
        // tolls on; getPlateRestriction gives 1 for that plate and -1 for an empty string.
        Bundle owner = new Bundle();
        owner.putString("plate", "A12345");
        owner.putInt("plate_type", 1);
        FrameworkAccount.carOwnerInfo = owner;
        assertEquals("A12345", controller.getPlate());
        assertTrue("a plate that appears turns avoiding tolls on", controller.isAvoidTolls());
        assertEquals(1, controller.getPlateRestriction("A12345"));
        assertEquals(-1, controller.getPlateRestriction(""));

        // Turning avoid tolls off after that sticks, and MotorUtil reports the same plate as the
        // controller.
        controller.setAvoidTolls(false);
        assertEquals("A12345", MotorUtil.getPlate());
        assertFalse("the user's later choice stays", controller.isAvoidTolls());

        FrameworkAccount.carOwnerInfo = null;
        assertEquals("without car-owner data the saved plate stands", "A12345", controller.getPlate());

        // Even with avoid tolls on, a car-owner bundle with an empty plate clears the plate and
        // reports avoid tolls as off.
        controller.setAvoidTolls(true);
        owner.putString("plate", "");
        FrameworkAccount.carOwnerInfo = owner;
        assertEquals("", controller.getPlate());
        assertFalse("no plate, no avoiding tolls", controller.isAvoidTolls());
    }

    @Test
    public void resultPageShowsToolboxItemInItsPanel() {
        MotorRouteResultPageController page = MotorRouteResultPageController.getInstance();
        page.updateItemInfo(new ItemInfo()); // before the host sets its panel: dropped
        // Once the host has set a panel that has a center panel, the item is passed on as the very
        // same instance.
        MotorRouteResultView panel = new MotorRouteResultView();
        panel.centerPanel = new CenterPanel<>(new View(app));
        page.panel = panel;
        ItemInfo item = new ItemInfo();
        page.updateItemInfo(item);
        assertSame(item, panel.centerPanel.itemInfo);

        // After the page registers for MessageBean3, posting one clears the center panel's item
        // before post returns, since the assertion follows straight away.
        MessageCenter.getInstance().register(page, MessageBean3.class);
        MessageCenter.getInstance().post(new MessageBean3());
        assertNull(panel.centerPanel.itemInfo);
    }
}
