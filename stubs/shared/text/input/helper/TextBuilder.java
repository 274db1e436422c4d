package shared.text.input.helper;

import android.widget.TextView;

/**
 * Replacement of an unserved text helper: reads the text typed into a field.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }
}
