/*
 * Builds a styled dialog from a custom layout with a title, a message and up to two buttons. Calls
 * must go in the order construct, build(), setters, then show(): build() inflates the views and
 * creates the Dialog, and setters or show() called before it would dereference null views. Each
 * setter stores its text and raises a has-flag. show() reads those flags to choose which views
 * appear and which button backgrounds apply.
 */
package com.tortezo.gas.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tortezo.gas.R;

public class AlertDialog {
    public Context context;
    public Dialog dialog;
    public LinearLayout bgLayout;
    public TextView titleText;
    public TextView messageText;
    public Button positiveButton;
    public Button negativeButton;
    public ImageView lineImage;
    /**
     * Used only by build() to size the box relative to the screen width.
     */
    public Display display;
    /**
     * These flags are raised by the matching setters, cleared by reset(), and read by show() to
     * decide what is displayed.
     */
    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasPositiveButton = false;
    public boolean hasNegativeButton = false;

    /**
     * Captures only the context and the default display; the views come from build().
     */
    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Finds every child view, hides them through reset(), wraps the layout in a Dialog with the
     * custom style, and sets the box to 85% of the display width, e.g. 1080 px becomes 918 px.
     */
    public AlertDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_alert_dialog, null);
        // 获取自定义Dialog布局中的控件
        bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleText = (TextView) view.findViewById(R.id.txt_title);
        messageText = (TextView) view.findViewById(R.id.txt_msg);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        lineImage = (ImageView) view.findViewById(R.id.img_line);
        // 重置控件的显示状态
        reset();
        // 获取自定义Dialog
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 控制对话框的大小
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * A null or empty title becomes a fixed default text, so a title always shows once this is
     * called.
     */
    public AlertDialog setTitle(String title) {
        hasTitle = true;
        if (TextUtils.isEmpty(title)) {
            titleText.setText("提示");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * Even an empty message raises hasMessage, so the message view then shows blank instead of
     * staying hidden.
     */
    public AlertDialog setMessage(String msg) {
        hasMessage = true;
        if (TextUtils.isEmpty(msg)) {
            messageText.setText("");
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * 设置点击关闭事件
     */
    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositiveButton = true;
        if ("".equals(text)) {
            positiveButton.setText("");
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setTextColor(ContextCompat.getColor(context, R.color.action_sheet_blue));
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * 设置取消事件
     */
    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegativeButton = true;
        if ("".equals(text)) {
            negativeButton.setText("");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setTextColor(ContextCompat.getColor(context, R.color.action_sheet_blue));
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * The views are hidden only once build() has created them, but the flags are always cleared.
     * Texts and click listeners stay until they are overwritten.
     */
    public AlertDialog reset() {
        if (null != bgLayout) {
            titleText.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
        }
        hasTitle = false;
        hasMessage = false;
        hasPositiveButton = false;
        hasNegativeButton = false;
        return this;
    }

    /**
     * With neither title nor message, an empty title view is shown. With no buttons, the positive
     * button appears with empty text and only dismisses the dialog. When both buttons are set they
     * get the left and right backgrounds plus the divider line; a single button gets the single
     * selector.
     */
    public void show() {
        if (!hasTitle && !hasMessage) {
            titleText.setText("");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }
        if (!hasPositiveButton && !hasNegativeButton) {
            positiveButton.setText("");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alert_dialog_selector);
            // Replaces any earlier click listener; this branch runs only when setPositiveButton
            // was not called since the last reset.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        if (hasPositiveButton && hasNegativeButton) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alert_dialog_right_selector);

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton
                    .setBackgroundResource(R.drawable.alert_dialog_left_selector);
            lineImage.setVisibility(View.VISIBLE);
        }

        if (hasPositiveButton && !hasNegativeButton) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alert_dialog_selector);
        }

        if (!hasPositiveButton && hasNegativeButton) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton
                    .setBackgroundResource(R.drawable.alert_dialog_selector);
        }
        dialog.show();
    }

    /**
     * Does nothing before build(), because no Dialog exists yet.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
