/*
 * Shows a voice's name in grey at the top, with one black row per added action below it. Callers
 * clear the actions and add them again for each item. A click on a row passes its action to the
 * listener that is set at that moment; the dialog stays open.
 */
package com.baidu.navisdk.ui.navivoice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;

/** A voice's actions, one row each under its name; a click on a row hands its action on. */
public class VoiceActionDialog extends Dialog {
    /**
     * Child 0 is always the title row, and action rows follow in the order addAction was called.
     */
    private final LinearLayout rows;
    private final TextView title;
    private ActionListener listener;

    public enum VoiceDialogAction {
        SHARE("分享"), PUBLISH("发布"), DEL("删除"), EDIT("编辑"), REPORT("举报"), DEL_NET("删除"),
        PUBLISH_CANCEL("取消发布");

        public final String label;

        VoiceDialogAction(String label) {
            this.label = label;
        }
    }

    public interface ActionListener {
        void onActionClick(VoiceDialogAction action);
    }

    public VoiceActionDialog(Activity activity) {
        super(activity);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        title = row(Color.GRAY);
        setContentView(rows);
    }

    private TextView row(int color) {
        TextView row = new TextView(getContext());
        row.setTextColor(color);
        row.setPadding(32, 28, 32, 28);
        rows.addView(row);
        return row;
    }

    public void setData(VoiceItemDataBean item) {
        title.setText(item.getName());
    }

    public void clearActions() {
        // Keeps the title, for example with the title and three actions the count is 4, so three
        // views are removed from index 1; with only the title nothing is removed.
        rows.removeViews(1, rows.getChildCount() - 1);
    }

    public void addAction(final VoiceDialogAction action) {
        TextView row = row(Color.BLACK);
        row.setText(action.label);
        // The tag carries the enum, so DEL and DEL_NET stay distinct although both show the same
        // label.
        row.setTag(action);
        // The listener is read at click time, so it may be set after the actions are added.
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onActionClick(action);
            }
        });
    }

    public void setOnActionClickListener(ActionListener listener) {
        this.listener = listener;
    }
}
