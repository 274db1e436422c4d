/*
 * Flattens request parameters into signing text that does not depend on the order the parameters
 * were given in.
 */
package com.baidu.navisdk.module.cloudconfig;

import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParamsSignHelper {

    /** The text that a request's signature covers: name=value pairs sorted by name, joined by '&'. */
    public static String buildSignSource(List<HttpParam> params) {
        List<String> pairs = new ArrayList<>();
        for (HttpParam param : params) {
            // Values go in as given, with no URL encoding.
            pairs.add(param.getName() + "=" + param.getValue());
        }
        // Whole pairs are sorted, so equal names order by value, and "a-b=1" comes before "a=2"
        // because '-' is below '='.
        Collections.sort(pairs);
        StringBuilder source = new StringBuilder();
        for (String pair : pairs) {
            source.append(source.length() == 0 ? "" : "&").append(pair);
        }
        return source.toString();
    }
}
