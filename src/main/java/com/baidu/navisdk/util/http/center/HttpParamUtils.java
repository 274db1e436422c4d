package com.baidu.navisdk.util.http.center;

import java.util.HashMap;
import java.util.List;

public class HttpParamUtils {

    /** The parameters as a map; of two with one name the later one wins. */
    public static HashMap<String, String> toParamMap(List<HttpParam> params) {
        HashMap<String, String> map = new HashMap<>();
        if (params != null) {
            for (HttpParam param : params) {
                if (param != null && param.getName() != null) {
                    map.put(param.getName(), param.getValue());
                }
            }
        }
        return map;
    }
}
