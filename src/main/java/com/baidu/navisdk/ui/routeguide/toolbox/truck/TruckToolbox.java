/*
 * Builds the truck-mode route-guidance toolbox. The constructor passes type code 3 and the
 * callback to the base Toolbox and binds a new ToolboxHelper, init runs the base setup and then
 * sets one state, and getItems assembles the entries shown in the layout. Each entry is a
 * ToolboxItem with a numeric id, a title and an icon. Most entries are added only when their
 * FuncSwitch flag is on, while two are always added, and the order of the add calls is the order
 * of the returned list.
 */
package com.baidu.navisdk.ui.routeguide.toolbox.truck;

import android.content.Context;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.function.FuncSwitch;
import com.baidu.navisdk.ui.routeguide.toolbox.Toolbox;
import com.baidu.navisdk.ui.routeguide.toolbox.ToolboxCallback;
import com.baidu.navisdk.ui.routeguide.toolbox.bean.ToolboxItem;

import java.util.ArrayList;
import java.util.List;

public class TruckToolbox extends Toolbox {

    public TruckToolbox(Context context, ToolboxCallback toolboxCallback) {
        super(context, 3, toolboxCallback);
        // The helper is attached inside the constructor, so it is bound to this toolbox before any
        // later init or getItems call.
        mHelper = new ToolboxHelper();
        mHelper.attach(this);
    }

    @Override
    public void init() {
        super.init();
        // Runs after super.init() so the base setup is complete before state 7 is set to 1.
        updateState(7, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nsdk_layout_rg_mapmode_main_sub_toolbox_settings;
    }

    @Override
    public List<ToolboxItem> getItems() {
        // A new list is built on every call, so changed switches or settings take effect the next
        // time items are requested.
        List<ToolboxItem> items = new ArrayList<>();

        // 路线偏好
        if(FuncSwitch.FUNC_SETTING_ROUTE_SORT.isEnabled()) {
            ToolboxItem routeSort = new ToolboxItem(0);
            routeSort.setTitle("\u8def\u7ebf\u504f\u597d");
            routeSort.setIconId(R.drawable.nsdk_drawable_toolbox_route_sort);
            items.add(routeSort);
        }

        // 沿途搜索
        if(FuncSwitch.FUNC_SETTING_ROUTE_SEARCH.isEnabled()) {
            ToolboxItem wayToSearch = new ToolboxItem(1);
            wayToSearch.setTitle("\u6cbf\u9014\u641c\u7d22");
            wayToSearch.setIconId(R.drawable.nsdk_drawable_toolbox_way_search);
            items.add(wayToSearch);
        }

        // 明星语音
        if (FuncSwitch.FUNC_SETTING_BOTTOM_BAR.isEnabled() && FuncSwitch.FUNC_STAR_VOICE.isEnabled()) {
            ToolboxItem starVoice = new ToolboxItem(2);
            starVoice.setTitle("\u660e\u661f\u8bed\u97f3");
            starVoice.setIconId(R.drawable.nsdk_drawable_toolbox_guide_voice);
            items.add(starVoice);
        }

        // 组队出行
        if (FuncSwitch.FUNC_TEAM_TRIP.isEnabled()) {
            ToolboxItem teamGo = new ToolboxItem(3);
            teamGo.setTitle("\u7ec4\u961f\u51fa\u884c");
            teamGo.setIconId(R.drawable.nsdk_drawable_location_share_toolbox_entry_icon);
            items.add(teamGo);
        }

        // 横屏导航
        if (FuncSwitch.FUNC_ORIENTATION_CHANGE_BTN.isEnabled()) {
            ToolboxItem horizontalNavi = new ToolboxItem(4);
            horizontalNavi.setTitle("\u6a2a\u5c4f\u5bfc\u822a");
            horizontalNavi.setIconId(R.drawable.nsdk_drawable_toolbox_orientation_changed_landscape);
            items.add(horizontalNavi);
        }

        // 路况条/全览小窗
        int drawableResId;
        String name;
        // Both branches use the same icon, so only the title depends on whether the stored
        // map-switch setting equals 1.
        if (BNSettingManager.getIsShowMapSwitch() == 1) {
            drawableResId = R.drawable.nsdk_drawable_toolbox_fullview_state;
            name = "\u8def\u51b5\u6761";
        } else {
            drawableResId = R.drawable.nsdk_drawable_toolbox_fullview_state;
            name = "\u5168\u89c8\u5c0f\u7a97";
        }
        // Id 17 is added with no condition, as is id 6 below, so the list always holds at least
        // these two entries.
        ToolboxItem flb = new ToolboxItem(17);
        flb.setTitle(name);
        flb.setIconId(drawableResId);
        items.add(flb);

        // 跟随车头
        ToolboxItem tab3d = new ToolboxItem(6);
        tab3d.setTitle("\u8ddf\u968f\u8f66\u5934");
        tab3d.setIconId(R.drawable.nsdk_drawable_toolbox_car3d_mode);
        items.add(tab3d);

        // 车牌限行
        if (FuncSwitch.FUNC_PLATE_LIMIT.isEnabled()) {
            ToolboxItem plateLimit = new ToolboxItem(7);
            plateLimit.setTitle("\u8f66\u724c\u9650\u884c");
            // This is the only entry that overrides the title color.
            plateLimit.setTitleColorId(R.color.nsdk_cl_text_b_mm);
            plateLimit.setIconId(R.drawable.nsdk_drawable_toolbox_car_plate_closed);
            items.add(plateLimit);
        }

        return items;
    }
}
