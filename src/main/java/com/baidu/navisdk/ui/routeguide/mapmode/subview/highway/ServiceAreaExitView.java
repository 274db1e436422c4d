/*
 * Shows one highway exit or entrance: an "入口" or "出口" label, an optional exit code, the exit name
 * with a trailing "方向" label, and a subscribed marker. Child views are looked up in initViews
 * after the constructor stores exitPosition and parentView, because bindView runs in the
 * superclass constructor before those fields are set. The name's maximum width is the panel width
 * minus the parent's horizontal padding and the label width. It also leaves room for the marker
 * when that is shown, and only position 0 can show the marker. bindModel redraws the text fields
 * when the area changes and re-measures the name whenever the marker's visibility flips.
 */
package com.baidu.navisdk.ui.routeguide.mapmode.subview.highway;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaModel;
import com.baidu.navisdk.ui.util.TextMeasureUtil;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.jar.JarUtils;

public class ServiceAreaExitView extends AbstractServiceAreaView {

    public TextView exitOrEnterView;
    public TextView exitCodeView;
    public TextView exitNameView;
    public TextView directionLabelView;
    /**
     * 0 selects the top exit-code colour and allows the subscribed marker; any other value uses
     * the bottom colour and keeps the marker hidden.
     */
    public int exitPosition = 0;
    public View parentView;
    public View subscriptIconView;

    public ServiceAreaExitView(View parentView, Context context, int exitPosition) {
        super(context);
        this.parentView = parentView;
        this.exitPosition = exitPosition;
        initViews();
    }

    private void initViews() {
        exitOrEnterView =
                (TextView) rootView.findViewById(R.id.bnavi_rg_hw_service_panel_exit_or_enter);
        exitCodeView = (TextView) rootView.findViewById(R.id.bnavi_rg_hw_service_panel_exit_code);
        exitNameView = (TextView) rootView.findViewById(R.id.bnavi_hw_exit_panel_name);
        directionLabelView =
                (TextView) rootView.findViewById(R.id.bnavi_hw_exit_panel_direction_label);
        subscriptIconView = rootView.findViewById(R.id.bnavi_rg_hw_service_panel_subscript_icon);
        // The resource id is replaced by the resolved colour value before it is applied to both
        // labels.
        int colorRes = R.color.nsdk_rg_hw_service_exit_code_top;
        if (exitPosition == 0) {
            colorRes = R.color.nsdk_rg_hw_service_exit_code_top;
        } else {
            colorRes = R.color.nsdk_rg_hw_service_exit_code_bottom;
        }
        colorRes = JarUtils.getResources().getColor(colorRes);
        exitOrEnterView.setTextColor(colorRes);
        exitCodeView.setTextColor(colorRes);
    }

    /**
     * Left empty because exitPosition is not yet set when the superclass constructor calls this.
     */
    @Override
    public void bindView(View rootView) {
    }

    @Override
    public void bindModel(ServiceAreaModel model) {
        if (model == null) {
            this.model = null;
            return;
        }

        if (isModelChanged(model)) {
            // Type 2 reads "入口" and types 3 and 5 read "出口". Other types keep whatever label was
            // shown before.
            if (model.getType() == 2) {
                setExitOrEnter("入口");
            } else if (model.getType() == 3
                    || model.getType() == 5) {
                setExitOrEnter("出口");
            }
            int maxWidth = updateNameMaxWidth(exitPosition == 0 && model.isSubscribed());
            setNameText(model.getName(), maxWidth);
            setExitCode(model.getExitCode());
        }
        // This runs on every bind, so a subscription change on the same area still updates the
        // marker and the name width.
        if (exitPosition == 0) { // 只有第一个出口显示角标
            if (setSubscriptVisible(model.isSubscribed())) {
                int maxWidth = updateNameMaxWidth(model.isSubscribed());
                setNameText(model.getName(), maxWidth);
            }
        } else {
            setSubscriptVisible(false);
        }
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nsdk_layout_hw_service_exit_view;
    }

    @Override
    public int getPanelHeight() {
        return JarUtils.getResources().getDimensionPixelOffset(
                R.dimen.nsdk_rg_single_type_service_area_panel_height);
    }

    private void updateDirectionLabel(boolean isSingleLine) {
        if (directionLabelView != null) {
            // The label keeps a leading space when the name fits in one line; when the name wraps,
            // it has no space.
            String directionLabelStr = isSingleLine ? " 方向" : "方向";
            if (!directionLabelStr.equals(directionLabelView.getText().toString())) {
                directionLabelView.setText(directionLabelStr);
            }
        }
    }

    public void setExitCode(String exitCode) {
        if (exitCodeView != null) {
            if (!DistanceFormatter.isEmpty(exitCode)) {
                exitCodeView.setText(exitCode);
                exitCodeView.setVisibility(View.VISIBLE);
            } else {
                exitCodeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example: a 300px max width, 20px of total padding and a 40px label leave 240px. If the area
     * is subscribed, the marker's icon size and right margin are subtracted as well. The result is
     * 0 when any needed view is missing.
     */
    public int updateNameMaxWidth(boolean isSubscribed) {
        if (exitNameView != null && parentView != null && directionLabelView != null) {
            int marginHori = parentView.getPaddingLeft() + parentView.getPaddingRight();
            int directionLabelWidth = TextMeasureUtil.getTextWidth(directionLabelView, " 方向");
            int nameMaxWidth =
                    JarUtils.getResources().getDimensionPixelOffset(
                            R.dimen.nsdk_rg_hw_service_area_panel_max_width)
                            - marginHori - directionLabelWidth;
            if (isSubscribed) { // 已预约，需要预留小图标的地方
                int subscriptIconWidth =
                        JarUtils.getResources().getDimensionPixelOffset(
                                R.dimen.nsdk_rg_hw_service_area_subscript_icon_size);
                int rightMargin =
                        JarUtils.getResources().getDimensionPixelOffset(
                                R.dimen.nsdk_rg_hw_service_area_subscript_icon_margin_right);
                nameMaxWidth -= subscriptIconWidth + rightMargin;
            }
            if (exitNameView.getMaxWidth() != nameMaxWidth) {
                exitNameView.setMaxWidth(nameMaxWidth); // 限定出口名称显示的最大宽度
            }

            return nameMaxWidth;
        }
        return 0;
    }

    public void setExitOrEnter(String str) {
        if (exitOrEnterView != null) {
            exitOrEnterView.setText(str);
        }
    }

    public void setNameText(String name, int maxWidth) {
        if (exitNameView != null) {
            // When maxWidth is 0, any non-empty name counts as wrapping.
            boolean isSingleLine = TextMeasureUtil.getTextWidth(exitNameView, name) <= maxWidth;
            updateDirectionLabel(isSingleLine);
            exitNameView.setText(name);
        }
    }

    /**
     * Returns true only when the visibility actually changed, which tells bindModel to re-measure
     * the name.
     */
    public boolean setSubscriptVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        if (subscriptIconView.getVisibility() != visibility) {
            subscriptIconView.setVisibility(visibility);
            return true;
        }
        return false;
    }

    @Override
    public String getViewName() {
        return "BNServiceAreaExitView";
    }

}
