/*
 * Shows a highway direction sign: the destination name followed by a "方向" label in its own colour,
 * plus an optional exit code. The constructor first reads two panel heights from resources.
 * bindModel then gives the name one line when there is an exit code and two lines otherwise.
 * fitDirectionText trims the name to fit and, along the way, sets panelHeight, which bindModel
 * applies to the root view's layout height and getPanelHeight reports. position 0 uses the top
 * exit-code colour; any other value uses the bottom colour.
 */
package com.baidu.navisdk.ui.routeguide.mapmode.subview.highway;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaModel;
import com.baidu.navisdk.ui.util.TextMeasureUtil;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.jar.JarUtils;

public class DirectionBoardView extends AbstractServiceAreaView {

    public TextView directionName;
    public TextView exitCodeView;
    public int position;
    /**
     * Height for a name that needs two lines or has an exit code.
     */
    public int serviceAreaPanelHeight;
    /**
     * Smaller height, used when a two-line slot fits the name and its label in one line.
     */
    public int directionPanelSingleHeight;
    /**
     * 根据不同情况展示不同的文字样式，而面板高度也需要调整
     **/
    public int panelHeight;

    public DirectionBoardView(Context context, int position) {
        super(context);
        serviceAreaPanelHeight =
                JarUtils.getResources().getDimensionPixelOffset(
                        R.dimen.nsdk_rg_service_area_panel_content_height);
        directionPanelSingleHeight =
                JarUtils.getResources().getDimensionPixelOffset(
                        R.dimen.nsdk_rg_direction_panel_single_content_height);
        panelHeight = serviceAreaPanelHeight;
        this.position = position;
        // 父类构造中执行 bindView 时 position 尚未赋值，这里按实际位置设置出口编号颜色
        if (position != 0 && exitCodeView != null) {
            exitCodeView.setTextColor(JarUtils.getResources().getColor(R.color.nsdk_rg_hw_service_exit_code_bottom));
        }
    }

    @Override
    public void bindView(View rootView) {
        directionName = (TextView) rootView.findViewById(R.id.bnavi_rg_direction_name);
        exitCodeView = (TextView) rootView.findViewById(R.id.bnavi_rg_direction_code);
        // position is still its default 0 here because the superclass constructor calls this
        // method, so the top colour is always applied first.
        int exitCodeColor = position == 0 ? JarUtils.getResources().getColor(R.color.nsdk_rg_hw_service_exit_code_top)
                : JarUtils.getResources().getColor(R.color.nsdk_rg_hw_service_exit_code_bottom);
        exitCodeView.setTextColor(exitCodeColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nsdk_layout_direction_area_view;
    }

    @Override
    public int getPanelHeight() {
        // Adds a fixed 10dp resource dimension to whatever height the last fit chose.
        return panelHeight + JarUtils.getResources().getDimensionPixelOffset(R.dimen.navi_dimens_10dp);
    }

    @Override
    public void bindModel(ServiceAreaModel model) {
        // A null model clears the stored model but leaves the views showing their previous text.
        if (model == null) {
            this.model = null;
            return;
        }

        if (directionName != null && exitCodeView != null) {
            if (isModelChanged(model)) { // 有必要才刷新，否则不刷新
                int nameMaxWidth =
                        JarUtils.getResources().getDimensionPixelOffset(R.dimen.nsdk_rg_service_area_panel_content_width);
                // The exit code takes the second line, so the name must fit in one line when a
                // code exists.
                int directionNameMaxLines = 2;
                if (exitCodeView != null) {
                    if (!DistanceFormatter.isEmpty(model.getExitCode())) {
                        exitCodeView.setVisibility(View.VISIBLE);
                        directionNameMaxLines = 1;
                        String exitIn = "出口 " + model.getExitCode();
                        exitCodeView.setText(exitIn);
                    } else {
                        directionNameMaxLines = 2;
                        exitCodeView.setVisibility(View.GONE);
                    }
                }

                if (directionName != null) {
                    directionName.setMaxLines(directionNameMaxLines);
                    String directionNameStr =
                            fitDirectionText(directionNameMaxLines, nameMaxWidth, model.getName());
                    SpannableString sp = buildSpannable(directionNameStr);
                    directionName.setText(sp);

                    // Must run after fitDirectionText, which updated panelHeight. The root view
                    // needs layout params, so it must already be attached to a parent.
                    ViewGroup.LayoutParams layoutParams = getRootView().getLayoutParams();
                    layoutParams.height = panelHeight;
                    getRootView().setLayoutParams(layoutParams);
                }
            }
            // The model is stored even when unchanged, but only if both text views were found.
            this.model = model;
        }
    }

    /**
     * Colours the text from the last "方向" to the end. Every text bindModel passes in comes from
     * fitDirectionText and ends with that label.
     */
    private SpannableString buildSpannable(String directionNameStr) {
        SpannableString sp = new SpannableString(directionNameStr);
        int label = directionNameStr.lastIndexOf("方向");
        sp.setSpan(new ForegroundColorSpan(JarUtils.getResources()
                        .getColor(R.color.nsdk_rg_service_area_panel_direction_label_color)),
                label, directionNameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Recursively shortens modelText one character at a time until the name plus its label fits
     * the width. Each shortened text ends in ".." with no space before the label. As a side
     * effect, it sets panelHeight from the final layout.
     */
    private String fitDirectionText(int directionNameMaxLines, int nameMaxWidth,
            String modelText) {
        if (directionName == null) {
            return modelText;
        }

        String newText =
                modelText.contains("..") ? modelText + "方向"
                        : modelText + " 方向";
        // Example: "ABCDE" is too wide, so it becomes "ABCD..". If that is still too wide, the cut
        // lands one character before the last "..", giving "ABC..", and so on until the width
        // fits.
        if (directionNameMaxLines == 1) {
            // 单行模式
            int singleLineWidth = TextMeasureUtil.getTextWidth(directionName, newText);
            if (singleLineWidth > nameMaxWidth) { // 超过限定宽度了
                int length = modelText.length();
                modelText =
                        modelText
                                .substring(0,
                                        (modelText.contains("..") ? modelText.lastIndexOf("..") : length) - 1)
                                + "..";
                return fitDirectionText(directionNameMaxLines, nameMaxWidth, modelText);
            } else {
                panelHeight = serviceAreaPanelHeight;
            }
        } else {
            // 双行模式
            boolean constainsLineBreak = TextMeasureUtil.isWithinLines(directionName, nameMaxWidth, newText, 2);
            // When the labelled text does not pass the two-line check, the name is trimmed exactly
            // as in single-line mode and the check is retried.
            if (!constainsLineBreak) {
                int length = modelText.length();
                modelText =
                        modelText.substring(0,
                                (modelText.contains("..") ? modelText.lastIndexOf("..") : length) - 1)
                                + "..";
                return fitDirectionText(directionNameMaxLines, nameMaxWidth, modelText);
            } else {
                boolean canDisplayInSingleLine = TextMeasureUtil.isWithinLines(directionName, nameMaxWidth, newText, 1);
                if (!canDisplayInSingleLine) {
                    // A newline is added when the helper's one-line check passes for the bare
                    // name. The "方向" label is then joined without a space.
                    boolean exceedsSingleLine = TextMeasureUtil.isWithinLines(directionName, nameMaxWidth, modelText, 1);
                    if (exceedsSingleLine) {
                        modelText = modelText + "\n";
                    }
                    panelHeight = serviceAreaPanelHeight;
                } else {
                    // The labelled name fits in one line, so the smaller single-line height
                    // applies.
                    panelHeight = directionPanelSingleHeight;
                }
            }
        }
        // A space goes before the label only when the name was neither trimmed nor split across
        // lines.
        newText =
                (modelText.contains("\n") || modelText.contains("..")) ? modelText
                        + "方向" : modelText + " 方向";
        return newText;
    }

    @Override
    public String getViewName() {
        return "BNDirectionBoardView";
    }

}
