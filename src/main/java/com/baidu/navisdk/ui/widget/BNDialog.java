/*
 * Puts one black text view with 32-pixel padding into the content area the base dialog provides.
 * The chainable setter fills in its text.
 */
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

/** The two-button dialog with a message. */
public class BNDialog extends BNBaseDialog {
    private final TextView message;

    public BNDialog(Activity activity) {
        super(activity);
        message = new TextView(activity);
        message.setTextColor(Color.BLACK);
        message.setPadding(32, 32, 32, 32);
        // The message is added to the base dialog's content container, so the base controls where
        // it sits among the buttons.
        content.addView(message);
    }

    public BNDialog setContentMessage(String text) {
        message.setText(text);
        return this;
    }
}
