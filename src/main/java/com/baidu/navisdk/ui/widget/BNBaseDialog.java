/*
 * Builds a white dialog with a content area that subclasses fill and a row of two equal buttons
 * below it. The setters return the dialog so calls can be chained. A click on either button runs
 * that button's listener, if one is set, and then closes the dialog.
 */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a content area over a row of two buttons. A click on a button runs its listener
 * and closes the dialog.
 */
public class BNBaseDialog extends Dialog {
    private static final int HIGHLIGHT_COLOR = 0xFF3385FF;

    public interface OnNaviClickListener {
        void onClick();
    }

    /**
     * Left empty here; subclasses add their views to it.
     */
    protected final LinearLayout content;
    protected final TextView firstBtn;
    protected final TextView secondBtn;
    private OnNaviClickListener firstListener;
    private OnNaviClickListener secondListener;

    public BNBaseDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(activity);
        firstBtn = addButton(buttons);
        secondBtn = addButton(buttons);
        root.addView(buttons);
        // The listener fields are read at click time, so listeners set after construction still
        // take effect.
        firstBtn.setOnClickListener(v -> onButton(firstListener));
        secondBtn.setOnClickListener(v -> onButton(secondListener));
        setContentView(root);
    }

    private TextView addButton(LinearLayout row) {
        TextView button = new TextView(row.getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.DKGRAY);
        button.setPadding(24, 24, 24, 24);
        // A width of 0 with weight 1 gives each visible button half the row; a hidden button gives
        // its share to the other.
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void onButton(OnNaviClickListener listener) {
        if (listener != null) {
            listener.onClick();
        }
        // Runs even without a listener, so either button always closes the dialog.
        dismiss();
    }

    public BNBaseDialog setFirstBtnText(String text) {
        firstBtn.setText(text);
        // Null text hides the button; any other text, even "", shows it.
        firstBtn.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public BNBaseDialog setSecondBtnText(String text) {
        secondBtn.setText(text);
        secondBtn.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public BNBaseDialog setSecondBtnTextColorHighLight() {
        // Only the second button can be highlighted; the first keeps dark grey.
        secondBtn.setTextColor(HIGHLIGHT_COLOR);
        return this;
    }

    public BNBaseDialog setOnFirstBtnClickListener(OnNaviClickListener listener) {
        firstListener = listener;
        return this;
    }

    public BNBaseDialog setOnSecondBtnClickListener(OnNaviClickListener listener) {
        secondListener = listener;
        return this;
    }
}
