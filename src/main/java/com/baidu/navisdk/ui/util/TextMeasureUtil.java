package com.baidu.navisdk.ui.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/** Measures text with a TextView's paint. */
public class TextMeasureUtil {

    public static int getTextWidth(TextView view, String text) {
        if (view == null || text == null) {
            return 0;
        }
        return (int) Math.ceil(view.getPaint().measureText(text));
    }

    /** Whether the text, wrapped at maxWidth, takes no more than the given number of lines. */
    public static boolean isWithinLines(TextView view, int maxWidth, String text, int lines) {
        if (view == null || text == null || maxWidth <= 0) {
            return false;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        return layout.getLineCount() <= lines;
    }
}
