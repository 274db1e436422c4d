/*
 * Defines the shared base for the highway service-area panel views: a construction step that
 * inflates a layout and binds child views, and helpers that map a service area's type flags to
 * icons. Subclasses supply the layout id, the view lookups, the model binding and the panel
 * height. The constructor calls the abstract getLayoutId and bindView before any subclass field
 * initializer or constructor body has run, so subclass overrides see their own fields at default
 * values at that point. Subclasses use isModelChanged to skip redrawing when the same area is
 * bound again, and store the bound model in the shared model field.
 */
package com.baidu.navisdk.ui.routeguide.mapmode.subview.highway;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaModel;
import com.baidu.navisdk.util.jar.JarUtils;

public abstract class AbstractServiceAreaView {

    public ViewGroup rootView;
    public ServiceAreaModel model;

    public abstract String getViewName();

    public abstract void bindView(View v);

    public abstract void bindModel(ServiceAreaModel model);

    public abstract int getLayoutId();

    public abstract int getPanelHeight();

    /**
     * Inflation happens only for a positive layout id; with zero or less, rootView stays null and
     * bindView is not called.
     */
    public AbstractServiceAreaView(Context context) {
        if (getLayoutId() > 0) {
            rootView = (ViewGroup) JarUtils.inflate(context, getLayoutId(), null);
            bindView(rootView);
        }
    }

    /**
     * Single-bit service type flags in display order; icon rows follow this order, not the order
     * the model lists them in.
     */
    public int[] typeIds = new int[] {
            1 << 3,// 停车区
            1 << 0, // 加油站
            1 << 1, // 充电站
            1 << 5, // 餐饮区
            1 << 6, // 卫生间
            1 << 7, // 商店
            1 << 4, // 维修点
            1 << 8, // 消遣区
            1 << 2, // 加气站
    };

    // 按服务类型返回对应的图标资源，无对应类型时返回-1
    public int getServiceIconRes(int typeId) {
        // Unmatched flags give -1, for example 0, 1 << 9 or a value with two bits set.
        int resId = -1;
        switch (typeId) {
            case 1 << 3:
                resId = R.drawable.nsdk_drawable_rg_hw_service_park;
                break;
            case 1 << 0:
                resId = R.drawable.nsdk_drawable_rg_hw_service_petrol_station;
                break;
            case 1 << 1:
                resId = R.drawable.nsdk_drawable_rg_hw_service_charging_station;
                break;
            case 1 << 2:
                resId = R.drawable.nsdk_drawable_rg_hw_service_gas;
                break;
            case 1 << 5:
                resId = R.drawable.nsdk_drawable_rg_hw_service_diningroom;
                break;
            case 1 << 6:
                resId = R.drawable.nsdk_drawable_rg_hw_service_toilet;
                break;
            case 1 << 7:
                resId = R.drawable.nsdk_drawable_rg_hw_service_shop;
                break;
            case 1 << 4:
                resId = R.drawable.nsdk_drawable_rg_hw_service_garage;
                break;
            case 1 << 8:
                resId = R.drawable.nsdk_drawable_rg_hw_service_recreation;
                break;
        }
        return resId;
    }

    /**
     * Toll stations (type 1) get the toll icon whatever their service list holds.
     */
    public int getPrimaryIconRes(ServiceAreaModel curModel) {
        if (curModel.getType() == 1) {
            return R.drawable.nsdk_drawable_rg_hw_service_toll_station;
        }
        int resId = -1;
        // Only the first listed service picks the icon; an empty list or an unknown first flag
        // such as 1 << 9 falls back to the parking icon.
        if (!curModel.getServiceTypes().isEmpty()) {
            int typeId = curModel.getServiceTypes().get(0);
            resId = getServiceIconRes(typeId);
        }
        if (resId == -1) {
            resId = R.drawable.nsdk_drawable_rg_hw_service_park;
        }
        return resId;
    }

    /**
     * Returns true when nothing is bound yet or when the id, type or name differs. While a model
     * is held, newModel must be non-null.
     */
    public boolean isModelChanged(ServiceAreaModel newModel) {
        if (model == null || !model.getId().equals(newModel.getId())
                || model.getType() != newModel.getType()
                || model.getName() != newModel.getName()) {
            return true;
        }
        return false;
    }

    public ServiceAreaModel getModel() {
        return model;
    }

    public View getRootView() {
        return rootView;
    }

}
