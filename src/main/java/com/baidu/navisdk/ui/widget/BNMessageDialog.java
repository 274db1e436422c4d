/*
 * Adds a black title and a black message to the base dialog's content area, in that order, so the
 * title sits above the message. Each setter returns the dialog so calls can be chained.
 */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** The two-button dialog with a title (none when null) over a message. */
public class BNMessageDialog extends BNBaseDialog {
    private final TextView title;
    private final TextView message;

    public BNMessageDialog(Activity activity) {
        super(activity);
        title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        // The bottom padding is zero, so the message's 32-pixel top padding is the only gap
        // between the two.
        title.setPadding(32, 32, 32, 0);
        message = new TextView(activity);
        message.setTextColor(Color.BLACK);
        message.setPadding(32, 32, 32, 32);
        content.addView(title);
        content.addView(message);
    }

    public BNMessageDialog setTitleText(String text) {
        title.setText(text);
        // GONE rather than INVISIBLE, so a hidden title takes no room and the message moves up.
        title.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public BNMessageDialog setMessage(String text) {
        message.setText(text);
        return this;
    }
}
