// Replacement of an unserved text helper library (common.text.helper.util): builds texts from parts
// and logs a labelled value.
package common.text.helper.util;

import com.baidu.navisdk.util.common.LogUtil;

public class TextBuilder {

    public static StringBuilder startBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String appendAndBuild(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void logWithValue(String label, Object value, String tag) {
        LogUtil.e(tag, label + value);
    }
}
