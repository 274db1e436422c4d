package generated.outline.text.builder;

/**
 * Replacement of an unserved text helper: starts a builder with the given text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
