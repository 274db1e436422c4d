/*
 * Checks the truck route preference controller, the distance formatting and the write-settings
 * dialog helper under Robolectric. Each test starts from the host's context and no car owner info,
 * so plate lookups begin empty. Preference flags are set and read back as plain bit masks, and the
 * dialog test finds its button by text in the dialog's view tree.
 */
package com.baidu.navisdk.module.trucknavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.module.trucknavi.logic.calcroute.TruckCalcRoutePreferController;
import com.baidu.navisdk.ui.widget.BNDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TruckRoutePreferenceTest {

    @Before
    public void hostHandsOverItsContext() {
        ContextProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Cleared before each test so a plate set by one test is not seen by the next.
        FrameworkAccount.carOwnerInfo = null;
    }

    @Test
    public void preferenceBitsDefaultModeAndPlate() {
        TruckCalcRoutePreferController controller = TruckCalcRoutePreferController.getInstance();
        controller.setPreferenceFlags(0x4);
        controller.enableDefaultPreference(true);
        // Enabling the default preference adds bit 0x20 to the 0x4 already set, giving 0x24;
        // disabling it removes only that bit and leaves 0x4.
        assertEquals(0x24, controller.getPreferenceFlags());
        assertTrue("the motorbike's name of the slot answers too", controller.isAvoidTolls());
        controller.enableDefaultPreference(false);
        assertFalse(controller.isDefaultPreferenceEnabled());
        assertEquals(0x4, controller.getPreferenceFlags());
        assertEquals(1, controller.getPreferenceValue());
        assertEquals(0, controller.getRouteMode());

        // With no owner info the plate is the empty string.
        assertEquals("", TruckUtil.getPlateNumber());
        Bundle owner = new Bundle();
        owner.putString("plate", "B67890");
        owner.putInt("plate_type", 0);
        // The plate is taken from the owner bundle's "plate" string; once it is set, both the
        // controller and its route preference read it.
        FrameworkAccount.carOwnerInfo = owner;
        assertEquals("B67890", controller.getPlate());
        assertEquals("B67890", controller.getRoutePreference().plate);
        // A known plate gets priority 0, and null gets -1.
        assertEquals(0, controller.getRoutePriority("B67890"));
        assertEquals(-1, controller.getRoutePriority(null));
    }

    @Test
    public void kilometresKeepOneDecimalWithoutTrailingZero() {
        // Metres become kilometres with one decimal, rounded so that a half goes up, and a
        // trailing zero is dropped: 1234 gives 1.234 and so 1.2, 1250 gives 1.25 and so 1.3, 3000
        // gives 3.0 and so 3, and 10040 gives 10.04, then 10.0, then 10.
        assertEquals("1.2", TruckUtil.formatDistance(1234f));
        assertEquals("1.3", TruckUtil.formatDistance(1250f));
        assertEquals("3", TruckUtil.formatDistance(3000f));
        assertEquals("10", TruckUtil.formatDistance(10040f));
    }

    @Test
    public void writeSettingDialogOpensTheSystemPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is expected to be showing as soon as the helper returns.
        BNDialog dialog = TruckUtil.showWriteSettingDialog(activity);
        assertTrue(dialog.isShowing());
        click((ViewGroup) dialog.getWindow().getDecorView(), "去设置");
        // The button starts the system write-settings screen for a result with request code 4101,
        // read back from the activity's shadow.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.getAction());
        assertEquals(4101, started.requestCode);
        activity.finish();
        // Once the activity is finishing, the overlay-permission helper shows nothing and returns
        // null.
        assertEquals(null, TruckUtil.showOverlayPermissionDialog(activity));
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text equals the given text,
     * not just the first one found.
     */
    private static void click(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
            } else if (child instanceof ViewGroup) {
                click((ViewGroup) child, text);
            }
        }
    }
}
