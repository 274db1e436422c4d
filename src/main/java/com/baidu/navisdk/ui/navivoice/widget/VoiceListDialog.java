/*
 * Builds a white column with a title, the rows of choices and a button, all as plain TextViews.
 * setItems only stores the choices; notifyItemsChanged draws them and clears the selection. Each
 * row's click checks showButton when it happens. Either a row or the button ends in choose, which
 * reports the position and closes the dialog.
 */
package com.baidu.navisdk.ui.navivoice.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A title over a list of choices. Without the button a click on a choice hands it on at once; with
 * it a click selects the choice and the button hands the selected one on.
 */
public class VoiceListDialog extends Dialog {
    private static final int SELECTED_COLOR = 0xFF3385FF;

    private final TextView title;
    private final LinearLayout list;
    private final TextView button;
    private final List<String> items = new ArrayList<>();
    private boolean showButton;
    /**
     * -1 means nothing is selected; the button ignores clicks while it holds.
     */
    private int selected = -1;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public VoiceListDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = text(root, Color.BLACK);
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        // The button uses the selection colour, and it stays visible until setShowButton(false)
        // hides it.
        button = text(root, SELECTED_COLOR);
        button.setOnClickListener(v -> {
            if (selected >= 0) {
                choose(selected);
            }
        });
        setContentView(root);
    }

    private static TextView text(LinearLayout parent, int color) {
        TextView text = new TextView(parent.getContext());
        text.setTextColor(color);
        text.setPadding(32, 28, 32, 28);
        parent.addView(text);
        return text;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleTextSize(float size) {
        title.setTextSize(size);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setShowButton(boolean show) {
        showButton = show;
        button.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setItems(List<String> choices) {
        items.clear();
        // The rows stay as they were until notifyItemsChanged redraws them.
        items.addAll(choices);
    }

    /** Shows the choices set last, none selected. */
    public void notifyItemsChanged() {
        list.removeAllViews();
        // A new list starts with nothing selected, so a position left from the old list cannot be
        // reported.
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = text(list, Color.DKGRAY);
            row.setText(items.get(i));
            // For example, with ["A","B","C"] and the button shown, tapping B selects 1 and the
            // button then reports 1; without the button, tapping C reports 2 at once.
            row.setOnClickListener(v -> {
                if (showButton) {
                    select(position);
                } else {
                    choose(position);
                }
            });
        }
    }

    private void select(int position) {
        selected = position;
        // Every row is recoloured, so only the chosen row carries the selection colour.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : Color.DKGRAY);
        }
    }

    private void choose(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
        // The dialog closes whether or not a listener is set.
        dismiss();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
