package app.common.text.util;

/**
 * Replacement of an unserved text helper: starts a builder with the given text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
