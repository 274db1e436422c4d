/*
 * Checks the highway guidance panels against a Robolectric application: the service-area bottom
 * view, the exit view and the direction board. Each test builds views with the shared application
 * and feeds them models from the model() helper. It then reads the resulting text, visibility and
 * drawable resource ids straight from the views' fields. Binding twice in one test checks which
 * parts a rebind refreshes and which it keeps.
 */
package com.baidu.navisdk.ui.routeguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaModel;
import com.baidu.navisdk.ui.routeguide.mapmode.subview.highway.DirectionBoardView;
import com.baidu.navisdk.ui.routeguide.mapmode.subview.highway.ServiceAreaBottomView;
import com.baidu.navisdk.ui.routeguide.mapmode.subview.highway.ServiceAreaExitView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HighwayPanelsTest {
    /**
     * One application per test instance; the tests pass it to each view constructor and to the
     * context provider, so both see the same context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so a global context is registered before any view in this class is
     * constructed.
     */
    @Before
    public void hostHandsOverItsContext() {
        ContextProvider.getInstance().setContext(app);
    }

    /**
     * Builds a model whose unit is always "km"; serviceTypes is a fixed-size list in argument
     * order, and it is empty when no varargs are given, as in the toll model.
     */
    private static ServiceAreaModel model(String id, int type, String name, String exitCode, String dist,
                                          boolean subscribed, Integer... serviceTypes) {
        ServiceAreaModel model = new ServiceAreaModel();
        model.id = id;
        model.type = type;
        model.name = name;
        model.exitCode = exitCode;
        model.remainDist = dist;
        model.remainDistUnit = "km";
        model.subscribed = subscribed;
        model.serviceTypes = Arrays.asList(serviceTypes);
        return model;
    }

    /**
     * Turns a view's drawable back into the resource id it was loaded from, so icons can be
     * compared against R.drawable constants.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomViewShowsIconsByPriorityAndRedrawsOnlyOnChange() {
        ServiceAreaBottomView view = new ServiceAreaBottomView(app);
        String name = "Area";
        // The service bits arrive as 6, 0, 3 but are expected as park, petrol station, toilet in
        // slots 0 to 2. Slot 3 goes GONE because only three types were given, so unused slots are
        // hidden rather than left blank.
        view.bindModel(model("s1", 4, name, null, "12", false, 1 << 6, 1 << 0, 1 << 3));
        assertEquals(View.VISIBLE, view.normalPanel.getVisibility());
        assertEquals(R.drawable.nsdk_drawable_rg_hw_service_park, icon(view.iconViews[0]));
        assertEquals(R.drawable.nsdk_drawable_rg_hw_service_petrol_station, icon(view.iconViews[1]));
        assertEquals(R.drawable.nsdk_drawable_rg_hw_service_toilet, icon(view.iconViews[2]));
        assertEquals(View.GONE, view.iconViews[3].getVisibility());
        assertEquals("12", view.normalRemainDist.getText().toString());

        // Same id "s1" with entirely different service bits: slot 0 still shows park while the
        // distance becomes "8". A rebind of the same area therefore refreshes only the distance.
        view.bindModel(model("s1", 4, name, null, "8", false, 1 << 5, 1 << 7));
        assertEquals("same area: icons stay", R.drawable.nsdk_drawable_rg_hw_service_park, icon(view.iconViews[0]));
        assertEquals("8", view.normalRemainDist.getText().toString());

        // A new id with type 1 and no service types switches to the single-type panel; its unit
        // shows "km", which comes from the helper.
        view.bindModel(model("t1", 1, "Toll", null, "3", false));
        assertEquals(View.VISIBLE, view.singleTypePanel.getVisibility());
        assertEquals(R.drawable.nsdk_drawable_rg_hw_service_toll_station, icon(view.singleTypeIcon));
        assertEquals("3", view.singleRemainDist.getText().toString());
        assertEquals("km", view.singleUnit.getText().toString());
    }

    @Test
    public void exitViewShowsExitCodeAndSubscriptionMarkOnFirstExitOnly() {
        FrameLayout parent = new FrameLayout(app);
        // The third argument is the exit's position; only position 0 may show the subscription
        // mark.
        ServiceAreaExitView first = new ServiceAreaExitView(parent, app, 0);
        first.bindModel(model("e1", 3, "Airport", "G4", "2", true));
        assertEquals("出口", first.exitOrEnterView.getText().toString());
        assertEquals("G4", first.exitCodeView.getText().toString());
        assertEquals("Airport", first.exitNameView.getText().toString());
        assertEquals(View.VISIBLE, first.subscriptIconView.getVisibility());
        // Same id, subscribed now false: the mark hides, so subscription is re-read on every bind.
        first.bindModel(model("e1", 3, "Airport", "G4", "1", false));
        assertEquals(View.GONE, first.subscriptIconView.getVisibility());

        // At position 1 the mark stays GONE even though subscribed is true. Type 2 yields a
        // different label than type 3, and an empty exit code hides the code view instead of
        // showing an empty string.
        ServiceAreaExitView second = new ServiceAreaExitView(parent, app, 1);
        second.bindModel(model("e2", 2, "Harbour", "", "5", true));
        assertEquals("入口", second.exitOrEnterView.getText().toString());
        assertEquals(View.GONE, second.exitCodeView.getVisibility());
        assertEquals(View.GONE, second.subscriptIconView.getVisibility());
    }

    @Test
    public void directionBoardShowsExitCodeAndFitsTheName() {
        DirectionBoardView board = new DirectionBoardView(app, 0);
        // Attaching the root to a parent gives it layout params, which the height check at the end
        // reads.
        new FrameLayout(app).addView(board.getRootView());
        board.bindModel(model("d1", 3, "North", "12B", "1", false));
        // The code is joined to its label with one space; the name is followed by a space and its
        // suffix.
        assertEquals("出口 12B", board.exitCodeView.getText().toString());
        assertEquals("North 方向", board.directionName.getText().toString());

        // A 200-character run of 'W': 200 NUL chars, each replaced, which is far too wide to fit
        // the board.
        String longName = new String(new char[200]).replace('\0', 'W');
        board.bindModel(model("d2", 3, longName, "7", "1", false));
        String shown = board.directionName.getText().toString();
        // The name is cut, ".." is placed right before the suffix, and the whole text is shorter
        // than the 200 input chars.
        assertTrue(shown, shown.endsWith("..方向") && shown.length() < longName.length());
        // Even with the long name the root keeps the fixed panelHeight instead of growing.
        assertEquals(board.panelHeight, board.getRootView().getLayoutParams().height);
    }
}
