/*
 * Builds the bottom strip of the service-area panel, which shows the remaining distance to the
 * area and its service icons. One of two panels is shown. The single-type panel holds one icon and
 * is used for toll stations (type 1) and for areas with at most one service. The normal panel
 * holds up to four icons, ordered by typeIds. bindModel redraws the icons only when the area
 * changes, but it updates the distance text on every call. The text goes into whichever panel is
 * currently visible, so the icon update must run first. getPanelHeight also reads the current
 * panel visibility.
 */
package com.baidu.navisdk.ui.routeguide.mapmode.subview.highway;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaModel;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaBottomView extends AbstractServiceAreaView {

    public TextView normalRemainDist;
    public TextView normalUnit;
    public ImageView[] iconViews;
    public View singleTypePanel;
    public TextView singleRemainDist;
    public TextView singleUnit;
    public ImageView singleTypeIcon;
    public View normalPanel;

    public ServiceAreaBottomView(Context context) {
        super(context);
    }

    /**
     * Toll stations show only the toll icon, even when they also list services.
     */
    private void updateIcons(ServiceAreaModel model) {
        if (model.getType() == 1) {
            int iconRes = R.drawable.nsdk_drawable_rg_hw_service_toll_station;
            normalPanel.setVisibility(View.GONE);
            singleTypePanel.setVisibility(View.VISIBLE);
            singleTypeIcon.setImageDrawable(JarUtils.getResources().getDrawable(iconRes));
        } else {
            if (model.getServiceTypes().size() <= 1) {
                normalPanel.setVisibility(View.GONE);
                singleTypePanel.setVisibility(View.VISIBLE);
                int iconRes = getPrimaryIconRes(model);
                singleTypeIcon.setImageDrawable(JarUtils.getResources().getDrawable(iconRes));
            } else {
                singleTypePanel.setVisibility(View.GONE);
                normalPanel.setVisibility(View.VISIBLE);
                updateIconArray(model);
            }
        }
    }

    /**
     * Walks typeIds in display order, so the icons keep a fixed order. For example, a model
     * listing toilet, petrol and parking yields parking, petrol, toilet. The walk stops once the
     * four slots are filled.
     */
    private void updateIconArray(ServiceAreaModel curModel) {
        List<Integer> serviceAreaIcon = curModel.getServiceTypes();
        List<Integer> iconRes = new ArrayList<Integer>();
        for (int i = 0; i < typeIds.length; i++) {
            int typeId = typeIds[i];
            for (int j = 0; j < serviceAreaIcon.size(); j++) {
                if (typeId == serviceAreaIcon.get(j)) {
                    int resId = getServiceIconRes(typeId);
                    if (resId != -1) {
                        iconRes.add(resId);
                    } else {
                        LogUtil.e("BNServiceAreaBottomView", "refreshServiceIconVisible-> resId = -1!");
                    }
                    break;
                }
            }
            // Stopping here keeps iconRes from growing past the number of icon slots.
            if (iconRes.size() >= iconViews.length) { // 超过指定数量就不处理了
                break;
            }
        }
        int showCount = iconRes.size();
        // When no listed flag has an icon, the first slot shows parking and the rest are hidden.
        if (iconRes.isEmpty() || iconRes.size() > iconViews.length) { // 一个都没有，或者超过指定数量就默认显示停车区的
            LogUtil.e(
                    "BNServiceAreaBottomView",
                    "refreshServiceIconVisible-> "
                            + "如果一个icon都没有，则默认显示停车区的icon, iconRes.size= "
                            + iconRes.size() + ", mIconArray.length= " + iconViews.length);
            int parkIndex = 0;
            for (int i = 0; i < iconViews.length; i++) {
                ImageView image = iconViews[i];
                if (image != null) {
                    if (i == parkIndex) { // 默认读取第一个
                        image.setImageResource(R.drawable.nsdk_drawable_rg_hw_service_park);
                        image.setVisibility(View.VISIBLE);
                    } else {
                        image.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }

        // Unused slots are hidden, so two matched services show two icons.
        for (int i = 0; i < iconViews.length; i++) {
            ImageView image = iconViews[i];
            if (image != null) {
                if (i < showCount) {
                    image.setImageResource(iconRes.get(i));
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The four slot ids are fixed by the layout. The image each slot shows is set at runtime from
     * the matched list, not by the slot's id.
     */
    private ImageView[] createIconViews() {
        ImageView[] iconViews = new ImageView[4];
        iconViews[0] =
                (ImageView) rootView.findViewById(R.id.bnavi_hw_service_bottom_normal_panel_ic_park);
        iconViews[1] =
                (ImageView) rootView
                        .findViewById(R.id.bnavi_hw_service_bottom_normal_panel_ic_petrol_station);
        iconViews[2] =
                (ImageView) rootView
                        .findViewById(R.id.bnavi_hw_service_bottom_normal_panel_ic_dining_room);
        iconViews[3] =
                (ImageView) rootView.findViewById(R.id.bnavi_hw_service_bottom_normal_panel_ic_wc);
        return iconViews;
    }

    @Override
    public void bindView(View rootView) {
        singleTypePanel =
                rootView.findViewById(R.id.bnavi_hw_service_panel_bottom_single_type_panel);
        normalPanel = rootView.findViewById(R.id.bnavi_hw_service_bottom_normal_panel);
        // 单一类型面板
        singleTypeIcon = (ImageView) rootView.findViewById(R.id.bnavi_hw_service_single_type_panel_icon);
        singleRemainDist =
                (TextView) rootView.findViewById(R.id.bnavi_hw_service_bottom_single_type_panel_remain_dist);
        singleUnit = (TextView) rootView.findViewById(R.id.bnavi_rg_hw_service_bottom_gate_panel_unit);
        // 普通类型面板
        iconViews = createIconViews();
        normalRemainDist =
                (TextView) rootView.findViewById(R.id.bnavi_rg_hw_service_bottom_normal_panel_remain_dist);
        normalUnit = (TextView) rootView.findViewById(R.id.bnavi_rg_hw_service_bottom_normal_panel_top_unit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nsdk_layout_hw_service_bottom_view;
    }

    @Override
    public int getPanelHeight() {
        // Depends on the visibility that updateIcons last set. Before any model is bound, it
        // reflects the layout's initial state.
        if (singleTypePanel != null && singleTypePanel.getVisibility() == View.VISIBLE) {
            return JarUtils.getResources().getDimensionPixelOffset(
                    R.dimen.nsdk_rg_bottom_single_type_service_area_panel_height);
        } else {
            return JarUtils.getResources().getDimensionPixelOffset(
                    R.dimen.nsdk_rg_single_type_service_area_panel_height);
        }
    }

    /**
     * The model must be non-null; the icons and the visible panel change only when isModelChanged
     * reports a new area.
     */
    @Override
    public void bindModel(ServiceAreaModel model) {
        if (isModelChanged(model)) {
            updateIcons(model);
        }
        updateRemainText(model.getRemainDist(), model.getRemainDistUnit());
        this.model = model;
    }

    /**
     * Writes the distance and unit into the normal panel when it is shown, and otherwise into the
     * single-type panel.
     */
    private void updateRemainText(String text, String text2) {
        if (normalPanel.getVisibility() == View.VISIBLE) {
            normalRemainDist.setText(text);
            normalUnit.setText(text2);
        } else {
            singleRemainDist.setText(text);
            singleUnit.setText(text2);
        }
    }

    @Override
    public String getViewName() {
        return "BNServiceAreaBottomView";
    }

}
